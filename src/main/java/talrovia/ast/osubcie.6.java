package talrovia.ast;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

/**
 * Exports cursor rows to fixed-width text files. Each exporter claims a free entry in _arcexpo for
 * its file name. When it is done, it calls _llamasiguexportaventa.
 */
public class osubcie extends Activity implements B4AActivity{
	public static osubcie mostCurrent;
    public static String _xrestftp = "";
    /**
     * Must have at least 10 entries, all non-null, with "" marking a free slot.
     */
    public static String[] _arcexpo = null;
    public static String _tipoarc = "";
    public static String _tablal = "";
	BA activityBA;
    public main _main = null;
    public s _s = null;

/**
 * Writes one 27-field line per cursor row. mostCurrent must be set, since _s and _main are reached
 * through it. An empty cursor still creates an empty file and still calls _llamasiguexportaventa.
 */
public static String  _exporta_2(anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor) throws Exception{
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _v = null;
String[] _fie = null;
int _con = 0;
int _con2 = 0;
String _lasal = "";
_v = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_fie = new String[(int) (27)];
java.util.Arrays.fill(_fie,"");
// These DateTime formats are process-wide and govern both DateParse and Date below. Stored Fecha
// text must therefore already be dd/MM/yyyy, or parsing throws. The formats stay in force after
// this returns.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
 // Take the first free export file slot and open its output file
{
final int step29 = 1;
final int limit29 = 9;
for (_con = (int) (0) ; (step29 > 0 && _con <= limit29) || (step29 < 0 && _con >= limit29); _con = ((int)(0 + _con + step29)) ) {
// The writer is opened only here, so at least one of the ten slots must be empty on entry. The
// break keeps each call to a single claimed slot.
if ((_arcexpo[_con]).equals("")) { 
_arcexpo[_con] = _tipoarc+mostCurrent._s._left /*String*/ (mostCurrent.activityBA,_tablal,(long) (2))+_xrestftp+".txt";
// Append is False, so an earlier file with the same name is overwritten.
_v.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/TempMaitre/Exp",_arcexpo[_con],anywheresoftware.b4a.keywords.Common.False).getObject());
if (true) break;
 };
 }
};
 // One fixed-width line per row
{
final int step41 = 1;
final int limit41 = (int) (_cursor.getRowCount()-1);
for (_con = (int) (0) ; (step41 > 0 && _con <= limit41) || (step41 < 0 && _con >= limit41); _con = ((int)(0 + _con + step41)) ) {
_cursor.setPosition(_con);
// Fields are joined in index order with no separator, so the widths fix the column positions. The
// width arguments sum to 186, plus 10 for the date, giving 196 characters per line. Changing one
// width shifts every later column.
_fie[(int) (0)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (4))+BA.NumberToString(_cursor.GetInt("NrMesa")),(long) (4));
_fie[(int) (1)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (7))+BA.NumberToString(_cursor.GetLong("Articulo")),(long) (7));
_fie[(int) (2)] = mostCurrent._s._left /*String*/ (mostCurrent.activityBA,_cursor.GetString("Descripcion")+mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (30)),(long) (30));
// Prints a fixed _main._ndec decimals without grouping, e.g. 1234.5 with _ndec 2 gives "1234.50".
_fie[(int) (3)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (11))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_cursor.GetDouble("Cantidad"),(int) (1),mostCurrent._main._ndec /*int*/ ,mostCurrent._main._ndec /*int*/ ,anywheresoftware.b4a.keywords.Common.False),(long) (11));
_fie[(int) (4)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (12))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_cursor.GetDouble("Precio"),(int) (1),mostCurrent._main._ndec /*int*/ ,mostCurrent._main._ndec /*int*/ ,anywheresoftware.b4a.keywords.Common.False),(long) (12));
_fie[(int) (5)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (5))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_cursor.GetDouble("Descuento"),(int) (1),mostCurrent._main._ndec /*int*/ ,mostCurrent._main._ndec /*int*/ ,anywheresoftware.b4a.keywords.Common.False),(long) (5));
_fie[(int) (6)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (2))+BA.NumberToString(_cursor.GetLong("TipoIva")),(long) (2));
_fie[(int) (7)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (2))+BA.NumberToString(_cursor.GetLong("TipoICo")),(long) (2));
_fie[(int) (8)] = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_cursor.GetString("Fecha")));
// Read as a double but printed with zero decimals, so the column holds an integer.
_fie[(int) (9)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (9))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_cursor.GetDouble("NrFactura"),(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False),(long) (9));
_fie[(int) (10)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (9))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_cursor.GetDouble("NrLinea"),(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False),(long) (9));
// Fields 11 and 18 are the constant "N".
_fie[(int) (11)] = "N";
_fie[(int) (12)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (12))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_cursor.GetDouble("Importe"),(int) (1),mostCurrent._main._ndec /*int*/ ,mostCurrent._main._ndec /*int*/ ,anywheresoftware.b4a.keywords.Common.False),(long) (12));
_fie[(int) (13)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (12))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_cursor.GetDouble("ImporteIva"),(int) (1),mostCurrent._main._ndec /*int*/ ,mostCurrent._main._ndec /*int*/ ,anywheresoftware.b4a.keywords.Common.False),(long) (12));
_fie[(int) (14)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (12))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_cursor.GetDouble("ImporteICo"),(int) (1),mostCurrent._main._ndec /*int*/ ,mostCurrent._main._ndec /*int*/ ,anywheresoftware.b4a.keywords.Common.False),(long) (12));
_fie[(int) (15)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (2))+BA.NumberToString(_cursor.GetLong("TipoPrecio")),(long) (2));
// Peso always gets three decimals, whatever _main._ndec is.
_fie[(int) (16)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (12))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_cursor.GetDouble("Peso"),(int) (1),(int) (3),(int) (3),anywheresoftware.b4a.keywords.Common.False),(long) (12));
_fie[(int) (17)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (3))+BA.NumberToString(_cursor.GetLong("Cajero")),(long) (3));
_fie[(int) (18)] = "N";
_fie[(int) (19)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (7))+BA.NumberToString(_cursor.GetLong("nrArqueo")),(long) (7));
_fie[(int) (20)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (4))+BA.NumberToString(_cursor.GetLong("NrOrden")),(long) (4));
_fie[(int) (21)] = mostCurrent._s._left /*String*/ (mostCurrent.activityBA,_cursor.GetString("Serie")+mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (2)),(long) (2));
_fie[(int) (22)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (3))+BA.NumberToString(_cursor.GetLong("Persona")),(long) (3));
_fie[(int) (23)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (7))+BA.NumberToString(_cursor.GetLong("Anulacion")),(long) (7));
_fie[(int) (24)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (3))+BA.NumberToString(_cursor.GetLong("NuGrupo")),(long) (3));
_fie[(int) (25)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (10))+BA.NumberToString(_cursor.GetLong("nrTarjeta")),(long) (10));
// Four trailing blanks close the record.
_fie[(int) (26)] = mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (4));
_lasal = "";
{
final int step116 = 1;
final int limit116 = (int) (26);
for (_con2 = (int) (0) ; (step116 > 0 && _con2 <= limit116) || (step116 < 0 && _con2 >= limit116); _con2 = ((int)(0 + _con2 + step116)) ) {
_lasal = _lasal+_fie[_con2];
 }
};
_v.WriteLine(_lasal);
 }
};
// Closed before _llamasiguexportaventa, so the file is complete before the next step runs.
_v.Close();
_llamasiguexportaventa();
return "";
}
/**
 * Writes nothing and claims no slot. It only passes on to _llamasiguexportaventa, as the other
 * exporters do after closing their file.
 */
