// Stand-in for the B4A runtime's SocketWrapper (no registry serves it): a java.net.Socket whose
// Connect runs on a background thread and raises <event>_connected(success).
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class SocketWrapper extends AbsObjectWrapper<Socket> {
	private String eventName;

	public void Initialize(String eventName) {
		this.eventName = eventName.toLowerCase(BA.cul);
		setObject(new Socket());
	}

	public void Connect(final BA ba, final String host, final int port, final int timeoutMs) {
		final Socket socket = getObject();
		new Thread(() -> {
			boolean success = true;
			try {
				socket.connect(new InetSocketAddress(host, port), timeoutMs);
			} catch (Exception e) {
				ba.setLastException(e);
				success = false;
			}
			ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_connected", false, new Object[] { success });
		}).start();
	}

	public boolean getConnected() {
		return IsInitialized() && getObject().isConnected();
	}

	public InputStream getInputStream() throws IOException {
		return getObject().getInputStream();
	}

	public OutputStream getOutputStream() throws IOException {
		return getObject().getOutputStream();
	}

	public void Close() throws IOException {
		if (IsInitialized())
			getObject().close();
		setObject(null);
	}
}
