/*
 * Applies one fixed scale rate of 0.3 to the layout builder, then scales every entry of the views
 * map.
 */
package talrovia.ast.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_divide {

public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}
}
