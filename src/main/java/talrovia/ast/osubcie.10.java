package talrovia.ast;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

public class osubcie extends Activity implements B4AActivity{
	public static osubcie mostCurrent;
	public static long _feccie = 0L;
public static long _fecpri = 0L;
public static long _fecult = 0L;
public static long _desarq = 0L;
public static long _hasarq = 0L;
public static long _desare = 0L;
public static long _hasare = 0L;
public static String[] _lconce = null;
public static double[] _lunida = null;
public static double[] _lvalor = null;
public static int _lin = 0;
public static double _sumatip = 0;
public static double _sumaabp = 0;
public static double _sumaprp = 0;
public static double _sumacrp = 0;
public static double _sumahap = 0;
public static double _sumamcp = 0;
public static double _sumapap = 0;
public static double _sumarep = 0;
public static double _sumafap = 0;
public static double _sumaccp = 0;
public static long _sumatiu = 0L;
public static long _sumaabu = 0L;
public static long _sumapru = 0L;
public static long _sumacru = 0L;
public static long _sumahau = 0L;
public static long _sumamcu = 0L;
public static long _sumapau = 0L;
public static long _sumareu = 0L;
public static long _sumafau = 0L;
public static long _sumaccu = 0L;
public static long _sumacom = 0L;
public static String _ivafact = "";
public static long _sumanov = 0L;
public static boolean _decefec = false;
public static boolean _desimpu = false;
public static boolean _anagrup = false;
public static boolean _anaempl = false;
public static boolean _relfact = false;
public static boolean _relprod = false;
public static double[] _ivatipo = null;
public static double[] _ivaneto = null;
public static double[] _ivaiva = null;
public static double[] _contipo = null;
public static double[] _ivanetc = null;
public static double[] _ivacon = null;
public static long[] _disclav = null;
public static double[] _disvalo = null;
public static long[] _gruclav = null;
public static String[] _grudesc = null;
public static double[] _gruvalo = null;
public static long[] _empclav = null;
public static String[] _empdesc = null;
public static double[] _empvalo = null;
public static long[] _gasclav = null;
public static String[] _gasdesc = null;
public static double[] _gasvalo = null;
public static long[] _mdcclav = null;
public static String[] _mdcdesc = null;
public static double[] _mdcvalo = null;
public static double[] _mdccomi = null;
public static long[] _creclie = null;
public static String[] _creclav = null;
public static String[] _credesc = null;
public static double[] _crevalo = null;
public static long[] _crcclie = null;
public static String[] _crcclav = null;
public static String[] _crcdesc = null;
public static double[] _crcvalo = null;
public static long[] _proclav = null;
public static String[] _prodesc = null;
public static double[] _prounid = null;
public static double[] _provalo = null;
public static String[] _lisfac = null;
public static long[] _lismes = null;
public static double[] _lisimp = null;
public static long _nroarq = 0L;
public static double _toting = 0;
public static double _totgas = 0;
public static double _efectivo = 0;
public static double _contado = 0;
public static boolean _hti = false;
public static boolean _hfa = false;
public static boolean _envmail = false;
public static String _prifact = "";
public static String _ultfact = "";
public static String _priabon = "";
public static String _ultabon = "";
public static String _pripago = "";
public static String _ultpago = "";
BA activityBA;
public anywheresoftware.b4a.objects.EditTextWrapper _ledi = null;
public anywheresoftware.b4a.objects.PanelWrapper _espera = null;
public talrovia.ast.main _main = null;
public talrovia.ast.s _s = null;

public static String _imprimesub() throws Exception{
double _cantidad = 0;
double _comision = 0;
double _comi = 0;
double _c = 0;
double _i = 0;
double _totalven = 0;
double _totalpag = 0;
double _totalrec = 0;
String _descri = "";
int _t = 0;
int _t4 = 0;
// Income is bar invoices, table invoices, direct returns, collected credits and tips; expenses are
// payment methods, room charges, granted credits and payments made.
_toting = _sumatip+_sumafap+_sumaccp+_sumaprp+_sumaabp;
_totgas = _sumacrp+_sumamcp+_sumahap+_sumapap;
// Change money received is counted as cash in the till, e.g. 500 income + 100 change - 150
// expenses = 450.
_efectivo = _toting+_sumarep-_totgas;
{
// All 1000 report slots (0..999) are cleared on every run, so the line arrays must hold at least
// 1000 elements.
final int step10 = 1;
final int limit10 = (int) (999);
_t = 0 ;
for (;_t <= limit10 ;_t = _t + step10 ) {
mostCurrent._lconce[_t] = "";
_lunida[_t] = 0;
_lvalor[_t] = 0;
 }
};
// When both flags are false there is nothing to report: the wait panel is removed, a message is
// shown and no lines are built.
if (_hti==_hfa && _hti==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._espera.getVisible()) { 
_quitaespera();};
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("No existen movimientos de CAJA entre las fechas indicadas"),BA.ObjectToCharSequence(mostCurrent._main._ximes[(int) (3)]),mostCurrent.activityBA);
 }else {
// Lines are written from slot 0 again, so each run replaces the previous report.
_lin = (int) (0);
if (mostCurrent._main._tipoarqueo==1) { 
_agregalin("CIERRE DE CAJA AL "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_feccie),0,(double) (-999998));
_agregalin("ARQUEO NRO. "+BA.NumberToString(_nroarq),0,(double) (-999998));
 }else 
{ if (mostCurrent._main._tipoarqueo==2) { 
if (_fecpri==_fecult) { 
_agregalin("CIERRE DE CAJA AL "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_fecpri),0,(double) (-999998));
 }else {
_agregalin("CIERRE DE CAJA DE "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_fecpri)+" AL "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_fecult),0,(double) (-999998));
 };
