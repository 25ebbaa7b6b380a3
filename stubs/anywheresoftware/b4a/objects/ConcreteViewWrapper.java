// Stand-in for the B4A runtime's ConcreteViewWrapper (no registry serves it): wraps any View.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class ConcreteViewWrapper extends ViewWrapper<View> {
	@Override
	protected View newView(Context context) {
		return new View(context);
	}

	public void RemoveView() {
		((ViewGroup) getObject().getParent()).removeView(getObject());
	}
}
