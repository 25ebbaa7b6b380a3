// Stand-in for the B4A runtime's Msgbox (no registry serves it): keeps the modal dialogs that are
// open, so an activity's pause dismisses them with the progress dialog.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.content.DialogInterface;

import java.util.ArrayList;

public class Msgbox {
	public static boolean isDismissing;
	private static final ArrayList<Dialog> open = new ArrayList<Dialog>();

	public static void dismiss(boolean something) {
		isDismissing = true;
		for (Dialog d : new ArrayList<Dialog>(open))
			d.dismiss();
		anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
	}

	/** Shows the dialog and pumps the main looper until it is dismissed. */
	public static void showAndWait(Dialog d) {
		final boolean[] done = {false};
		d.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface di) {
				done[0] = true;
			}
		});
		open.add(d);
		d.show();
		try {
			while (!done[0])
				BA.pumpOnce();
		} finally {
			open.remove(d);
		}
	}
}
