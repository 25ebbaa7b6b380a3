package talrovia.ast;

import android.app.Activity;
import android.graphics.Bitmap;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import flm.b4a.archiver.ArchiverForB4A;

public class osubcie extends Activity implements B4AActivity{
	public static osubcie mostCurrent;
	public static BA processBA;
	public static long _thedate = 0L;
	public static long _desfec=0,_hasfec=0,_feccie=0;
	public static double _toting=0,_totgas=0,_efectivo=0;
	
	public static String _xservmail="",_xusermail="",_xpassmail="",_xdestmail="",_xrestftp="",_xurlftp="" ;
	public static long _xportmail=0;
	public static String _xuserftp="",_xpassftp="",_xdestftp="";

	public static String[] _arcexpo=null;
	public static String _nomzip="";
	ActivityWrapper _activity;
	BA activityBA;
	public PanelWrapper _espera = null;
	public LabelWrapper _lblespera = null;
	public main _main = null;

    public static String _enviarmail() throws Exception{
		if (mostCurrent._main._smtpini==false) {
			mostCurrent._lblespera.setText(BA.ObjectToCharSequence("Enviando e_mail...."));
			mostCurrent._main._smtp.Initialize(_xservmail, (int) (_xportmail), _xusermail, _xpassmail, "SMTP");
		if (_xportmail==25){
		mostCurrent._main._smtp.setUseSSL(false);
		mostCurrent._main._smtp.setStartTLSMode(false);
		}
		if (_xportmail==465){
		mostCurrent._main._smtp.setUseSSL(true);
		mostCurrent._main._smtp.setStartTLSMode(false);}
		if (_xportmail==587){
		mostCurrent._main._smtp.setUseSSL(false);
		mostCurrent._main._smtp.setStartTLSMode(true);	}
		}
		mostCurrent._main._smtp.getTo().Add(_xdestmail);
		mostCurrent._main._smtp.setSubject("Arqueo de caja " + anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
		mostCurrent._main._smtp.setBody( "  Total Ingresos: " + anywheresoftware.b4a.keywords.Common.NumberFormat2(_toting, 1, mostCurrent._main._ndec, mostCurrent._main._ndec, true) + "\n" +
		"    Total Gastos: " + anywheresoftware.b4a.keywords.Common.NumberFormat2(_totgas, 1, mostCurrent._main._ndec, mostCurrent._main._ndec, true) + "\n" +
		"        EFECTIVO: " + anywheresoftware.b4a.keywords.Common.NumberFormat2(_efectivo, 1, mostCurrent._main._ndec, mostCurrent._main._ndec, true) +"\n");
		mostCurrent._main._smtp.AddAttachment(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/TempMaitre",mostCurrent._main._nopedido);
		mostCurrent._main._smtp.Send(processBA);
		
		return "";
}
    public static String _enviarftp() throws Exception{
    	if (mostCurrent._nomzip.equals("")==false){
	if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/TempMaitre/Zip",mostCurrent._nomzip)==true){
mostCurrent._lblespera.setText(BA.ObjectToCharSequence("Conectando con ftp...."));
if (mostCurrent._main._ftpini==false){
    mostCurrent._main._ftp.Initialize(processBA, "FTP",_xurlftp, 21, _xuserftp, _xpassftp);
    mostCurrent._main._ftp.setPassiveMode(true);
    mostCurrent._main._ftpini=true;
	}
mostCurrent._main._ftp.UploadFile(processBA,  anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/TempMaitre/Zip", mostCurrent._nomzip, true,"/"+_xdestftp+"/"+mostCurrent._nomzip);
	} else {
		if (mostCurrent._espera.getVisible()) {_quitaespera();}
		anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Problemas realizando envio ftp, No existe "+anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/TempMaitre/Zip" +mostCurrent._nomzip), BA.ObjectToCharSequence(mostCurrent._main._ximes[3]), mostCurrent.activityBA);
		mostCurrent._activity.Finish();
	}
	}else {
		if (mostCurrent._espera.getVisible()) {_quitaespera();}
		anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Problemas realizando envio ftp, No se ha generado el archivo de envio"), BA.ObjectToCharSequence(mostCurrent._main._ximes[3]), mostCurrent.activityBA);
		mostCurrent._activity.Finish();
		}
	return "";
}
   
   public static String _comprimir() throws Exception{
	   ArchiverForB4A _archiver = new ArchiverForB4A();
	    mostCurrent._nomzip = _nombrezip(mostCurrent._xrestftp);
	mostCurrent._lblespera.setText(BA.ObjectToCharSequence("Preparar "+mostCurrent._nomzip+"...."));
	mostCurrent._lblespera.RequestFocus();
	for (int k=0;k<=9;k++)
	anywheresoftware.b4a.keywords.Common.LogImpl("3100335627", _arcexpo[k]+" --->  "+ BA.NumberToString(k),0);
	    _archiver.AsyncZipFiles(processBA, anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/TempMaitre/Exp", _arcexpo, anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/TempMaitre/Zip", mostCurrent._nomzip, "ZIP");
	
		return "";}
	
	
	public static String _edi_click() throws Exception{
		//_diasel: dialogo de seleccion de fechas inicio, final, fecha cierre
		 anywheresoftware.b4a.objects.LabelWrapper _xx = new anywheresoftware.b4a.objects.LabelWrapper();
	_xx.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
		String _xcon ="";
		switch (BA.switchObjectToInt(mostCurrent._main._tipoarqueo,0,1,2)) {
		case 0: case 1:
		if (BA.ObjectToNumber(_xx.getTag())<=2) {
			mostCurrent._diasel.setYear(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
			mostCurrent._diasel.setMonth(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
			mostCurrent._diasel.setDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
			{
			switch (BA.switchObjectToInt(_xx.getTag(),0,1,2)) {
			case 0: {
			_xcon="Indique fecha inicio de arqueo";
			break;}
			case 1: {
			_xcon="Indique fecha final de arqueo";
			break;}
			case 2: {
			_xcon="Indique fecha cierre del arqueo";
			break;}
			
			}
			}
			
			if (mostCurrent._diasel.Show(_xcon,mostCurrent._main._nprogram,"Acepta","","Cancela",mostCurrent.activityBA,(Bitmap)(anywheresoftware.b4a.keywords.Common.Null))==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) {
			_thedate = mostCurrent._diasel.getDateTicks();
			anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
			{
			switch (BA.switchObjectToInt(_xx.getTag(),0,1,2)) {
			case 0: {
			_desfec=_thedate;
			break;}
			case 1: {
			_hasfec=_thedate;
			break;}
			case 2: {
			_feccie=_thedate;
			break;}
			}
			}
			anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("EEEE dd MMMM yyyy");
			mostCurrent._edi[(int) (BA.ObjectToNumber(_xx.getTag()))].setText(BA.ObjectToCharSequence(" "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_thedate).toUpperCase()));}
			
		}
		break;}
		
		return "";
		
		
	}
	public static String _executeremotequery(String _cmd,int _id) throws Exception{
mostCurrent._main._taskid = _id;
mostCurrent._main._sql1.ExecQueryAsync(processBA, "SQL1", _cmd,(anywheresoftware.b4a.objects.collections.List) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null))));
		return "";
	}
	public static String _executeremotenonquery(String _cmd,int _id) throws Exception{
mostCurrent._main._taskid = _id;
mostCurrent._main._sql1.AddNonQueryToBatch(_cmd,(anywheresoftware.b4a.objects.collections.List) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null))));
mostCurrent._main._sql1.ExecNonQueryBatch(processBA, "SQL1");
		return "";
	}
}
