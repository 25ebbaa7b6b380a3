// Stand-in for the B4A runtime's File object and its stream wrappers (no registry serves them): java.io
// files, the app's assets under DirAssets; an empty dir means the file argument is a full path.
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

public class File {
	private static final String ASSETS = "AssetsDir";

	public static String getDirAssets() {
		return ASSETS;
	}

	public static String getDirRootExternal() {
		return Environment.getExternalStorageDirectory().toString();
	}

	public static String getDirDefaultExternal() {
		return BA.applicationContext.getExternalFilesDir(null).toString();
	}

	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().toString();
	}

	private static java.io.File f(String dir, String file) {
		return dir.length() == 0 ? new java.io.File(file) : new java.io.File(dir, file);
	}

	/**
	 * Unlike B4A, where File.Exists looks among the app's assets when dir is DirAssets, this stub
	 * joins that dir value and the name into a plain file path, as Delete and OpenOutput also do;
	 * only OpenInput and ReadString reach the assets.
	 */
	public static boolean Exists(String dir, String file) {
		return f(dir, file).exists();
	}

	public static boolean Delete(String dir, String file) {
		return f(dir, file).delete();
	}

	public static void MakeDir(String parent, String dir) {
		f(parent, dir).mkdirs();
	}

	public static List ListFiles(String dir) {
		List l = new List();
		l.setObject(new ArrayList<Object>(Arrays.asList(new java.io.File(dir).list())));
		return l;
	}

	public static String ReadString(String dir, String file) throws IOException {
		InputStream in = OpenInput(dir, file).getObject();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] b = new byte[8192];
		for (int n; (n = in.read(b)) > 0;)
			out.write(b, 0, n);
		in.close();
		return out.toString("UTF-8");
	}

	public static InputStreamWrapper OpenInput(String dir, String file) throws IOException {
		InputStreamWrapper w = new InputStreamWrapper();
		w.setObject(dir.equals(ASSETS) ? BA.applicationContext.getAssets().open(file) : new FileInputStream(f(dir, file)));
		return w;
	}

	public static OutputStreamWrapper OpenOutput(String dir, String file, boolean append) throws IOException {
		OutputStreamWrapper w = new OutputStreamWrapper();
		w.setObject(new FileOutputStream(f(dir, file), append));
		return w;
	}

	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
		public void Close() throws IOException {
			getObject().close();
		}
	}

	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
		public void Close() throws IOException {
			getObject().close();
		}
	}

	public static class TextReaderWrapper extends AbsObjectWrapper<BufferedReader> {
		public void Initialize(InputStream in) {
			setObject(new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
		}

		public String ReadLine() throws IOException {
			return getObject().readLine();
		}

		public void Close() throws IOException {
			getObject().close();
		}
	}

	public static class TextWriterWrapper extends AbsObjectWrapper<BufferedWriter> {
		public void Initialize(OutputStream out) {
			setObject(new BufferedWriter(new OutputStreamWriter(out, StandardCharsets.UTF_8)));
		}

		public void WriteLine(String line) throws IOException {
			getObject().write(line + "\n");
		}

		public void Flush() throws IOException {
			getObject().flush();
		}

		public void Close() throws IOException {
			getObject().close();
		}
	}
}
