package talrovia.ast;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;

/**
 * Activity whose static methods send remote queries and list rows of concept, units and value;
 * they all reach the views through mostCurrent.
 */
public class osubcie extends Activity implements B4AActivity{
	public static osubcie mostCurrent;
	/**
	 * _lconce, _lunida and _lvalor are parallel arrays indexed by row, so they must be filled
	 * together.
	 */
	public static String[] _lconce = null;
	public static double[] _lunida = null;
	public static double[] _lvalor = null;
	public static int _nrcal = 0;
	public static String _tmp = "";
	public static String _tablac = "";
	public static String _tablal = "";
	/**
	 * _notabc and _notabl are read at the same index, so _tablac and _tablal always move in step.
	 */
	public static String[] _notabc = null;
	public static String[] _notabl = null;
	BA activityBA;
	public LabelWrapper _titu = null;
	public LabelWrapper[] _cab = null;
	public ScrollViewWrapper _scvlista = null;
	public PanelWrapper _panel0 = null;
	public slspinner _spiarq = null;
	public main _main = null;
	public s _s = null;

    public static String _leelimites(int _ncaso) throws Exception{
String _campo = "";
// Types 0 and 1 share the first branch and type 2 the second; any other type or case number sends
// an empty string as the query.
switch (BA.switchObjectToInt(mostCurrent._main._tipoarqueo,(int) (0),(int) (1),(int) (2))) {
case 0: case 1: {
switch (_ncaso) {
case 1: {
// Only open rows (Cerrado = 0), ordered by the expression _camfec builds for Fecha; ascending here
// picks the first, the Desc form below picks the last.
_campo = "SELECT NrFactura,Fecha,Cerrado FROM "+mostCurrent._main._gsnt+mostCurrent._tablac+" Where Cerrado = 0 Order by "+mostCurrent._s._camfec(mostCurrent.activityBA,"Fecha")+" Limit 1";
break; }
case 2: {
_campo = "SELECT NrFactura,Fecha,Cerrado FROM "+mostCurrent._main._gsnt+mostCurrent._tablac+" Where Cerrado = 0 Order by "+mostCurrent._s._camfec(mostCurrent.activityBA,"Fecha")+" Desc Limit 1";
break; }
case 3: {
_campo = "SELECT EmpDiVa,EmpIvFa,EmpIVA1,EmpIVA2,EmpIVA3,EmpIVA4,EmpICO1,EmpICO2,EmpICO3,EmpICO4,EmpOpciones,EmpNuAr,EmpSapEnv,EmpNumExp,EmpSapSlo,EmpUsuImp,EmpPasImp,EmpCarImp,EmpTCop,EmpSapRec,EmpSapTpv,EmpDire,EmpUsuExp,EmpPasExp,EmpCarExp from "+mostCurrent._main._gsnt+"Em"+_tmp+" ";
break; }
case 8: {
_campo = "SELECT Clave,Descripcion,Comision FROM "+mostCurrent._main._gsnt+"Ta01 Order by Clave";
break; }
default:
break;
}
;
break; }
case 2: {
switch (_ncaso) {
case 1: {
_campo = "SELECT NrArqueo,Fecha FROM "+mostCurrent._main._gsnt+"Ma01 Order by NrArqueo Limit 1";
break; }
case 2: {
_campo = "SELECT NrArqueo,Fecha FROM "+mostCurrent._main._gsnt+"Ma01 Order by NrArqueo Desc Limit 1";
break; }
case 3: {
_campo = "SELECT EmpDiVa,EmpIvFa,EmpIVA1,EmpIVA2,EmpIVA3,EmpIVA4,EmpICO1,EmpICO2,EmpICO3,EmpICO4,EmpOpciones,EmpNuAr,EmpNuAr,EmpSapEnv,EmpNumExp,EmpSapSlo,EmpUsuImp,EmpPasImp,EmpCarImp,EmpTCop,EmpSapRec,EmpSapTpv,EmpDire,EmpUsuExp,EmpPasExp,EmpCarExp from "+mostCurrent._main._gsnt+"Em"+_tmp+" ";
break; }
case 8: {
_campo = "SELECT Clave,Descripcion,Comision FROM "+mostCurrent._main._gsnt+"Ta01 Order by Clave";
break; }
default:
break;
}
;
break; }
default:
break;
}
;
// the case number doubles as the request id of the query
_executeremotequery(_campo,_ncaso);
return "";
}
public static String  _leenroarqueos() throws Exception{
// Request 7 fetches at most the 365 highest NrArqueo rows, newest first.
_executeremotequery("SELECT NrArqueo,Fecha FROM "+mostCurrent._main._gsnt+"Ma01 Order by NrArqueo Desc Limit 365",(int) (7));
return "";
}
public static String  _leesihaymesas() throws Exception{
// Request 6 covers tables from _nmesmin to _nmesmax inclusive, leaving out rows whose Hora equals
// either literal.
_executeremotequery("SELECT NrMesa,Hora FROM "+mostCurrent._main._gsnt+"Me01 Where NrMesa >= "+mostCurrent._main._nmesmin+" and NrMesa <= "+mostCurrent._main._nmesmax+" and Hora <> '12:00:59' and Hora <> '00:00:59'",(int) (6));
return "";
}
public static String  _listascrollview() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lblconce = null;
anywheresoftware.b4a.objects.LabelWrapper _lblunidades = null;
anywheresoftware.b4a.objects.LabelWrapper _lblvalor = null;
int _lblhgt = 0;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
int _ytmp = 0;
int _i = 0;
int _textsize = 0;
_clearscrollview(mostCurrent._scvlista);
_onoff(anywheresoftware.b4a.keywords.Common.False);
// Truncated to int, e.g. _fzglo 15 and ratio 1.2 give 16.8, so size 16.
_textsize = (int) ((double) (mostCurrent._main._fzglo-1)*mostCurrent._main._textsizeratio);
mostCurrent._panel0 = mostCurrent._scvlista.getPanel();
mostCurrent._panel0.setColor((int) (0));
_lblhgt = (int) (mostCurrent._main._siphy*anywheresoftware.b4a.keywords.Common.DipToCurrent(5));
{
int step15 = 1;
int limit15 = (int) (999);
// Reads indexes 0 to 999, so the arrays need 1000 entries or an empty concept before the end; a
// null concept throws.
for (_i = (int) (0) ; (step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15); _i = ((int)(0 + _i + step15)) ) {
// an empty concept marks the end of the list
if ((_lconce[_i]).equals("")) { 
if (true) break;};
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"ListaView");
_pnl.setColor((int) (0));
mostCurrent._panel0.AddView((android.view.View)(_pnl.getObject()),(int) (0),_ytmp,mostCurrent._scvlista.getWidth(),_lblhgt);
_lblconce = new anywheresoftware.b4a.objects.LabelWrapper();
_lblunidades = new anywheresoftware.b4a.objects.LabelWrapper();
_lblvalor = new anywheresoftware.b4a.objects.LabelWrapper();
_lblconce.Initialize(mostCurrent.activityBA,"ListaView");
_lblconce.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),mostCurrent._main._nr1,mostCurrent._main._ng1,mostCurrent._main._nb1));
_lblconce.setTextSize(_textsize);
_lblconce.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
_lblconce.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_lblunidades.Initialize(mostCurrent.activityBA,"ListaView");
_lblunidades.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),mostCurrent._main._nr1,mostCurrent._main._ng1,mostCurrent._main._nb1));
_lblunidades.setTextSize(_textsize);
_lblunidades.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
_lblunidades.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_lblvalor.Initialize(mostCurrent.activityBA,"ListaView");
_lblvalor.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),mostCurrent._main._nr1,mostCurrent._main._ng1,mostCurrent._main._nb1));
_lblvalor.setTextSize(_textsize);
_lblvalor.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
_lblvalor.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_lblconce.setText(BA.ObjectToCharSequence(_lconce[_i]));
// Zero units stay blank; whole numbers show no decimals (3.0 gives "3"), others use _decuni
// decimals (2.5 with 2 gives "2.50").
if (_lunida[_i]!=0) { 
if ((long) _lunida[_i]==_lunida[_i]) { 
_lblunidades.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_lunida[_i],(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
 }else {
_lblunidades.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_lunida[_i],(int) (1),mostCurrent._main._decuni,mostCurrent._main._decuni,anywheresoftware.b4a.keywords.Common.True)));
 };
 };
