/*
 * Resizes the passed layout views by first fixing the scale rate at 0.3, then scaling the whole
 * map.
 */
package talrovia.ast.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_cobrocred {

public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// Set before scaleAll so that call uses this rate.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}
}