public static String  _exporta_3(anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor) throws Exception{
_llamasiguexportaventa();
return "";
}
/**
 * Same as _exporta_3: no file, no slot, only the call to _llamasiguexportaventa.
 */
public static String  _exporta_4(anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor) throws Exception{
_llamasiguexportaventa();
return "";
}
/**
 * Writes one 13-field line per row, named _tipoarc + "Cr" + _xrestftp + ".txt". Each line is 86
 * characters: 58 from width arguments, 10 each for Fecha and FecCobro, and 8 for Hora in HH:mm:ss.
 */
public static String  _exporta_5(anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor) throws Exception{
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _v = null;
String[] _fie = null;
int _con = 0;
int _con2 = 0;
String _lasal = "";
_v = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_fie = new String[(int) (13)];
java.util.Arrays.fill(_fie,"");
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
 // Take the first free export file slot and open its output file
{
final int step11 = 1;
final int limit11 = 9;
for (_con = (int) (0) ; (step11 > 0 && _con <= limit11) || (step11 < 0 && _con >= limit11); _con = ((int)(0 + _con + step11)) ) {
if ((_arcexpo[_con]).equals("")) { 
_arcexpo[_con] = _tipoarc+"Cr"+_xrestftp+".txt";
_v.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/TempMaitre/Exp",_arcexpo[_con],anywheresoftware.b4a.keywords.Common.False).getObject());
if (true) break;
 };
 }
};
 // One fixed-width line per row
{
final int step23 = 1;
final int limit23 = (int) (_cursor.getRowCount()-1);
for (_con = (int) (0) ; (step23 > 0 && _con <= limit23) || (step23 < 0 && _con >= limit23); _con = ((int)(0 + _con + step23)) ) {
_cursor.setPosition(_con);
_fie[(int) (0)] = mostCurrent._s._left /*String*/ (mostCurrent.activityBA,_cursor.GetString("NrTicket")+mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (10)),(long) (10));
_fie[(int) (1)] = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_cursor.GetString("Fecha")));
_fie[(int) (2)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (12))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_cursor.GetDouble("Importe"),(int) (1),mostCurrent._main._ndec /*int*/ ,mostCurrent._main._ndec /*int*/ ,anywheresoftware.b4a.keywords.Common.False),(long) (12));
_fie[(int) (3)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (9))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_cursor.GetDouble("Cliente"),(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False),(long) (9));
// Hora must be stored as HH:mm:ss to match the time format set above.
_fie[(int) (4)] = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(_cursor.GetString("Hora")));
// A NULL FecCobro cannot go through DateParse. Ten blanks match the dd/MM/yyyy width, so later
// columns stay aligned.
if (_cursor.GetString("FecCobro")== null) { 
_fie[(int) (5)] = mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (10));
 }else {
_fie[(int) (5)] = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_cursor.GetString("FecCobro")));
 };