// values -999999 to -999996 mark heading rows instead of amounts
if (_lvalor[_i]!=-999999 && _lvalor[_i]!=-999998 && _lvalor[_i]!=-999997 && _lvalor[_i]!=-999996) { 
// A zero amount is left blank.
if (_lvalor[_i]!=0) { 
_lblvalor.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_lvalor[_i],(int) (1),mostCurrent._main._ndec,mostCurrent._main._ndec,anywheresoftware.b4a.keywords.Common.True)));
 };
_pnl.AddView((android.view.View)(_lblconce.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),_lblhgt);
// Red for negative amounts, unless the total colouring below runs afterwards and replaces it.
if (_lvalor[_i]<0) { 
_lblvalor.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
 }else {
_lblconce.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
// Only -999998 is centred across 90% of the width; the other three markers are indented at 7%.
if (_lvalor[_i]!=-999999 && _lvalor[_i]!=-999997 && _lvalor[_i]!=-999996) { 
_lblconce.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_pnl.AddView((android.view.View)(_lblconce.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),_lblhgt);
 }else {
_pnl.AddView((android.view.View)(_lblconce.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),_lblhgt);
 };
 };
// Any row whose text contains "-TOTAL", heading or amount, is drawn bold in the total colour.
if (_lblconce.getText().indexOf("-TOTAL")!=-1) { 
_lblconce.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),mostCurrent._main._lr1,mostCurrent._main._lg1,mostCurrent._main._lb1));
_lblvalor.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),mostCurrent._main._lr1,mostCurrent._main._lg1,mostCurrent._main._lb1));
_lblunidades.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),mostCurrent._main._lr1,mostCurrent._main._lg1,mostCurrent._main._lb1));
_lblconce.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lblvalor.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lblunidades.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
 };
