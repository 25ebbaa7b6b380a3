package talrovia.ast;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

public class osubcie extends Activity implements B4AActivity{
	public static osubcie mostCurrent;
	BA activityBA;

public static double _ivatipo[] = null;
public static double _contipo[] = null;
public static long _nroarq = 0L;
public static String _tipoarc = "";
public static String _tablac = "";
public static String _tablal = "";
public static String _notabc[] = null;
public static boolean _hti = false;
public static String _notabl[] = null;
public static long _desare = 0L;
public static long _hasare = 0L;
public static boolean _decefec = false;
public static boolean _desimpu = false;
public static String _ivatick = "";
public static String _ivafact = "";
public static boolean _anagrup = false;
public static boolean _anaempl = false;
public static boolean _relfact = false;
public static boolean _relprod = false;
public static boolean _nociecm = false;
public static double _sumatip = 0;
public static double _sumaabp = 0;
public static double _sumaprp = 0;
public static double _sumacrp = 0;
public static double _sumahap = 0;
public static double _sumamcp = 0;
public static double _sumacap = 0;
public static double _sumapap = 0;
public static double _sumarep = 0;
public static double _sumafap = 0;
public static long _sumatiu = 0L;
public static long _sumaabu = 0L;
public static long _sumapru = 0L;
public static long _sumacru = 0L;
public static long _sumahau = 0L;
public static long _sumamcu = 0L;
public static long _sumacau = 0L;
public static long _sumapau = 0L;
public static long _sumareu = 0L;
public static long _sumafau = 0L;
public static long _sumacom = 0L;
public static long _disclav[] = null;
public static double _disvalo[] = null;
public static long _creclie[] = null;
public static String _creclav[] = null;
public static String _credesc[] = null;
public static double _crevalo[] = null;
public static int _nrcal = 0;
public static boolean _envmail = false;
public static String _xservmail = "";
public static long _xportmail = 0L;
public static String _xusermail = "";
public static String _xpassmail = "";
public static String _xdestmail = "";
public static boolean _envftp = false;
public static String _xrestftp = "";
public static String _xurlftp = "";
public static String _xuserftp = "";
public static String _xpassftp = "";
public static String _xdestftp = "";
public LabelWrapper _lbl[] = null;
public EditTextWrapper _ledi = null;
public switchview _swi[] = null;
public main _main = null;
public s _s = null;
public static String  _calculo_0(anywheresoftware.b4a.sql.SQL.CursorWrapper _bd_t) throws Exception{
mostCurrent._ivatick = "I";
mostCurrent._ivafact = "I";
 // Company data is in the first row.
_bd_t.setPosition((int) (0));
// Both modes default to "I" and take only the first character of EmpIvFa.
if (_bd_t.GetString("EmpIvFa")!= null) { 
mostCurrent._ivatick = mostCurrent._s._left(mostCurrent.activityBA,_bd_t.GetString("EmpIvFa"),(long) (1));
mostCurrent._ivafact = mostCurrent._s._left(mostCurrent.activityBA,_bd_t.GetString("EmpIvFa"),(long) (1));
 };
// Index 0 is fixed at zero and 1 to 4 come from the company row, so both arrays need five entries.
_ivatipo[(int) (0)] = (double)(Double.parseDouble("0"));
_ivatipo[(int) (1)] = mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_bd_t.GetDouble("EmpIVA1")));
_ivatipo[(int) (2)] = mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_bd_t.GetDouble("EmpIVA2")));
_ivatipo[(int) (3)] = mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_bd_t.GetDouble("EmpIVA3")));
_ivatipo[(int) (4)] = mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_bd_t.GetDouble("EmpIVA4")));
_contipo[(int) (0)] = (double)(Double.parseDouble("0"));
_contipo[(int) (1)] = mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_bd_t.GetDouble("EmpICO1")));
_contipo[(int) (2)] = mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_bd_t.GetDouble("EmpICO2")));
_contipo[(int) (3)] = mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_bd_t.GetDouble("EmpICO3")));
_contipo[(int) (4)] = mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_bd_t.GetDouble("EmpICO4")));
_nroarq = (long) (mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_bd_t.GetLong("EmpNuAr"))));
// A stored 0 is replaced by 1.
if (_nroarq==0) { 
_nroarq = (long) (1);};
 // Option flags, one character each in a 160-character string.