_fie[(int) (6)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (12))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_cursor.GetDouble("ImpCobro"),(int) (1),mostCurrent._main._ndec /*int*/ ,mostCurrent._main._ndec /*int*/ ,anywheresoftware.b4a.keywords.Common.False),(long) (12));
_fie[(int) (7)] = mostCurrent._s._left /*String*/ (mostCurrent.activityBA,_cursor.GetString("Estado")+mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (1)),(long) (1));
// NULL Concedido and Cobrado become one blank each, keeping their one-character columns.
if (_cursor.GetString("Concedido")== null) { 
_fie[(int) (8)] = mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (1));
 }else {
_fie[(int) (8)] = mostCurrent._s._left /*String*/ (mostCurrent.activityBA,_cursor.GetString("Concedido")+mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (1)),(long) (1));
 };
if (_cursor.GetString("Cobrado")== null) { 
_fie[(int) (9)] = mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (1));
 }else {
_fie[(int) (9)] = mostCurrent._s._left /*String*/ (mostCurrent.activityBA,_cursor.GetString("Cobrado")+mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (1)),(long) (1));
 };
_fie[(int) (10)] = mostCurrent._s._left /*String*/ (mostCurrent.activityBA,_cursor.GetString("NrTpv")+mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (2)),(long) (2));
_fie[(int) (11)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (6))+BA.NumberToString(_cursor.GetLong("NrArqueo")),(long) (6));
_fie[(int) (12)] = mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (4));
_lasal = "";
{
final int step81 = 1;
final int limit81 = (int) (12);
for (_con2 = (int) (0) ; (step81 > 0 && _con2 <= limit81) || (step81 < 0 && _con2 >= limit81); _con2 = ((int)(0 + _con2 + step81)) ) {
_lasal = _lasal+_fie[_con2];
 }
};
_v.WriteLine(_lasal);
 }
};
_v.Close();
_llamasiguexportaventa();
return "";
}
}
