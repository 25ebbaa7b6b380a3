// Stand-in for the B4A Net library's FTP object (no registry serves it), over Apache commons-net:
// uploads run in order on a background thread raising <event>_uploadprogress(serverPath, sent, total)
// and <event>_uploadcompleted(serverPath, success).
package anywheresoftware.b4a.net;

import anywheresoftware.b4a.BA;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;

public class FTPWrapper {
	private final FTPClient client = new FTPClient();
	private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
		Thread t = new Thread(r);
		t.setDaemon(true);
		return t;
	});
	private String eventName, host, user, password;
	private int port;
	private boolean passive;

	public void Initialize(BA ba, String eventName, String host, int port, String user, String password) {
		this.eventName = eventName.toLowerCase(BA.cul);
		this.host = host;
		this.port = port;
		this.user = user;
		this.password = password;
	}

	public void setPassiveMode(boolean value) {
		passive = value;
	}

	public Object UploadFile(final BA ba, final String localDir, final String localFile, final boolean asciiFile, final String serverPath) {
		return worker.submit(() -> {
			boolean success = false;
			File f = new File(localDir, localFile);
			try (InputStream in = new FileInputStream(f)) {
				if (!client.isConnected()) {
					client.connect(host, port);
					if (!client.login(user, password))
						throw new Exception(client.getReplyString());
				}
				if (passive)
					client.enterLocalPassiveMode();
				else
					client.enterLocalActiveMode();
				client.setFileType(asciiFile ? FTP.ASCII_FILE_TYPE : FTP.BINARY_FILE_TYPE);
				OutputStream out = client.storeFileStream(serverPath);
				if (out == null)
					throw new Exception(client.getReplyString());
				byte[] buf = new byte[8192];
				long sent = 0;
				for (int n; (n = in.read(buf)) > 0;) {
					out.write(buf, 0, n);
					sent += n;
					ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_uploadprogress", false, new Object[] { serverPath, sent, f.length() });
				}
				out.close();
				success = client.completePendingCommand();
				if (!success)
					throw new Exception(client.getReplyString());
			} catch (Exception e) {
				ba.setLastException(e);
			}
			ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_uploadcompleted", false, new Object[] { serverPath, success });
		});
	}

	public void CloseNow() throws Exception {
		client.disconnect();
	}
}
