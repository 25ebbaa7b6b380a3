package talrovia.ast;

import static org.junit.Assert.*;

import android.content.Intent;

import anywheresoftware.b4a.keywords.Common;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PrintingTest {
	@After
	public void stop() {
		App.stop();
	}

	/** Slot n: printer and port, and its spool file written through im as the screens do. */
	static void slot(int n, String printer, long port, boolean header, String... lines) throws Exception {
		main._xpedido[n] = "Job" + n + ".Imp";
		main._ximpres[n] = printer;
		main._xpuerim[n] = port;
		main._nopedido = main._xpedido[n];
		im._open(main.processBA, header, 1, printer);
		for (String l : lines)
			im._print(main.processBA, 1, l, true);
		im._close(main.processBA, false, true);
	}

	/** Starts Imprimir as mesas does, runs it until it finishes, then lets Android close it. */
	static void run() throws Exception {
		Common.StartActivity(main.processBA, "Imprimir");
		Intent in = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		ActivityController<imprimir> c = Robolectric.buildActivity(imprimir.class, in).setup();
		for (int i = 0; i < 500 && !c.get().isFinishing(); i++) {
			App.idle();
			Thread.sleep(5);
		}
		assertTrue(c.get().isFinishing());
		c.pause().stop().destroy();
	}

	/** A network printer on 127.0.0.1: the bytes it receives until the app closes the connection. */
	static CompletableFuture<byte[]> printer(ServerSocket ss) {
		return CompletableFuture.supplyAsync(() -> {
			try (Socket s = ss.accept(); InputStream in = s.getInputStream()) {
				return in.readAllBytes();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
	}

	static byte[] iso(String s) {
		return s.getBytes(StandardCharsets.ISO_8859_1);
	}

	@Test
	public void networkPrinterReceivesTheTicketWithTheHeader() throws Exception {
		App.start("port=19590", "empcab(1)=Casa Pepe");
		try (ServerSocket ss = new ServerSocket(19501, 1, InetAddress.getLoopbackAddress())) {
			CompletableFuture<byte[]> got = printer(ss);
			slot(1, "127.0.0.1", 19501, true, "2 Pingüino 3,00");
			run();
			assertEquals(new String(iso("\n\u001b@\n" + " ".repeat(15) + "\u001b!\u0000Casa Pepe\u001b!\u0000\n\u001b!\u0000\n2 Pingüino 3,00\n"), StandardCharsets.ISO_8859_1),
					new String(got.get(), StandardCharsets.ISO_8859_1));
		}
	}
}
