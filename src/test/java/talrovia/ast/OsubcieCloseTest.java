/*
 * Exercises the Z cash close of osubcie end to end against local fakes: GreenMail for SMTP and a
 * fake FTP server on port 21. Each test seeds a company row and one day's sales with company and
 * sales. It opens the screen from main's close button with openZ and runs it with accept. accept
 * clicks Aceptar and steps the main looper, pausing and resuming osubcie around the imprimir
 * screens the close starts. Results are checked in the received mail, the database rows the close
 * updates and the zip it uploads, and the server fields let stop shut down whatever a test
 * started.
 */
package talrovia.ast;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockftpserver.fake.FakeFtpServer;
import org.mockftpserver.fake.UserAccount;
import org.mockftpserver.fake.filesystem.DirectoryEntry;
import org.mockftpserver.fake.filesystem.FileEntry;
import org.mockftpserver.fake.filesystem.UnixFakeFileSystem;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The Z close (main._tipoarqueo 1): stop on open tables, mail, stock, closing, exports, zip and FTP. */
@RunWith(RobolectricTestRunner.class)
public class OsubcieCloseTest {
	/**
	 * This is the one business day used by every seeded ticket, line, credit and drawer opening,
	 * so exported records and the RestMa01 date range both show it.
	 */
	static final String DAY = "15/03/2026";
	GreenMail smtp;
	FakeFtpServer ftp;

	@After
	public void stop() {
		App.stop();
		// Either server stays null in tests that never start it.
		if (smtp != null)
			smtp.stop();
		if (ftp != null)
			ftp.stop();
	}

	/** Company row (count 7): mail to 127.0.0.1:mailPort when mailPort > 0, FTP to 127.0.0.1 when ftpOn. */
	static void company(String opciones, int mailPort, boolean ftpOn) {
		App.db().execSQL("INSERT INTO RestEm01 (EmpIvFa, EmpIVA1, EmpOpciones, EmpNuAr, EmpSapEnv, EmpNumExp, EmpSapSlo, EmpUsuImp, EmpPasImp,"
				+ " EmpCarImp, EmpSapRec, EmpSapTpv, EmpDire, EmpUsuExp, EmpPasExp, EmpCarExp) VALUES ('I', 10, ?, 7, ?, '127.0.0.1', ?,"
				+ " 'caja@bar.test', 'clave', 'jefe@bar.test', ?, '05', '127.0.0.1', 'ftpcaja', 'ftpclave', 'subida')",
				new Object[] {opciones, mailPort > 0 ? 1 : 0, mailPort, ftpOn ? 1 : 0});
	}

