// Stand-in for the B4A runtime's LayoutBuilder (no registry serves it): the scaling used by the
// designer scripts (designerscripts/LS_*).
package anywheresoftware.b4a.keywords;

import java.util.LinkedHashMap;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
	private static double scaleRate;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	// Moves and sizes each view by 1 + rate * (device scale - 1); match/wrap sizes stay.
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		double s = 1 + scaleRate * (BALayout.getDeviceScale() - 1);
		for (ViewWrapperAndAnchor va : views.values()) {
			ViewWrapper<?> w = va.vw;
			w.setLeft((int) (w.getLeft() * s));
			w.setTop((int) (w.getTop() * s));
			if (w.getWidth() > 0)
				w.setWidth((int) (w.getWidth() * s));
			if (w.getHeight() > 0)
				w.setHeight((int) (w.getHeight() * s));
		}
	}
}
