// Stand-in for the B4A runtime's Colors constants (no registry serves it).
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Color;

public class Colors {
	public static final int DarkGray = Color.DKGRAY, Green = Color.GREEN, LightGray = Color.LTGRAY, Red = Color.RED,
			Transparent = Color.TRANSPARENT, Yellow = Color.YELLOW;

	public static int ARGB(int a, int r, int g, int b) {
		return Color.argb(a, r, g, b);
	}

	public static int RGB(int r, int g, int b) {
		return Color.rgb(r, g, b);
	}
}
