package talrovia.ast;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class osubcie extends Activity implements B4AActivity{
	/**
	 * Static handle to the live instance. The static callback reaches views and shared strings
	 * only through it, so it must be set before any query completes.
	 */
	public static osubcie mostCurrent;
	BA activityBA;
    ActivityWrapper _activity;
/**
 * The date fields use 0 to mean not set. The callback replaces only zeros with the current time,
 * so values filled by an earlier query are kept.
 */
public static long _desfec = 0L;
public static long _hasfec = 0L;
public static long _feccie = 0L;
public static long _fecpri = 0L;
public static long _fecult = 0L;
public static long _desarq = 0L;
public static long _hasarq = 0L;
/**
 * In task 4 this callback advances nrcal only on an empty result: on the wrap for 2, 4 and 5,
 * never for 6, and at once for any other value.
 */
public static int _nrcal = 0;
public static long _sumanov = 0L;
/**
 * Parallel arrays filled by row index in task 8. Each must hold at least as many entries as the
 * query returns rows, or the fill loop throws.
 */
public static long[] _mdcclav = null;
public static String[] _mdcdesc = null;
public static double[] _mdcvalo = null;
public static double[] _mdccomi = null;
/**
 * tablac always cycles notabc(0), then notabc(1), then notabc(2), then back to notabc(0), and
 * tablal moves with it at the same index. A value outside notabc matches no case and leaves both
 * unchanged.
 */
public static String _tablac = "";
public static String _tablal = "";
public static String[] _notabc = null;
public static String[] _notabl = null;
/**
 * Set true as soon as one task-1 query returns rows, and never cleared in this callback. An empty
 * task-1 result on notabc(2) reads it to decide whether there is anything to close.
 */
public static boolean _hayventas = false;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scvlista = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _lblf = null;
public talrovia.ast.slspinner _spiarq = null;
public talrovia.ast.main _main = null;
public talrovia.ast.s _s = null;
/**
 * Runs when an asynchronous query finishes. A failure goes to Sql1_ResponseError with the last
 * exception text. Otherwise the result is handled by main.taskid, with separate handling for an
 * empty and a non-empty cursor. switchObjectToInt returns the position of the matching value, so
 * case 0 is taskid 1, and a taskid outside 1 to 8 does nothing.
 */
public static String  _sql1_querycomplete(boolean _success,anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor) throws Exception{
int _i = 0;
String _feclic = "";
long _now = 0L;
 //BA.debugLine="Private Sub Sql1_QueryComplete (Success As Boolean";
 //BA.debugLine="If Success = False Then";
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="Sql1_ResponseError(LastException.Message)";
_sql1_responseerror(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(osubcie.mostCurrent.activityBA)));
 }else {
 //BA.debugLine="If Cursor.RowCount < 1 Then";
if (_cursor.getRowCount()<1) { 
 //BA.debugLine="Select taskid";
switch (BA.switchObjectToInt(mostCurrent._main._taskid,(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8))) {
// Task 1, empty table. With tipoarqueo 2, both labels show arqueo 1 and today's date. The long
// format is set only around Date() and is put back to dd/MM/yyyy, because DateFormat is shared by
// every later DateParse.
case 0: {
 //BA.debugLine="If tipoarqueo = 2 Then";
if (mostCurrent._main._tipoarqueo==2) { 
 //BA.debugLine="desarq = 1";
_desarq = (long) (1);
 //BA.debugLine="hasarq  = 1";
_hasarq = (long) (1);
 //BA.debugLine="DateTime.DateFormat = \"EEEE dd MMMM yyyy\"";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("EEEE dd MMMM yyyy");
 //BA.debugLine="lblf(0).Text = s.Right(s.Space(8) & NumberToSt";
mostCurrent._lblf[(int) (0)].setText(BA.ObjectToCharSequence(mostCurrent._s._right(mostCurrent.activityBA,mostCurrent._s._space(mostCurrent.activityBA,(int) (8))+BA.NumberToString(_desarq),(long) (8))+" "+anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()).toUpperCase()));
 //BA.debugLine="lblf(1).Text = lblf(0).Text";
mostCurrent._lblf[(int) (1)].setText(BA.ObjectToCharSequence(mostCurrent._lblf[(int) (0)].getText()));
 //BA.debugLine="DateTime.DateFormat = \"dd/MM/yyyy\"";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
 //BA.debugLine="fecpri = DateTime.Now";
_fecpri = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 //BA.debugLine="fecult = fecpri";
_fecult = _fecpri;
 }else {
 //BA.debugLine="If desfec = 0 Then desfec = DateTime.Now";
if (_desfec==0) { 
_desfec = anywheresoftware.b4a.keywords.Common.DateTime.getNow();};
 //BA.debugLine="If hasfec = 0 Then hasfec = DateTime.Now";
if (_hasfec==0) { 
_hasfec = anywheresoftware.b4a.keywords.Common.DateTime.getNow();};
 //BA.debugLine="If feccie = 0 Then feccie = DateTime.Now";
if (_feccie==0) { 
_feccie = anywheresoftware.b4a.keywords.Common.DateTime.getNow();};
 //BA.debugLine="If fecpri = 0 Then fecpri = DateTime.Now";
if (_fecpri==0) { 
_fecpri = anywheresoftware.b4a.keywords.Common.DateTime.getNow();};
 //BA.debugLine="If fecult = 0 Then fecult = DateTime.Now";
if (_fecult==0) { 
_fecult = anywheresoftware.b4a.keywords.Common.DateTime.getNow();};
 };
 //BA.debugLine="Select tablac";
switch (BA.switchObjectToInt(mostCurrent._tablac,mostCurrent._notabc[(int) (0)],mostCurrent._notabc[(int) (1)],mostCurrent._notabc[(int) (2)])) {
// The case index is the table just queried; each case moves to the next table and reads its
// limits. Only the wrap back to notabc(0) passes 2 to leelimites.
case 0: {
 //BA.debugLine="tablac = notabc(1) : tablal = notabl(1) : leel";
mostCurrent._tablac = mostCurrent._notabc[(int) (1)];
mostCurrent._tablal = mostCurrent._notabl[(int) (1)];
_leelimites((int) (1));
 break; }
case 1: {
 //BA.debugLine="tablac = notabc(2) : tablal = notabl(2) : leel";
mostCurrent._tablac = mostCurrent._notabc[(int) (2)];
mostCurrent._tablal = mostCurrent._notabl[(int) (2)];
_leelimites((int) (1));
 break; }
// Empty result on the last table: if no table had rows there is nothing to close, so the message
// is shown and the screen finishes instead of wrapping around.
case 2: {
 //BA.debugLine="If hayventas = False Then";
if (_hayventas==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="Msgbox(\"No existen movimientos de CAJA pendien";
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("No existen movimientos de CAJA pendientes."),BA.ObjectToCharSequence(mostCurrent._main._ximes[(int) (3)]),mostCurrent.activityBA);
 //BA.debugLine="Activity.Finish";
mostCurrent._activity.Finish();
 }else {
 //BA.debugLine="tablac = notabc(0) : tablal = notabl(0) : leel";
mostCurrent._tablac = mostCurrent._notabc[(int) (0)];
mostCurrent._tablal = mostCurrent._notabl[(int) (0)];
_leelimites((int) (2));
 };
 break; }
}
;
 break; }
// Task 2, empty. With tipoarqueo 2 and no sales, the end label falls back to arqueo 1 and today.
// When earlier tables had rows, the previous end values are kept.
case 1: {
 //BA.debugLine="If tipoarqueo = 2 Then";
if (mostCurrent._main._tipoarqueo==2) { 
 //BA.debugLine="If hayventas = False Then";
if (_hayventas==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="hasarq = 1";
_hasarq = (long) (1);
 //BA.debugLine="DateTime.DateFormat = \"dd/MM/yyyy\"";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
 //BA.debugLine="Dim Now As Long";
_now = 0L;
 //BA.debugLine="Now = DateTime.Now";
_now = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 //BA.debugLine="feclic  = s.Right(s.Space(8) & NumberToString(";
_feclic = mostCurrent._s._right(mostCurrent.activityBA,mostCurrent._s._space(mostCurrent.activityBA,(int) (8))+BA.NumberToString(_hasarq),(long) (8));
 //BA.debugLine="DateTime.DateFormat = \"EEEE dd MMMM yyyy\"";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("EEEE dd MMMM yyyy");
 //BA.debugLine="lblf(1).Text = feclic & \" \" & DateTime.Date(Now).ToUpperCase";
mostCurrent._lblf[(int) (1)].setText(BA.ObjectToCharSequence(_feclic+" "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_now).toUpperCase()));
 //BA.debugLine="DateTime.DateFormat = \"dd/MM/yyyy\"";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
 //BA.debugLine="fecult = Now";
_fecult = _now;
 };
 }else {
 //BA.debugLine="If hayventas = False Then";
if (_hayventas==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="hasfec = DateTime.Now";
_hasfec = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 };
 };
 //BA.debugLine="Select tablac";
switch (BA.switchObjectToInt(mostCurrent._tablac,mostCurrent._notabc[(int) (0)],mostCurrent._notabc[(int) (1)],mostCurrent._notabc[(int) (2)])) {
// Same rotation as task 1, but leelimites gets 2 for the first two moves and 3 on the wrap.
case 0: {
 //BA.debugLine="tablac = notabc(1) : tablal = notabl(1) : leel";
mostCurrent._tablac = mostCurrent._notabc[(int) (1)];
mostCurrent._tablal = mostCurrent._notabl[(int) (1)];
_leelimites((int) (2));
 break; }
case 1: {
 //BA.debugLine="tablac = notabc(2) : tablal = notabl(2) : leel";
mostCurrent._tablac = mostCurrent._notabc[(int) (2)];
mostCurrent._tablal = mostCurrent._notabl[(int) (2)];
_leelimites((int) (2));
 break; }
case 2: {
 //BA.debugLine="tablac = notabc(0) : tablal = notabl(0) : leel";
mostCurrent._tablac = mostCurrent._notabc[(int) (0)];
mostCurrent._tablal = mostCurrent._notabl[(int) (0)];
_leelimites((int) (3));
 break; }
}
;
 break; }