// For a range close, the arqueo range is overwritten with the values in _desare and _hasare before
// printing.
_desarq = _desare;
_hasarq = _hasare;
if (_desarq==_hasarq) { 
_agregalin("ARQUEO NRO. "+BA.NumberToString(_desarq),0,(double) (-999998));
 }else {
_agregalin("DESDE ARQUEO NRO. "+BA.NumberToString(_desarq)+" A "+BA.NumberToString(_hasarq),0,(double) (-999998));
 };
 }else if (mostCurrent._main._tipoarqueo==0) {
_agregalin("SUBTOTAL DE CAJA AL "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_feccie),0,(double) (-999998));
 }}
;
_agregalin(" ",0,0);
_agregalin("INGRESOS",0,(double) (-999999));
if (_sumatip!=0) { 
_agregalin("Facturas de Barra",_sumatiu,_sumatip);};
if (_sumafap!=0) { 
_agregalin("Facturas de mesas",_sumafau,_sumafap);};
if (_sumaabp!=0) { 
_agregalin("Devoluciones directas",_sumaabu,_sumaabp);};
if (_sumaccp!=0) { 
_agregalin("Creditos cobrados",_sumaccu,_sumaccp);};
if (_sumaprp!=0) { 
_agregalin("Propinas",_sumapru,_sumaprp);};
_agregalin("-TOTAL INGRESOS",0,_toting);
_agregalin(" ",0,0);
_agregalin("GASTOS Y CREDITOS",0,(double) (-999999));
if (_sumamcp!=0) { 
_agregalin("Medios de cobro",_sumamcu,_sumamcp);};
if (_sumahap!=0) { 
_agregalin("Cargos habitaciones",_sumahau,_sumahap);};
if (_sumacrp!=0) { 
_agregalin("Creditos concedidos",_sumacru,_sumacrp);};
if (_sumapap!=0) { 
_agregalin("Pagos efectuados",_sumapau,_sumapap);};
_agregalin("-TOTAL GASTOS",0,_totgas);
_agregalin(" ",0,0);
if (_sumarep!=0) { 
_agregalin("-RECIBI PARA CAMBIO",_sumareu,_sumarep);};
_agregalin("-EFECTIVO EN CAJA",0,_efectivo);
_agregalin(" ",0,0);
// _contado stays 0 unless this is a type 1 close where the cashier declares cash.
_contado = 0;
if (mostCurrent._main._tipoarqueo==1 && _decefec) { 
_agregalin("-DECLARA CAJERO",0,mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._ledi.getText()));
_contado = mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._ledi.getText());
// A negative difference means less cash was declared than expected, e.g. declared 430 against 450
// gives -20, shown as "FALTAN" 20.
double _dif = mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._ledi.getText())-_efectivo;
if (_dif!=0) { 
if (_dif<0) { 
_agregalin("-FALTAN ",0,_dif*-1);}
else {
_agregalin("-SOBRAN ",0,_dif);};
 };
 };