String _opc = _bd_t.GetString("EmpOpciones");
if (_opc== null) { 
_opc = mostCurrent._s._replicate(mostCurrent.activityBA,(int) (160),"0");};
// Any other length resets every option to "0", so all flags below stay as they were.
if (_opc.length()!=160) { 
_opc = mostCurrent._s._replicate(mostCurrent.activityBA,(int) (160),"0");};
// These checks only ever set flags to True, so a True left from an earlier run is kept.
if (mostCurrent._s._mid(mostCurrent.activityBA,_opc,(int) (41),(int) (1)).equals("1")) { 
_decefec = anywheresoftware.b4a.keywords.Common.True;};
if (mostCurrent._s._mid(mostCurrent.activityBA,_opc,(int) (42),(int) (1)).equals("1")) { 
_desimpu = anywheresoftware.b4a.keywords.Common.True;};
if (mostCurrent._s._mid(mostCurrent.activityBA,_opc,(int) (43),(int) (1)).equals("1")) { 
_anagrup = anywheresoftware.b4a.keywords.Common.True;};
if (mostCurrent._s._mid(mostCurrent.activityBA,_opc,(int) (44),(int) (1)).equals("1")) { 
_anaempl = anywheresoftware.b4a.keywords.Common.True;};
if (mostCurrent._s._mid(mostCurrent.activityBA,_opc,(int) (45),(int) (1)).equals("1")) { 
_relfact = anywheresoftware.b4a.keywords.Common.True;};
if (mostCurrent._s._mid(mostCurrent.activityBA,_opc,(int) (47),(int) (1)).equals("1")) { 
_relprod = anywheresoftware.b4a.keywords.Common.True;};
// Must stay after the position-44 check: a "0" at position 6 clears _anaempl whatever position 44
// said.
if (mostCurrent._s._mid(mostCurrent.activityBA,_opc,(int) (6),(int) (1)).equals("0")) { 
_anaempl = anywheresoftware.b4a.keywords.Common.False;};
if (mostCurrent._s._mid(mostCurrent.activityBA,_opc,(int) (49),(int) (1)).equals("1")) { 
_nociecm = anywheresoftware.b4a.keywords.Common.True;};
_envmail = anywheresoftware.b4a.keywords.Common.False;
_envftp = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._tipoarc = "Rest";
// Mail and FTP sending can only switch on when _tipoarqueo is above 0, and any missing field
// switches them off again.
if (mostCurrent._main._tipoarqueo>0) { 
if (mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_bd_t.GetInt("EmpSapEnv")))==1) { 
_envmail = anywheresoftware.b4a.keywords.Common.True;};
if (_envmail) { 
mostCurrent._xservmail = ""+_bd_t.GetString("EmpNumExp")+"";
_xportmail = (long) (mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_bd_t.GetLong("EmpSapSlo"))));
mostCurrent._xusermail = ""+_bd_t.GetString("EmpUsuImp")+"";
mostCurrent._xpassmail = ""+_bd_t.GetString("EmpPasImp")+"";
mostCurrent._xdestmail = ""+_bd_t.GetString("EmpCarImp")+"";
if (mostCurrent._xservmail.trim().length()==0 || mostCurrent._xservmail== null) { 
_envmail = anywheresoftware.b4a.keywords.Common.False;};
// A port of 0 falls back to 587.
if (_xportmail==0) { 
_xportmail = (long) (587);};
if (mostCurrent._xusermail.trim().length()==0 || mostCurrent._xusermail== null) { 
_envmail = anywheresoftware.b4a.keywords.Common.False;};
if (mostCurrent._xpassmail.trim().length()==0 || mostCurrent._xpassmail== null) { 
_envmail = anywheresoftware.b4a.keywords.Common.False;};
if (mostCurrent._xdestmail.trim().length()==0 || mostCurrent._xdestmail== null) { 
_envmail = anywheresoftware.b4a.keywords.Common.False;};
 };
