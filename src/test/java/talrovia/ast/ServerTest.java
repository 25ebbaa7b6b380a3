/*
 * Exercises the app's embedded HTTP service from outside: each test starts the app on its own
 * port, seeds tables through App.db(), sends GET requests and checks the status, the body text or
 * the rows left in the database. get runs each request on its own thread and idles the main looper
 * until it completes, so work the service posts to that looper can run. The tests cover the table
 * pages, the file download from the Platos folder, and the remote SQL endpoint with its device and
 * credential checks.
 */
package talrovia.ast;

import static org.junit.Assert.*;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ServerTest {
	@After
	public void stop() {
		// Tearing the app down after every test lets the next one start a fresh service on its own
		// port.
		App.stop();
	}

	/** Sends a GET to the service from a client thread while the main looper runs; answers "status body". */
	static String get(int port, String path) throws Exception {
		FutureTask<String> f = new FutureTask<>(() -> {
			HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
			int st = c.getResponseCode();
			// Statuses of 400 and up carry their body on the error stream, which may be null; the
			// result then is the status and a space.
			try (InputStream in = st < 400 ? c.getInputStream() : c.getErrorStream()) {
				return st + " " + (in == null ? "" : new String(in.readAllBytes(), "UTF-8"));
			}
		});
		new Thread(f).start();
		// Idling in 10 ms steps keeps the main looper turning while the client thread waits for
		// the answer.
		while (!f.isDone())
			ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
		return f.get();
	}

	static void table(int mesa, long enlace, int marcado) {
		// Enlace is the code a guest sends as clMesa to find this table, and Marcado starts at 0;
		// /Cuenta/ later sets it to 2 and /Llama/ to 1.
		App.db().execSQL("INSERT INTO RestMe01 (NrMesa, Hora, Importe, Estado, Enlace, Marcado) VALUES (?, '12:00:00', 0, ' ', ?, ?)", new Object[] {mesa, enlace, marcado});
	}

	@Test
	public void welcomePage() throws Exception {
		App.start("port=19601");
		String r = get(19601, "/Mesa/");
		assertTrue(r, r.startsWith("200 ") && r.contains("<h1>Restaurante Demo</h1>") && r.contains("Bienvenido"));
	}

	@Test
	public void orderPageAndFreeTable() throws Exception {
		App.start("port=19602");
		table(5, 4711, 0);
		App.db().execSQL("INSERT INTO RestMl01 (NrMesa, Linea, Nombre, Cantidad, Importe) VALUES (5, 2, 'Vino', 1, 12.5)");
		App.db().execSQL("INSERT INTO RestMl01 (NrMesa, Linea, Nombre, Cantidad, Importe) VALUES (5, 1, 'Agua', 2, 3)");
		String r = get(19602, "/Mesa/?clMesa=4711");
		assertTrue(r, r.startsWith("200 ") && r.contains("Su mesa es la 5"));
		// Lines come out in Linea order, not in insert order, and the total is 3.00 + 12.50 =
		// 15.50.
		assertTrue(r, r.contains("  2 Agua                      3.00<br/>  1 Vino                     12.50<br/>"));
		assertTrue(r, r.contains("TOTAL 15.50") && r.contains("AVISA A CAMARERO") && r.contains("/Cuenta/?nuMesa=5&amp;nuDisp=1234"));
		r = get(19602, "/Mesa/?clMesa=4712");
		// An unknown code gets the unavailable page, and no "$" may be left over in it.
		assertTrue(r, r.startsWith("200 ") && r.contains("Su cuenta no se encuentra disponible") && !r.contains("$"));
	}

	@Test
	public void cuentaAndLlamaMarkTheTable() throws Exception {
		App.start("port=19603");
		table(7, 1, 0);
		String r = get(19603, "/Cuenta/?nuMesa=7&nuDisp=1234");
		assertTrue(r, r.contains("Se ha pedido la cuenta de la mesa 7") && r.contains("Gracias por su visita"));
		// The decoded table number "<b>7</b>" must come back HTML-escaped.
		r = get(19603, "/Cuenta/?nuMesa=%3Cb%3E7%3C%2Fb%3E&nuDisp=1234");
		assertTrue(r, r.contains("Se ha pedido la cuenta de la mesa &lt;b&gt;7&lt;/b&gt;"));
		assertEquals("2", App.one("SELECT Marcado FROM RestMe01 WHERE NrMesa = 7"));
		r = get(19603, "/Llama/?nuMesa=7&nuDisp=1234");
		assertTrue(r, r.contains("Hemos avisado al camarero"));
		assertEquals("1", App.one("SELECT Marcado FROM RestMe01 WHERE NrMesa = 7"));
		// a marked table gets the page without the call buttons
		App.db().execSQL("INSERT INTO RestMl01 (NrMesa, Linea, Nombre, Cantidad, Importe) VALUES (7, 1, 'Pan', 1, 1)");
		r = get(19603, "/Mesa/?clMesa=1");
		assertTrue(r, r.contains("Su mesa es la 7") && !r.contains("AVISA") && !r.contains("/Llama/"));
	}

	@Test
	public void downloadSendsTheFile() throws Exception {
		App.start("port=19604");
		String dir = anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal();
		java.io.File pl = new java.io.File(dir, "Platos");
		pl.mkdirs();
		java.io.File f = new java.io.File(pl, "carta.txt");
		java.nio.file.Files.writeString(f.toPath(), "Menu del dia");
		String r = get(19604, "/download" + f.getPath());
		assertEquals("200 Menu del dia", r);
		java.nio.file.Files.writeString(new java.io.File(pl, "menu del dia.txt").toPath(), "Arroz");
		// The percent-encoded space in the path is decoded before the file is looked up.
		assertEquals("200 Arroz", get(19604, "/download" + pl.getPath() + "/menu%20del%20dia.txt"));
		// files outside the Platos folder, such as the database, are not sent
		assertEquals("200 ", get(19604, "/download" + dir + "/mMaestro_5.DbSql"));
		// a dish picture asked with another device's files path comes from this device's Platos folder
		java.nio.file.Files.writeString(new java.io.File(pl, "p1.png").toPath(), "PNG1");
		// Only the file name after Platos is used, so a path from another device still finds
		// p1.png here.
		assertEquals("200 PNG1", get(19604, "/download/storage/emulated/0/Android/data/talrovia.ast/files/Platos/p1.png"));
		java.nio.file.Files.writeString(new java.io.File(pl, "p 3.png").toPath(), "PNG3");
		assertEquals("200 PNG3", get(19604, "/download/storage/emulated/0/Android/data/talrovia.ast/files/Platos/p%203.png"));
		// A missing dish picture answers 500 with the "(4)" code.
		assertTrue(get(19604, "/download/storage/emulated/0/Android/data/talrovia.ast/files/Platos/p2.png").startsWith("500 (4)"));
	}

	@Test
	public void remoteSqlForRegisteredDevices() throws Exception {
		App.start("port=19605", "usuario=tab", "clave=pw");
		// Registers serial SN1 as device type 2 in the first slot, matching the nuserie and tipodi
		// sent below.
		main._tab_reg = 1;
		main._nudispos[0] = "SN1";
		main._tidispos[0] = 2;
		table(3, 9, 0);
		String dev = "&user=tab&password=pw&nuserie=SN1&tipodi=2";
		String r = get(19605, "/?query=SELECT+NrMesa,Estado+FROM+RestMe01" + dev);
		assertEquals("200 {\"datos\":[{\"NrMesa\":3,\"Estado\":\" \"}]}", r);
		r = get(19605, "/?noquery=UPDATE+RestMe01+SET+Estado%3D'C'" + dev);
		assertEquals("200 {\"noquery\"}", r);
		assertEquals("C", App.one("SELECT Estado FROM RestMe01 WHERE NrMesa = 3"));
		int n = main._npedimonitor;
		r = get(19605, "/?noquery=cocina" + dev);
		// The "cocina" command raises _npedimonitor by one and appends its new value to the reply.
		assertEquals("200 {\"cocina\"}" + (n + 1), r);
	}

	@Test
	public void wrongCredentialsAreRefused() throws Exception {
		App.start("port=19606", "usuario=tab", "clave=pw");
		String bad = "/?noquery=DELETE+FROM+RestMe01&user=tab&password=xx&nuserie=SN1&tipodi=2";
		table(3, 9, 0);
		// Unregistered device gives 201 sinaut; once registered, a wrong password gives 202
		// sinper; a right password with the wrong type gives 201 again.
		assertEquals("201 {\"sinaut\"}", get(19606, bad));
		main._tab_reg = 1;
		main._nudispos[0] = "SN1";
		main._tidispos[0] = 2;
		assertEquals("202 {\"sinper\"}", get(19606, bad));
		assertEquals("201 {\"sinaut\"}", get(19606, bad.replace("tipodi=2", "tipodi=1").replace("xx", "pw")));
		// None of the refused DELETE requests may have removed table 3.
		assertEquals("3", App.one("SELECT NrMesa FROM RestMe01"));
		// a request without a device type is an error, or the welcome page with the QR licence
		assertTrue(get(19606, "/").startsWith("500 (3.2)"));
		// Setting _qrc_reg turns the bare request into the welcome page.
		main._qrc_reg = 1;
		assertTrue(get(19606, "/").contains("Restaurante Demo"));
	}
}
