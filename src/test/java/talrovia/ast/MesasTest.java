package talrovia.ast;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class MesasTest {
	static final int YES = DialogInterface.BUTTON_POSITIVE, NO = DialogInterface.BUTTON_NEGATIVE;
	final List<ServerSocket> printers = new ArrayList<>();

	@After
	public void stop() throws Exception {
		App.stop();
		for (ServerSocket s : printers)
			s.close();
	}

	static void row(int nr, String hora, double importe, int impresa, int comensales, String estado, int ultima, long enlace) {
		App.db().execSQL("INSERT INTO RestMe01 (NrMesa, Hora, Importe, Impresa, Comensales, Estado, UltimaLinea, Enlace, NrSalon, Cliente) VALUES (?,?,?,?,?,?,?,?,0,0)",
				new Object[] {nr, hora, importe, impresa, comensales, estado, ultima, enlace});
	}

	static Intent started() {
		return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	static org.robolectric.android.controller.ActivityController<mesas> screen;

	/** Opens the tables screen from main's button, as the user does. */
	static mesas open(main a) {
		a._btnmesas.getObject().performClick();
		App.idle();
		screen = Robolectric.buildActivity(mesas.class, started()).setup();
		App.idle();
		return screen.get();
	}

	/** The texts of each shown row, "|"-joined. */
	static List<String> rows() {
		List<String> r = new ArrayList<>();
		ViewGroup p = mesas.mostCurrent._panel0.getObject();
		for (int i = 0; i < p.getChildCount(); i++) {
			ViewGroup row = (ViewGroup) p.getChildAt(i);
			StringBuilder sb = new StringBuilder();
			for (int j = 0; j < row.getChildCount(); j++)
				sb.append(j == 0 ? "" : "|").append(((TextView) row.getChildAt(j)).getText());
			r.add(sb.toString());
		}
		return r;
	}

	/** Opens the slide menu with the action-bar home button and touches item n. */
	static void slide(mesas m, int n) {
		m.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		ViewGroup p = mesas.mostCurrent._sm._pnl.getObject();
		for (int i = 0; i < p.getChildCount(); i++)
			if (Integer.valueOf(n).equals(p.getChildAt(i).getTag()))
				p.getChildAt(i).performClick();
		App.idle();
	}

	/** Touches the options-menu item with this title. */
	static void menu(mesas m, String title) throws Exception {
		android.view.Menu menu = Shadows.shadowOf(m).getOptionsMenu();
		for (int i = 0; i < menu.size(); i++) {
			MenuItem it = menu.getItem(i);
			if (it.getTitle().toString().equals(title)) {
				it.getClass().getMethod("invoke").invoke(it);
				App.idle();
				return;
			}
		}
		fail("no menu item " + title);
	}

	/** Touches the displayed row holding table nr. */
	static void select(int nr) {
		ViewGroup p = mesas.mostCurrent._panel0.getObject();
		for (int i = 0; i < p.getChildCount(); i++) {
			ViewGroup row = (ViewGroup) p.getChildAt(i);
			if (((TextView) row.getChildAt(0)).getText().toString().equals("" + nr))
				row.performClick();
		}
	}

	final List<String> said = new ArrayList<>();

	/** Answers the next dialogs in turn with these buttons (0: Back), keeping their messages in said. */
	void answers(final int... buttons) {
		final android.os.Handler h = new android.os.Handler(android.os.Looper.getMainLooper());
		h.post(new Runnable() {
			android.app.Dialog before = org.robolectric.shadows.ShadowDialog.getLatestDialog();
			int n = 0;

			public void run() {
				android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
				if (d != before && d instanceof android.app.AlertDialog && d.isShowing()) {
					before = d;
					said.add(Shadows.shadowOf((android.app.AlertDialog) d).getMessage().toString());
					if (buttons[n] == 0)
						d.cancel();
					else
						((android.app.AlertDialog) d).getButton(buttons[n]).performClick();
					n++;
				}
				if (n < buttons.length)
					h.postDelayed(this, 10);
			}
		});
	}

	/** A network printer on 127.0.0.1: what it receives, over any number of connections. */
	ByteArrayOutputStream printer(int port) throws Exception {
		final ServerSocket ss = new ServerSocket(port, 5, InetAddress.getLoopbackAddress());
		printers.add(ss);
		final ByteArrayOutputStream got = new ByteArrayOutputStream();
		new Thread(() -> {
			try {
				while (true)
					try (Socket s = ss.accept(); InputStream in = s.getInputStream()) {
						byte[] b = new byte[4096];
						for (int n; (n = in.read(b)) > 0;)
							synchronized (got) {
								got.write(b, 0, n);
							}
					}
			} catch (Exception e) {
			}
		}).start();
		return got;
	}

	/** What the printer received, once it has stopped arriving. */
	static String text(ByteArrayOutputStream got) throws InterruptedException {
		for (int i = 0, last = -1; i < 100 && (got.size() == 0 || got.size() != last); i++) {
			last = got.size();
			Thread.sleep(30);
		}
		synchronized (got) {
			return new String(got.toByteArray(), StandardCharsets.ISO_8859_1);
		}
	}

	/** Brings up the imprimir screen that was started and runs it until it finishes, then back to the tables. */
	static void print() throws Exception {
		screen.pause();
		Intent in = started();
		assertEquals("imprimir", in.getComponent().getShortClassName().substring(1));
		org.robolectric.android.controller.ActivityController<imprimir> c = Robolectric.buildActivity(imprimir.class, in).setup();
		Activity p = c.get();
		for (int i = 0; i < 200 && !p.isFinishing(); i++) {
			App.idle();
			Thread.sleep(10);
		}
		assertTrue(p.isFinishing());
		c.pause();
		screen.resume();
		App.idle();
	}

	static String spool(String name) {
		return new java.io.File(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal() + "/TempMaitre", name).getPath();
	}

	@Test
	public void listsFiltersAndRefreshes() throws Exception {
		main a = App.start("nmesmax=21");
		row(1, "13:05:00", 12.5, 0, 2, " ", 0, 0);
		row(2, "20:30:00", 30, 1, 4, " ", 0, 0);
		row(3, "12:00:59", 0, 0, 0, " ", 0, 0);
		row(25, "10:00:00", 9, 0, 1, " ", 0, 0);
		mesas m = open(a);
		assertEquals(List.of("1|12.50|NO|01:05 p.m.|2 comensal(es)", "2|30.00|SI|08:30 p.m.|4 comensal(es)"), rows());
		assertEquals("Relación de mesas ocupadas", m.getTitle().toString());
		slide(m, 3);
		assertEquals(List.of("3|LIBRE"), rows());
		slide(m, 2);
		assertEquals(1, rows().size());
		assertTrue(rows().get(0).startsWith("2|"));
		slide(m, 4);
		assertEquals(3, rows().size());
		row(4, "14:00:00", 5, 0, 1, " ", 0, 0);
		menu(m, "Refresca lista");
		assertEquals(4, rows().size());
		assertTrue(rows().get(3).startsWith("4|5.00|NO|02:00 p.m."));
	}

	@Test
	public void opensATableForThisDevice() throws Exception {
		main a = App.start("nmesmax=21", "deviin=3");
		row(5, "12:00:59", 0, 0, 0, " ", 0, 0);
		row(6, "21:15:00", 42.3, 0, 3, " ", 0, 0);
		mesas m = open(a);
		select(6);
		menu(m, "Seleccionar mesa");
		assertEquals("6", main._mesa);
		assertEquals(3, main._comensales);
		assertEquals("21:15:00", main._horame);
		assertEquals(42.3, main._suimportelista, 0);
		assertEquals("A", App.one("SELECT Estado FROM RestMe01 WHERE NrMesa = 6"));
		assertEquals("3", App.one("SELECT UltimaLinea FROM RestMe01 WHERE NrMesa = 6"));
		assertTrue(m.isFinishing());
	}

	/** Only a cashier with the permission may force a table held by another device, and only by "Abrir". */
	@Test
	public void aTableHeldByAnotherDeviceIsForcedOnlyByAnAllowedCashier() throws Exception {
		main a = App.start("nmesmax=21", "deviin=3", "xcjpermisoz=1");
		main._tpv_reg = 1;
		row(7, "13:00:00", 10, 0, 2, "T", 9, 0);
		mesas m = open(a);
		select(7);
		answers(YES);
		menu(m, "Seleccionar mesa");
		main._cajero = 4;
		answers(YES, 0);
		menu(m, "Seleccionar mesa");
		assertEquals("", main._mesa);
		assertEquals("T", App.one("SELECT Estado FROM RestMe01 WHERE NrMesa = 7"));
		assertFalse(m.isFinishing());
		answers(YES, YES);
		menu(m, "Seleccionar mesa");
		assertEquals("La Mesa nr. 7 esta abierta por la Tablet 9", said.get(0));
		assertEquals(5, said.size());
		assertEquals("7", main._mesa);
		assertEquals("A", App.one("SELECT Estado FROM RestMe01 WHERE NrMesa = 7"));
		assertEquals("3", App.one("SELECT UltimaLinea FROM RestMe01 WHERE NrMesa = 7"));
		assertTrue(m.isFinishing());
	}

	/** A table a tablet holds cannot be opened here, but its QR ticket prints (on the invoice printer c_nrifac names, in its style). */
	@Test
	public void printsTheQrTicketOfTheSelectedTable() throws Exception {
		ByteArrayOutputStream got = printer(19101);
		main a = App.start("nmesmax=21", "deviin=3", "qrac=true", "c_nrifac=2", "impfac(2)=127.0.0.1", "puefac(2)=19101", "serip3=127.0.0.1:19180");
		main._xccorto[2] = "\u001dV\u0000";
		main._qrc_reg = 1;
		main._tpv_reg = 1;
		row(6, "21:15:00", 42.3, 0, 3, "T", 9, 4321);
		mesas m = open(a);
		select(6);
		answers(YES);
		menu(m, "Seleccionar mesa");
		assertEquals("", main._mesa);
		answers(YES);
		menu(m, "Imprime QR");
		assertEquals("¿Desea imprimir el código QR para la mesa 6?", said.get(1));
		assertTrue(main._xpedido[1].startsWith("QrMesa006"));
		java.io.File job = new java.io.File(spool(main._xpedido[1]));
		assertTrue(job.exists());
		print();
		assertFalse(job.exists());
		String t = text(got), url = "http://127.0.0.1:19180/Mesa/?clMesa=4321";
		assertTrue(t.contains("\u001ba1\n\u001d!\u0010Mesa   6 "));
		assertTrue(t.contains("\u001d(k" + (char) (url.length() + 3) + "\u00001P0" + url + "\n\u001d(k\u0003\u00001Q0\n"));
		assertTrue(t.contains("\nPUEDE USARLO PARA CONSULTAR SU CUENTA\n"));
		assertTrue(t.endsWith("\u001dV\u0000\n"));
	}

	/** An empty message only closes the panel; a typed one goes to kitchen printer 1, cut to the printer width. */
	@Test
	public void sendsATypedMessageToTheKitchen() throws Exception {
		ByteArrayOutputStream got = printer(19102);
		main a = App.start("nmesmax=21", "imptra(1)=127.0.0.1", "puetra(1)=19102", "tmp=04", "xcjnombre=Lucia");
		row(1, "13:05:00", 12.5, 0, 2, " ", 0, 0);
		mesas m = open(a);
		slide(m, 6);
		View panel = m._pnlmensajei.getObject();
		assertEquals(View.VISIBLE, panel.getVisibility());
		m._btnacemens.getObject().performClick();
		App.idle();
		assertNotEquals(View.VISIBLE, panel.getVisibility());
		assertNull(started());
		slide(m, 6);
		m._txtmensaje.getObject().setText("Sin sal en la mesa 1 y el postre sin nata, gracias");
		answers(YES);
		m._btnacemens.getObject().performClick();
		App.idle();
		assertEquals("¿Desea enviar el mensaje a cocina?", said.get(0));
		assertNotEquals(View.VISIBLE, panel.getVisibility());
		java.io.File job = new java.io.File(spool(main._xpedido[1]));
		print();
		assertFalse(job.exists());
		String t = text(got);
		assertTrue(t.contains("\u001d!\u0010\n      Mensaje desde : 04\n\u001d!\u0000\n"));
		assertTrue(t.contains("\nLucia"));
		assertTrue(t.contains("\nSin sal en la mesa 1 y el postre sin nat\na, gracias\n"));
		assertTrue(t.endsWith("\u001dV\u0001\n\n"));
	}

	/** .Imp files left in TempMaitre are offered at the next start, and deleted or printed again on kitchen printer 1; one that did not print stays. */
	@Test
	public void offersThePendingPrintsAgain() throws Exception {
		ByteArrayOutputStream got = printer(19103);
		main a = App.start("nmesmax=21", "imptra(1)=127.0.0.1", "puetra(1)=19103");
		row(1, "13:05:00", 12.5, 0, 2, " ", 0, 0);
		new java.io.File(spool("")).mkdirs();
		java.nio.file.Files.writeString(java.nio.file.Path.of(spool("Nota00412301.Imp")), "Sin cebolla\n");
		java.nio.file.Files.writeString(java.nio.file.Path.of(spool("Nota00412337.Imp")), "Sin hielo\n");
		mesas m = open(a);
		answers(NO, YES);
		menu(m, "Impresos pendientes");
		assertEquals("¿Desea reintentar la impresión de las 2 notas de cocina pendientes?", said.get(0));
		assertFalse(new java.io.File(spool("Nota00412301.Imp")).exists() || new java.io.File(spool("Nota00412337.Imp")).exists());
		menu(m, "Impresos pendientes");
		assertEquals("No existen notas a cocina pendiente de impresión", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		java.nio.file.Files.writeString(java.nio.file.Path.of(spool("Nota00412502.Imp")), "Mesa 3 sin sal\n");
		main._puetra[1] = 19199;
		m = open(a);
		answers(YES, YES);
		menu(m, "Impresos pendientes");
		print();
		assertEquals("Impresora 127.0.0.1:19199 no disponible ", said.get(3));
		assertTrue(new java.io.File(spool("Nota00412502.Imp")).exists());
		main._puetra[1] = 19103;
		m = open(a);
		answers(YES);
		menu(m, "Impresos pendientes");
		print();
		assertEquals("Mesa 3 sin sal\n", text(got));
		assertFalse(new java.io.File(spool("Nota00412502.Imp")).exists());
	}

	@Test
	public void aMissingTableIsNamed() throws Exception {
		main a = App.start("nmesmax=21");
		App.db().execSQL("DROP TABLE RestMe01");
		answers(YES);
		mesas m = open(a);
		assertTrue(said.get(0), said.get(0).startsWith("No existe la tabla RestMe01, "));
		assertTrue(m.isFinishing());
	}

	/** The totals count every occupied table, whatever the filter shows. */
	@Test
	public void sumsTheOccupiedTables() throws Exception {
		main a = App.start("nmesmax=21");
		row(1, "13:05:00", 1200, 0, 2, " ", 0, 0);
		row(2, "20:30:00", 42.5, 1, 4, " ", 0, 0);
		row(3, "12:00:59", 0, 0, 0, " ", 0, 0);
		row(4, "00:00:59", 0, 0, 0, " ", 0, 0);
		mesas m = open(a);
		slide(m, 3);
		answers(YES);
		slide(m, 5);
		assertEquals("En este momento tenemos \n2 Mesa(s) ocupada(s) con 6 comensal(es)\n y un importe total de 1,242.50 €", said.get(0));
	}

	/** A room list (tipolis) shows the tables in rooms; with none, it falls back to all tables and stays. */
	@Test
	public void theRoomListFallsBackToAllTables() throws Exception {
		main a = App.start("nmesmax=21", "tipolis=1");
		row(1, "13:05:00", 12.5, 0, 2, " ", 0, 0);
		row(2, "20:30:00", 30, 1, 4, " ", 0, 0);
		mesas m = open(a);
		assertEquals(2, rows().size());
		assertEquals(0, main._tipolis);
		assertFalse(m.isFinishing());
		main._tipolis = 1;
		App.db().execSQL("UPDATE RestMe01 SET NrSalon = 2 WHERE NrMesa = 2");
		menu(m, "Refresca lista");
		assertEquals(1, rows().size());
		assertTrue(rows().get(0).startsWith("2|"));
	}

	/** Back from printing, the kept selection still prints its own table's link when the filter hides rows before it. */
	@Test
	public void theKeptSelectionKeepsItsTablesLink() throws Exception {
		main a = App.start("nmesmax=21", "qrac=true");
		main._qrc_reg = 1;
		row(1, "12:00:59", 0, 0, 0, " ", 0, 11);
		row(2, "13:00:00", 10, 0, 2, " ", 0, 22);
		row(3, "14:00:00", 20, 0, 2, " ", 0, 33);
		mesas m = open(a);
		select(3);
		answers(YES);
		menu(m, "Imprime QR");
		started();
		screen.pause().resume();
		App.idle();
		answers(YES);
		menu(m, "Imprime QR");
		assertTrue(java.nio.file.Files.readString(java.nio.file.Path.of(spool(main._xpedido[1])), StandardCharsets.UTF_8).contains("/Mesa/?clMesa=33\n"));
	}
}
