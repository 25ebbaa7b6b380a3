/*
 * Builds the activity class main under Robolectric through its full startup lifecycle, runs the
 * main-looper work due within the next 100 ms, then prints, depth first, the text of each visible
 * TextView, buttons included.
 */
package talrovia.ast;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The start example: launches main as the launcher does and prints the texts of the visible views. */
@RunWith(RobolectricTestRunner.class)
public class StartMain {
	@Test
	public void start() {
		main a = Robolectric.buildActivity(main.class).setup().get();
		// Without this idle, work that the activity posted during startup would not have run yet,
		// so its changes would be missing from the printout.
		ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
		print(a.getWindow().getDecorView());
	}

	static void print(View v) {
		// A hidden or gone view stops the walk for its whole subtree, even where a child is itself
		// visible.
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof TextView)
			System.out.println(((TextView) v).getText());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i));
	}
}
