// Stand-in for the B4A HttpServer library (no registry serves it), over the JDK's
// com.sun.net.httpserver: each request raises <event>_handlerequest(req, resp) on the main looper
// and its response is sent once the sub has returned.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;

public class HttpServer {
	private BA ba;
	private String eventName;
	private com.sun.net.httpserver.HttpServer server;

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	public void Start(int port) throws IOException {
		server = com.sun.net.httpserver.HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	private void handle(HttpExchange ex) throws IOException {
		Servlet.ServletRequestWrapper req = new Servlet.ServletRequestWrapper(ex);
		Servlet.ServletResponseWrapper resp = new Servlet.ServletResponseWrapper();
		CountDownLatch done = new CountDownLatch(1);
		BA.handler.post(() -> {
			try {
				ba.raiseEvent(this, eventName + "_handlerequest", req, resp);
			} finally {
				done.countDown();
			}
		});
		try {
			done.await();
		} catch (InterruptedException e) {
			throw new IOException(e);
		}
		byte[] body = resp.body.toByteArray();
		if (resp.contentType != null)
			ex.getResponseHeaders().set("Content-Type", resp.contentType);
		ex.sendResponseHeaders(resp.status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	public void Stop() {
		server.stop(0);
	}
}
