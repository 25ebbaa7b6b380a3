// Stand-in for the native Casio VR7000/VR200 and Partner PAT-110 printer routines reached through
// main._nativeme: a plain device stand-in recording each call in `calls` as "Name\targ1\targ2".
package anywheresoftware.b4j.object;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NativePrinter {
	public static final List<String> calls = Collections.synchronizedList(new ArrayList<>());

	private static void record(String... parts) {
		calls.add(String.join("\t", parts));
	}

	public void Open_Im(String port) {
		record("Open_Im", port);
	}

	public void Open_ImVR2(String port) {
		record("Open_ImVR2", port);
	}

	public void Open_ImPN(String port) {
		record("Open_ImPN", port);
	}

	public void Print_Im(String line, String style) {
		record("Print_Im", line, style);
	}

	public void Print_ImVR2(String line, String style) {
		record("Print_ImVR2", line, style);
	}

	public void Print_ImPN(String line, String style) {
		record("Print_ImPN", line, style);
	}

	public void Close_Im(String unused) {
		record("Close_Im", unused);
	}

	public void Close_ImPN(String unused) {
		record("Close_ImPN", unused);
	}
}
