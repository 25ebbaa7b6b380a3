// Stand-in for the B4A Net library's SMTP object (no registry serves it), over jakarta.mail
// (angus-mail): Send(ba) sends on a background thread and raises <event>_messagesent(success).
package anywheresoftware.b4a.net;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import jakarta.mail.Message;
import jakarta.mail.Session;
import jakarta.mail.Transport;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;
import java.io.File;
import java.util.ArrayList;
import java.util.Properties;

public class SMTPWrapper {
	private String server, user, password, eventName, subject = "", body = "";
	private int port;
	private boolean useSSL, startTLS;
	private final List to = new List();
	private final ArrayList<File> attachments = new ArrayList<>();

	public void Initialize(String server, int port, String user, String password, String eventName) {
		this.server = server;
		this.port = port;
		this.user = user;
		this.password = password;
		this.eventName = eventName.toLowerCase(BA.cul);
		to.Initialize();
	}

	public void setUseSSL(boolean value) {
		useSSL = value;
	}

	public void setStartTLSMode(boolean value) {
		startTLS = value;
	}

	public List getTo() {
		return to;
	}

	public void setSubject(String value) {
		subject = value;
	}

	public void setBody(String value) {
		body = value;
	}

	public void AddAttachment(String dir, String file) {
		attachments.add(new File(dir, file));
	}

	public Object Send(final BA ba) {
		final ArrayList<Object> rcpt = new ArrayList<>();
		for (int i = 0; i < to.getSize(); i++)
			rcpt.add(to.Get(i));
		final ArrayList<File> files = new ArrayList<>(attachments);
		final String subj = subject, text = body;
		to.Clear();
		attachments.clear();
		Thread t = new Thread(() -> {
			boolean success = true;
			try {
				Properties p = new Properties();
				p.put("mail.smtp.host", server);
				p.put("mail.smtp.port", String.valueOf(port));
				p.put("mail.smtp.auth", "true");
				p.put("mail.smtp.ssl.enable", String.valueOf(useSSL));
				p.put("mail.smtp.starttls.enable", String.valueOf(startTLS));
				p.put("mail.smtp.starttls.required", String.valueOf(startTLS));
				MimeMessage m = new MimeMessage(Session.getInstance(p));
				m.setFrom(new InternetAddress(user));
				for (Object r : rcpt)
					m.addRecipient(Message.RecipientType.TO, new InternetAddress(String.valueOf(r)));
				m.setSubject(subj, "UTF-8");
				MimeMultipart mp = new MimeMultipart();
				MimeBodyPart b = new MimeBodyPart();
				b.setText(text, "UTF-8");
				mp.addBodyPart(b);
				for (File f : files) {
					MimeBodyPart a = new MimeBodyPart();
					a.attachFile(f);
					mp.addBodyPart(a);
				}
				m.setContent(mp);
				Transport.send(m, user, password);
			} catch (Exception e) {
				ba.setLastException(e);
				success = false;
			}
			ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_messagesent", false, new Object[] { success });
		});
		t.start();
		return t;
	}
}
