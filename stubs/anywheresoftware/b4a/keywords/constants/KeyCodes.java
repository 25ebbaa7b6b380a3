// Stand-in for the B4A runtime's KeyCodes constants (no registry serves it).
package anywheresoftware.b4a.keywords.constants;

import android.view.KeyEvent;

public class KeyCodes {
	public static final int KEYCODE_BACK = KeyEvent.KEYCODE_BACK, KEYCODE_MENU = KeyEvent.KEYCODE_MENU;
}