	/** One cash ticket of table 3 (2 x Agua = 10), a collected credit, a drawer opening and a marked table. */
	static void sales() {
		android.database.sqlite.SQLiteDatabase db = App.db();
		// Ticket 1 is still open (Cerrado 0, nrArqueo 0), so the close takes it and stamps it 1|7.
		// Its 10.00 is the net 9.09 plus 0.91 VAT, paid in cash.
		db.execSQL("INSERT INTO RestOm01 (NrFactura, Serie, Fecha, Hora, HoraCobro, FecCobro, Cerrado, nrArqueo, NrMesa, TipCobro, Cobro,"
				+ " Comensales, Cliente, nrTarjeta, Idioma, Cubierto, Camarero, Habitacion, nrReimp, FacAnula, nTurno, Importe, ImporteIva,"
				+ " ImporteICo, Propina, PropinaSAP, Descuento, TipoIva, TipoICo, Neto, Exento, RecEqu, ImpPagado, Iva)"
				+ " VALUES (1, 'A', ?, '13:10:00', '13:40:00', ?, 0, 0, 3, 1, 'Efectivo', 2, 0, 0, 0, 0, 4, 0, 0, 0, 0, 10, 0.91, 0, 0, 0, 0, 1, 0,"
				+ " 9.09, 0, 0, 10, 10)", new Object[] {DAY, DAY});
		// The line sells 2 of article 7 at 5.00, so the close takes stock from 50 down to 48.
		db.execSQL("INSERT INTO RestOl01 (NrMesa, Articulo, Descripcion, NrFactura, NrLinea, Serie, NrOrden, Cantidad, Precio, Descuento, TipoIva,"
				+ " TipoICo, Importe, ImporteIva, ImporteICo, TipoPrecio, Peso, Fecha, Cajero, nrArqueo, Persona, Anulacion, NuGrupo, nrTarjeta, Cerrado)"
				+ " VALUES (3, 7, 'Agua', 1, 1, 'A', 1, 2, 5, 0, 1, 0, 10, 0.91, 0, 1, 0, ?, 4, 0, 1, 0, 2, 0, 0)", new Object[] {DAY});
		db.execSQL("INSERT INTO RestAl01 (Codigo, Grupo, Stock) VALUES (7, 2, 50)");
		db.execSQL("INSERT INTO RestSe01 (Grupo, Nombre) VALUES (2, 'Bebidas')");
		// This credit has count 0, so it is taken into count 7 and becomes the only record of
		// RestCr05.txt.
		db.execSQL("INSERT INTO RestCr01 (NrTicket, NrArqueo, ImpCobro, FecCobro, Fecha, Cobrado, Cliente, Estado, Importe, Hora, Concedido, NrTpv)"
				+ " VALUES ('T-9', 0, 6, ?, '01/03/2026', 'S', 12, 'C', 6, '10:00:00', 'S', '01')", new Object[] {DAY});
		// This is an open drawer opening of the day, which the close marks 1|7.
		db.execSQL("INSERT INTO RestLo01 (Fecha, Cerrado, NrArqueo) VALUES (?, 0, 0)", new Object[] {DAY});
		// Hora 12:00:59 marks table 3 as free, so it does not block the close, and its Marcado
		// flag is cleared to 0.
		db.execSQL("INSERT INTO RestMe01 (NrMesa, Hora, Marcado) VALUES (3, '12:00:59', 1)");
	}

	/** Opens the Z close from main's button and lets it read its limits. */
	static ActivityController<osubcie> openZ(main a) throws Exception {
		// main starts osubcie by intent, so the intent is read from main's shadow and built into a
		// resumed activity.
		a.mostCurrent._btncierre.getObject().performClick();
		App.idle();
		Intent in = Shadows.shadowOf(a).getNextStartedActivity();
		ActivityController<osubcie> z = Robolectric.buildActivity(osubcie.class, in).setup();
		App.idle();
		return z;
	}

	/**
	 * Touches "Aceptar" and lets the close run, one message at a time, until the screen finishes or shows
	 * message text; while the Imprimir it starts is in front, osubcie is paused, as on a device.
	 */
	static void accept(ActivityController<osubcie> c, String until) throws Exception {
		osubcie z = c.get();
		RoboMenu m = new RoboMenu(z);
		// The options menu is built into a RoboMenu by hand so its "Aceptar" item can be clicked
		// as a user would.
		z.onCreateOptionsMenu(m);
		m.findMenuItem("Aceptar").click();
		ActivityController<imprimir> p = null;
		// The stop text is checked before every task, so an empty until ends the loop at once. The
		// 5000 passes with 2 ms of sleep each bound the wait at over 10 seconds, after which the
		// caller's assertions report what was shown.
		for (int i = 0; i < 5000 && !z.isFinishing() && !String.join("|", messages()).contains(until); i++) {
			Intent in = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			// Any newly started intent is taken as an imprimir screen. osubcie is paused first, as
			// it would be behind a printing screen on a device.
			if (in != null) {
				c.pause();
				p = Robolectric.buildActivity(imprimir.class, in).setup();
			} else if (p != null && p.get().isFinishing()) {
				p.pause();
				c.resume();
				p.stop().destroy();
				p = null;
			}
			// Only one task runs per pass, so the started-intent and finishing checks happen
			// between every step of the close.
			ShadowLooper.runMainLooperOneTask();
			Thread.sleep(2);
		}
	}

