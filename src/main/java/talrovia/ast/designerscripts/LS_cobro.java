/*
 * Scales the views in the given layout map, setting the builder's scale rate to 0.3 before
 * scaleAll runs.
 */
package talrovia.ast.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_cobro {

public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}
}
