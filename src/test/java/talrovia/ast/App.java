package talrovia.ast;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Test support: starts the app as the launcher does, on the settings a test gives. */
public class App {
	static final String[] MODULES = {"main", "mesas", "division", "osubcie", "imprimir", "serverservice", "starter"};

	/** The modules keep their state in statics, as in one process; each test starts a new process. */
	static void reset() throws Exception {
		anywheresoftware.b4a.BA.applicationContext = org.robolectric.RuntimeEnvironment.getApplication();
		for (String m : MODULES) {
			Class<?> c;
			try {
				c = Class.forName("talrovia.ast." + m);
			} catch (ClassNotFoundException e) {
				continue;
			}
			for (java.lang.reflect.Field f : c.getDeclaredFields()) {
				if (!java.lang.reflect.Modifier.isStatic(f.getModifiers()) || java.lang.reflect.Modifier.isFinal(f.getModifiers()))
					continue;
				f.setAccessible(true);
				switch (f.getName()) {
				case "processBA": case "mostCurrent": case "previousOne":
					f.set(null, null); break;
				case "isFirst":
					f.set(null, true); break;
				case "processGlobalsRun": case "afterFirstLayout":
					f.set(null, false); break;
				}
			}
		}
	}

	/** Writes settings.txt ("key=value" lines) and launches main. */
	static main start(String... settings) throws Exception {
		reset();
		String dir = anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal();
		new java.io.File(dir).mkdirs();
		java.nio.file.Files.writeString(new java.io.File(dir, "settings.txt").toPath(), String.join("\n", settings));
		main a = Robolectric.buildActivity(main.class).setup().get();
		idle();
		return a;
	}

	static void idle() {
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
	}

	/** The app's database file, opened beside the app's own connection. */
	static SQLiteDatabase db() {
		return SQLiteDatabase.openDatabase(new java.io.File(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(), "mMaestro_5.DbSql").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
	}

	static String one(String sql, String... args) {
		try (Cursor c = db().rawQuery(sql, args)) {
			return c.moveToFirst() ? c.getString(0) : null;
		}
	}
}