	/**
	 * Collects the messages of all alert dialogs shown so far. A dialog without a message adds
	 * "null" through String.valueOf.
	 */
	static List<String> messages() {
		List<String> r = new ArrayList<>();
		for (android.app.Dialog d : ShadowDialog.getShownDialogs())
			if (d instanceof AlertDialog)
				r.add(String.valueOf(Shadows.shadowOf((AlertDialog) d).getMessage()));
		return r;
	}

	/** The FTP peer on 127.0.0.1:21 (the port the close uses), with the folder "subida" of user ftpcaja. */
	UnixFakeFileSystem ftp() {
		// The server is kept in the field so stop shuts it down even when an assertion fails.
		ftp = new FakeFtpServer();
		ftp.setServerControlPort(21);
		// The home is "/" with the folder /subida added, matching the company row's EmpCarExp
		// 'subida'.
		ftp.addUserAccount(new UserAccount("ftpcaja", "ftpclave", "/"));
		UnixFakeFileSystem fs = new UnixFakeFileSystem();
		fs.add(new DirectoryEntry("/subida"));
		ftp.setFileSystem(fs);
		ftp.start();
		return fs;
	}

	/** The files of the zip of count 7 that the close uploaded, by name. */
	static Map<String, String> uploaded(UnixFakeFileSystem fs) throws Exception {
		// In the name Rest05_7.zip, 05 comes from EmpSapTpv and 7 from EmpNuAr. When the zip is
		// missing, the failure message lists what did reach /subida.
		FileEntry zip = (FileEntry) fs.getEntry("/subida/Rest05_7.zip");
		assertNotNull(fs.listNames("/subida").toString(), zip);
		Map<String, String> files = new HashMap<>();
		try (ZipInputStream in = new ZipInputStream(zip.createInputStream())) {
			// Each entry is read in full before moving to the next, and is stored under its own
			// name.
			for (ZipEntry e; (e = in.getNextEntry()) != null;)
				files.put(e.getName(), new String(in.readAllBytes(), "UTF-8"));
		}
		return files;
	}

