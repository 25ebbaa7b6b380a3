// Stand-in for the B4A runtime's ScrollView (no registry serves it): a vertical ScrollView whose one
// child is the inner panel (a BALayout).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	@Override
	protected ScrollView newView(Context context) {
		ScrollView sv = new ScrollView(context);
		sv.addView(new BALayout(context), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0));
		return sv;
	}

	public void Initialize(BA ba, int innerHeight) {
		setObject(newView(ba.context));
		getPanel().setHeight(innerHeight);
	}

	public PanelWrapper getPanel() {
		PanelWrapper p = new PanelWrapper();
		p.setObject((ViewGroup) getObject().getChildAt(0));
		return p;
	}

	public void FullScroll(boolean bottom) {
		getObject().fullScroll(bottom ? View.FOCUS_DOWN : View.FOCUS_UP);
	}

	public void setScrollPosition(int y) {
		getObject().scrollTo(0, y);
	}
}
