// Stand-in for the B4A runtime's SQL object (no registry serves it): android.database.sqlite, with the
// asynchronous calls raising their events later through BA.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import java.util.ArrayList;

public class SQL extends AbsObjectWrapper<SQLiteDatabase> {
	private static int taskId;
	private final ArrayList<Object[]> batch = new ArrayList<Object[]>();

	public void Initialize(String dir, String file, boolean createIfNecessary) {
		String path = dir.length() == 0 ? file : new java.io.File(dir, file).toString();
		setObject(SQLiteDatabase.openDatabase(path, null,
				createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : SQLiteDatabase.OPEN_READWRITE));
	}

	private static Object[] args(List args) {
		return args != null && args.IsInitialized() ? args.getObject().toArray() : new Object[0];
	}

	public void ExecNonQuery(String sql) {
		getObject().execSQL(sql);
	}

	public void ExecNonQuery2(String sql, List args) {
		getObject().execSQL(sql, args(args));
	}

	public CursorWrapper ExecQuery2(String query, List args) {
		Object[] a = args(args);
		String[] s = new String[a.length];
		for (int i = 0; i < a.length; i++)
			s[i] = String.valueOf(a[i]);
		CursorWrapper c = new CursorWrapper();
		c.setObject(getObject().rawQuery(query, s));
		c.getRowCount();
		return c;
	}

	/**
	 * B4A runs this query on a background thread; this stub runs it on the calling thread, and
	 * only the _querycomplete event comes later, with false and an empty cursor wrapper if the
	 * query threw.
	 */
	public Object ExecQueryAsync(BA ba, String eventName, String query, List args) {
		CursorWrapper c = new CursorWrapper();
		boolean ok = true;
		try {
			c = ExecQuery2(query, args);
		} catch (Exception e) {
			ba.setLastException(e);
			ok = false;
		}
		ba.raiseEventFromDifferentThread(this, null, ++taskId, eventName.toLowerCase(BA.cul) + "_querycomplete", false,
				new Object[] { ok, c });
		return this;
	}

	public void AddNonQueryToBatch(String sql, List args) {
		batch.add(new Object[] { sql, args(args) });
	}

	/**
	 * As with ExecQueryAsync, B4A runs the batch in the background; here it runs on the calling
	 * thread.
	 */
	public Object ExecNonQueryBatch(BA ba, String eventName) {
		SQLiteDatabase db = getObject();
		boolean ok = true;
		db.beginTransaction();
		try {
			for (Object[] s : batch)
				db.execSQL((String) s[0], (Object[]) s[1]);
			db.setTransactionSuccessful();
		} catch (Exception e) {
			ba.setLastException(e);
			ok = false;
		} finally {
			db.endTransaction();
			batch.clear();
		}
		ba.raiseEventFromDifferentThread(this, null, ++taskId, eventName.toLowerCase(BA.cul) + "_nonquerycomplete", false,
				new Object[] { ok });
		return this;
	}

	public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
		private int col(String column) {
			return getObject().getColumnIndexOrThrow(column);
		}

		public int getRowCount() {
			return getObject().getCount();
		}

		public void setPosition(int row) {
			getObject().moveToPosition(row);
		}

		public String GetString(String column) {
			return getObject().getString(col(column));
		}

		public int GetInt(String column) {
			return getObject().getInt(col(column));
		}

		public Long GetLong(String column) {
			return getObject().getLong(col(column));
		}

		public Double GetDouble(String column) {
			return getObject().getDouble(col(column));
		}

		public void Close() {
			getObject().close();
		}
	}
}