// Net cash removes the change money again, e.g. 450 - 100 = 350.
_agregalin("-EFECTIVO NETO",0,_efectivo-_sumarep);
_agregalin(" ",0,0);
if (_sumanov!=0) { 
_agregalin("Apertura NO VENTAS",0,_sumanov);};
if (_sumacom!=0) { 
// The average per diner leaves out tips and collected credits, e.g. 600 / 20 diners = 30; the zero
// check above prevents a division by zero.
_agregalin("Comensales/Media",_sumacom,(_sumatip+_sumafap+_sumaabp)/_sumacom);};
if (mostCurrent._prifact.length()!=0) { 
_agregalin("Fras. de nr. "+mostCurrent._prifact+" a nr. "+mostCurrent._ultfact,0,(double) (-999996));};
if (mostCurrent._priabon.length()!=0) { 
_agregalin("Abono de nr. "+mostCurrent._priabon+" a nr. "+mostCurrent._ultabon,0,(double) (-999996));};
if (mostCurrent._pripago.length()!=0) { 
_agregalin("Pagos de nr. "+mostCurrent._pripago+" a nr. "+mostCurrent._ultpago,0,(double) (-999996));};
if (_desimpu) { 
_agregalin(" ",0,0);
_agregalin("DESGLOSE DE IMPUESTOS",0,(double) (-999999));
// Slot 0 holds the exempt base; rates with tax live in slots 1..4, so the tax arrays need at least
// 5 elements.
if (_ivaneto[(int) (0)]!=0) { 
_agregalin("      Exento ",_ivaneto[(int) (0)],0);};
{
final int step143 = 1;
final int limit143 = (int) (4);
_t4 = 1 ;
for (;_t4 <= limit143 ;_t4 = _t4 + step143 ) {
// A rate with no base or a zero rate prints no line.
if (_ivaneto[_t4]==0 || _ivatipo[_t4]==0) { continue; };
if ((_ivafact).equals("I") || (_ivafact).equals("D")) { 
 // Tax included in the amount: split base and tax out of it
_c = _ivaneto[_t4]/(double)(1+_ivatipo[_t4]/(double)100);
// For example, 121 at 21% gives a base of 100 and a tax of 21.
_i = _ivaneto[_t4]-_c;
// The rate is printed with one or two decimals and no grouping, then right-aligned to 5
// characters.
_agregalin(mostCurrent._s._right(mostCurrent.activityBA,mostCurrent._s._space(mostCurrent.activityBA,(int) (5))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_ivatipo[_t4],(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False),(long) (5))+"% "+mostCurrent._main._timpu+" sobre",_c,_i);
 }else {
// Otherwise the stored base and tax are printed as they are.
_agregalin(mostCurrent._s._right(mostCurrent.activityBA,mostCurrent._s._space(mostCurrent.activityBA,(int) (5))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_ivatipo[_t4],(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False),(long) (5))+"% "+mostCurrent._main._timpu+" sobre",_ivaneto[_t4],_ivaiva[_t4]);
 };
 }
};
{
final int step162 = 1;
final int limit162 = (int) (4);
_t4 = 1 ;
for (;_t4 <= limit162 ;_t4 = _t4 + step162 ) {
if (_ivanetc[_t4]==0 || _contipo[_t4]==0) { continue; };
if ((_ivafact).equals("I") || (_ivafact).equals("D")) { 
 // Tax included in the amount: split base and tax out of it
_c = _ivanetc[_t4]/(double)(1+_contipo[_t4]/(double)100);
_i = _ivanetc[_t4]-_c;
_agregalin(mostCurrent._s._right(mostCurrent.activityBA,mostCurrent._s._space(mostCurrent.activityBA,(int) (5))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_contipo[_t4],(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False),(long) (5))+"% "+mostCurrent._main._ticon+" sobre",_c,_i);
 }else {
_agregalin(mostCurrent._s._right(mostCurrent.activityBA,mostCurrent._s._space(mostCurrent.activityBA,(int) (5))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_contipo[_t4],(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False),(long) (5))+"% "+mostCurrent._main._ticon+" sobre",_ivanetc[_t4],_ivacon[_t4]);
 };
 }
};
_agregalin(" ",0,0);
 };
