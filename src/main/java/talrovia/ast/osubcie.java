package talrovia.ast;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;

/**
 * Activity for cash counts, covering the X subtotal, the Z close and the history of earlier
 * counts. The static methods reach the views through mostCurrent, so they need a created instance.
 */
public class osubcie extends Activity implements B4AActivity {
	public static osubcie mostCurrent;
	ActivityWrapper _activity;
	BA activityBA;
	
	public static long _desfec = 0L;
	public static long _hasfec = 0L;
	public static long _feccie = 0L;
	/**
	 * Concept, units and amount arrays are parallel; _agregalin fills all three at index _lin.
	 */
	public static String[] _lconce = null;
	public static double[] _lunida = null;
	public static double[] _lvalor = null;
	public static int _lin = 0;
	public static String _tmp = "";
	public static long _nroarq = 0L;
	public static double _toting = 0;
	public static double _totgas = 0;
	public static double _efectivo = 0;
	public static double _contado = 0;
	public static boolean _envmail = false;
	public static boolean _deimpre = false;
	public static String _prifact = "";
	public static String _ultfact = "";
	public static String _tablac = "";
	public static String _tablal = "";
	public static String[] _notabc = null;
	public static String[] _notabl = null;
	public static boolean _hayventas = false;
	public anywheresoftware.b4a.objects.StdActionBar _toolbar = null;
	public anywheresoftware.b4a.objects.PanelWrapper _espera = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lblespera = null;
	public anywheresoftware.b4a.objects.drawable.GradientDrawable _ne = null;
	public talrovia.ast.main _main = null;
	public talrovia.ast.s _s = null;

public static String _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.object.XmlLayoutBuilder _lb = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmp = null;
_lb = new anywheresoftware.b4a.object.XmlLayoutBuilder();
_bmp = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
// Must be set before the table names are built below, which become "Om01", "Dl01" and so on.
_tmp = "01";
mostCurrent._ne.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,mostCurrent._main._nr1,mostCurrent._main._ng1,mostCurrent._main._nb1),anywheresoftware.b4a.keywords.Common.Colors.RGB(mostCurrent._main._dr1,mostCurrent._main._dg1,mostCurrent._main._db1)});
mostCurrent._activity.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(mostCurrent._main._diini,mostCurrent._main._foini).getObject()));
// Title depends on the kind of cash count: 0 = X subtotal, 1 = Z close, 2 = history
switch (BA.switchObjectToInt(mostCurrent._main._tipoarqueo,(int) (0),(int) (1),(int) (2))) {
case 0:
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Subtotal de caja [X]"));
 break;
case 1:
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Cierre de caja [Z]"));
 break;
case 2:
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Arqueos de caja"));
 break;
}
;
// Full-screen wait panel with a centered message, hidden until needed
mostCurrent._espera.Initialize(mostCurrent.activityBA,"Espera");
mostCurrent._lblespera.Initialize(mostCurrent.activityBA,"lblEspera");
// The panel spans 0 to 100 percent on both axes, so it covers the whole activity and blocks
// touches while visible.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._espera.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// An alpha of 150 out of 255 makes the overlay about 59% opaque, so the screen stays faintly
// visible behind it.
mostCurrent._espera.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (150),mostCurrent._main._nr1,mostCurrent._main._ng1,mostCurrent._main._nb1));
mostCurrent._espera.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The label sits at x 20% with width 60% and y 45% with height 10%, leaving 20% and 45% free on
// each side, so it is centered.
mostCurrent._espera.AddView((android.view.View)(mostCurrent._lblespera.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (45),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._lblespera.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._lblespera.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._lblespera.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),mostCurrent._main._cr1,mostCurrent._main._cg1,mostCurrent._main._cb1));
// The text is scaled 1.2 times the global size, for example 16 × 1.2 × 1.0 gives 19.2.
mostCurrent._lblespera.setTextSize((float) (mostCurrent._main._fzglo*1.2*mostCurrent._main._textsizeratio));
mostCurrent._lblespera.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lblespera.setText(BA.ObjectToCharSequence("Realizando el cierre de caja [Z]"));
mostCurrent._toolbar.Initialize("ToolBar",mostCurrent.activityBA);
mostCurrent._toolbar.setNavigationMode(mostCurrent._toolbar.NAVIGATION_MODE_STANDARD);
switch (BA.switchObjectToInt(mostCurrent._main._tipoarqueo,(int) (0),(int) (1),(int) (2))) {
case 0:
mostCurrent._toolbar.setSubtitle(BA.ObjectToCharSequence("consultas de ventas"));
 break;
case 1:
mostCurrent._toolbar.setSubtitle(BA.ObjectToCharSequence("e inicio del día"));
 break;
case 2:
mostCurrent._toolbar.setSubtitle(BA.ObjectToCharSequence("anteriores"));
 break;
}
;
_bmp = (anywheresoftware.b4a.objects.drawable.BitmapDrawable)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.BitmapDrawable(), (android.graphics.drawable.BitmapDrawable)(_lb.GetDrawable("ic_check_white_24dp"))));
// Every menu item raises the same "Menu" event, so the handler must tell the items apart by their
// titles.
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("Aceptar"),"Menu",(android.graphics.Bitmap)(_bmp.getBitmap()),anywheresoftware.b4a.keywords.Common.True);
// Printing is only offered for the X subtotal and the history view
if (mostCurrent._main._tipoarqueo==0 || mostCurrent._main._tipoarqueo==2) { 
_bmp = (anywheresoftware.b4a.objects.drawable.BitmapDrawable)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.BitmapDrawable(), (android.graphics.drawable.BitmapDrawable)(_lb.GetDrawable("ic_print_white_24dp"))));
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("Imprimir"),"Menu",(android.graphics.Bitmap)(_bmp.getBitmap()),anywheresoftware.b4a.keywords.Common.True);
 };
