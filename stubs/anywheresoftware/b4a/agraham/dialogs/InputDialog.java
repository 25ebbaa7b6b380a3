// Stand-in for the Dialogs library's InputDialog (no registry serves it): only its DateDialog is
// used, a modal android DatePickerDialog.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

import java.util.Calendar;

public class InputDialog {
	public static class DateDialog {
		private int year, month, day;

		public void setYear(int year) {
			this.year = year;
		}

		public void setMonth(int month) {
			this.month = month;
		}

		public void setDayOfMonth(int day) {
			this.day = day;
		}

		public long getDateTicks() {
			Calendar c = Calendar.getInstance();
			c.clear();
			c.set(year, month - 1, day);
			return c.getTimeInMillis();
		}

		/** Shows the date picker and waits until it is dismissed; returns the button pressed. */
		public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
			final DatePickerDialog d = new DatePickerDialog(ba.activity, null, year, month - 1, day);
			final int[] result = {DialogInterface.BUTTON_NEUTRAL};
			DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface di, int which) {
					result[0] = which;
					if (which == DialogInterface.BUTTON_POSITIVE) {
						year = d.getDatePicker().getYear();
						month = d.getDatePicker().getMonth() + 1;
						day = d.getDatePicker().getDayOfMonth();
					}
				}
			};
			d.setTitle(title);
			d.setMessage(message);
			d.setButton(DialogInterface.BUTTON_POSITIVE, positive, l);
			d.setButton(DialogInterface.BUTTON_NEUTRAL, cancel, l);
			d.setButton(DialogInterface.BUTTON_NEGATIVE, negative, l);
			if (icon != null)
				d.setIcon(new BitmapDrawable(ba.activity.getResources(), icon));
			Msgbox.showAndWait(d);
			return result[0];
		}
	}
}
