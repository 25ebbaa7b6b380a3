// Stand-in for the ActionBarHelper library (no registry serves it): sets the action bar's up icon.
package de.amberhome.actionbarhelper;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;

public class ActionBarHelper {
	private ActionBar bar;

	public void Initialize(BA ba) {
		bar = ba.activity.getActionBar();
	}

	public void SetHomeAsUpIndicator(BA ba, Drawable d) {
		bar.setHomeAsUpIndicator(d);
	}
}