case 2: {
 //BA.debugLine="ClearScrollView(scvlista)";
_clearscrollview(mostCurrent._scvlista);
 //BA.debugLine="sacafechas";
_sacafechas();
 break; }
case 3: {
 //BA.debugLine="Select nrcal";
switch (BA.switchObjectToInt(_nrcal,(int) (6))) {
// nrcal 6 with no rows: the total starts from zero before printing.
case 0: {
 //BA.debugLine="sumanov = 0";
_sumanov = (long) (0);
 //BA.debugLine="imprimesub";
_imprimesub();
 break; }
default: {
 //BA.debugLine="Select nrcal";
switch (BA.switchObjectToInt(_nrcal,(int) (2),(int) (4),(int) (5))) {
// nrcal 2, 4 and 5 step through the three tables before nrcal moves on, and it increments only
// when the rotation returns to notabc(0). For example, nrcal 2 at notabc(2) becomes 3 with tablac
// back at notabc(0).
case 0:
case 1:
case 2: {
 //BA.debugLine="Select tablac";
switch (BA.switchObjectToInt(mostCurrent._tablac,mostCurrent._notabc[(int) (0)],mostCurrent._notabc[(int) (1)],mostCurrent._notabc[(int) (2)])) {
case 0: {
 //BA.debugLine="tablac = notabc(1) : tablal = notabl(1)";
mostCurrent._tablac = mostCurrent._notabc[(int) (1)];
mostCurrent._tablal = mostCurrent._notabl[(int) (1)];
 break; }
case 1: {
 //BA.debugLine="tablac = notabc(2) : tablal = notabl(2)";
mostCurrent._tablac = mostCurrent._notabc[(int) (2)];
mostCurrent._tablal = mostCurrent._notabl[(int) (2)];
 break; }
case 2: {
 //BA.debugLine="tablac = notabc(0) : tablal = notabl(0)";
mostCurrent._tablac = mostCurrent._notabc[(int) (0)];
mostCurrent._tablal = mostCurrent._notabl[(int) (0)];
 //BA.debugLine="nrcal = nrcal + 1";
_nrcal = (int) (_nrcal+1);
 break; }
}
;
 break; }
// Any other nrcal has no per-table step and simply advances by one.
default: {
 //BA.debugLine="nrcal = nrcal + 1";
_nrcal = (int) (_nrcal+1);
 break; }
}
;
 //BA.debugLine="generalista";
_generalista();
 break; }
}
;
 break; }
