/*
 * Writes a plain-text print job for an order into a file named after the order number, under
 * TempMaitre in external storage, through the text writer held on main. Open creates the folder
 * and file, picks the printer control strings and margin mode, and can print the header block.
 * Print builds one line at a time in a buffer on main, placing text at a column and writing the
 * line out when a newline is asked for. Close prints the footer and, if it was not printed at
 * open, the header, then flushes and closes the writer. Calls must run Open, then Print, then
 * Close; Mata deletes the order file.
 */
package talrovia.ast;

public class im {
	private static im mostCurrent = new im();
    
           public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
           }
    public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
public talrovia.ast.main _main = null;
public talrovia.ast.facemitidas _facemitidas = null;
public talrovia.ast.terminal _terminal = null;
public talrovia.ast.parametros _parametros = null;
public talrovia.ast.pedidos _pedidos = null;
public talrovia.ast.s _s = null;
public talrovia.ast.imprimir _imprimir = null;
public talrovia.ast.division _division = null;
public talrovia.ast.mesas _mesas = null;
public talrovia.ast.autoinicio _autoinicio = null;
public talrovia.ast.charts _charts = null;
public talrovia.ast.ciflet _ciflet = null;
public talrovia.ast.cobrocred _cobrocred = null;
public talrovia.ast.cobros _cobros = null;
public talrovia.ast.csalas _csalas = null;
public talrovia.ast.dbutils _dbutils = null;
public talrovia.ast.idio _idio = null;
public talrovia.ast.lcarta _lcarta = null;
public talrovia.ast.mcajeros _mcajeros = null;
public talrovia.ast.mclientes _mclientes = null;
public talrovia.ast.mcobros _mcobros = null;
public talrovia.ast.mgastos _mgastos = null;
public talrovia.ast.mgrupos _mgrupos = null;
public talrovia.ast.mmenus _mmenus = null;
public talrovia.ast.mnotas _mnotas = null;
public talrovia.ast.mplatos _mplatos = null;
public talrovia.ast.msalas _msalas = null;
public talrovia.ast.mtablets _mtablets = null;
public talrovia.ast.mutiles _mutiles = null;
public talrovia.ast.oanalisis _oanalisis = null;
public talrovia.ast.ocinta _ocinta = null;
public talrovia.ast.ocompras _ocompras = null;
public talrovia.ast.oinventario _oinventario = null;
public talrovia.ast.ominimos _ominimos = null;
public talrovia.ast.osubcie _osubcie = null;
public talrovia.ast.registro _registro = null;
public talrovia.ast.reservas _reservas = null;
public talrovia.ast.salas _salas = null;
public talrovia.ast.selcolorimagen _selcolorimagen = null;
public talrovia.ast.serverservice _serverservice = null;
public talrovia.ast.starter _starter = null;
public talrovia.ast.usbdetails _usbdetails = null;
/**
 * When toprint is false, nothing is printed; the writer is only flushed and closed.
 */
