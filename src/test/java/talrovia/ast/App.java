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
		dalvik.system.CloseGuard.setEnabled(false);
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
		services.clear();
		main a = Robolectric.buildActivity(main.class).setup().get();
		idle();
		return a;
	}

	static final java.util.Map<Class<?>, org.robolectric.android.controller.ServiceController<?>> services = new java.util.HashMap<>();

	/** Idles the main looper, running the services that were started as Android would. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	static void idle() {
		for (int i = 0; i < 3; i++) {
			android.content.Intent in;
			while ((in = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
				try {
					Class c = Class.forName(in.getComponent().getClassName());
					if (services.containsKey(c))
						services.get(c).withIntent(in).startCommand(0, 2);
					else
						services.put(c, Robolectric.buildService(c, in).create().startCommand(0, 1));
				} catch (ClassNotFoundException e) {
					throw new RuntimeException(e);
				}
			}
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		}
	}

	/**
	 * Answers the next dialogs that show, as a touch on its button would (DialogInterface.BUTTON_*):
	 * posted to the main looper before the action that shows it.
	 */
	static void answer(final int button, final int times) {
		final android.os.Handler h = new android.os.Handler(android.os.Looper.getMainLooper());
		h.post(new Runnable() {
			android.app.Dialog before = org.robolectric.shadows.ShadowDialog.getLatestDialog();
			int left = times;

			public void run() {
				android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
				if (d != before && d instanceof android.app.AlertDialog && d.isShowing()) {
					before = d;
					((android.app.AlertDialog) d).getButton(button).performClick();
					left--;
				}
				if (left > 0)
					h.postDelayed(this, 10);
			}
		});
	}

	/** Stops the started services (the HTTP service frees its port). */
	static void stop() {
		for (org.robolectric.android.controller.ServiceController<?> s : services.values())
			s.destroy();
		services.clear();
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
