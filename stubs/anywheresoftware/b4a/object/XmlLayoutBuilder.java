// Stand-in for the B4A XmlLayoutBuilder library (no registry serves it): drawables of res/drawable
// by name.
package anywheresoftware.b4a.object;

import android.content.Context;

import anywheresoftware.b4a.BA;

public class XmlLayoutBuilder {
	public Object GetDrawable(String name) {
		Context c = BA.applicationContext;
		return c.getDrawable(c.getResources().getIdentifier(name, "drawable", c.getPackageName()));
	}
}
