/*
 * Starts the app with settings given as key=value strings and checks what main and starter hold
 * afterwards. It then clicks each Main button and takes the screen that button starts through full
 * setup, so each screen's create code runs against a seeded table 5.
 */
package talrovia.ast;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	@After
	public void stop() {
		App.stop();
	}

	@Test
	public void startCreatesTheSchemaAndReadsTheSettings() throws Exception {
		main a = App.start("nmesmax=51", "ximpres(2)=127.0.0.1", "port=18081");
		assertEquals("51", main._nmesmax);
		assertEquals("127.0.0.1", main._ximpres[2]);
		// nmesmin is not among the settings passed, so "1" is the value main holds when it is
		// absent.
		assertEquals("1", main._nmesmin);
		assertEquals("Mesas", a.mostCurrent._btnmesas.getText());
		assertEquals("Acerca de", main._ximes[1]);
		assertNotNull(starter._managerbt);
		for (String t : new String[] {"RestMe01", "RestMl01", "RestOm01", "RestEm01", "RestMa01", "RestAl01"})
			assertEquals(t, App.one("SELECT name FROM sqlite_master WHERE name = ?", t));
	}

	/** Each button of the Main screen brings its screen up, and its create runs to the end. */
	@Test
	public void eachButtonBringsItsScreenUp() throws Exception {
		main a = App.start("port=18082");
		// Table 5 gets one occupied row and one line, 2 x Agua at 1.5, for the screens to load.
		App.db().execSQL("INSERT INTO RestMe01 (NrMesa, Hora, Importe, Estado) VALUES (5, '12:00:59', 0, ' ')");
		App.db().execSQL("INSERT INTO RestMl01 (NrMesa, Articulo1, Linea, Nombre, Cantidad, Precio, Importe) VALUES (5, 7, 1, 'Agua', 2, 1.5, 3)");
		String[][] cases = {{"btnmesas", "mesas"}, {"btnsubtotal", "osubcie"}, {"btncierre", "osubcie"}, {"btnhistorial", "osubcie"}, {"btndivision", "division"}};
		for (String[] c : cases) {
			// This is set before every click so each screen is opened for table 5.
			main._mesa = "5";
			((anywheresoftware.b4a.objects.ViewWrapper<?>) main.class.getField("_" + c[0]).get(a)).getObject().performClick();
			App.idle();
			Intent in = Shadows.shadowOf(a).getNextStartedActivity();
			// The short class name carries a leading dot, such as ".mesas", and substring(1)
			// leaves the bare screen name.
			assertEquals(c[1], in.getComponent().getShortClassName().substring(1));
			// For the three buttons that open osubcie, a positive answer is queued before that
			// screen is built.
			if (c[1].equals("osubcie"))
				App.answer(android.content.DialogInterface.BUTTON_POSITIVE, 2);
			// The started intent is turned back into a real activity by its class name and taken
			// through create, start and resume.
			Activity s = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(in.getComponent().getClassName()), in).setup().get();
			App.idle();
			assertNotNull(s);
		}
		// After the loop, main's plate arrays hold table 5's single line, Agua with 2 units, and
		// the second code slot is 0.
		assertEquals("Agua", main._nompla[0]);
		assertEquals(2, main._unipla[0], 0);
		assertEquals(0, main._codpla[1]);
	}
}
