// Stand-in for the B4A UsbSerial library (no registry serves it): a plain device stand-in that
// records in `sent` every byte written to its output stream; its input gives nothing until Close.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;

public class UsbSerial {
	public static final ByteArrayOutputStream sent = new ByteArrayOutputStream();
	private PipedOutputStream feeder;
	private InputStream in;

	public boolean HasPermission(int device) {
		return true;
	}

	public void RequestPermission(int device) {
	}

	public void SetCustomDevice(int driverType, int vendorId, int productId) {
	}

	public int Open(BA ba, int baudRate, int device) throws IOException {
		feeder = new PipedOutputStream();
		in = new PipedInputStream(feeder);
		return 1;
	}

	public InputStream GetInputStream() {
		return in;
	}

	public OutputStream GetOutputStream() {
		return new OutputStream() {
			public void write(int b) {
				sent.write(b);
			}

			public void write(byte[] b, int off, int len) {
				sent.write(b, off, len);
			}
		};
	}

	public void Close() throws IOException {
		if (feeder != null)
			feeder.close();
		feeder = null;
	}
}