_bmp = (anywheresoftware.b4a.objects.drawable.BitmapDrawable)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.BitmapDrawable(), (android.graphics.drawable.BitmapDrawable)(_lb.GetDrawable("ic_exit_to_app_white_24dp"))));
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("Finalizar"),"Menu",(android.graphics.Bitmap)(_bmp.getBitmap()),anywheresoftware.b4a.keywords.Common.True);
_rellenapanel();
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
// Header (C) and line (L) table names
mostCurrent._notabc[(int) (0)] = "Om"+_tmp;
mostCurrent._notabc[(int) (1)] = "Dm"+_tmp;
mostCurrent._notabc[(int) (2)] = "Pm"+_tmp;
mostCurrent._notabl[(int) (0)] = "Ol"+_tmp;
mostCurrent._notabl[(int) (1)] = "Dl"+_tmp;
mostCurrent._notabl[(int) (2)] = "Pl"+_tmp;
mostCurrent._tablac = mostCurrent._notabc[(int) (0)];
mostCurrent._tablal = mostCurrent._notabl[(int) (1)];
// Cleared before the reads below, so a value from an earlier count never carries over.
_hayventas = anywheresoftware.b4a.keywords.Common.False;
if (mostCurrent._main._tipoarqueo==2) { 
_leenroarqueos();
 }else {
_leelimites((int) (1));
 };
// Set again so that later date text is in dd/MM/yyyy whatever format the reads left active.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
if (mostCurrent._main._tipoarqueo==1) { 
_quitaespera();};
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// While the wait panel is shown every key is consumed
if (mostCurrent._espera.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
switch (BA.switchObjectToInt(_keycode,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK)) {
case 0:
mostCurrent._activity.Finish();
 break;
}
;
// Returning False lets the system handle the key as well.
return anywheresoftware.b4a.keywords.Common.False;
 };
