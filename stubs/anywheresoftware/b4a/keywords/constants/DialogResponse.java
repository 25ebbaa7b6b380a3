// Stand-in for the B4A runtime's DialogResponse constants (no registry serves it): the Android
// dialog button ids, as returned by Msgbox2 and DateDialog.Show.
package anywheresoftware.b4a.keywords.constants;

import android.content.DialogInterface;

public class DialogResponse {
	public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE, NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
}