public static String  _close(anywheresoftware.b4a.BA _ba,boolean _toprint,boolean _close) throws Exception{
int _i = 0;
if (_toprint) { 
// footer lines 5..8; a trailing "µ" marks a line printed with the aancho prefix
{
final int step6 = 1;
final int limit6 = (int) (8);
for (_i = (int) (5) ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
// Column example, with cancol 40 and a length value of 3: an unmarked line starts at (40-3)/2+1 =
// 19.5, cast to 19. A marked line starts at 40/2-3+1 = 18. The trimmed text is written back into
// empcab.
if ((mostCurrent._s._right(_ba,mostCurrent._main._empcab[_i],(long) (1))).equals("µ")) { 
mostCurrent._main._empcab[_i] = mostCurrent._s._trim(_ba,mostCurrent._s._left(_ba,mostCurrent._main._empcab[_i],(long) (20)));
_print(_ba,(int) ((mostCurrent._main._cancol/(double)2-mostCurrent._s._len(_ba,mostCurrent._main._empcab[_i]))+1),mostCurrent._main._aancho+mostCurrent._main._empcab[_i]+mostCurrent._main._dancho,anywheresoftware.b4a.keywords.Common.True);
 }else {
_print(_ba,(int) (((mostCurrent._main._cancol-mostCurrent._s._len(_ba,mostCurrent._main._empcab[_i]))/(double)2)+1),mostCurrent._main._dancho+mostCurrent._main._empcab[_i]+mostCurrent._main._dancho,anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
{
final int step13 = 1;
final int limit13 = (int) (5);
// Four blank lines, then the ccorto string as the fifth.
for (_i = (int) (1) ; (step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13); _i = ((int)(0 + _i + step13)) ) {
if (_i==5) { 
_print(_ba,(int) (1),mostCurrent._main._ccorto,anywheresoftware.b4a.keywords.Common.True);
 }else {
_print(_ba,(int) (1)," ",anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
// header lines 1..4 go at the end when they were not printed on open
if (!mostCurrent._main._empcain) { 
_print(_ba,(int) (1)," ",anywheresoftware.b4a.keywords.Common.True);
_print(_ba,(int) (1),mostCurrent._main._aactiv,anywheresoftware.b4a.keywords.Common.True);
{
final int step19 = 1;
final int limit19 = (int) (4);
for (_i = (int) (1) ; (step19 > 0 && _i <= limit19) || (step19 < 0 && _i >= limit19); _i = ((int)(0 + _i + step19)) ) {
// Empty header entries are skipped here. The footer loop has no such check, so an empty footer
// entry still prints its pair of dancho strings.
if (mostCurrent._main._empcab[_i].length()!=0) { 
if ((mostCurrent._s._right(_ba,mostCurrent._main._empcab[_i],(long) (1))).equals("µ")) { 
mostCurrent._main._empcab[_i] = mostCurrent._s._trim(_ba,mostCurrent._s._left(_ba,mostCurrent._main._empcab[_i],(long) (20)));
_print(_ba,(int) ((mostCurrent._main._cancol/(double)2-mostCurrent._s._len(_ba,mostCurrent._main._empcab[_i]))+1),mostCurrent._main._aancho+mostCurrent._main._empcab[_i]+mostCurrent._main._dancho,anywheresoftware.b4a.keywords.Common.True);
 }else {
_print(_ba,(int) (((mostCurrent._main._cancol-mostCurrent._s._len(_ba,mostCurrent._main._empcab[_i]))/(double)2)+1),mostCurrent._main._dancho+mostCurrent._main._empcab[_i]+mostCurrent._main._dancho,anywheresoftware.b4a.keywords.Common.True);
 };
 };
 }
};
 };
 };
// Close is the only shown place that closes the writer opened by Open.
mostCurrent._main._twimpresora.Flush();
mostCurrent._main._twimpresora.Close();
return "";
}
public static String  _mata(anywheresoftware.b4a.BA _ba) throws Exception{
// Deletes the order's file only if it exists, so calling it with no file present is harmless.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/TempMaitre",mostCurrent._main._nopedido)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/TempMaitre",mostCurrent._main._nopedido);
 };
return "";
}
public static String  _open(anywheresoftware.b4a.BA _ba,boolean _printempcab,int _definido,String _pat) throws Exception{
int _i = 0;
// The folder is created first because OpenOutput needs it to exist. Append is false, so an earlier
// file for the same order number is overwritten.
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"TempMaitre");
mostCurrent._main._twimpresora.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/TempMaitre",mostCurrent._main._nopedido,anywheresoftware.b4a.keywords.Common.False).getObject()));
// A definido of 0 keeps the current control strings. Any other value picks that index in the four
// x arrays, so it must be within their bounds.
if (_definido!=0) { 
mostCurrent._main._aactiv = mostCurrent._main._xaactiv[_definido];
mostCurrent._main._aancho = mostCurrent._main._xaancho[_definido];
mostCurrent._main._dancho = mostCurrent._main._xdancho[_definido];
mostCurrent._main._ccorto = mostCurrent._main._xccorto[_definido];
 };
// Case-insensitive match: a pat containing either model string sets vr200, which Print uses for
// the left margin.
if (_pat.toUpperCase().indexOf("VR200")==-1 && _pat.toUpperCase().indexOf("PAT-110")==-1) { 
mostCurrent._main._vr200 = anywheresoftware.b4a.keywords.Common.False;
 }else {
mostCurrent._main._vr200 = anywheresoftware.b4a.keywords.Common.True;
 };
// If printempcab is true but empcain is false, only the dancho line is printed here, and the
// header waits for Close.
if (_printempcab) { 
if (mostCurrent._main._empcain) { 
_print(_ba,(int) (1)," ",anywheresoftware.b4a.keywords.Common.True);
_print(_ba,(int) (1),mostCurrent._main._aactiv,anywheresoftware.b4a.keywords.Common.True);
{
final int step13 = 1;
final int limit13 = (int) (4);
for (_i = (int) (1) ; (step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13); _i = ((int)(0 + _i + step13)) ) {
if (mostCurrent._main._empcab[_i].length()!=0) { 
if ((mostCurrent._s._right(_ba,mostCurrent._main._empcab[_i],(long) (1))).equals("µ")) { 
mostCurrent._main._empcab[_i] = mostCurrent._s._trim(_ba,mostCurrent._s._left(_ba,mostCurrent._main._empcab[_i],(long) (20)));
_print(_ba,(int) ((mostCurrent._main._cancol/(double)2-mostCurrent._s._len(_ba,mostCurrent._main._empcab[_i]))+1),mostCurrent._main._aancho+mostCurrent._main._empcab[_i]+mostCurrent._main._dancho,anywheresoftware.b4a.keywords.Common.True);
 }else {
_print(_ba,(int) (((mostCurrent._main._cancol-mostCurrent._s._len(_ba,mostCurrent._main._empcab[_i]))/(double)2)+1),mostCurrent._main._dancho+mostCurrent._main._empcab[_i]+mostCurrent._main._dancho,anywheresoftware.b4a.keywords.Common.True);
 };
 };
 }
};
 };
_print(_ba,(int) (1),mostCurrent._main._dancho,anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _print(anywheresoftware.b4a.BA _ba,int _column,String _text,boolean _newline) throws Exception{
int _da = 0;
// An empty buffer is refilled before use, so the first call after a line is written starts from
// fresh padding.
if (mostCurrent._main._im_linea.length()==0) { 
mostCurrent._main._im_linea = mostCurrent._s._space(_ba,(int) (150));};
// Columns below 1 are treated as column 1.
if (_column<1) { 
_column = (int) (1);};
// The buffer is rebuilt from a slice of its current value taken up to the column, then the text,
// then fresh padding. With newline false nothing is written, so several calls can compose one line
// before a call with newline true.
mostCurrent._main._im_linea = mostCurrent._s._mid(_ba,mostCurrent._main._im_linea,1,_column-1)+_text+mostCurrent._s._space(_ba,(int) (150));
if (_newline) { 
_da = (int) (0);
// VR200 / mas40 printers get a 4-space left margin
if (mostCurrent._main._vr200 || mostCurrent._main._mas40) { 
_da = (int) (4);};
// The line is written after a margin of da spaces, 0 or 4. The buffer is then emptied, so the next
// call starts a new line.
mostCurrent._main._twimpresora.WriteLine(mostCurrent._s._space(_ba,_da)+mostCurrent._s._rtrim(_ba,mostCurrent._main._im_linea));
mostCurrent._main._im_linea = "";
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
