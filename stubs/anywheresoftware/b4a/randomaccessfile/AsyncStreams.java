// Stand-in for the B4A RandomAccessFile library's AsyncStreams (no registry serves it): a reader
// thread raising <event>_newdata(byte[]) / _error / _terminated and a writer thread sending the
// queued Write calls in order.
package anywheresoftware.b4a.randomaccessfile;

import anywheresoftware.b4a.BA;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class AsyncStreams {
	private Session session;

	private static class Session {
		final LinkedBlockingQueue<byte[]> queue = new LinkedBlockingQueue<>();
		final AtomicInteger pending = new AtomicInteger();
		volatile boolean closed;
		BA ba;
		Object sender;
		String eventName;
		InputStream in;
		OutputStream out;

		void start(Runnable r) {
			Thread t = new Thread(r);
			t.setDaemon(true);
			t.start();
		}

		void read() {
			byte[] buf = new byte[8192];
			try {
				int n;
				while ((n = in.read(buf)) >= 0)
					if (n > 0)
						raise("_newdata", Arrays.copyOf(buf, n));
				raise("_terminated");
			} catch (Exception e) {
				failed(e);
			}
		}

		void write() {
			try {
				while (true) {
					byte[] data = queue.take();
					if (closed)
						return;
					out.write(data);
					out.flush();
					pending.decrementAndGet();
				}
			} catch (Exception e) {
				failed(e);
			}
		}

		void failed(Exception e) {
			if (closed)
				return;
			ba.setLastException(e);
			raise("_error");
			closed = true;
		}

		void raise(String event, Object... params) {
			if (!closed)
				ba.raiseEventFromDifferentThread(sender, null, 0, eventName + event, false, params);
		}
	}

	public void Initialize(BA ba, InputStream in, OutputStream out, String eventName) {
		final Session s = new Session();
		s.ba = ba;
		s.sender = this;
		s.eventName = eventName.toLowerCase(BA.cul);
		s.in = in;
		s.out = out;
		session = s;
		if (in != null)
			s.start(s::read);
		if (out != null)
			s.start(s::write);
	}

	public boolean IsInitialized() {
		return session != null;
	}

	public boolean Write(byte[] data) {
		if (session.closed)
			return false;
		session.pending.incrementAndGet();
		return session.queue.add(data);
	}

	public int getOutputQueueSize() {
		Session s = session;
		return s == null || s.closed ? 0 : s.pending.get();
	}

	public void Close() throws Exception {
		Session s = session;
		if (s == null)
			return;
		session = null;
		s.closed = true;
		s.queue.add(new byte[0]);
		if (s.in != null)
			s.in.close();
		if (s.out != null)
			s.out.close();
	}
}
