/*
 * Runs an expandablepanel through one expand and one collapse and checks the heights it reports to
 * its owning module. Host stands in for that module. Its BA registers the event subs, and the
 * panel's prefix "ep" routes resize and click events to _ep_resize and _ep_click. Both subs append
 * to the shared static list.
 */
package talrovia.ast;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anywheresoftware.b4a.BA;

@RunWith(RobolectricTestRunner.class)
public class ExpandablePanelTest {
	@After
	public void stop() {
		App.stop();
	}

	/** A module that owns a panel, as a caller of expandablepanel would be. */
	public static class Host {
		public static BA processBA;
		static List<String> got = new ArrayList<>();

		public static String _ep_resize(expandablepanel p) throws Exception {
			got.add("resize " + p._aspanel().getHeight());
			return "";
		}

		public static String _ep_click(expandablepanel p) throws Exception {
			got.add("click " + p._isexpanded());
			return "";
		}
	}

	@Test
	public void expandsAndCollapsesStepByStepRaisingItsEvents() throws Exception {
		main a = App.start("port=18121");
		Host.processBA = new BA(a, null, null, "talrovia.ast", "talrovia.ast.ExpandablePanelTest.Host");
		Host.processBA.loadHtSubs(Host.class);
		// The list is static, so it is emptied before any event can append to it.
		Host.got.clear();
		expandablepanel ep = new expandablepanel();
		ep._initialize(a.activityBA, "ep", Host.class);
		// The expected log shows steps of 30 pixels. Expanding goes 50, 80, 110, then 130 rather
		// than 140 because the height stops at _maxheight. Collapsing goes 100, 70, 50.
		ep._setspeed(10, 30);
		ep._minheight = 50;
		ep._maxheight = 130;
		a._activity.AddView(ep._aspanel().getObject(), 0, 0, 100, 50);
		ep._expand();
		App.idle();
		assertEquals(130, ep._aspanel().getHeight());
		assertTrue(ep._isexpanded());
		// This click is logged as "click true" between the two runs, since the panel is fully
		// expanded when it is touched.
		ep._aspanel().getObject().performClick();
		ep._toggleheight();
		App.idle();
		assertEquals(50, ep._aspanel().getHeight());
		assertEquals(List.of("resize 80", "resize 110", "resize 130", "click true", "resize 100", "resize 70", "resize 50"), Host.got);
	}
}