if (_sumacru!=0) { 
_cantidad = 0;
_agregalin(" ",0,0);
_agregalin("CREDITOS CONCEDIDOS",0,(double) (-999999));
{
final int step183 = 1;
final int limit183 = (int) (199);
_t = 0 ;
for (;_t <= limit183 ;_t = _t + step183 ) {
// A client key of 0 marks an empty credit slot; slots run 0..199.
if (_creclie[_t]!=0) { 
if (mostCurrent._credesc[_t].trim().equals("")) { 
// A blank description is replaced in the array itself, so the placeholder name stays after this
// run.
mostCurrent._credesc[_t] = "Cliente "+BA.NumberToString(_creclie[_t]);};
_agregalin(mostCurrent._creclav[_t]+" "+mostCurrent._credesc[_t],0,_crevalo[_t]);
_cantidad = _cantidad+_crevalo[_t];
 }
}
};
_agregalin("-TOTAL",0,_cantidad);
 };
if (_sumaccp!=0) { 
_cantidad = 0;
_agregalin(" ",0,0);
_agregalin("CREDITOS COBRADOS",0,(double) (-999999));
{
final int step194 = 1;
final int limit194 = (int) (199);
_t = 0 ;
for (;_t <= limit194 ;_t = _t + step194 ) {
if (_crcclie[_t]!=0) { 
if (mostCurrent._crcdesc[_t].trim().equals("")) { 
mostCurrent._crcdesc[_t] = "Cliente "+BA.NumberToString(_crcclie[_t]);};
_agregalin(mostCurrent._crcclav[_t]+" "+mostCurrent._crcdesc[_t],0,_crcvalo[_t]);
_cantidad = _cantidad+_crcvalo[_t];
 }
}
};
_agregalin("-TOTAL",0,_cantidad);
 };
// This section depends on the count of payment methods, not on the amount.
if (_sumamcu!=0) { 
_cantidad = 0;
_comision = 0;
_agregalin(" ",0,0);
_agregalin("MEDIOS DE COBROS",0,(double) (-999999));
{
final int step205 = 1;
final int limit205 = (int) (99);
_t = 0 ;
for (;_t <= limit205 ;_t = _t + step205 ) {
// Payment methods are selected by a nonzero amount, not by a key.
if (_mdcvalo[_t]!=0) { 
if (mostCurrent._mdcdesc[_t].trim().equals("")) { 
mostCurrent._mdcdesc[_t] = "Tarjeta clave "+BA.NumberToString(_mdcclav[_t]);
 };
_comi = 0;
if (_mdccomi[_t]!=0) { 
// The commission is a percentage of the amount, e.g. 200 at 1.5 gives 3.
_comi = _mdcvalo[_t]*_mdccomi[_t]/(double)100;};
_agregalin(mostCurrent._mdcdesc[_t],_comi,_mdcvalo[_t]);
_cantidad = _cantidad+_mdcvalo[_t];
_comision = _comision+_comi;
 }
}
};
_agregalin("-TOTAL",_comision,_cantidad);
 };
if (_sumapau!=0) { 
_cantidad = 0;
_agregalin(" ",0,0);
_agregalin("PAGOS EFECTUADOS",0,(double) (-999999));
{
final int step217 = 1;
final int limit217 = (int) (99);
_t = 0 ;
for (;_t <= limit217 ;_t = _t + step217 ) {
// Payments use -1 as the empty marker, so a key of 0 is a real payment.
if (_gasclav[_t]!=-1) { 
if (mostCurrent._gasdesc[_t].trim().equals("")) { 
mostCurrent._gasdesc[_t] = "Pago clave "+BA.NumberToString(_gasclav[_t]);};
_agregalin(mostCurrent._gasdesc[_t],0,_gasvalo[_t]);
_cantidad = _cantidad+_gasvalo[_t];
 }
}
};
_agregalin("-TOTAL",0,_cantidad);
 };
if (_anaempl) { 
_cantidad = 0;
_agregalin(" ",0,0);
_agregalin("VENTAS POR EMPLEADOS",0,(double) (-999999));
{
final int step229 = 1;
final int limit229 = (int) (99);
_t = 0 ;
for (;_t <= limit229 ;_t = _t + step229 ) {
if (_empclav[_t]!=0) { 
_agregalin(mostCurrent._empdesc[_t],0,_empvalo[_t]);
_cantidad = _cantidad+_empvalo[_t];
 }
}
};
_agregalin("-TOTAL",0,_cantidad);
 };