if (mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_bd_t.GetInt("EmpSapRec")))==1) { 
_envftp = anywheresoftware.b4a.keywords.Common.True;};
if (_envftp) { 
mostCurrent._xrestftp = ""+_bd_t.GetString("EmpSapTpv")+"";
mostCurrent._xurlftp = ""+_bd_t.GetString("EmpDire")+"";
mostCurrent._xuserftp = ""+_bd_t.GetString("EmpUsuExp")+"";
mostCurrent._xpassftp = ""+_bd_t.GetString("EmpPasExp")+"";
mostCurrent._xdestftp = ""+_bd_t.GetString("EmpCarExp")+"";
// Concatenating a null column gives the text "null", so that text is treated as empty.
if (mostCurrent._xrestftp.trim().length()==0 || mostCurrent._xrestftp.toLowerCase().equals("null")) { 
// An empty value defaults to "01" and does not disable sending.
mostCurrent._xrestftp = "01";};
if (mostCurrent._xurlftp.trim().length()==0 || mostCurrent._xurlftp.toLowerCase().equals("null")) { 
_envftp = anywheresoftware.b4a.keywords.Common.False;};
if (mostCurrent._xuserftp.trim().length()==0 || mostCurrent._xuserftp.toLowerCase().equals("null")) { 
_envftp = anywheresoftware.b4a.keywords.Common.False;};
if (mostCurrent._xpassftp.trim().length()==0 || mostCurrent._xpassftp.toLowerCase().equals("null")) { 
_envftp = anywheresoftware.b4a.keywords.Common.False;};
if (mostCurrent._xdestftp.trim().length()==0 || mostCurrent._xdestftp.toLowerCase().equals("null")) { 
_envftp = anywheresoftware.b4a.keywords.Common.False;};
 };
 };
if (_relfact==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._swi[(int) (0)]._setchecked(anywheresoftware.b4a.keywords.Common.True);};
if (_relprod==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._swi[(int) (1)]._setchecked(anywheresoftware.b4a.keywords.Common.True);};
if (mostCurrent._main._tipoarqueo==1) { 
 // Cash entry is locked unless the options allow it.
if (_decefec==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._ledi.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbl[(int) (3)].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);};
// Returns early, so _leelimites is not called on this path.
if (_nociecm==anywheresoftware.b4a.keywords.Common.True) { 
_leesihaymesas();
return "";
 };
 };
_leelimites((int) (8));
return "";
}
public static String  _calculo_1(anywheresoftware.b4a.sql.SQL.CursorWrapper _bd_t) throws Exception{
long _lsfact = 0L;
int _i = 0;
double _suma = 0;
int _diferente = 0;
int _lscobro = 0;
int _cli = 0;
 // Adds up the cash-up rows.
{
final int step7 = 1;
// An empty cursor gives a limit of -1, so the loop body never runs and _hti stays as it was.
final int limit7 = (int) (_bd_t.getRowCount()-1);
for (_i = (int) (0); (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i = ((int)(0 + _i + step7)) ) {
_hti = anywheresoftware.b4a.keywords.Common.True;
_bd_t.setPosition(_i);
// _desare of 0 means not yet set, and it keeps the lowest nrArqueo. _hasare simply takes the last
// row's value.
if (_desare==0 || _desare>_bd_t.GetLong("nrArqueo")) { 
_desare = _bd_t.GetLong("nrArqueo");};
_hasare = _bd_t.GetLong("nrArqueo");
// Tax and surcharge are added for "A" only when TipCobro is below 101. Otherwise "I" and "D" keep
// the net amount and every other mode adds them.
if ((mostCurrent._ivatick.equals("A") && _bd_t.GetInt("TipCobro")<101)) { 
_suma = mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_bd_t.GetDouble("Importe")))+mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_bd_t.GetDouble("ImporteIva")))+mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_bd_t.GetDouble("ImporteICo")));
 }else {
_suma = mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_bd_t.GetDouble("Importe")));
if ((mostCurrent._ivatick.equals("I")==false && mostCurrent._ivatick.equals("D")==false)) { 
_suma = mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_bd_t.GetDouble("Importe")))+mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_bd_t.GetDouble("ImporteIva")))+mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_bd_t.GetDouble("ImporteICo")));
 };
 };
final double _propina = mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_bd_t.GetDouble("Propina")));
_lscobro = (int) (mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_bd_t.GetInt("TipCobro"))));
// TipCobro 126 to 299 folds back onto the base codes, so 127 becomes 2 and is booked as charged to
// account. This happens after the tax test, which uses the raw TipCobro.
if (_lscobro>125 && _lscobro<300) { 
_lscobro = (int) (_lscobro-125);};
 // Counts each invoice only once.
