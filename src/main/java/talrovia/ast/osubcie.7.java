package talrovia.ast;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

/**
 * Activity whose static export routines write cursor rows as text lines into files under
 * TempMaitre/Exp on the external storage root. _arcexpo holds the file names, and an empty string
 * marks a free slot.
 */
public class osubcie extends Activity implements B4AActivity{
	public static osubcie mostCurrent;
	BA activityBA;
public main _main = null;
public s _s = null;
	public static long _feccie = 0L;
public static String _xrestftp = "";
public static String[] _arcexpo = null;
public static String _tipoarc = "";
public static String _tablac = "";
public static String[] _notabl = null;

public static String  _exporta_6(anywheresoftware.b4a.sql.SQL.CursorWrapper _c) throws Exception{
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _f = null;
String[] _linea = null;
int _i = 0;
String _strlinea = "";
int _j = 0;

_f = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_linea = new String[(int) (13)];
java.util.Arrays.fill(_linea,"");
// DateParse reads with the same global format that Date writes, so Fecha and FecCobro must already
// hold dd/MM/yyyy text. The setting also stays in force for any later DateTime call.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
// Likewise TimeParse expects Hora as HH:mm:ss, which keeps the time field at 8 characters.
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
// Reopen the existing "Cr" export file in append mode
{
final int step12 = 1;
final int limit12 = (int) (9);
_i = (int) (0) ;
// Only slots 0 to 9 are searched, so _arcexpo must have at least 10 entries.
for (;(step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12);_i = ((int)(0 + _i + step12)) ) {
if ((_arcexpo[_i]).equals((mostCurrent._tipoarc+"Cr"+mostCurrent._xrestftp+".txt"))) { 
// Append mode (True) keeps the lines already in this file. The loop stops at the first matching
// slot so only one writer is opened.
_f.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/TempMaitre/Exp",_arcexpo[_i],anywheresoftware.b4a.keywords.Common.True).getObject());
if (true) break;
 };
 }
};
// Each row is written as one fixed-width line
{
final int step28 = 1;
// With an empty cursor the limit is -1, the body never runs, and the file is closed with nothing
// added.
final int limit28 = (int) (_c.getRowCount()-1);
_i = (int) (0) ;
for (;(step28 > 0 && _i <= limit28) || (step28 < 0 && _i >= limit28);_i = ((int)(0 + _i + step28)) ) {
_c.setPosition(_i);
_linea[(int) (0)] = mostCurrent._s._left /*String*/ (mostCurrent.activityBA,_c.GetString("NrTicket")+mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (10)),(long) (10));
_linea[(int) (1)] = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_c.GetString("Fecha")));
// Grouping is off and the decimals are fixed at _ndec, so 1234.5 with _ndec 2 becomes "1234.50"
// with no thousands separator to shift the column.
_linea[(int) (2)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (12))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_c.GetDouble("Importe"),(int) (1),mostCurrent._main._ndec /*int*/ ,mostCurrent._main._ndec /*int*/ ,anywheresoftware.b4a.keywords.Common.False),(long) (12));
// Zero decimals, so a Cliente of 1234 is written as "1234".
_linea[(int) (3)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (9))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_c.GetDouble("Cliente"),(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False),(long) (9));
_linea[(int) (4)] = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(_c.GetString("Hora")));
// In Java a null concatenated into text prints as "null", so a row without FecCobro gets 10 blanks
// instead, the same width as a dd/MM/yyyy date.
if (_c.GetString("FecCobro")== null) { 
_linea[(int) (5)] = mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (10));}
else {
_linea[(int) (5)] = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_c.GetString("FecCobro")));};
_linea[(int) (6)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (12))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_c.GetDouble("ImpCobro"),(int) (1),mostCurrent._main._ndec /*int*/ ,mostCurrent._main._ndec /*int*/ ,anywheresoftware.b4a.keywords.Common.False),(long) (12));
_linea[(int) (7)] = mostCurrent._s._left /*String*/ (mostCurrent.activityBA,_c.GetString("Estado")+mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (1)),(long) (1));
// Same null guard for the one-character flags, so the columns after them stay aligned.
if (_c.GetString("Concedido")== null) { 
_linea[(int) (8)] = mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (1));}
else {
_linea[(int) (8)] = mostCurrent._s._left /*String*/ (mostCurrent.activityBA,_c.GetString("Concedido")+mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (1)),(long) (1));};
if (_c.GetString("Cobrado")== null) { 
_linea[(int) (9)] = mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (1));}
else {
_linea[(int) (9)] = mostCurrent._s._left /*String*/ (mostCurrent.activityBA,_c.GetString("Cobrado")+mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (1)),(long) (1));};
_linea[(int) (10)] = mostCurrent._s._left /*String*/ (mostCurrent.activityBA,_c.GetString("NrTpv")+mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (2)),(long) (2));
_linea[(int) (11)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (6))+BA.NumberToString(_c.GetLong("NrArqueo")),(long) (6));
_linea[(int) (12)] = mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (4));
_strlinea = "";
{
final int step38 = 1;
final int limit38 = (int) (12);
_j = (int) (0) ;
for (;(step38 > 0 && _j <= limit38) || (step38 < 0 && _j >= limit38);_j = ((int)(0 + _j + step38)) ) {
_strlinea = _strlinea+_linea[_j];
 }
};
_f.WriteLine(_strlinea);
 }
};
// The file is closed before moving on to the next export so its lines are flushed.
_f.Close();
_llamasiguexportaventa();
return "";
}
public static String  _exporta_7(anywheresoftware.b4a.sql.SQL.CursorWrapper _c) throws Exception{
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _f = null;
String[] _linea = null;
int _i = 0;
int _k = 0;
String _registro = "";

_f = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_linea = new String[(int) (10)];
java.util.Arrays.fill(_linea,"");
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
// First table: take a free slot and create the "Mp" file; otherwise append to the existing one
if ((mostCurrent._tablac).equals(_notabl[(int) (0)])) { 
{
final int step10 = 1;
final int limit10 = (int) (9);
_i = (int) (0) ;
for (;(step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10);_i = ((int)(0 + _i + step10)) ) {
// The new name is recorded in the free slot so later tables can find this file and append to it.
if ((_arcexpo[_i]).equals("")) { 
_arcexpo[_i] = mostCurrent._tipoarc+"Mp"+mostCurrent._xrestftp+".txt";
// Append False creates or truncates the file, so content left from an earlier run is discarded.
_f.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/TempMaitre/Exp",_arcexpo[_i],anywheresoftware.b4a.keywords.Common.False).getObject());
if (true) break;
 };
 }
};
 }else {
{
final int step27 = 1;
final int limit27 = (int) (9);
_i = (int) (0) ;
for (;(step27 > 0 && _i <= limit27) || (step27 < 0 && _i >= limit27);_i = ((int)(0 + _i + step27)) ) {
// The name must match exactly how it was built when the slot was taken, or no writer is opened.
if ((_arcexpo[_i]).equals((mostCurrent._tipoarc+"Mp"+mostCurrent._xrestftp+".txt"))) { 
_f.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/TempMaitre/Exp",_arcexpo[_i],anywheresoftware.b4a.keywords.Common.True).getObject());
if (true) break;
 };
 }
};
 };
{
final int step37 = 1;
final int limit37 = (int) (_c.getRowCount()-1);
_i = (int) (0) ;
for (;(step37 > 0 && _i <= limit37) || (step37 < 0 && _i >= limit37);_i = ((int)(0 + _i + step37)) ) {
_c.setPosition(_i);
_linea[(int) (0)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (7))+BA.NumberToString(_c.GetLong("Articulo")),(long) (7));
_linea[(int) (1)] = mostCurrent._s._left /*String*/ (mostCurrent.activityBA,_c.GetString("Descripcion")+mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (25)),(long) (25));
_linea[(int) (2)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (3))+BA.NumberToString(_c.GetInt("NuGrupo")),(long) (3));
_linea[(int) (3)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (12))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_c.GetDouble("Cantidad"),(int) (1),mostCurrent._main._ndec /*int*/ ,mostCurrent._main._ndec /*int*/ ,anywheresoftware.b4a.keywords.Common.False),(long) (12));
_linea[(int) (4)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (12))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_c.GetDouble("Peso"),(int) (1),mostCurrent._main._ndec /*int*/ ,mostCurrent._main._ndec /*int*/ ,anywheresoftware.b4a.keywords.Common.False),(long) (12));
_linea[(int) (5)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (12))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_c.GetDouble("Importe"),(int) (1),mostCurrent._main._ndec /*int*/ ,mostCurrent._main._ndec /*int*/ ,anywheresoftware.b4a.keywords.Common.False),(long) (12));
// Every row carries the same date, taken from the static _feccie ticks rather than from the
// cursor.
_linea[(int) (6)] = anywheresoftware.b4a.keywords.Common.DateTime.Date(_feccie);
_linea[(int) (7)] = mostCurrent._s._left /*String*/ (mostCurrent.activityBA,BA.NumberToString(_c.GetInt("TipoIva"))+mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (1)),(long) (1));
_linea[(int) (8)] = mostCurrent._s._left /*String*/ (mostCurrent.activityBA,BA.NumberToString(_c.GetInt("TipoICo"))+mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (1)),(long) (1));
// The last field is always the constant "0".
_linea[(int) (9)] = "0";
_registro = "";
{
final int step59 = 1;
final int limit59 = (int) (9);
_k = (int) (0) ;
for (;(step59 > 0 && _k <= limit59) || (step59 < 0 && _k >= limit59);_k = ((int)(0 + _k + step59)) ) {
_registro = _registro+_linea[_k];
 }
};
_f.WriteLine(_registro);
 }
};
_f.Close();
_llamasiguexportaventa();
return "";
}
public static String  _exporta_8(anywheresoftware.b4a.sql.SQL.CursorWrapper _c) throws Exception{
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _f = null;
String[] _linea = null;
int _i = 0;
String _strlinea = "";
int _j = 0;

_f = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_linea = new String[(int) (19)];
java.util.Arrays.fill(_linea,"");
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
// Take the first free slot and create the "Ma" file
{
final int step6 = 1;
final int limit6 = (int) (9);
_i = (int) (0) ;
for (;(step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6);_i = ((int)(0 + _i + step6)) ) {
// The "Ma" file is always created fresh (append False) in the first empty slot.
if ((_arcexpo[_i]).equals("")) { 
_arcexpo[_i] = mostCurrent._tipoarc+"Ma"+mostCurrent._xrestftp+".txt";
_f.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/TempMaitre/Exp",_arcexpo[_i],anywheresoftware.b4a.keywords.Common.False).getObject());
if (true) break;
 };
 }
};
{
final int step14 = 1;
final int limit14 = (int) (_c.getRowCount()-1);
_i = (int) (0) ;
for (;(step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14);_i = ((int)(0 + _i + step14)) ) {
_c.setPosition(_i);
_linea[(int) (0)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (7))+BA.NumberToString(_c.GetLong("NrArqueo")),(long) (7));
_linea[(int) (1)] = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_c.GetString("Fecha")));
_linea[(int) (2)] = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_c.GetString("DesdeFecha")));
_linea[(int) (3)] = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_c.GetString("Hastafecha")));
_linea[(int) (4)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (12))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_c.GetDouble("Efectivo"),(int) (1),mostCurrent._main._ndec /*int*/ ,mostCurrent._main._ndec /*int*/ ,anywheresoftware.b4a.keywords.Common.False),(long) (12));
_linea[(int) (5)] = mostCurrent._s._replicate /*String*/ (mostCurrent.activityBA,(int) (20)," ");
// Column 1NrFact starts with a digit. It is formatted as a whole number without grouping, so 1523
// is written as "1523".
_linea[(int) (6)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (10))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_c.GetLong("1NrFact"),(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False),(long) (10));
_linea[(int) (7)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (10))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_c.GetLong("UltNrFact"),(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False),(long) (10));
_linea[(int) (8)] = mostCurrent._s._replicate /*String*/ (mostCurrent.activityBA,(int) (20)," ");
_linea[(int) (9)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (12))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_c.GetDouble("TotIngreso"),(int) (1),mostCurrent._main._ndec /*int*/ ,mostCurrent._main._ndec /*int*/ ,anywheresoftware.b4a.keywords.Common.False),(long) (12));
_linea[(int) (10)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (12))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_c.GetDouble("TotGasto"),(int) (1),mostCurrent._main._ndec /*int*/ ,mostCurrent._main._ndec /*int*/ ,anywheresoftware.b4a.keywords.Common.False),(long) (12));
// These literal flags and blank runs are written unchanged on every row. Their lengths decide
// where the later fields start, for example 5 + 100 + 1 characters between TotGasto and field 14.
_linea[(int) (11)] = "NSSN3";
_linea[(int) (12)] = mostCurrent._s._replicate /*String*/ (mostCurrent.activityBA,(int) (100)," ");
_linea[(int) (13)] = "N";
// A fixed zero in the money format, for example "0.00" when _ndec is 2.
_linea[(int) (14)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (12))+anywheresoftware.b4a.keywords.Common.NumberFormat2(0,(int) (1),mostCurrent._main._ndec /*int*/ ,mostCurrent._main._ndec /*int*/ ,anywheresoftware.b4a.keywords.Common.False),(long) (12));
// A constant "000" is written in this position on every row.
_linea[(int) (15)] = mostCurrent._s._replicate /*String*/ (mostCurrent.activityBA,(int) (3),"0");
_linea[(int) (16)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (12))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_c.GetDouble("Contado"),(int) (1),mostCurrent._main._ndec /*int*/ ,mostCurrent._main._ndec /*int*/ ,anywheresoftware.b4a.keywords.Common.False),(long) (12));
_linea[(int) (17)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (3))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_c.GetLong("Cajero"),(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False),(long) (3));
_linea[(int) (18)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (4))+anywheresoftware.b4a.keywords.Common.NumberFormat2(0,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False),(long) (4));
_strlinea = "";
{
final int step58 = 1;
final int limit58 = (int) (18);
_j = (int) (0) ;
for (;(step58 > 0 && _j <= limit58) || (step58 < 0 && _j >= limit58);_j = ((int)(0 + _j + step58)) ) {
_strlinea = _strlinea+_linea[_j];
 }
};
_f.WriteLine(_strlinea);
 }
};
// The file must be closed, which flushes its lines, before _comprimir runs.
_f.Close();
_comprimir();
return "";
}
}
