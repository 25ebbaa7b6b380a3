// Stand-in for the B4A StdActionBar library (no registry serves it): the activity's action bar.
package anywheresoftware.b4a.objects;

import android.app.ActionBar;

import anywheresoftware.b4a.BA;

public class StdActionBar {
	public final int NAVIGATION_MODE_STANDARD = ActionBar.NAVIGATION_MODE_STANDARD;
	private ActionBar bar;

	public void Initialize(String eventName, BA ba) {
		bar = ba.activity.getActionBar();
	}

	public void setNavigationMode(int mode) {
		bar.setNavigationMode(mode);
	}

	public void setShowUpIndicator(boolean show) {
		bar.setDisplayHomeAsUpEnabled(show);
	}

	public void setSubtitle(CharSequence subtitle) {
		bar.setSubtitle(subtitle);
	}
}