if (_bd_t.GetLong("NrFactura")==_lsfact) { 
_diferente = (int) (0);
}else {
_diferente = (int) (1);};
_lsfact = _bd_t.GetLong("NrFactura");
// Codes 301 to 399 go to one bucket and 400 and up to another. These rows skip the table split,
// tips, diners and the payment-type switch, but still reach the card totals.
if (_lscobro>300) { 
if (_lscobro<=399) { 
_sumapap = _sumapap+_suma;
_sumapau = (long) (_sumapau+_diferente);
 }else {
_sumarep = _sumarep+_suma;
_sumareu = (long) (_sumareu+_diferente);
 };
 }else {
if ((mostCurrent._tablac).equals(mostCurrent._notabc[(int) (0)])) { 
// Table numbers at or above _nmesmax go to the first bucket and lower ones to the second.
if (mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_bd_t.GetInt("NrMesa")))>=Double.parseDouble(mostCurrent._main._nmesmax)) { 
_sumatip = _sumatip+_suma;
_sumatiu = (long) (_sumatiu+_diferente);
 }else {
_sumafap = _sumafap+_suma;
_sumafau = (long) (_sumafau+_diferente);
 };
 }else {
_sumaabp = _sumaabp+_suma;
_sumaabu = (long) (_sumaabu+_diferente);
 };
_sumaprp = _sumaprp+_propina;
if (_propina!=0) { 
_sumapru = (long) (_sumapru+1);};
_sumacom = (long) (_sumacom+mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_bd_t.GetInt("Comensales"))));
switch (_lscobro) {
case 1: {
_sumacap = _sumacap+_suma;
_sumacau = (long) (_sumacau+1);
 break; }
case 2: {
 // Charged to account: keeps up to 199 client entries.
_sumacrp = _sumacrp+_suma;
_sumacru = (long) (_sumacru+1);
// Slots 0 to 198 only, so the client arrays need 199 entries. Later rows still add to _sumacrp and
// _sumacru but are not listed.
if (_cli<199) { 
_creclie[_cli] = (long) (mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_bd_t.GetLong("Cliente"))));
_creclav[_cli] = _bd_t.GetString("Serie")+"/"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_bd_t.GetLong("NrFactura").longValue(),(int) (7),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
if (_bd_t.GetString("UltimoPedido")!= null) { 
// When UltimoPedido is null, the slot keeps whatever text it already held.
_credesc[_cli] = _bd_t.GetString("UltimoPedido").trim();};
_crevalo[_cli] = _suma;
_cli = (int) (_cli+1);
 };
 break; }
case 101: {
_sumahap = _sumahap+_suma;
_sumahau = (long) (_sumahau+1);
 break; }
default: {
_sumamcp = _sumamcp+_suma;
_sumamcu = (long) (_sumamcu+1);
// Other codes shift down by 2 before being handed to _sumamdc, so code 5 arrives as 3. These
// counters go up per row, not per invoice.
_lscobro = (int) (_lscobro-2);
_sumamdc(_lscobro,_bd_t.GetString("Cobro"),_suma);
 break; }
}
;
 };
if ((mostCurrent._main._tab_reg!=0 || mostCurrent._main._tpv_reg!=0)) { 
if ((mostCurrent._tablac).equals(mostCurrent._notabc[(int) (2)]) == false) { 
 // Accumulates the amount per card number.
final long _ptar = _bd_t.GetLong("nrTarjeta");
{
final int step137 = 1;
final int limit137 = (int) (10);
// Eleven slots, 0 to 10, so _disclav and _disvalo need at least 11 entries. A key of 0 marks a
// free slot. Once all eleven hold other cards, a new card's amount is not recorded.
for (int _t = (int) (0) ; (step137 > 0 && _t <= limit137) || (step137 < 0 && _t >= limit137); _t = ((int)(0 + _t + step137)) ) {
if (_disclav[_t]==_ptar) { 
_disvalo[_t] = _disvalo[_t]+_suma;
if (true) break;
 }else if(_disclav[_t]==0) { 
_disclav[_t] = _ptar;
_disvalo[_t] = _suma;
if (true) break;
 };
 }
};
 };
 }
;
 }
};
 // Moves on to the next table in the cycle.
switch (BA.switchObjectToInt(mostCurrent._tablac,mostCurrent._notabc[(int) (0)],mostCurrent._notabc[(int) (1)],mostCurrent._notabc[(int) (2)])) {
case 0: {
mostCurrent._tablac = mostCurrent._notabc[(int) (1)];
mostCurrent._tablal = mostCurrent._notabl[(int) (1)];
 break; }
case 1: {
mostCurrent._tablac = mostCurrent._notabc[(int) (2)];
mostCurrent._tablal = mostCurrent._notabl[(int) (2)];
 break; }
case 2: {
mostCurrent._tablac = mostCurrent._notabc[(int) (0)];
mostCurrent._tablal = mostCurrent._notabl[(int) (0)];
_nrcal = (int) (_nrcal+1);
 break; }
}
;
_generalista();
return "";
}
}