// Task 5 sends the cursor to the exporta step for nrcal even when it has no rows, so each exporta
// step also receives empty cursors.
case 4: {
 //BA.debugLine="Select nrcal";
switch (BA.switchObjectToInt(_nrcal,(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8))) {
case 0: {
 //BA.debugLine="exporta_1 (Cursor)";
_exporta_1(_cursor);
 break; }
case 1: {
 //BA.debugLine="exporta_2 (Cursor)";
_exporta_2(_cursor);
 break; }
case 2: {
 //BA.debugLine="exporta_3 (Cursor)";
_exporta_3(_cursor);
 break; }
case 3: {
 //BA.debugLine="exporta_4 (Cursor)";
_exporta_4(_cursor);
 break; }
case 4: {
 //BA.debugLine="exporta_5 (Cursor)";
_exporta_5(_cursor);
 break; }
case 5: {
 //BA.debugLine="exporta_6 (Cursor)";
_exporta_6(_cursor);
 break; }
case 6: {
 //BA.debugLine="exporta_7 (Cursor)";
_exporta_7(_cursor);
 break; }
case 7: {
 //BA.debugLine="exporta_8 (Cursor)";
_exporta_8(_cursor);
 break; }
}
;
 break; }
// Tasks 3, 6 and 8 with no rows end in sacafechas; task 3 first empties the scroll view.
case 5: {
 //BA.debugLine="sacafechas";
_sacafechas();
 break; }