_pnl.AddView((android.view.View)(_lblunidades.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA),_lblhgt);
_pnl.AddView((android.view.View)(_lblvalor.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (65),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA),_lblhgt);
// Each row advances by its height plus a 1 dip gap.
_ytmp = (int) (_ytmp+_lblhgt+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
 }
};
// One more row's space is added after the loop, e.g. three rows of 80 px with a 2 px gap give 3*82
// + 82 = 328.
_ytmp = (int) (_ytmp+_lblhgt+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
mostCurrent._panel0.setHeight(_ytmp);
mostCurrent._titu.setVisible(anywheresoftware.b4a.keywords.Common.True);
{
final int step62 = 1;
final int limit62 = (int) (2);
// Touches _cab[0] to _cab[2], so _cab must hold at least three labels.
for (_i = (int) (0) ; (step62 > 0 && _i <= limit62) || (step62 < 0 && _i >= limit62); _i = ((int)(0 + _i + step62)) ) {
mostCurrent._cab[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cab[_i].BringToFront();
 }
};
mostCurrent._scvlista.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._spiarq._setvisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _llamasiguexportaventa() throws Exception{
// Stages 1 and 2 step through three tables and stage 7 through two; _nrcal moves on only after the
// last table wraps back to the first, and other stages move on at once.
switch (_nrcal) {
case 1: case 2: {
// move on to the next of the three tables
switch (BA.switchObjectToInt(_tablac,_notabc[(int) (0)],_notabc[(int) (1)],_notabc[(int) (2)])) {
case 0: {
_tablac = _notabc[(int) (1)];
_tablal = _notabl[(int) (1)];
break; }
case 1: {
_tablac = _notabc[(int) (2)];
_tablal = _notabl[(int) (2)];
break; }
case 2: {
_tablac = _notabc[(int) (0)];
_tablal = _notabl[(int) (0)];
_nrcal = (int) (_nrcal+1);
break; }
default:
// A _tablac matching none of the tables leaves both the tables and _nrcal unchanged before the
// export runs again.
break;
}
;
break; }
case 7: {
// move on to the next of the first two tables
switch (BA.switchObjectToInt(_tablac,_notabc[(int) (0)],_notabc[(int) (1)])) {
case 0: {
_tablac = _notabc[(int) (1)];
_tablal = _notabl[(int) (1)];
break; }
case 1: {
_tablac = _notabc[(int) (0)];
_tablal = _notabl[(int) (0)];
_nrcal = (int) (_nrcal+1);
break; }
default:
break;
}
;
break; }
default: {
_nrcal = (int) (_nrcal+1);
break; }
}
;
_exporta_ventas();
return "";
}
public static String  _llamasigulista() throws Exception{
// Stages 2, 4 and 5 step through the three tables, and _nrcal advances only after the third; every
// path calls _generalista exactly once.
switch (BA.switchObjectToInt(_nrcal,(int) (2),(int) (4),(int) (5))) {
case 0: case 1: case 2: {
// move on to the next of the three tables
switch (BA.switchObjectToInt(_tablac,_notabc[(int) (0)],_notabc[(int) (1)],_notabc[(int) (2)])) {
case 0: {
_tablac = _notabc[(int) (1)];
_tablal = _notabl[(int) (1)];
_generalista();
return ""; }
case 1: {
_tablac = _notabc[(int) (2)];
_tablal = _notabl[(int) (2)];
_generalista();
return ""; }
case 2: {
_tablac = _notabc[(int) (0)];
_tablal = _notabl[(int) (0)];
_nrcal = (int) (_nrcal+1);
_generalista();
return ""; }
default: {
_generalista();
return ""; }
}
}
default: {
_nrcal = (int) (_nrcal+1);
break; }
}
;
_generalista();
return "";
}
}