	@Test
	public void zCloseMailsClosesExportsZipsAndUploads() throws Exception {
		smtp = new GreenMail(new ServerSetup(19401, "127.0.0.1", "smtp"));
		smtp.withConfiguration(GreenMailConfiguration.aConfig().withUser("caja@bar.test", "caja@bar.test", "clave"));
		smtp.start();
		UnixFakeFileSystem fs = ftp();
		main a = App.start("port=19402", "cajero=4");
		// Mail goes to port 19401 with FTP on, and option 41 is passed.
		company(OsubcieTest.opts(41), 19401, true);
		sales();
		// a drawer opening and a collected credit that count 6 closed earlier the same day
		App.db().execSQL("INSERT INTO RestLo01 (Fecha, Cerrado, NrArqueo) VALUES (?, 1, 6)", new Object[] {DAY});
		App.db().execSQL("INSERT INTO RestCr01 (NrTicket, NrArqueo, ImpCobro, FecCobro, Fecha, Cobrado, Cliente, Estado, Importe, Hora, Concedido, NrTpv)"
				+ " VALUES ('T-8', 6, 4, ?, '01/03/2026', 'S', 12, 'C', 4, '09:00:00', 'S', '01')", new Object[] {DAY});
		ActivityController<osubcie> z = openZ(a);
		// The cashier declares 12.50 against 10.00 of cash takings. The report therefore shows
		// SOBRAN, and RestMa01 gets Contado 12.5 with TotIngreso 10.0.
		z.get()._ledi.setText("12.50");
		// A positive answer is queued before accept, as in every run of the close here.
		App.answer(DialogInterface.BUTTON_POSITIVE, 1);
		accept(z, "Fin normal");
		assertTrue(String.join("|", messages()), messages().contains("Fin normal cierre de caja [Z]"));

		MimeMessage[] got = smtp.getReceivedMessages();
		assertEquals(1, got.length);
		assertEquals("jefe@bar.test", got[0].getAllRecipients()[0].toString());
		assertTrue(got[0].getSubject().startsWith("Arqueo de caja"));
		MimeMultipart mp = (MimeMultipart) got[0].getContent();
		assertTrue(String.valueOf(mp.getBodyPart(0).getContent()).contains("EFECTIVO: 10.00"));
		assertTrue(mp.getBodyPart(1).getFileName().startsWith("Arqueo001"));
		String report = new String(mp.getBodyPart(1).getInputStream().readAllBytes(), "UTF-8");
		assertTrue(report, report.contains("ARQUEO NRO. 7") && report.contains("DECLARA CAJERO") && report.contains("SOBRAN"));

		// Stock is 50 minus the 2 sold, and EmpNuAr moves from 7 to 8 for the next close.
		assertEquals("48", App.one("SELECT Stock FROM RestAl01 WHERE Codigo = 7"));
		assertEquals("8", App.one("SELECT EmpNuAr FROM RestEm01"));
		// This is the RestMa01 row of count 7: one day, first and last invoice 1, takings 10.0,
		// declared 12.5, and cashier 4 from the start settings.
		assertEquals("7|" + DAY + "|" + DAY + "|1|1|10.0|12.5|4", App.one("SELECT NrArqueo||'|'||DesdeFecha||'|'||HastaFecha||'|'||[1NrFact]||'|'"
				+ "||UltNrFact||'|'||TotIngreso||'|'||Contado||'|'||Cajero FROM RestMa01"));
		assertEquals("1|7", App.one("SELECT Cerrado||'|'||nrArqueo FROM RestOm01"));
		assertEquals("1|7", App.one("SELECT Cerrado||'|'||nrArqueo FROM RestOl01"));
		// Only open rows move to count 7, while the credit and the drawer opening closed by count
		// 6 keep 6.
		assertEquals("7,6", App.one("SELECT group_concat(NrArqueo) FROM RestCr01"));
		assertEquals("1|7,1|6", App.one("SELECT group_concat(Cerrado||'|'||NrArqueo) FROM RestLo01"));
		assertEquals("0", App.one("SELECT Marcado FROM RestMe01"));

		Map<String, String> files = uploaded(fs);
		// The zip holds exactly nine text files, each with the 05 suffix. RestDm05.txt is present
		// but empty.
		assertEquals(new java.util.TreeSet<>(List.of("RestOm05.txt", "RestDm05.txt", "RestPm05.txt", "RestOl05.txt", "RestDl05.txt",
				"RestPl05.txt", "RestCr05.txt", "RestMp05.txt", "RestMa05.txt")), new java.util.TreeSet<>(files.keySet()));
		String om = files.get("RestOm05.txt");
		// 268 is one record of 267 characters plus its newline, the same width the unpaid record
		// keeps in the next test.
		assertEquals(268, om.length());
		assertTrue(om, om.startsWith("   30  0       10.00        1 413:10:00" + DAY + "        0 0.00"));
		assertEquals(197, files.get("RestOl05.txt").length());
		assertTrue(files.get("RestOl05.txt").startsWith("   3      7Agua                                 2.00        5.00"));
		assertEquals("", files.get("RestDm05.txt"));
		assertEquals("T-9       01/03/2026        6.00       1210:00:00" + DAY + "        6.00CSS01     7    \n", files.get("RestCr05.txt"));
		assertEquals("      7Agua                       2        2.00        0.00       10.00" + DAY + "100\n", files.get("RestMp05.txt"));
		assertEquals(274, files.get("RestMa05.txt").length());
		assertTrue(files.get("RestMa05.txt").startsWith("      7" + DAY + DAY + DAY + "       10.00"));
	}