// Task 7, empty: the spinner is cleared before the message so no entry from an earlier fill
// remains.
case 6: {
 //BA.debugLine="spiarq.Clear";
mostCurrent._spiarq._clear();
 //BA.debugLine="msgbox (\"No existen movimientos en historico de";
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("No existen movimientos en historico de ventas "),BA.ObjectToCharSequence(mostCurrent._main._ximes[(int) (3)]),mostCurrent.activityBA);
 //BA.debugLine="leelimites (1)";
_leelimites((int) (1));
 break; }
case 7: {
 //BA.debugLine="sacafechas";
_sacafechas();
 break; }
}
;
 }else {
 //BA.debugLine="Select taskid";
switch (BA.switchObjectToInt(mostCurrent._main._taskid,(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8))) {
// Task 1 with rows. With tipoarqueo 2, the first row supplies both arqueo numbers and the date,
// and Fecha is parsed while the format is still dd/MM/yyyy; the long format is set only
// afterwards, for the label. Otherwise any unset dates default to now first, so a null Fecha still
// leaves all five set, and a non-null Fecha overwrites all five.
case 0: {
 //BA.debugLine="hayventas = True";
_hayventas = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLine="If tipoarqueo = 2 Then";
if (mostCurrent._main._tipoarqueo==2) { 
 //BA.debugLine="desarq = 1";
_desarq = (long) (1);
 //BA.debugLine="hasarq  = 1";
_hasarq = (long) (1);
 //BA.debugLine="Cursor.Position = 0";
_cursor.setPosition((int) (0));
 //BA.debugLine="desarq = Cursor.GetLong(\"NrArqueo\")";
_desarq = _cursor.GetLong("NrArqueo");
 //BA.debugLine="hasarq  = desarq";
_hasarq = _desarq;
 //BA.debugLine="DateTime.DateFormat = \"dd/MM/yyyy\"";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
 //BA.debugLine="Dim Now As Long";
_now = 0L;
 //BA.debugLine="Now =         DateTime.DateParse(s.Left(Cur";
_now = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(mostCurrent._s._left(mostCurrent.activityBA,_cursor.GetString("Fecha"),(long) (10)));
 //BA.debugLine="DateTime.DateFormat = \"EEEE dd MMMM yyyy\"";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("EEEE dd MMMM yyyy");
 //BA.debugLine="Dim feclic As String";
_feclic = "";
 //BA.debugLine="feclic    = s.Right(s.Space(8) & NumberToS";
_feclic = mostCurrent._s._right(mostCurrent.activityBA,mostCurrent._s._space(mostCurrent.activityBA,(int) (8))+BA.NumberToString(_desarq),(long) (8));
 //BA.debugLine="lblf(0).Text = feclic & \" \" & DateTime.Date(Now).ToUpperCase";
mostCurrent._lblf[(int) (0)].setText(BA.ObjectToCharSequence(_feclic+" "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_now).toUpperCase()));
 //BA.debugLine="lblf(1).Text = lblf(0).Text";
mostCurrent._lblf[(int) (1)].setText(BA.ObjectToCharSequence(mostCurrent._lblf[(int) (0)].getText()));
 //BA.debugLine="DateTime.DateFormat = \"dd/MM/yyyy\"";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
 //BA.debugLine="fecpri = Now";
_fecpri = _now;
 //BA.debugLine="fecult = fecpri";
_fecult = _fecpri;
 }else {
 //BA.debugLine="If desfec = 0 Then desfec = DateTime.Now";
if (_desfec==0) { 
_desfec = anywheresoftware.b4a.keywords.Common.DateTime.getNow();};
 //BA.debugLine="If hasfec = 0 Then hasfec = DateTime.Now";
if (_hasfec==0) { 
_hasfec = anywheresoftware.b4a.keywords.Common.DateTime.getNow();};
 //BA.debugLine="If feccie = 0 Then feccie = DateTime.Now";
if (_feccie==0) { 
_feccie = anywheresoftware.b4a.keywords.Common.DateTime.getNow();};
 //BA.debugLine="If fecpri = 0 Then fecpri = DateTime.Now";
if (_fecpri==0) { 
_fecpri = anywheresoftware.b4a.keywords.Common.DateTime.getNow();};
 //BA.debugLine="If fecult = 0 Then fecult = DateTime.Now";
if (_fecult==0) { 
_fecult = anywheresoftware.b4a.keywords.Common.DateTime.getNow();};
 //BA.debugLine="Cursor.Position = 0";
_cursor.setPosition((int) (0));
 //BA.debugLine="If Cursor.GetString(\"Fecha\") <> Null Then";
if (_cursor.GetString("Fecha")!= null) { 
 //BA.debugLine="desfec  = DateTime.DateParse(Cursor.GetString";
_desfec = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_cursor.GetString("Fecha"));
 //BA.debugLine="hasfec  = desfec";
_hasfec = _desfec;
 //BA.debugLine="feccie  = desfec";
_feccie = _desfec;
 //BA.debugLine="fecpri  = DateTime.DateParse(Cursor.GetString";
_fecpri = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_cursor.GetString("Fecha"));
 //BA.debugLine="fecult  = fecpri";
_fecult = _fecpri;
 };
 };
 //BA.debugLine="Select tablac";