return anywheresoftware.b4a.keywords.Common.True;
}
public static String  _activity_resume() throws Exception{
if (_deimpre && _envmail==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._im._mata(mostCurrent.activityBA);
 };
// The flag is one-shot: it is always cleared, so the check runs only on the first resume after
// printing.
_deimpre = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static String  _actu_empresa() throws Exception{
String _cadena = "";
// DateTime.Date follows the current format, so it must be set before the dates are turned into
// text.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
_cadena = "EmpgdFe = '"+anywheresoftware.b4a.keywords.Common.DateTime.Date(_desfec)+"',";
_cadena = _cadena+"EmpghFe = '"+anywheresoftware.b4a.keywords.Common.DateTime.Date(_hasfec)+"',";
// The stored count number is one past the current one, for example _nroarq 41 gives EmpNuAr 42.
// The turn fields are cleared here.
_cadena = _cadena+"EmpNuAr = "+BA.NumberToString((_nroarq+1))+",EmpnTur = '',nTurno = 0";
// The statement has no WHERE clause, so every row of the table is updated.
_executeremotenonquery("UPDATE "+mostCurrent._main._gsnt+"Em01 SET "+_cadena,(int) (2));
return "";
}
public static String  _agregalin(String _concepto,double _unida,double _valor) throws Exception{
// The arrays must be allocated and _lin must be below their length. Otherwise the write fails
// before _lin advances.
mostCurrent._lconce[_lin] = _concepto;
mostCurrent._lunida[_lin] = _unida;
mostCurrent._lvalor[_lin] = _valor;
_lin = (int) (_lin+1);
return "";
}
public static String  _alta_arqueo() throws Exception{
long _prim = 0L;
long _ulti = 0L;
String _dato = "";
String _cadena = "";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
// Hora below uses this HH:mm format for the current time.
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm");
_prim = 0L;
_ulti = 0L;
// Invoice numbers are taken from the last 7 characters
_prim = (long) (mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._s._right(mostCurrent.activityBA,_prifact,(long) (7))));
_ulti = (long) (mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._s._right(mostCurrent.activityBA,_ultfact,(long) (7))));
_dato = "NrArqueo,Fecha,DesdeFecha,HastaFecha,[1NrFact],UltNrFact,TotIngreso,TotGasto,Efectivo,Hora,Contado,Cajero";
_dato = "("+_dato+")";
_cadena = "("+BA.NumberToString(_nroarq)+",'"+anywheresoftware.b4a.keywords.Common.DateTime.Date(_feccie)+"','"+anywheresoftware.b4a.keywords.Common.DateTime.Date(_desfec)+"','"+anywheresoftware.b4a.keywords.Common.DateTime.Date(_hasfec)+"'";
_cadena = _cadena+","+BA.NumberToString(_prim)+","+BA.NumberToString(_ulti)+",";
// With grouping off there are no thousands separators to break the VALUES list. Decimals are fixed
// at ndec, so 1234.5 with ndec 2 gives "1234.50", and 0.5 keeps its leading 0.
_cadena = _cadena+anywheresoftware.b4a.keywords.Common.NumberFormat2(_toting,(int) (1),mostCurrent._main._ndec,mostCurrent._main._ndec,anywheresoftware.b4a.keywords.Common.False)+","+anywheresoftware.b4a.keywords.Common.NumberFormat2(_totgas,(int) (1),mostCurrent._main._ndec,mostCurrent._main._ndec,anywheresoftware.b4a.keywords.Common.False)+","+anywheresoftware.b4a.keywords.Common.NumberFormat2(_efectivo,(int) (1),mostCurrent._main._ndec,mostCurrent._main._ndec,anywheresoftware.b4a.keywords.Common.False)+",'"+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+"',";
_cadena = _cadena+anywheresoftware.b4a.keywords.Common.NumberFormat2(_contado,(int) (1),mostCurrent._main._ndec,mostCurrent._main._ndec,anywheresoftware.b4a.keywords.Common.False)+","+BA.NumberToString(mostCurrent._main._cajero)+")";
_cadena = _cadena+";";
_cadena = "INSERT INTO "+mostCurrent._main._gsnt+"Ma01 "+_dato+" VALUES "+_cadena;
_executeremotenonquery(_cadena,(int) (3));
return "";
}
public static String  _borra_avisoscli() throws Exception{
// Only rows that are currently marked are updated, and all of them are reset to 0.
_executeremotenonquery("UPDATE "+mostCurrent._main._gsnt+"Me01 SET Marcado = 0 Where Marcado <> 0",(int) (8));
return "";
}
}
