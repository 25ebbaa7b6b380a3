/*
 * Tests the division screen with Robolectric. Each test starts the app through App.start, seeds
 * tables 5, 7, 8 and 90 in RestMe01, and writes table 5's lines into RestMl01. It then clicks
 * main's split button and builds division from the intent main started. The helpers read the
 * screen's row texts and totals and the database lines, so each test can check the screen and the
 * stored bill after moves, sends, diner splits, closing and cancelling.
 */
package talrovia.ast;

import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.objects.PanelWrapper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DivisionTest {
	/**
	 * These are the dialog buttons that App.answer presses.
	 */
	static final int YES = DialogInterface.BUTTON_POSITIVE, NO = DialogInterface.BUTTON_NEGATIVE;

	@After
	public void stop() {
		// Destroying the services after each test lets the HTTP service free port 19201 for the
		// next one.
		App.stop();
	}

	/**
	 * The controller is kept so that back() and the tests can pause the screen after it finishes.
	 */
	static org.robolectric.android.controller.ActivityController<division> ctl;

	/**
	 * The default bill is Agua 2 × 1.5 = 3.00 and Pan 1 × 2 = 2.00, which gives 5.00 for table 5.
	 */
	static final String BILL = "7,Agua,2,1.5;9,Pan,1,2";

	static division open() throws Exception {
		return open(BILL, () -> {});
	}

	/** Table 5 holds the lines "code,name,units,price;..."; 7 and 90 are free, 8 is busy; main's split button opens it. */
	static division open(String lines, Runnable before) throws Exception {
		main a = App.start("port=19201");
		// Table 7's Hora of 12:00:59 is checked later to show that sending a bill there renews it.
		App.db().execSQL("INSERT INTO RestMe01 (NrMesa, Hora, Importe, Estado, UltimaLinea) VALUES (5, '13:10:00', 0, ' ', 0), (7, '12:00:59', 0, ' ', 0), (8, '13:00:00', 2, ' ', 0), (90, '00:00:59', 0, ' ', 0)");
		int n = 0;
		for (String l : lines.split(";")) {
			String[] f = l.split(",");
			// Lines are numbered 1, 2, … in input order, and Importe is units × price.
			App.db().execSQL("INSERT INTO RestMl01 (NrMesa, Articulo1, Linea, Nombre, Cantidad, Precio, Importe) VALUES (5, ?, ?, ?, ?, ?, ?)",
					new Object[] {f[0], ++n, f[1], f[2], f[3], Double.parseDouble(f[2]) * Double.parseDouble(f[3])});
		}
		main._mesa = "5";
		// This runs after seeding but before the click, so main settings made here are in force
		// when the screen opens.
		before.run();
		a.mostCurrent._btndivision.getObject().performClick();
		App.idle();
		// The screen is built from the intent main started, so it gets the same extras as on a
		// device.
		ctl = Robolectric.buildActivity(division.class, Shadows.shadowOf(a).getNextStartedActivity()).setup();
		App.idle();
		return ctl.get();
	}

	/** The texts of each row of a list, rows split by "|". */
	static String rows(PanelWrapper p) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < p.getNumberOfViews(); i++) {
			ViewGroup r = (ViewGroup) p.GetView(i).getObject();
			for (int j = 0; j < r.getChildCount(); j++)
				sb.append(((TextView) r.getChildAt(j)).getText()).append(j + 1 < r.getChildCount() ? " " : "|");
		}
		return sb.toString();
	}

	static String totals(division d) {
		// The origin total and the destination total, separated by " / ".
		return d._lbltotalo.getText() + " / " + d._lbltotald.getText();
	}

	static void click(View view) {
		view.performClick();
		App.idle();
	}

	static void longClick(View view) {
		view.performLongClick();
		App.idle();
	}

	static View row(PanelWrapper p, int i) {
		return p.GetView(i).getObject();
	}

	/** Types a number on the keypad and presses Enter. */
	static void type(division d, String n) {
		d._txtnume.setText(n);
		// IME_ACTION_DONE acts as the keypad's Enter.
		d._txtnume.getObject().onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
		App.idle();
	}

	static String message() {
		return Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/** Sends the destination list to the table typed on the keypad, confirming. */
	static void send(division d, String table) {
		click(d._btnacepe.getObject());
		// The two YES answers are posted before typing, so they press the dialogs that the typed
		// table number brings up.
		App.answer(YES, 2);
		type(d, table);
	}

	/** The Back key; Android pauses a screen as soon as it finishes, so later events no longer reach it. */
	static void back(division d) {
		d.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Tasks run one at a time until the screen finishes, because events posted after that
		// would no longer reach it.
		while (!d.isFinishing() && !ShadowLooper.shadowMainLooper().isIdle())
			ShadowLooper.shadowMainLooper().runOneTask();
		if (d.isFinishing())
			ctl.pause();
		App.idle();
	}

	static double importe(int table) {
		return Double.parseDouble(App.one("SELECT Importe FROM RestMe01 WHERE NrMesa = ?", "" + table));
	}

	static String lines(int table) {
		StringBuilder sb = new StringBuilder();
		try (android.database.Cursor c = App.db().rawQuery("SELECT Articulo1, Nombre, Cantidad, Precio, Importe FROM RestMl01 WHERE NrMesa = ? ORDER BY Linea", new String[] {"" + table})) {
			while (c.moveToNext())
				sb.append(c.getLong(0)).append(',').append(c.getString(1)).append(',').append(c.getDouble(2)).append(',').append(c.getDouble(3)).append(',').append(c.getDouble(4)).append(';');
		}
		return sb.toString();
	}

	@Test
	public void opensWithTheLinesAndTotals() throws Exception {
		division d = open(BILL + ";999990,Nota,1,3", () -> {});
		assertEquals("Division mesa nro.: 5", d.getTitle().toString());
		// A line with one unit shows only its price, while Agua's two units show the price and the
		// 3.00 amount.
		assertEquals("2 Agua 1.50 3.00|1 Pan 2.00|1 Nota 3.00|", rows(d._panelo0));
		assertEquals("", rows(d._scvdemain.getPanel()));
		// The origin total is 3.00 + 2.00, so the 999990 Nota line is left out; the destination
		// total stays empty until something moves.
		assertEquals("5.00 / ", totals(d));
	}

	@Test
	public void movesUnitsBothWays() throws Exception {
		division d = open();
		click(row(d._panelo0, 0));
		// Selecting Agua and pressing the move button carries one unit across, leaving one Agua.
		click(d._btnmueve.getObject());
		assertEquals("1 Agua 1.50|1 Pan 2.00|", rows(d._panelo0));
		assertEquals("1 Agua 1.50|", rows(d._paneld0));
		// A long click moves one unit without the button, here Pan's only unit.
		longClick(row(d._panelo0, 1));
		assertEquals("1 Agua 1.50|", rows(d._panelo0));
		assertEquals("1 Agua 1.50|1 Pan 2.00|", rows(d._paneld0));
		// 1.50 is one Agua left; 3.50 is one Agua (1.50) plus Pan (2.00).
		assertEquals("1.50 / 3.50", totals(d));
		longClick(row(d._paneld0, 0));
		assertEquals("2 Agua 1.50 3.00|", rows(d._panelo0));
		assertEquals("1 Pan 2.00|", rows(d._paneld0));
		longClick(row(d._paneld0, 0));
		assertEquals("2 Agua 1.50 3.00|1 Pan 2.00|", rows(d._panelo0));
		assertEquals("", rows(d._paneld0));
		assertEquals("5.00 / 0.00", totals(d));
		// Moves on the screen do not change table 5 in the database.
		assertEquals("7,Agua,2.0,1.5,3.0;9,Pan,1.0,2.0,2.0;", lines(5));
	}

	@Test
	public void sendsTheMovedLinesToATableTypedOnTheKeypad() throws Exception {
		division d = open();
		longClick(row(d._panelo0, 0));
		send(d, "8");
		// Table 8 is busy, so nothing is written there and the moved line stays in the destination
		// list.
		assertEquals("La mesa 8 no se encuentra libre", message());
		assertEquals("", lines(8));
		assertEquals("1 Agua 1.50|", rows(d._paneld0));
		assertFalse(d._espera.getVisible());
		send(d, "7");
		assertEquals("Cuenta nueva enviada a la mesa numero 7", message());
		assertEquals("7,Agua,1.0,1.5,1.5;", lines(7));
		assertEquals(1.5, importe(7), 0.001);
		// A send renews table 7's Hora and sets its Importe to the line's 1.5.
		assertNotEquals("12:00:59", App.one("SELECT Hora FROM RestMe01 WHERE NrMesa = 7"));
		assertEquals("", rows(d._paneld0));
		assertEquals("1 Agua 1.50|1 Pan 2.00|", rows(d._panelo0));
		// Table 5 in the database keeps its original lines until the screen closes.
		assertEquals("7,Agua,2.0,1.5,3.0;9,Pan,1.0,2.0,2.0;", lines(5));
	}

	@Test
	public void splitsTheBillEvenlyAmongDiners() throws Exception {
		division d = open();
		click(d._btncomen.getObject());
		assertEquals("Nro. de comensales", d._lblnume.getText());
		App.answer(YES, 1);
		type(d, "4");
		// 5.00 split among 4 diners gives one line of 4 MENU at 1.25.
		assertEquals("4 MENU 1.25 5.00|", rows(d._panelo0));
		assertEquals("5.00 / ", totals(d));
		assertEquals("7,Agua,2.0,1.5,3.0;9,Pan,1.0,2.0,2.0;", lines(5));
		click(d._btnacepe.getObject());
		assertEquals("999991,MENU,4.0,1.25,5.0;", lines(5));
		assertEquals(5.0, importe(5), 0.001);
		assertTrue(d.isFinishing());
	}

	@Test
	public void closingSavesTheOrigin() throws Exception {
		division d = open();
		longClick(row(d._panelo0, 0));
		send(d, "7");
		back(d);
		assertEquals("7,Agua,1.0,1.5,1.5;9,Pan,1.0,2.0,2.0;", lines(5));
		// Closing writes the remaining origin: Agua 2 − 1 sent = 1 (1.5) plus Pan 2.0, which is
		// 3.5.
		assertEquals(3.5, importe(5), 0.001);
		assertEquals("0", main._mesa);
		assertTrue(d.isFinishing());
	}

	@Test
	public void cancelsASplitInProgressThroughTheDialog() throws Exception {
		// After Agua goes to table 7, Pan is row 0. Two long clicks move two of its three units,
		// and answering NO on Back keeps the screen open.
		division d = open("7,Agua,1,1.5;9,Pan,3,2", () -> {});
		longClick(row(d._panelo0, 0));
		send(d, "7");
		longClick(row(d._panelo0, 0));
		longClick(row(d._panelo0, 0));
		App.answer(NO, 1);
		back(d);
		assertFalse(d.isFinishing());
		assertEquals("2 Pan 2.00 4.00|", rows(d._paneld0));
		App.answer(YES, 1);
		click(d._btncanpe.getObject());
		assertEquals("\u00bfDesea cancelar la divisi\u00f3n de la comanda en curso?", message());
		// Cancelling keeps only Pan 3 × 2 = 6.0 on table 5; the Agua already sent to table 7 stays
		// there.
		assertEquals("9,Pan,3.0,2.0,6.0;", lines(5));
		assertEquals(6.0, importe(5), 0.001);
		assertEquals("0", main._mesa);
		assertTrue(d.isFinishing());
	}

	@Test
	public void splitsThePaidDishesByItself() throws Exception {
		// With these paid-dish settings, the screen splits on opening without any touch.
		division d = open(BILL, () -> {
			main._escobrapyc = true;
			main._glopycplatoc[0] = "Agua";
			main._glopycimport[0] = 1.5;
			main._glopycclmesa[0] = 77;
		});
		// One paid Agua at 1.5 goes to free table 90 with cBanco 0, while table 5 keeps both lines
		// and gets cBanco 77.
		assertEquals("7,Agua,1.0,1.5,1.5;", lines(90));
		assertEquals("0", App.one("SELECT cBanco FROM RestMe01 WHERE NrMesa = 90"));
		assertEquals("7,Agua,1.0,1.5,1.5;9,Pan,1.0,2.0,2.0;", lines(5));
		assertEquals("77", App.one("SELECT cBanco FROM RestMe01 WHERE NrMesa = 5"));
		assertEquals(90, main._mesadividida);
		assertEquals("0", main._mesa);
		assertTrue(d.isFinishing());
		ctl.pause();
		// Once paused, the progress dialog is no longer showing.
		assertFalse(org.robolectric.shadows.ShadowProgressDialog.getLatestDialog().isShowing());
	}

	@Test
	public void refusesATableHeldByAnotherDeviceAndTakesAFreeOneForANumberOutOfRange() throws Exception {
		division d = open(BILL, () -> main._tpv_reg = 1);
		// Table 7 is marked open ('O') by device 3, which is the number the refusal message names.
		App.db().execSQL("UPDATE RestMe01 SET Estado = 'O', UltimaLinea = 3 WHERE NrMesa = 7");
		longClick(row(d._panelo0, 0));
		send(d, "7");
		assertEquals("La Mesa nr. 7 esta abierta por el RadioNota 3", message());
		assertEquals("", lines(7));
		send(d, "500");
		// 500 is out of range, so the bill goes to table 90, since 7 is held and 8 is busy.
		assertEquals("Cuenta nueva enviada a la mesa numero 90", message());
		assertEquals("7,Agua,1.0,1.5,1.5;", lines(90));
	}

	@Test
	public void dinerSplitNeedsTwoDinersOrMoreAndAnEmptyNewBill() throws Exception {
		division d = open();
		click(d._btncomen.getObject());
		type(d, "1");
		// A single diner is refused: the keypad label hides and the lines stay as they were.
		assertFalse(d._lblnume.getVisible());
		assertEquals("2 Agua 1.50 3.00|1 Pan 2.00|", rows(d._panelo0));
		longClick(row(d._panelo0, 1));
		App.answer(YES, 1);
		click(d._btncomen.getObject());
		// Once Pan has moved to the new bill, the diner split is refused because the new bill is
		// not empty.
		assertTrue(message().startsWith("Para realizar una divisi\u00f3n de la cuenta entre comensales"));
		assertFalse(d._lblnume.getVisible());
	}
}
