package talrovia.ast;

import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class OsubcieTest {
	static final SimpleDateFormat F = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
	static final String TODAY = F.format(new java.util.Date()), YESTERDAY = F.format(new java.util.Date(System.currentTimeMillis() - 86400000L));

	@After
	public void stop() {
		App.stop();
	}

	/** Options string: 160 characters with "1" at the given 1-based positions. */
	static String opts(int... on) {
		char[] c = new char[160];
		java.util.Arrays.fill(c, '0');
		for (int p : on)
			c[p - 1] = '1';
		return new String(c);
	}

	/** Company row (IVA 10%, taxes and products listed), a payment method, and two sales with their lines. */
	static void sales(String table, int cerrado, int arqueo) {
		android.database.sqlite.SQLiteDatabase db = App.db();
		db.execSQL("INSERT INTO RestEm01 (EmpIvFa, EmpIVA1, EmpOpciones, EmpNuAr) VALUES ('I', 10, ?, 4)", new Object[] {opts(42, 47)});
		db.execSQL("INSERT INTO RestTa01 VALUES (3, 'Tarjeta', 0)");
		db.execSQL("INSERT INTO RestSe01 VALUES (1, 'Bebidas')");
		db.execSQL("INSERT INTO RestAl01 VALUES (7, 1, 0)");
		Object[][] s = {{1, YESTERDAY, 1, "Efectivo", 11, 1, 2}, {2, TODAY, 5, "Tarjeta", 22, 2, 3}};
		for (Object[] r : s) {
			db.execSQL("INSERT INTO Rest" + table + "m01 (NrFactura, Serie, Fecha, Hora, Cerrado, nrArqueo, NrMesa, TipCobro, Cobro, Importe, ImporteIva, ImporteICo, Propina, Comensales, Cliente, nrTarjeta)"
					+ " VALUES (?, 'A', ?, '10:00', ?, ?, 5, ?, ?, ?, ?, 0, 0, 2, 0, 0)", new Object[] {r[0], r[1], cerrado, arqueo, r[2], r[3], r[4], r[5]});
			db.execSQL("INSERT INTO Rest" + table + "l01 (NrMesa, Articulo, Descripcion, NrFactura, Cantidad, Importe, ImporteIva, ImporteICo, TipoIva, TipoICo, TipoPrecio, Fecha, Cajero, Persona, NuGrupo, Cerrado, nrArqueo)"
					+ " VALUES (5, 7, 'Agua', ?, ?, ?, ?, 0, 1, 0, 1, ?, 1, 0, 0, ?, ?)", new Object[] {r[0], r[6], r[4], r[5], r[1], cerrado, arqueo});
		}
	}

	/** Starts main, clicks its button and brings osubcie up. */
	static osubcie open(String button, Runnable data, String... settings) throws Exception {
		main a = App.start(settings);
		data.run();
		((View) ((anywheresoftware.b4a.objects.ViewWrapper<?>) main.class.getField("_" + button).get(a)).getObject()).performClick();
		App.idle();
		Intent in = Shadows.shadowOf(a).getNextStartedActivity();
		osubcie o = Robolectric.buildActivity(osubcie.class, in).setup().get();
		App.idle();
		return o;
	}

	/** Touches the menu item with that title, as the action bar does. */
	static void menu(osubcie o, String title) throws Exception {
		android.view.Menu m = Shadows.shadowOf(o).getOptionsMenu();
		for (int i = 0; i < m.size(); i++)
			if (m.getItem(i).getTitle().toString().equals(title))
				m.getItem(i).getClass().getMethod("invoke").invoke(m.getItem(i));
		App.idle();
	}

	/** The report rows on screen, each "concept|units|amount". */
	static List<String> rows(osubcie o) {
		List<String> r = new ArrayList<>();
		ViewGroup p = (ViewGroup) o._scvlista.getPanel().getObject();
		for (int i = 0; i < p.getChildCount(); i++) {
			ViewGroup row = (ViewGroup) p.getChildAt(i);
			StringBuilder b = new StringBuilder();
			for (int j = 0; j < row.getChildCount(); j++)
				b.append(j == 0 ? "" : "|").append(((TextView) row.getChildAt(j)).getText().toString().trim());
			r.add(b.toString());
		}
		return r;
	}

	@Test
	public void subtotalShowsTheReportOfOpenSales() throws Exception {
		osubcie o = open("btnsubtotal", () -> sales("O", 0, 0));
		assertEquals("Subtotal de caja [X]", o.getTitle().toString());
		menu(o, "Aceptar");
		List<String> r = rows(o);
		assertTrue(r.toString(), r.contains("Tarjeta||22.00"));
		assertTrue(r.toString(), r.contains("10.00% IVA sobre|30|3.00"));
		assertTrue(r.toString(), r.contains("Agua|5|33.00"));
	}
}
