// Stand-in for the charcounter B4A class (no registry serves it): a label on the parent panel,
// below the edit text, showing "<characters>/<max>".
package njdude.charcounter.sample;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

public class charcounter {
	private LabelWrapper _lbl;
	private int _maxchars;

	public String _initialize(BA _ba, PanelWrapper _parent, EditTextWrapper _edit, int _maxchars, String _s1, String _s2, String _s3) {
		this._maxchars = _maxchars;
		_lbl = new LabelWrapper();
		_lbl.setObject(new TextView(_ba.context));
		_lbl.setGravity(Gravity.RIGHT);
		_parent.AddView(_lbl.getObject(), _edit.getLeft(), _edit.getTop() + _edit.getHeight(), _edit.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
		_update("", _edit.getText());
		return "";
	}

	public String _setvisible(boolean _visible) {
		_lbl.setVisible(_visible);
		return "";
	}

	public String _update(String _oldtext, String _newtext) {
		_lbl.setText(_newtext.length() + "/" + _maxchars);
		return "";
	}
}
