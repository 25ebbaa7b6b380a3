package talrovia.ast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

/**
 * Query results for the remote terminals and the kitchen-monitor order number.
 */
public class dbutils {
	private static dbutils mostCurrent = new dbutils();
    
           public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
           }
    public anywheresoftware.b4a.keywords.Common __c = null;
public talrovia.ast.main _main = null;
/**
 * The rows as {"datos":[{column:value,...},...]}: the root key has 5 letters, so the array
 * starts at position 10 of the JSON text (serverservice._handlecomanda cuts it there). Keys are
 * the bare column names; _limit 0 means all rows.
 */
public static Map  _executejson2(BA _ba,SQL _sql,String _query,String[] _stringargs,int _limit) throws Exception{
List _args = new List();
if (_stringargs!=null) { 
_args.Initialize();
for (String _a : _stringargs) {
_args.Add((Object)(_a));
 }
 };
SQL.CursorWrapper _cur = _sql.ExecQuery2(_query,_args);
android.database.Cursor _c = _cur.getObject();
List _table = new List();
_table.Initialize();
int _n = _cur.getRowCount();
if (_limit>0) { 
_n = Math.min(_n,_limit);};
for (int _row = 0; _row < _n; _row++) {
_cur.setPosition(_row);
Map _m = new Map();
_m.Initialize();
for (int _i = 0; _i < _c.getColumnCount(); _i++) {
switch (_c.getType(_i)) {
case android.database.Cursor.FIELD_TYPE_NULL:
_m.Put((Object)(_c.getColumnName(_i)),null);
 break;
case android.database.Cursor.FIELD_TYPE_INTEGER:
_m.Put((Object)(_c.getColumnName(_i)),(Object)(_c.getLong(_i)));
 break;
case android.database.Cursor.FIELD_TYPE_FLOAT:
_m.Put((Object)(_c.getColumnName(_i)),(Object)(_c.getDouble(_i)));
 break;
default:
_m.Put((Object)(_c.getColumnName(_i)),(Object)(_c.getString(_i)));
 }
 }
_table.Add((Object)(_m.getObject()));
 }
_cur.Close();
Map _root = new Map();
_root.Initialize();
_root.Put((Object)("datos"),(Object)(_table.getObject()));
return _root;
}
/**
 * A kitchen monitor asked for an order number: the next one is taken.
 */
public static String  _grabanropedmonitor(BA _ba) throws Exception{
mostCurrent._main._npedimonitor = mostCurrent._main._npedimonitor+1;
return "";
}
}
