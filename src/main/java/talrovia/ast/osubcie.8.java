package talrovia.ast;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Screen that drives the cash-close export in numbered steps kept in _nrcal; each step builds one
 * query, and an empty query skips straight to the next step.
 */
public class osubcie extends Activity implements B4AActivity{
	public static osubcie mostCurrent;
	BA activityBA;
    ActivityWrapper _activity;
	public static long _desfec = 0L;
	public static long _hasfec = 0L;
	public static long _desarq = 0L;
	public static long _hasarq = 0L;
	public static int _nrcal = 0;
	public static String _tmp = "";
	public static String _ivafact = "";
	public static boolean _anaempl = false;
	public static long _nroarq = 0L;
	public static boolean _envftp = false;
	public static String[] _arcexpo = null;
	public static String _nomzip = "";
	public static String _tablac = "";
	public static String _tablal = "";
	public PanelWrapper _espera = null;
	public talrovia.ast.main _main = null;
	public talrovia.ast.s _s = null;
	/**
	 * Builds the export query for the current _nrcal step and sends it with tag 5; steps 3, 4 and
	 * any value outside 1 to 8 produce no query and move on through _llamasiguexportaventa.
	 */
	public static String  _exporta_ventas() throws Exception{
		String _condicion = "";
		String _fec1 = "";
		String _fec2 = "";
		// first export step prepares the working folders
		if (_nrcal==1) {
			File.MakeDir(File.getDirRootExternal(),"TempMaitre");
			File.MakeDir(File.getDirRootExternal()+"/TempMaitre","Exp");
			File.MakeDir(File.getDirRootExternal()+"/TempMaitre","Zip");
		}
		// The date format is set globally, so it also changes how other DateTime calls format and
		// parse until it is set again.
		DateTime.setDateFormat("dd/MM/yyyy");
		_fec1 = DateTime.Date(_desfec);
		_fec2 = DateTime.Date(_hasfec);
		switch (_nrcal) {
		case 5:
			// Step 5 takes only tickets with Estado 'C' from the chosen count, while step 6
			// ignores the count and takes Estado 'P' tickets by date.
			_condicion = " NrArqueo = "+BA.NumberToString(_nroarq)+" and Estado = 'C' ";
			 break;
		case 6:
			_condicion = " "+osubcie.mostCurrent._s._camfec(osubcie.mostCurrent.activityBA,"Fecha")+" >= '"+osubcie.mostCurrent._s._confec(osubcie.mostCurrent.activityBA,_fec1)+"' and "+osubcie.mostCurrent._s._camfec(osubcie.mostCurrent.activityBA,"Fecha")+" <= '"+osubcie.mostCurrent._s._confec(osubcie.mostCurrent.activityBA,_fec2)+"' and Estado = 'P'";
			 break;
		case 8:
			_condicion = " NrArqueo = "+BA.NumberToString(_nroarq);
			 break;
		default:
			_condicion = " NrArqueo = "+BA.NumberToString(_nroarq)+" and Cerrado = 1";
			 break;
		}
		String _sql = "";
		// query for the current export step
		switch (_nrcal) {
		case 1: {
			_sql = "Select * from  "+osubcie.mostCurrent._main._gsnt+_tablac+" Where "+_condicion+" ORDER BY NrFactura";
			 break; }
		case 2: {
			_sql = "Select * from  "+osubcie.mostCurrent._main._gsnt+_tablal+" Where "+_condicion+" ORDER BY NrFactura";
			 break; }
		case 3: {
			_sql = "";
			 break; }
		case 4: {
			_sql = "";
			 break; }
		case 5: {
			_sql = "Select * from "+osubcie.mostCurrent._main._gsnt+"Cr01 "+" Where "+_condicion+" Order by NrTicket";
			 break; }
		case 6: {
			_sql = "Select * from "+osubcie.mostCurrent._main._gsnt+"Cr01 "+" Where "+_condicion+" Order by NrTicket";
			 break; }
		case 7: {
			_sql = "Select * from  "+osubcie.mostCurrent._main._gsnt+_tablal+" Where "+_condicion+" ORDER BY NrFactura";
			 break; }
		case 8: {
			_sql = "Select * from  "+osubcie.mostCurrent._main._gsnt+"Ma"+_tmp+" "+" Where "+_condicion+" ORDER BY NrArqueo";
			 break; }
		}
		;
		Common.LogImpl("399680331",_sql,0);
		if ((_sql).equals("") == false) {
			_executeremotequery(_sql,(int) (5));
		}else {
			_llamasiguexportaventa();
		};
		return "";
	}
/**
 * With FTP sending on, _arcexpo must hold at least 10 entries, because indexes 0 to 9 are cleared
 * before the steps restart at 1.
 */
public static String  _exportacion() throws Exception{
if (_envftp) { 
{
final int step2 = 1;
final int limit2 = (int) (9);
_nrcal = (int) (0) ;
for (;_nrcal <= limit2 ;_nrcal = _nrcal + step2 ) {
_arcexpo[_nrcal] = "";
 }
};
// The clearing loop leaves _nrcal at 10, so it must be reset to 1 before the first step runs.
_nrcal = (int) (1);
_exporta_ventas();
 }else {
if (osubcie.mostCurrent._espera.getVisible()) { 
_quitaespera();
 };
Common.Msgbox(BA.ObjectToCharSequence("Fin normal cierre de caja [Z]"),BA.ObjectToCharSequence(osubcie.mostCurrent._main._nprogram),osubcie.mostCurrent.activityBA);
osubcie.mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Every outcome ends by finishing the activity, so nothing can run on this screen after the upload
 * callback.
 */
public static String  _ftp_uploadcompleted(String _servidor,boolean _success) throws Exception{
if (_success) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("Fin normal del envio a ftp "+_servidor),Common.True);
// The zip is deleted only after a successful send and only when a name was set.
if ((_nomzip).equals("") == false) { 
File.Delete(File.getDirRootExternal()+"/TempMaitre/Zip",_nomzip);};
if (osubcie.mostCurrent._main._tipoarqueo==1) { 
Common.Msgbox(BA.ObjectToCharSequence("Fin normal cierre de caja [Z]"),BA.ObjectToCharSequence(osubcie.mostCurrent._main._nprogram),osubcie.mostCurrent.activityBA);
 };
 }else {
// After a failed upload the connection is closed and _ftpini is cleared before the error message
// is shown.
osubcie.mostCurrent._main._ftp.CloseNow();
osubcie.mostCurrent._main._ftpini = Common.False;
Common.Msgbox(BA.ObjectToCharSequence("Problemas realizando envio ftp "+Common.LastException(osubcie.mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence(osubcie.mostCurrent._main._ximes[(int) (3)]),osubcie.mostCurrent.activityBA);
 };
if (osubcie.mostCurrent._espera.getVisible()) { 
_quitaespera();};
osubcie.mostCurrent._activity.Finish();
return "";
}
public static String  _ftp_uploadprogress(String _servidor,long _totalenviado,long _tamanyo) throws Exception{
String _msg = "";
// Sizes are bytes divided by 1000 and rounded, for example 1536 sent of 10000 gives "Enviado 2KB
// de 10KB".
_msg = "Enviado "+BA.NumberToString(Common.Round(_totalenviado/(double)1000))+"KB";
// A size of zero or less is treated as unknown, so only the sent amount is shown.
if (_tamanyo>0) { 
_msg = _msg+" de "+BA.NumberToString(Common.Round(_tamanyo/(double)1000))+"KB";
 };
mostCurrent._lblespera.setText(BA.ObjectToCharSequence(_msg));
return "";
}
/**
 * Builds the report query for the current _nrcal step and sends it with tag 4; step 1 and values
 * above 6 have no query and go to _llamasigulista.
 */
public static String  _generalista() throws Exception{
String _cond = "";
String _fec1 = "";
String _fec2 = "";
String _sql = "";
DateTime.setDateFormat("dd/MM/yyyy");
_fec1 = DateTime.Date(_desfec);
_fec2 = DateTime.Date(_hasfec);
// filter by date range or by cash count range, depending on the count type
switch (BA.switchObjectToInt(osubcie.mostCurrent._main._tipoarqueo,(int) (0),(int) (1),(int) (2))) {
case 0: 
case 1:
 {
// Step 3 reads collections, so it filters on the collection date and on Estado instead of Fecha
// and Cerrado.
if (_nrcal!=3) { 
_cond = " "+osubcie.mostCurrent._s._camfec(osubcie.mostCurrent.activityBA,"Fecha")+" >= '"+osubcie.mostCurrent._s._confec(osubcie.mostCurrent.activityBA,_fec1)+"' and "+osubcie.mostCurrent._s._camfec(osubcie.mostCurrent.activityBA,"Fecha")+" <= '"+osubcie.mostCurrent._s._confec(osubcie.mostCurrent.activityBA,_fec2)+"' and Cerrado = 0 ";
 }else {
_cond = " "+osubcie.mostCurrent._s._camfec(osubcie.mostCurrent.activityBA,"FecCobro")+" >= '"+osubcie.mostCurrent._s._confec(osubcie.mostCurrent.activityBA,_fec1)+"' and "+osubcie.mostCurrent._s._camfec(osubcie.mostCurrent.activityBA,"FecCobro")+" <= '"+osubcie.mostCurrent._s._confec(osubcie.mostCurrent.activityBA,_fec2)+"' and Estado <> 'P' ";
 };
 break; }
case 2: {
if (_nrcal!=3) { 
_cond = " NrArqueo >= "+BA.NumberToString(_desarq)+" and NrArqueo <= "+BA.NumberToString(_hasarq)+" and Cerrado = 1";
 }else {
_cond = " NrArqueo >= "+BA.NumberToString(_desarq)+" and NrArqueo <= "+BA.NumberToString(_hasarq)+" and Estado <> 'P' ";
 };
 break; }
}
;
switch (_nrcal) {
case 1: {
_sql = "";
 break; }
case 2: {
_sql = "Select NrMesa,Serie,NrFactura,Importe,ImporteIva,ImporteICo,Propina,PropinaSAP,TipCobro,Cobro,Comensales,nrArqueo,Cliente,UltimoPedido,nrTarjeta from  "+osubcie.mostCurrent._main._gsnt+_tablac+" Where "+_cond+" ORDER BY NrFactura";
 break; }
case 3: {
_sql = "Select NrTicket,NrArqueo,ImpCobro,FecCobro,Fecha,Cobrado,"+osubcie.mostCurrent._main._gsnt+"Cr01.Cliente,Nombre from "+osubcie.mostCurrent._main._gsnt+"Cr01 "+" Inner Join "+osubcie.mostCurrent._main._gsnt+"Cl01 on "+osubcie.mostCurrent._main._gsnt+"Cr01.Cliente = "+osubcie.mostCurrent._main._gsnt+"Cl"+_tmp+".Cliente "+" Where "+_cond+" Order by NrTicket";
 break; }
case 4: {
if (_anaempl) { 
// With _ivfa "A", Imp adds IVA and ICO to the line amounts; otherwise Imp is the plain sum of
// Importe.
if (osubcie.mostCurrent._main._ivfa.equals("A")) { 
_sql = "Select Distinct Articulo,Descripcion,NuGrupo,TipoPrecio,"+osubcie.mostCurrent._main._gsnt+"Se01.Nombre,"+osubcie.mostCurrent._main._gsnt+_tablal+".Cajero,"+osubcie.mostCurrent._main._gsnt+"Ve01.Nombre as nCajero, TipoIva,TipoICo,Sum(Cantidad) as Und,Sum(Importe)+Sum(ImporteIva)+Sum(ImporteICo) as Imp,Sum(ImporteIva) as iIva,Sum(ImporteICo) as iIco, Sum(Persona) as Come from "+osubcie.mostCurrent._main._gsnt+_tablal+" ";
 }else {
_sql = "Select Distinct Articulo,Descripcion,NuGrupo,TipoPrecio,"+osubcie.mostCurrent._main._gsnt+"Se01.Nombre,"+osubcie.mostCurrent._main._gsnt+_tablal+".Cajero,"+osubcie.mostCurrent._main._gsnt+"Ve01.Nombre as nCajero, TipoIva,TipoICo,Sum(Cantidad) as Und,Sum(Importe) as Imp,Sum(ImporteIva) as iIva, Sum(ImporteICo) as iIco,Sum(Persona) as Come from "+osubcie.mostCurrent._main._gsnt+_tablal+" ";
 };
_sql = _sql+" Inner Join "+osubcie.mostCurrent._main._gsnt+"Se01 on "+osubcie.mostCurrent._main._gsnt+"Se01.Grupo = "+osubcie.mostCurrent._main._gsnt+_tablal+".NuGrupo "+" Inner Join "+osubcie.mostCurrent._main._gsnt+"Ve01 on "+osubcie.mostCurrent._main._gsnt+"Ve01.Cajero = "+osubcie.mostCurrent._main._gsnt+_tablal+".Cajero";
 }else {
if (osubcie.mostCurrent._main._ivfa.equals("A")) { 
_sql = "Select Distinct Articulo,Descripcion,NuGrupo,TipoPrecio,"+osubcie.mostCurrent._main._gsnt+"Se01.Nombre, TipoIva,TipoICo,Sum(Cantidad) as Und,Sum(Importe)+Sum(ImporteIva)+Sum(ImporteICo) as Imp,Sum(ImporteIva) as iIva,Sum(ImporteIco) as iIco, Sum(Persona) as Come from "+osubcie.mostCurrent._main._gsnt+_tablal+" ";
 }else {
_sql = "Select Distinct Articulo,Descripcion,NuGrupo,TipoPrecio,"+osubcie.mostCurrent._main._gsnt+"Se01.Nombre, TipoIva,TipoICo,Sum(Cantidad) as Und,Sum(Importe) as Imp,Sum(ImporteIva) as iIva, Sum(ImporteICo) as iIco,Sum(Persona) as Come from "+osubcie.mostCurrent._main._gsnt+_tablal+" ";
 };
_sql = _sql+" Inner Join "+osubcie.mostCurrent._main._gsnt+"Se01 on "+osubcie.mostCurrent._main._gsnt+"Se01.Grupo = "+osubcie.mostCurrent._main._gsnt+_tablal+".NuGrupo ";
 };
_sql = _sql+" Where NrFactura <> 0";
_sql = _sql+" And "+_cond;
// The grouping adds the cashier only when the cashier join was added above.
if (_anaempl) { 
_sql = _sql+" Group by Articulo,NuGrupo,Descripcion,"+osubcie.mostCurrent._main._gsnt+"Ve01.Cajero,TipoIva,TipoICo ";
 }else {
_sql = _sql+" Group by Articulo,NuGrupo,Descripcion,TipoIva,TipoICo ";
 };
_sql = _sql+" Order by Articulo";
 break; }
case 5: {
// amounts already include taxes for "I" and "D"
if (_ivafact.equals("I") || _ivafact.equals("D")) { 
// For example, Importe 121 with IVA 21 and ICO 0 gives Neto 100 and Total 121; in the other branch
// Importe 100 gives Total 121.
_sql = "SELECT Distinct Serie, NrFactura, Fecha, Hora, HoraCobro, NrMesa, Cobro, TipCobro, [Importe]-([ImporteIVA]+[ImporteICo]) as Neto, ImporteIva as IVA,ImporteICo as ICO, Importe AS Total, nrArqueo From  "+osubcie.mostCurrent._main._gsnt+_tablac;
 }else {
_sql = "SELECT Distinct Serie, NrFactura, Fecha, Hora, HoraCobro, NrMesa, Cobro, TipCobro, Importe as Neto, ImporteIva as IVA,ImporteICo as ICO, [Importe]+[ImporteIva]+[ImporteICo] AS Total, nrArqueo From  "+osubcie.mostCurrent._main._gsnt+_tablac;
 };
_sql = _sql+" Where "+_cond;
_sql = _sql+" Order by Serie, NrFactura";
 break; }
case 6: {
_sql = "Select Cerrado from  "+osubcie.mostCurrent._main._gsnt+"Lo01 ";
if (osubcie.mostCurrent._main._tipoarqueo==2) { 
_sql = _sql+" WHERE "+_cond;
 }else {
// Unless the count type is 2, only rows with nrArqueo 0 are checked.
_sql = _sql+" WHERE "+_cond+" and nrArqueo = 0";
 };
 break; }
default: {
_sql = "";
 break; }
}
;
if ((_sql).equals("") == false) {
_executeremotequery(_sql,(int) (4));
 }else {
_llamasigulista();
 };
return "";
}
}
