// Stand-in for the B4A runtime's Gravity constants (no registry serves it): the Android values.
package anywheresoftware.b4a.keywords.constants;

public class Gravity {
	public static final int CENTER = android.view.Gravity.CENTER, CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL,
			LEFT = android.view.Gravity.LEFT, RIGHT = android.view.Gravity.RIGHT;
}
