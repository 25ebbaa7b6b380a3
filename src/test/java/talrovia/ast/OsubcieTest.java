package talrovia.ast;

import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.concurrent.CompletableFuture;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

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
		sales(table, cerrado, arqueo, opts(42, 47));
	}

	static void sales(String table, int cerrado, int arqueo, String options) {
		android.database.sqlite.SQLiteDatabase db = App.db();
		db.execSQL("INSERT INTO RestEm01 (EmpIvFa, EmpIVA1, EmpOpciones, EmpNuAr) VALUES ('I', 10, ?, 4)", new Object[] {options});
		db.execSQL("INSERT INTO RestTa01 VALUES (3, 'Tarjeta', 0)");
		db.execSQL("INSERT INTO RestSe01 VALUES (1, 'Bebidas')");
		db.execSQL("INSERT INTO RestAl01 VALUES (7, 1, 0)");
		docs(table, cerrado, arqueo);
	}

	/**
	 * Invoice n (yesterday cash 11 for 2 Agua, today card 22 for 3 Agua) is in count arqueo * n; the app
	 * fills the group of Ol01 lines only.
	 */
	static void docs(String table, int cerrado, int arqueo) {
		android.database.sqlite.SQLiteDatabase db = App.db();
		Object[][] s = {{1, YESTERDAY, 1, "Efectivo", 11, 1, 2}, {2, TODAY, 5, "Tarjeta", 22, 2, 3}};
		for (Object[] r : s) {
			db.execSQL("INSERT INTO Rest" + table + "m01 (NrFactura, Serie, Fecha, Hora, Cerrado, nrArqueo, NrMesa, TipCobro, Cobro, Importe, ImporteIva, ImporteICo, Propina, Comensales, Cliente, nrTarjeta)"
					+ " VALUES (?, 'A', ?, '10:00', ?, ?, 5, ?, ?, ?, ?, 0, 0, 2, 0, 0)", new Object[] {r[0], r[1], cerrado, arqueo * (int) r[0], r[2], r[3], r[4], r[5]});
			db.execSQL("INSERT INTO Rest" + table + "l01 (NrMesa, Articulo, Descripcion, NrFactura, Cantidad, Importe, ImporteIva, ImporteICo, TipoIva, TipoICo, TipoPrecio, Fecha, Cajero, Persona, NuGrupo, Cerrado, nrArqueo)"
					+ " VALUES (5, 7, 'Agua', ?, ?, ?, ?, 0, 1, 0, 1, ?, 1, 0, ?, ?, ?)", new Object[] {r[0], r[6], r[4], r[5], r[1], table.equals("O") ? 0 : 1, cerrado, arqueo * (int) r[0]});
		}
	}

	/** Client 12 and a credit of 30.00 of theirs collected in cash (code 1) on that date, in that count. */
	static void credit(int arqueo, String cobro, String fecha) {
		App.db().execSQL("INSERT INTO RestCl01 VALUES (12, 'Luis')");
		App.db().execSQL("INSERT INTO RestCr01 (NrTicket, NrArqueo, ImpCobro, FecCobro, Fecha, Cobrado, Cliente, Estado) VALUES ('T-9', ?, 30, ?, ?, ?, 12, 'C')",
				new Object[] {arqueo, cobro, fecha, "\u0001"});
	}

	/** Starts main, clicks its button and brings osubcie up. */
	static osubcie open(String button, Runnable data, String... settings) throws Exception {
		return controller(button, data, settings).get();
	}

	static ActivityController<osubcie> controller(String button, Runnable data, String... settings) throws Exception {
		main a = App.start(settings);
		data.run();
		((anywheresoftware.b4a.objects.ViewWrapper<?>) main.class.getField("_" + button).get(a)).getObject().performClick();
		App.idle();
		Intent in = Shadows.shadowOf(a).getNextStartedActivity();
		ActivityController<osubcie> c = Robolectric.buildActivity(osubcie.class, in).setup();
		App.idle();
		return c;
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
		ViewGroup p = o._scvlista.getPanel().getObject();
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
		osubcie o = open("btnsubtotal", () -> sales("O", 0, 0), "port=19380");
		assertEquals("Subtotal de caja [X]", o.getTitle().toString());
		menu(o, "Aceptar");
		List<String> r = rows(o);
		assertTrue(r.toString(), r.contains("Tarjeta||22.00"));
		assertTrue(r.toString(), r.contains("10.00% IVA sobre|30|3.00"));
		assertTrue(r.toString(), r.contains("Agua|5|33.00"));
	}

	/** History: the range of counts is chosen in SpiArq through lblf; the report covers only counts 2 and 3. */
	@Test
	public void historyReportsTheChosenRangeOfCounts() throws Exception {
		ActivityController<osubcie> c = controller("btnhistorial", () -> {
			sales("O", 1, 1);
			App.db().execSQL("UPDATE RestEm01 SET EmpSapEnv = 1, EmpNumExp = '127.0.0.1', EmpUsuImp = 'caja', EmpPasImp = 'x', EmpCarImp = 'caja@127.0.0.1'");
			String twoDays = F.format(new java.util.Date(System.currentTimeMillis() - 2 * 86400000L));
			for (Object[] m : new Object[][] {{1, twoDays}, {2, YESTERDAY}, {3, TODAY}})
				App.db().execSQL("INSERT INTO RestMa01 (NrArqueo, Fecha) VALUES (?, ?)", m);
			// credit granted on invoice 3 (count 3) and on return 1 (count 2); a credit collected in count 3
			for (Object[] d : new Object[][] {{"O", 3, 3, 5}, {"D", 1, 2, -4.2}})
				App.db().execSQL("INSERT INTO Rest" + d[0] + "m01 (NrFactura, Serie, Fecha, Cerrado, nrArqueo, NrMesa, TipCobro, Cobro, Importe, ImporteIva, ImporteICo, Propina, Comensales, Cliente, nrTarjeta)"
						+ " VALUES (?, 'A', ?, 1, ?, 5, 2, 'Credito', ?, 0, 0, 0, 0, 12, 0)", new Object[] {d[1], TODAY, d[2], d[3]});
			credit(3, TODAY, YESTERDAY);
		}, "port=19381");
		osubcie o = c.get();
		assertEquals("Arqueos de caja", o.getTitle().toString());
		assertTrue(o._lblf[0].getText().startsWith("       1 "));
		assertTrue(o._lblf[1].getText().startsWith("       3 "));
		o._lblf[0].getObject().performClick();
		ViewGroup list = o._spiarq._lst.getPanel().getObject();
		assertEquals(3, list.getChildCount());
		list.getChildAt(1).performClick();
		App.idle();
		assertTrue(o._lblf[0].getText().startsWith("       2 "));
		menu(o, "Aceptar");
		List<String> r = rows(o);
		assertTrue(r.toString(), r.contains("DESDE ARQUEO NRO. 2 A 3||"));
		assertTrue(r.toString(), r.contains("Facturas de mesas|2|27.00"));
		assertTrue(r.toString(), r.contains("A/0000003 Cliente 12||5.00"));
		assertTrue(r.toString(), r.contains("Creditos cobrados|1|30.00"));
		assertTrue(r.toString(), r.contains("Agua|3|22.00"));
		// with mail set up for the Z close, the print job of the history still goes on return
		menu(o, "Imprimir");
		java.io.File job = new java.io.File(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal() + "/TempMaitre", main._nopedido);
		assertTrue(job.exists());
		c.pause().resume();
		App.idle();
		assertFalse(job.exists());
	}

	/** Imprimir writes the report as a job in TempMaitre, Imprimir sends it to the printer, and the file goes on return. */
	@Test
	public void printSendsTheReportToTheNetworkPrinter() throws Exception {
		try (ServerSocket ss = new ServerSocket(19301, 1, InetAddress.getLoopbackAddress())) {
			CompletableFuture<byte[]> got = CompletableFuture.supplyAsync(() -> {
				try (Socket s = ss.accept(); InputStream in = s.getInputStream()) {
					return in.readAllBytes();
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
			ActivityController<osubcie> c = controller("btnsubtotal", () -> sales("O", 0, 0), "port=19382", "impfac(1)=127.0.0.1", "puefac(1)=19301");
			menu(c.get(), "Aceptar");
			menu(c.get(), "Imprimir");
			java.io.File job = new java.io.File(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal() + "/TempMaitre", main._nopedido);
			assertTrue(job.exists());
			Intent in = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
			ActivityController<imprimir> p = Robolectric.buildActivity(imprimir.class, in).setup();
			for (int i = 0; i < 500 && !p.get().isFinishing(); i++) {
				App.idle();
				Thread.sleep(5);
			}
			p.pause().stop().destroy();
			String text = new String(got.get(5, java.util.concurrent.TimeUnit.SECONDS), StandardCharsets.ISO_8859_1);
			assertTrue(text, text.contains("SUBTOTAL DE CAJA AL"));
			assertTrue(text, text.contains(String.format("%-31s%9s%n", "Tarjeta", "22.00")));
			assertTrue(text, text.contains(String.format("%-21s%9s %9s%n", "Agua", "5", "33.00")));
			c.pause().resume();
			App.idle();
			assertFalse(job.exists());
		}
	}

	/** Answers the next date dialog with that date, as a touch on the picker and its positive button would. */
	static void answerDate(final int y, final int m, final int d) {
		final android.os.Handler h = new android.os.Handler(android.os.Looper.getMainLooper());
		h.post(new Runnable() {
			public void run() {
				android.app.Dialog g = org.robolectric.shadows.ShadowDialog.getLatestDialog();
				if (g instanceof android.app.DatePickerDialog && g.isShowing()) {
					((android.app.DatePickerDialog) g).getDatePicker().updateDate(y, m - 1, d);
					((android.app.DatePickerDialog) g).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
				} else
					h.postDelayed(this, 10);
			}
		});
	}

	/**
	 * The switches list the invoices instead of the products; returns count apart with their number range;
	 * the options add groups and cashiers; drawer openings count.
	 */
	@Test
	public void switchesReturnsGroupsCashiersAndDrawer() throws Exception {
		osubcie o = open("btnsubtotal", () -> {
			sales("O", 0, 0, opts(6, 42, 43, 44, 47));
			docs("D", 0, 0);
			App.db().execSQL("INSERT INTO RestVe01 VALUES (1, 'Ana')");
			for (int i = 0; i < 3; i++)
				App.db().execSQL("INSERT INTO RestLo01 VALUES (?, 0, 0)", new Object[] {TODAY});
		}, "port=19384");
		o._swi[0]._switch.getObject().performClick();
		o._swi[1]._switch.getObject().performClick();
		menu(o, "Aceptar");
		List<String> r = rows(o);
		assertTrue(r.toString(), r.contains("Devoluciones directas|2|33.00"));
		assertTrue(r.toString(), r.contains("Abono de nr. A/0000001 a nr. A/0000002||"));
		assertTrue(r.toString(), r.contains("A/0000002 " + TODAY + " 10:00 Tarjeta Mesa 5||22.00"));
		assertTrue(r.toString(), r.contains("-TOTAL VENTAS||66.00"));
		assertTrue(r.toString(), r.contains("Bebidas||66.00"));
		assertTrue(r.toString(), r.contains("Ana||66.00"));
		assertTrue(r.toString(), r.contains("Apertura NO VENTAS||2.00"));
		assertTrue(r.toString(), r.contains("-EFECTIVO EN CAJA||22.00"));
		assertFalse(r.toString(), r.toString().contains("Agua"));
		menu(o, "Aceptar");
		assertTrue(rows(o).toString(), rows(o).contains("Apertura NO VENTAS||2.00"));
	}

	static String message() {
		return Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/** With no open sales the screen says so and closes; a range with no sales says so too. */
	@Test
	public void nothingToReport() throws Exception {
		App.answer(DialogInterface.BUTTON_POSITIVE, 1);
		osubcie o = open("btnsubtotal", () -> {}, "port=19385");
		assertEquals("No existen movimientos de CAJA pendientes.", message());
		assertTrue(o.isFinishing());
		App.stop();
		o = open("btnsubtotal", () -> sales("O", 0, 0), "port=19386");
		answerDate(2000, 1, 1);
		o._edi[1].getObject().performClick();
		App.answer(DialogInterface.BUTTON_POSITIVE, 1);
		menu(o, "Aceptar");
		assertEquals("No existen movimientos de CAJA entre las fechas indicadas", message());
		assertEquals(0, rows(o).size());
	}

	/** A day with only a credit collected in cash: the report shows it, as cash in the till. */
	@Test
	public void aDayWithOnlyACreditCollectedInCash() throws Exception {
		osubcie o = open("btnsubtotal", () -> {
			sales("O", 0, 0);
			credit(0, "01/01/2000", "01/12/1999");
		}, "port=19387");
		for (int e = 0; e < 2; e++) {
			answerDate(2000, 1, 1);
			o._edi[e].getObject().performClick();
		}
		App.answer(DialogInterface.BUTTON_POSITIVE, 1);
		menu(o, "Aceptar");
		List<String> r = rows(o);
		assertTrue(r.toString(), r.contains("Creditos cobrados|1|30.00"));
		assertTrue(r.toString(), r.contains("-EFECTIVO EN CAJA||30.00"));
	}

	/** A start date set through the date dialog leaves yesterday's sale out of the report. */
	@Test
	public void dateDialogChangesTheRange() throws Exception {
		osubcie o = open("btnsubtotal", () -> sales("O", 0, 0), "port=19383");
		java.util.Calendar t = java.util.Calendar.getInstance();
		answerDate(t.get(java.util.Calendar.YEAR), t.get(java.util.Calendar.MONTH) + 1, t.get(java.util.Calendar.DAY_OF_MONTH));
		o._edi[0].getObject().performClick();
		App.idle();
		assertEquals(o._edi[1].getText(), o._edi[0].getText());
		menu(o, "Aceptar");
		List<String> r = rows(o);
		assertTrue(r.toString(), r.contains("Facturas de mesas|1|22.00"));
		assertTrue(r.toString(), r.contains("Agua|3|22.00"));
	}
}
