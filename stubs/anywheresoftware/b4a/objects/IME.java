// Stand-in for the B4A runtime's IME (no registry serves it): the soft keyboard, and
// <event>_heightchanged(newHeight, oldHeight) when the activity's content area changes height.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import anywheresoftware.b4a.BA;

public class IME {
	private String eventName;

	public void Initialize(String eventName) {
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	public void AddHeightChangedEvent(final BA ba) {
		ba.activity.findViewById(android.R.id.content).addOnLayoutChangeListener(
				(v, l, t, r, b, oldL, oldT, oldR, oldB) -> {
					if (b - t != oldB - oldT)
						ba.raiseEvent(this, eventName + "_heightchanged", b - t, oldB - oldT);
				});
	}

	public void ShowKeyboard(View view) {
		view.requestFocus();
		((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
	}

	public void HideKeyboard(BA ba) {
		((InputMethodManager) ba.context.getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(ba.vg.getWindowToken(), 0);
	}
}