switch (BA.switchObjectToInt(mostCurrent._tablac,mostCurrent._notabc[(int) (0)],mostCurrent._notabc[(int) (1)],mostCurrent._notabc[(int) (2)])) {
// The leelimites arguments match the empty case: 1 for the next table, 2 on the wrap.
case 0: {
 //BA.debugLine="tablac = notabc(1) : tablal = notabl(1) : lee";
mostCurrent._tablac = mostCurrent._notabc[(int) (1)];
mostCurrent._tablal = mostCurrent._notabl[(int) (1)];
_leelimites((int) (1));
 break; }
case 1: {
 //BA.debugLine="tablac = notabc(2) : tablal = notabl(2) : lee";
mostCurrent._tablac = mostCurrent._notabc[(int) (2)];
mostCurrent._tablal = mostCurrent._notabl[(int) (2)];
_leelimites((int) (1));
 break; }
case 2: {
 //BA.debugLine="tablac = notabc(0) : tablal = notabl(0) : lee";
mostCurrent._tablac = mostCurrent._notabc[(int) (0)];
mostCurrent._tablal = mostCurrent._notabl[(int) (0)];
_leelimites((int) (2));
 break; }
}
;
 break; }
// Task 2 with rows: only the range end moves. The first row gives the closing arqueo number or the
// closing date, and the start values stay as they were.
case 1: {
 //BA.debugLine="If tipoarqueo = 2 Then";
if (mostCurrent._main._tipoarqueo==2) { 
 //BA.debugLine="Cursor.Position = 0";
_cursor.setPosition((int) (0));
 //BA.debugLine="hasarq = Cursor.GetLong(\"NrArqueo\")";
_hasarq = _cursor.GetLong("NrArqueo");
 //BA.debugLine="DateTime.DateFormat = \"dd/MM/yyyy\"";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
 //BA.debugLine="Dim Now As Long";
_now = 0L;
 //BA.debugLine="Now = DateTime.DateParse(s.Left(Cursor.GetStri";
_now = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(mostCurrent._s._left(mostCurrent.activityBA,_cursor.GetString("Fecha"),(long) (10)));
 //BA.debugLine="Dim feclic As String";
_feclic = "";
 //BA.debugLine="feclic  = s.Right(s.Space(8) & NumberToString(";
_feclic = mostCurrent._s._right(mostCurrent.activityBA,mostCurrent._s._space(mostCurrent.activityBA,(int) (8))+BA.NumberToString(_hasarq),(long) (8));
 //BA.debugLine="DateTime.DateFormat = \"EEEE dd MMMM yyyy\"";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("EEEE dd MMMM yyyy");
 //BA.debugLine="lblf(1).Text = feclic & \" \" & DateTime.Date(Now).ToUpperCase";
mostCurrent._lblf[(int) (1)].setText(BA.ObjectToCharSequence(_feclic+" "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_now).toUpperCase()));
 //BA.debugLine="DateTime.DateFormat = \"dd/MM/yyyy\"";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
 //BA.debugLine="fecult = Now";
_fecult = _now;
 }else {
 //BA.debugLine="Cursor.Position = 0";
_cursor.setPosition((int) (0));
 //BA.debugLine="If Cursor.GetString(\"Fecha\") <> Null Then";
if (_cursor.GetString("Fecha")!= null) { 
 //BA.debugLine="hasfec = DateTime.DateParse(Cursor.GetString(";
_hasfec = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_cursor.GetString("Fecha"));
 };
 };
 //BA.debugLine="Select tablac";