// Device slots run 0..10, so these arrays need 11 elements.
if (mostCurrent._main._tab_reg!=0 || mostCurrent._main._tpv_reg!=0) { 
_cantidad = 0;
_agregalin(" ",0,0);
_agregalin("VENTAS POR DISPOSITIVOS",0,(double) (-999999));
{
final int step239 = 1;
final int limit239 = (int) (10);
_t = 0 ;
for (;_t <= limit239 ;_t = _t + step239 ) {
if (_disclav[_t]!=0) { 
// _deviin must parse as a number, or parseDouble throws NumberFormatException; the matching device
// is labelled "Central".
if (_disclav[_t]==Double.parseDouble(mostCurrent._main._deviin)) { 
_descri = "Central";}
else {
_descri = "Terminal ID "+BA.NumberToString(_disclav[_t]);};
_agregalin(_descri,0,_disvalo[_t]);
_cantidad = _cantidad+_disvalo[_t];
 }
}
};
_agregalin("-TOTAL",0,_cantidad);
 };
if (_anagrup) { 
_cantidad = 0;
_agregalin(" ",0,0);
_agregalin("VENTAS POR GRUPOS",0,(double) (-999999));
{
final int step250 = 1;
final int limit250 = (int) (99);
_t = 0 ;
for (;_t <= limit250 ;_t = _t + step250 ) {
if (_gruclav[_t]!=0) { 
_agregalin(mostCurrent._grudesc[_t],0,_gruvalo[_t]);
_cantidad = _cantidad+_gruvalo[_t];
 }
}
};
_agregalin("-TOTAL",0,_cantidad);
 };
if (_relprod) { 
_cantidad = 0;
_agregalin(" ",0,0);
_agregalin("VENTAS POR PRODUCTOS",0,(double) (-999999));
{
final int step261 = 1;
final int limit261 = (int) (999);
_t = 0 ;
for (;_t <= limit261 ;_t = _t + step261 ) {
if (_proclav[_t]!=0) { 
_agregalin(mostCurrent._prodesc[_t],_prounid[_t],_provalo[_t]);
_cantidad = _cantidad+_provalo[_t];
 }
}
};
_agregalin("-TOTAL",0,_cantidad);
 };
if (_relfact) { 
_totalven = 0;
_totalpag = 0;
_totalrec = 0;
_agregalin(" ",0,0);
_agregalin("FACTURAS/ABONOS EMITIDOS",0,(double) (-999997));
{
final int step274 = 1;
final int limit274 = (int) (999);
_t = 0 ;
for (;_t <= limit274 ;_t = _t + step274 ) {
// A zero value in _lismes marks an empty slot.
if (_lismes[_t]!=0) { 
_agregalin(mostCurrent._lisfac[_t],0,_lisimp[_t]);
 // 999 marks payments, 998 receipts, anything else sales
switch (BA.switchObjectToInt(_lismes[_t],(long) (999),(long) (998))) {
case 0: {
_totalpag = _totalpag+_lisimp[_t];
 break; }
case 1: {
_totalrec = _totalrec+_lisimp[_t];
 break; }
default: {
_totalven = _totalven+_lisimp[_t];
 break; }
}
;
 }
}
};
// Each total line is printed only when its sum is nonzero.
if (_totalven!=0) { 
_agregalin("-TOTAL VENTAS",0,_totalven);};
if (_totalpag!=0) { 
_agregalin("-TOTAL PAGOS",0,_totalpag);};
if (_totalrec!=0) { 
_agregalin("-TOTAL RECIBI",0,_totalrec);};
 };
// Only a type 1 close is printed; after a successful print it either sends mail or closes the day.
// Other types only show the lines in a list.
if (mostCurrent._main._tipoarqueo==1) { 
if (_imprimo()) { 
if (_envmail) { 
_enviarmail();}
else {
_cerrardia();};
 }else {
// On a print failure the wait panel is removed before the error message is shown.
if (mostCurrent._espera.getVisible()) { 
_quitaespera();};
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Problemas realizando la impresión del cierre de caja [Z]"),BA.ObjectToCharSequence(mostCurrent._main._ximes[(int) (3)]),mostCurrent.activityBA);
 };
 }else {
_listascrollview();
 };
 };
return "";
}
}
