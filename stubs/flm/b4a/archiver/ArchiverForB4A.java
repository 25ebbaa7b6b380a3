// Stand-in for the Archiver library's ArchiverForB4A (no registry serves it): java.util.zip on a background
// thread, progress and completion raised through BA.
package flm.b4a.archiver;

import anywheresoftware.b4a.BA;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ArchiverForB4A {
	public void AsyncZipFiles(final BA ba, final String srcDir, String[] fileNames, final String destDir,
			final String zipName, String eventName) {
		final String ev = eventName.toLowerCase(BA.cul);
		final ArrayList<String> names = new ArrayList<String>();
		for (String n : fileNames)
			if (n != null && n.length() > 0)
				names.add(n);
		new Thread(new Runnable() {
			public void run() {
				int done = 0;
				boolean ok = true;
				try {
					ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new java.io.File(destDir, zipName)));
					byte[] b = new byte[8192];
					for (String n : names) {
						zip.putNextEntry(new ZipEntry(n));
						InputStream in = new FileInputStream(new java.io.File(srcDir, n));
						for (int r; (r = in.read(b)) > 0;)
							zip.write(b, 0, r);
						in.close();
						zip.closeEntry();
						done++;
						ba.raiseEventFromDifferentThread(ArchiverForB4A.this, null, 0, ev + "_zipprogression", false,
								new Object[] { done * 100 / names.size(), n });
					}
					zip.close();
				} catch (Exception e) {
					ba.setLastException(e);
					ok = false;
				}
				ba.raiseEventFromDifferentThread(ArchiverForB4A.this, null, 0, ev + "_zipdone", false,
						new Object[] { ok, done });
			}
		}).start();
	}
}