switch (BA.switchObjectToInt(mostCurrent._tablac,mostCurrent._notabc[(int) (0)],mostCurrent._notabc[(int) (1)],mostCurrent._notabc[(int) (2)])) {
case 0: {
 //BA.debugLine="tablac = notabc(1) : tablal = notabl(1) : lee";
mostCurrent._tablac = mostCurrent._notabc[(int) (1)];
mostCurrent._tablal = mostCurrent._notabl[(int) (1)];
_leelimites((int) (2));
 break; }
case 1: {
 //BA.debugLine="tablac = notabc(2) : tablal = notabl(2) : lee";
mostCurrent._tablac = mostCurrent._notabc[(int) (2)];
mostCurrent._tablal = mostCurrent._notabl[(int) (2)];
_leelimites((int) (2));
 break; }
case 2: {
 //BA.debugLine="tablac = notabc(0) : tablal = notabl(0) : lee";
mostCurrent._tablac = mostCurrent._notabc[(int) (0)];
mostCurrent._tablal = mostCurrent._notabl[(int) (0)];
_leelimites((int) (3));
 break; }
}
;
 break; }
case 2: {
 //BA.debugLine="calculo_0 (Cursor)";
_calculo_0(_cursor);
 break; }
// Task 4 with rows: nrcal picks the calculation, and values outside 2 to 6 do nothing. For nrcal 6
// each result adds RowCount - 1, so 5 rows add 4 and a single row adds nothing.
case 3: {
 //BA.debugLine="Select nrcal";
switch (BA.switchObjectToInt(_nrcal,(int) (2),(int) (3),(int) (4),(int) (5),(int) (6))) {
case 0: {
 //BA.debugLine="calculo_1 (Cursor)";
_calculo_1(_cursor);
 break; }
case 1: {
 //BA.debugLine="calculo_3 (Cursor)";
_calculo_3(_cursor);
 break; }
case 2: {
 //BA.debugLine="calculo_4 (Cursor)";
_calculo_4(_cursor);
 break; }
case 3: {
 //BA.debugLine="calculo_5 (Cursor)";
_calculo_5(_cursor);
 break; }
case 4: {
 //BA.debugLine="sumanov = sumanov + Cursor.RowCount -1";
_sumanov = (long) (_sumanov+_cursor.getRowCount()-1);
 //BA.debugLine="imprimesub";
_imprimesub();
 break; }
}
;
 break; }
case 4: {
 //BA.debugLine="Select nrcal";
switch (BA.switchObjectToInt(_nrcal,(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8))) {
case 0: {
 //BA.debugLine="exporta_1 (Cursor)";
_exporta_1(_cursor);
 break; }
case 1: {
 //BA.debugLine="exporta_2 (Cursor)";
_exporta_2(_cursor);
 break; }
case 2: {
 //BA.debugLine="exporta_3 (Cursor)";
_exporta_3(_cursor);
 break; }
case 3: {
 //BA.debugLine="exporta_4 (Cursor)";
_exporta_4(_cursor);
 break; }
case 4: {
 //BA.debugLine="exporta_5 (Cursor)";
_exporta_5(_cursor);
 break; }
case 5: {
 //BA.debugLine="exporta_6 (Cursor)";
_exporta_6(_cursor);
 break; }
case 6: {
 //BA.debugLine="exporta_7 (Cursor)";
_exporta_7(_cursor);
 break; }
case 7: {
 //BA.debugLine="exporta_8 (Cursor)";
_exporta_8(_cursor);
 break; }
}
;
 break; }
