// Stand-in for the B4A runtime's EditText (no registry serves it): an EditText raising
// <event>_textchanged(old, new) and <event>_enterpressed.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
	@Override
	protected EditText newView(Context context) {
		return new EditText(context);
	}

	@Override
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		super.innerInitialize(ba, eventName, keepOldObject);
		final EditText et = getObject();
		if (ba.subExists(eventName + "_textchanged"))
			et.addTextChangedListener(new TextWatcher() {
				private String old;

				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					old = s.toString();
				}

				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				public void afterTextChanged(Editable s) {
					ba.raiseEvent(et, eventName + "_textchanged", old, s.toString());
				}
			});
		if (ba.subExists(eventName + "_enterpressed"))
			et.setOnEditorActionListener((v, actionId, event) -> {
				if (event == null || event.getAction() == KeyEvent.ACTION_DOWN)
					ba.raiseEvent(et, eventName + "_enterpressed");
				return true;
			});
	}

	public void setInputType(int type) {
		getObject().setInputType(type);
	}

	public void setHint(String hint) {
		getObject().setHint(hint);
	}

	public void setForceDoneButton(boolean force) {
		getObject().setImeOptions(force ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_ACTION_UNSPECIFIED);
	}
}