	/** A sale charged to account is not paid yet (no FecCobro, no HoraCobro): it is exported with blank payment date and time. */
	@Test
	public void anUnpaidSaleIsExported() throws Exception {
		// There is no mail here (port 0), only FTP, so no GreenMail is started.
		UnixFakeFileSystem fs = ftp();
		main a = App.start("port=19405");
		company(OsubcieTest.opts(), 0, true);
		sales();
		// Ticket 2, for table 4, is charged to credit and has neither FecCobro nor HoraCobro.
		App.db().execSQL("INSERT INTO RestOm01 (NrFactura, Serie, Fecha, Hora, Cerrado, nrArqueo, NrMesa, TipCobro, Cobro, Comensales, Cliente,"
				+ " nrTarjeta, Importe, ImporteIva, ImporteICo, Propina) VALUES (2, 'A', ?, '14:00:00', 0, 0, 4, 2, 'Credito', 1, 12, 0, 5, 0.45, 0, 0)",
				new Object[] {DAY});
		ActivityController<osubcie> z = openZ(a);
		App.answer(DialogInterface.BUTTON_POSITIVE, 1);
		accept(z, "Fin normal");
		assertTrue(String.join("|", messages()), messages().contains("Fin normal cierre de caja [Z]"));
		String[] om = uploaded(fs).get("RestOm05.txt").split("\n");
		assertEquals(2, om.length);
		// The paid ticket ends with its 8-character payment time and four blanks. The unpaid one
		// has blanks over those same 12 characters and still measures 267.
		assertTrue(om[0], om[0].endsWith("13:40:00    "));
		assertEquals(267, om[1].length());
		assertTrue(om[1], om[1].startsWith("   40  0        5.00        2 014:00:00" + DAY) && om[1].endsWith(" ".repeat(12)));
	}

	/** With option 49 an occupied table stops the close on opening; free tables (Hora 12:00:59) don't count. */
	@Test
	public void anOpenTableStopsTheClose() throws Exception {
		main a = App.start("port=19403");
		// Neither mail nor FTP is set up, and option 49 is passed.
		company(OsubcieTest.opts(49), 0, false);
		sales();
		// Table 5 has a time other than 12:00:59, so it counts as occupied.
		App.db().execSQL("INSERT INTO RestMe01 (NrMesa, Hora, Marcado) VALUES (5, '13:10:00', 0)");
		// The answer is queued before openZ because the stop happens while the screen is set up,
		// before accept could run.
		App.answer(DialogInterface.BUTTON_POSITIVE, 1);
		osubcie z = openZ(a).get();
		// The refusal is the only dialog shown, the screen finishes and no RestMa01 row is
		// written.
		assertEquals(List.of("No es posible realizar el Cierre de Caja [Z], existe una mesa pendiente de cobro"), messages());
		assertTrue(z.isFinishing());
		assertEquals("0", App.one("SELECT count(*) FROM RestMa01"));
	}

	/** A refused SMTP login is reported with the port hint, and nothing is closed. */
	@Test
	public void aRefusedMailLoginIsReportedAndNothingCloses() throws Exception {
		// The server on port 25 expects password "otra" while the company row sends "clave", so it
		// refuses the login with SMTP reply 535.
		smtp = new GreenMail(new ServerSetup(25, "127.0.0.1", "smtp"));
		smtp.withConfiguration(GreenMailConfiguration.aConfig().withUser("caja@bar.test", "caja@bar.test", "otra"));
		smtp.start();
		main a = App.start("port=19404");
		company(OsubcieTest.opts(), 25, false);
		sales();
		ActivityController<osubcie> z = openZ(a);
		App.answer(DialogInterface.BUTTON_POSITIVE, 1);
		accept(z, "Problemas");
		String m = String.join("|", messages());
		// The joined text starts with the failure, carries the server's 535 reply and ends with
		// the hint toward ports 465 or 587.
		assertTrue(m, m.startsWith("Problemas realizando envio de eMail") && m.contains("535") && m.endsWith("Puede intentar usar el puerto de conexion 465 ó 587"));
		assertEquals(0, smtp.getReceivedMessages().length);
		// After the mail failure _smtpini is false and the close has written nothing: stock stays
		// 50, the ticket stays open and RestMa01 is empty.
		assertFalse(main._smtpini);
		assertEquals("50", App.one("SELECT Stock FROM RestAl01"));
		assertEquals("0|0", App.one("SELECT Cerrado||'|'||nrArqueo FROM RestOm01"));
		assertEquals("0", App.one("SELECT count(*) FROM RestMa01"));
	}
}