// Task 6 with rows refuses the close and finishes the screen. The text agrees in number: 3 rows
// give "existen 3 mesas", and one row gives the singular message.
case 5: {
 //BA.debugLine="Msgbox(IIf(Cursor.RowCount > 1, \"No es posible";
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence((_cursor.getRowCount()>1 ? "No es posible realizar el Cierre de Caja [Z], existen "+BA.NumberToString(_cursor.getRowCount())+" mesas pendientes de cobro" : "No es posible realizar el Cierre de Caja [Z], existe una mesa pendiente de cobro")),BA.ObjectToCharSequence(mostCurrent._main._ximes[(int) (3)]),mostCurrent.activityBA);
 //BA.debugLine="Activity.Finish";
mostCurrent._activity.Finish();
 break; }
// Task 7 with rows: one spinner entry per arqueo, in cursor order.
case 6: {
 //BA.debugLine="spiarq.Clear";
mostCurrent._spiarq._clear();
 //BA.debugLine="For i = 0 To Cursor.RowCount - 1";
{
final int step70 = 1;
final int limit70 = (int) (_cursor.getRowCount()-1);
_i = (int) (0) ;
// Each pass sets dd/MM/yyyy before parsing because the previous pass left the long format set. It
// is set back once more after the loop.
for (;_i <= limit70 ;_i = _i + step70 ) {
 //BA.debugLine="Cursor.Position = i";
_cursor.setPosition(_i);
 //BA.debugLine="feclic  = s.Right(s.Space(8) & NumberToString(C";
_feclic = mostCurrent._s._right(mostCurrent.activityBA,mostCurrent._s._space(mostCurrent.activityBA,(int) (8))+BA.NumberToString(_cursor.GetLong("NrArqueo")),(long) (8));
 //BA.debugLine="DateTime.DateFormat = \"dd/MM/yyyy\"";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
 //BA.debugLine="Dim Now As Long";
_now = 0L;
 //BA.debugLine="Now = DateTime.DateParse(s.Left(Cursor.GetStri";
_now = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(mostCurrent._s._left(mostCurrent.activityBA,_cursor.GetString("Fecha"),(long) (10)));
 //BA.debugLine="DateTime.DateFormat = \"EEEE dd MMMM yyyy\"";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("EEEE dd MMMM yyyy");
 //BA.debugLine="spiarq.add(feclic & \" \" & DateTime.Date(Now).To";
mostCurrent._spiarq._add(_feclic+" "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_now).toUpperCase());
 }
};
 //BA.debugLine="DateTime.DateFormat = \"dd/MM/yyyy\"";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
 //BA.debugLine="leelimites (1)";
_leelimites((int) (1));
 break; }
// Task 8: row i fills slot i of the four mdc arrays, and the limit RowCount - 1 means exactly
// RowCount slots are written. mdcvalo starts at 0 for every entry.
case 7: {
 //BA.debugLine="For i = 0 To Cursor.RowCount - 1";
{
final int step95 = 1;
final int limit95 = (int) (_cursor.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit95 ;_i = _i + step95 ) {
 //BA.debugLine="Cursor.Position = i";
_cursor.setPosition(_i);
 //BA.debugLine="mdcclav(i)  = s.val(NumberToString(Cursor.GetIn";
_mdcclav[_i] = (long) (mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_cursor.GetInt("Clave"))));
 //BA.debugLine="mdcdesc(i)  = Cursor.GetString(\"Descripcion\")";
mostCurrent._mdcdesc[_i] = _cursor.GetString("Descripcion");
 //BA.debugLine="mdcvalo(i)  = 0";
_mdcvalo[_i] = (double) (0);
 //BA.debugLine="mdccomi(i)  = Cursor.GetDouble(\"Comision\")";
_mdccomi[_i] = _cursor.GetDouble("Comision");
 }
};
 //BA.debugLine="sacafechas";
_sacafechas();
 break; }
}
;
 }
;
 };
 //BA.debugLine="End Sub";
return "";
}
}
