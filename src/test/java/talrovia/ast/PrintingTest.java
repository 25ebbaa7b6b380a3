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

	/** Starts Imprimir as mesas does and runs it until it finishes. */
	static ActivityController<imprimir> start() throws Exception {
		Common.StartActivity(main.processBA, "Imprimir");
		Intent in = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		ActivityController<imprimir> c = Robolectric.buildActivity(imprimir.class, in).setup();
		for (int i = 0; i < 500 && !c.get().isFinishing(); i++) {
			App.idle();
			Thread.sleep(5);
		}
		assertTrue(c.get().isFinishing());
		return c;
	}

	/** ... then Android closes it. */
	static void run() throws Exception {
		start().pause().stop().destroy();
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

	/** Answers the next dialogs in turn with these buttons, as App.answer does. */
	static void answer(final int... buttons) {
		final android.os.Handler h = new android.os.Handler(android.os.Looper.getMainLooper());
		h.post(new Runnable() {
			android.app.Dialog before = ShadowDialog.getLatestDialog();
			int i;

			public void run() {
				android.app.Dialog d = ShadowDialog.getLatestDialog();
				if (d != before && d instanceof android.app.AlertDialog && d.isShowing()) {
					before = d;
					((android.app.AlertDialog) d).getButton(buttons[i++]).performClick();
				}
				if (i < buttons.length)
					h.postDelayed(this, 10);
			}
		});
	}

	static byte[] iso(String s) {
		return s.getBytes(StandardCharsets.ISO_8859_1);
	}

	@Test
	public void networkPrinterReceivesTheTicketsWithTheHeader() throws Exception {
		App.start("port=19590", "empcab(1)=Casa Pepe");
		try (ServerSocket ss = new ServerSocket(19501, 1, InetAddress.getLoopbackAddress())) {
			CompletableFuture<byte[]> got = printer(ss);
			slot(1, "127.0.0.1", 19501, true, "2 Pingüino 3,00");
			slot(2, "127.0.0.1", 19501, false, "1 Flan");
			run();
			assertEquals("\n\u001b@\n" + " ".repeat(15) + "\u001d!\u0000Casa Pepe\u001d!\u0000\n\u001d!\u0000\n2 Pingüino 3,00\n1 Flan\n",
					new String(got.get(), StandardCharsets.ISO_8859_1));
		}
	}

	@Test
	public void refusedNetworkPrinterIsReportedAndTheNextSlotPrints() throws Exception {
		App.start("port=19591");
		try (ServerSocket ss = new ServerSocket(19503, 1, InetAddress.getLoopbackAddress())) {
			CompletableFuture<byte[]> got = printer(ss);
			slot(1, "127.0.0.1", 19502, false, "Comanda 1");
			slot(2, "localhost", 19503, false, "Comanda 2");
			App.answer(android.content.DialogInterface.BUTTON_POSITIVE, 1);
			run();
			assertEquals("Impresora 127.0.0.1:19502 no disponible ", Shadows.shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
			assertArrayEquals(iso("Comanda 2\n"), got.get());
		}
	}

	@Test
	public void bluetoothPrinterGetsTheLinesOverSpp() throws Exception {
		App.start("port=19592");
		slot(1, "Bt: Cocina", 0, false, "1 Pingüino");
		main._xaddres[1] = "00:11:22:33:44:55";
		main._xaliasi[1] = "Cocina";
		ActivityController<imprimir> c = start();
		java.lang.reflect.Field f = anywheresoftware.b4a.objects.Serial.class.getDeclaredField("socket");
		f.setAccessible(true);
		InputStream sink = Shadows.shadowOf((android.bluetooth.BluetoothSocket) f.get(starter._managerbt._serialbt)).getOutputStreamSink();
		c.pause().stop().destroy();
		assertArrayEquals(iso("1 Pingüino\n"), sink.readNBytes(sink.available()));
	}

	@Test
	public void bluetoothPrinterThatDoesNotConnectIsReportedAndTheNextSlotPrints() throws Exception {
		App.start("port=19591");
		Shadows.shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:66")).setShouldThrowSecurityExceptions(true);
		try (ServerSocket ss = new ServerSocket(19503, 1, InetAddress.getLoopbackAddress())) {
			CompletableFuture<byte[]> got = printer(ss);
			slot(1, "Bt: Cocina", 0, false, "Comanda 1");
			main._xaddres[1] = "00:11:22:33:44:66";
			slot(2, "127.0.0.1", 19503, false, "Comanda 2");
			App.answer(android.content.DialogInterface.BUTTON_POSITIVE, 1);
			run();
			assertEquals("Impresora Bt: Cocina:00:11:22:33:44:66 no disponible ", Shadows.shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
			assertArrayEquals(iso("Comanda 2\n"), got.get());
		}
	}

	@Test
	public void usbSerialPrinterGetsTheLines() throws Exception {
		anywheresoftware.b4a.objects.UsbSerial.sent.reset();
		App.start("port=19593");
		slot(1, "USB Caja", 0, false, "1 Pingüino");
		main._xvendim[1] = 1208;
		main._xprodim[1] = 514;
		// the next job on the same USB printer goes on the open port; another USB printer on port 0 opens port 1
		slot(2, "USB Caja", 0, false, "1 Flan");
		main._xvendim[2] = 1208;
		main._xprodim[2] = 514;
		slot(3, "USB Barra", 0, false, "1 Cafe");
		main._xvendim[3] = 1208;
		main._xprodim[3] = 515;
		answer(android.content.DialogInterface.BUTTON_POSITIVE);
		run();
		assertArrayEquals(iso("1 Pingüino\n1 Flan\n1 Cafe\n"), anywheresoftware.b4a.objects.UsbSerial.sent.toByteArray());
		assertEquals(1, main._xpuerim[3]);
	}

	/** A print screen that Android destroyed without the user closing it leaves its socket open; the next run connects anew. */
	@Test
	public void aNewRunConnectsAfterAScreenDestroyedWhilePrinting() throws Exception {
		App.start("port=19598");
		try (ServerSocket a = new ServerSocket(19504, 1, InetAddress.getLoopbackAddress());
				ServerSocket b = new ServerSocket(19505, 1, InetAddress.getLoopbackAddress())) {
			slot(1, "127.0.0.1", 19504, false, "Comanda 1");
			Common.StartActivity(main.processBA, "Imprimir");
			Intent in = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			ActivityController<imprimir> c = Robolectric.buildActivity(imprimir.class, in).setup();
			try (Socket s = a.accept()) {
				for (int i = 0; i < 500 && s.getInputStream().available() < 10; i++) {
					org.robolectric.shadows.ShadowLooper.idleMainLooper();
					Thread.sleep(5);
				}
				assertArrayEquals(iso("Comanda 1\n"), s.getInputStream().readNBytes(10));
				c.pause().stop().destroy();
				CompletableFuture<byte[]> got = printer(b);
				slot(1, "127.0.0.1", 19505, false, "Comanda 2");
				run();
				assertArrayEquals(iso("Comanda 2\n"), got.get(10, java.util.concurrent.TimeUnit.SECONDS));
			}
		}
	}

	@Test
	public void serialDevicePathGetsTheLines() throws Exception {
		App.start("port=19594");
		java.io.File dev = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "dev/ttyPrn");
		dev.getParentFile().mkdirs();
		dev.createNewFile();
		slot(1, dev.getPath(), 9600, false, "1 Pingüino");
		// A plain file may give back what was written, which imprimir shows as the printer's reply.
		answer(android.content.DialogInterface.BUTTON_POSITIVE);
		run();
		assertArrayEquals(iso("1 Pingüino\n"), java.nio.file.Files.readAllBytes(dev.toPath()));
	}

	@Test
	public void missingSerialDeviceAsksRetriesAndAsksAgain() throws Exception {
		App.start("port=19597");
		String dev = RuntimeEnvironment.getApplication().getCacheDir() + "/dev/none";
		slot(1, dev, 9600, false, "1 Agua");
		answer(android.content.DialogInterface.BUTTON_POSITIVE, android.content.DialogInterface.BUTTON_NEGATIVE);
		run();
		assertEquals(2, ShadowDialog.getShownDialogs().size());
		for (android.app.Dialog d : ShadowDialog.getShownDialogs())
			assertEquals("El dispositivo " + dev + " no se encuentra disponible\n\n¿Desea reintentar la conexión?", Shadows.shadowOf((android.app.AlertDialog) d).getMessage().toString());
	}

	@Test
	public void casioAndPartnerPrintersGetTheLinesThroughTheNativeBridge() throws Exception {
		anywheresoftware.b4j.object.NativePrinter.calls.clear();
		App.start("port=19595");
		slot(1, "CASIO VR7000 COMX:", 2, false, "1 Agua");
		slot(2, "CASIO VR200", 0, false, "1 Pan");
		slot(3, "PARTNET PAT-110", 0, false, "{D}Pingüino");
		run();
		assertEquals(java.util.List.of("Open_Im\tCOM2", "Print_Im\t1 Agua\t", "Open_ImVR2\tVR200", "Print_ImVR2\t    1 Pan\t",
				"Open_ImPN\tPAT110", "Print_ImPN\t       Pinguino\tD", "Close_Im\t", "Close_ImPN\t", "Close_Im\t", "Close_ImPN\t"),
				anywheresoftware.b4j.object.NativePrinter.calls);
	}

	@Test
	public void eachLanguageFillsTheMessages() throws Exception {
		for (int i = 0; i <= 4; i++) {
			App.start("port=19596", "idioma=" + i);
			assertArrayEquals(new String[] {"", "Acerca de", "Continua", "Atención:", "Si", "No"}, main._ximes);
			App.stop();
		}
	}
}
