package talrovia.ast;

import android.app.Activity;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

public class osubcie extends Activity implements B4AActivity{
	public static osubcie mostCurrent;
	public static long _desfec = 0L;
	public static long _hasfec = 0L;
	public static long _feccie = 0L;
	public static long[] _proclav = null;
	public static double[] _prounid = null;
	public static long _xportmail = 0L;

public static String  _rellenapanel() throws Exception{
int _top = 0;
int _n = 0;
// Mode 1 shows all six rows, so it starts higher. Each step is 12% of the height. Mode 1 rows
// start at 15, 27, 39, 51, 63 and 75 percent. In modes 0 and 2, rows 0 and 1 sit at 25 and 37,
// rows 2 to 4 all sit at 49, and row 5 sits at 61.
if (mostCurrent._main._tipoarqueo!=1) { 
_top = Common.PerYToCurrent((float) (25),mostCurrent.activityBA);
 }else {
_top = Common.PerYToCurrent((float) (15),mostCurrent.activityBA);
 };
// Rows 0 to 5 need six labels. Rows 0 to 2 use _edi, row 3 uses _ledi, and rows 4 and 5 use the
// two switches.
for (_n = 0;_n <= 5;_n++) {
_preparalabel(_n);
// The cases are the positions of 0, 1 and 2 in the argument list. Any other mode matches no case
// and leaves the label text as it was.
switch (BA.switchObjectToInt(mostCurrent._main._tipoarqueo,(int) (0),(int) (1),(int) (2))) {
case 0: 
switch (_n) {
case 0: 
mostCurrent._lbl[_n].setText(BA.ObjectToCharSequence("De fecha:"));
 break;
case 1: 
mostCurrent._lbl[_n].setText(BA.ObjectToCharSequence("A fecha:"));
 break;
case 2: 
mostCurrent._lbl[_n].setText(BA.ObjectToCharSequence(""));
 break;
case 3: 
mostCurrent._lbl[_n].setText(BA.ObjectToCharSequence(""));
 break;
case 4: 
mostCurrent._lbl[_n].setText(BA.ObjectToCharSequence("Relaci\u00f3n de facturas emitidas:"));
 break;
case 5: 
mostCurrent._lbl[_n].setText(BA.ObjectToCharSequence("Relaci\u00f3n de productos consumidos:"));
 break;
}
;
 break;
case 1: 
switch (_n) {
case 0: 
mostCurrent._lbl[_n].setText(BA.ObjectToCharSequence("De fecha:"));
 break;
case 1: 
mostCurrent._lbl[_n].setText(BA.ObjectToCharSequence("A fecha:"));
 break;
case 2: 
mostCurrent._lbl[_n].setText(BA.ObjectToCharSequence("Fecha del cierre:"));
 break;
case 3: 
mostCurrent._lbl[_n].setText(BA.ObjectToCharSequence("Declaraci\u00f3n de efectivo:"));
 break;
case 4: 
mostCurrent._lbl[_n].setText(BA.ObjectToCharSequence("Relaci\u00f3n de facturas emitidas:"));
 break;
case 5: 
mostCurrent._lbl[_n].setText(BA.ObjectToCharSequence("Relaci\u00f3n de productos consumidos:"));
 break;
}
;
 break;
case 2: 
switch (_n) {
case 0: 
mostCurrent._lbl[_n].setText(BA.ObjectToCharSequence("De Arqueo:"));
 break;
case 1: 
mostCurrent._lbl[_n].setText(BA.ObjectToCharSequence("A Arqueo:"));
 break;
case 2: 
mostCurrent._lbl[_n].setText(BA.ObjectToCharSequence(""));
 break;
case 3: 
mostCurrent._lbl[_n].setText(BA.ObjectToCharSequence(""));
 break;
case 4: 
mostCurrent._lbl[_n].setText(BA.ObjectToCharSequence("Relaci\u00f3n de facturas emitidas:"));
 break;
case 5: 
mostCurrent._lbl[_n].setText(BA.ObjectToCharSequence("Relaci\u00f3n de productos consumidos:"));
 break;
}
;
 break;
}
;
mostCurrent._activity.AddView(mostCurrent._lbl[_n].getObject(),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),_top,Common.PerXToCurrent((float) (43),mostCurrent.activityBA),Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
switch (_n) {
case 0: 
case 1: 
case 2: 
switch (BA.switchObjectToInt(mostCurrent._main._tipoarqueo,(int) (0),(int) (1),(int) (2))) {
case 0: 
case 1: 
 // 19 = CENTER_VERTICAL + LEFT
mostCurrent._edi[_n].setGravity((int) (19));
mostCurrent._activity.AddView(mostCurrent._edi[_n].getObject(),Common.PerXToCurrent((float) (50),mostCurrent.activityBA),_top,Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
 break;
case 2: 
// In mode 2 the first two rows show _lblf instead of the editable fields, and row 2 gets a
// narrower right-aligned field.
if (_n<2) { 
mostCurrent._activity.AddView(mostCurrent._lblf[_n].getObject(),Common.PerXToCurrent((float) (50),mostCurrent.activityBA),_top,Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._lblf[_n].setVisible(true);
 }else {
 // 21 = CENTER_VERTICAL + RIGHT
mostCurrent._edi[_n].setGravity((int) (21));
mostCurrent._activity.AddView(mostCurrent._edi[_n].getObject(),Common.PerXToCurrent((float) (50),mostCurrent.activityBA),_top,Common.PerXToCurrent((float) (15),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
 };
 break;
}
;
 break;
case 3: 
 // 12290 = signed decimal number input
mostCurrent._ledi.setInputType((int) (12290));
mostCurrent._ledi.setGravity((int) (21));
mostCurrent._ledi.setTextColor(Colors.ARGB((int) (255),mostCurrent._main._br1,mostCurrent._main._bg1,mostCurrent._main._bb1));
mostCurrent._ledi.setForceDoneButton(Common.True);
mostCurrent._activity.AddView(mostCurrent._ledi.getObject(),Common.PerXToCurrent((float) (50),mostCurrent.activityBA),_top,Common.PerXToCurrent((float) (15),mostCurrent.activityBA),Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._ledi.setHint("importe");
 break;
case 4: 
case 5: 
// Row 4 maps to switch 0 and row 5 maps to switch 1.
mostCurrent._activity.AddView(mostCurrent._swi[(int) (_n-4)]._switch.getObject(),Common.PerXToCurrent((float) (50),mostCurrent.activityBA),_top,Common.DipToCurrent((int) (100)),Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._swi[(int) (_n-4)]._settextoff("No");
mostCurrent._swi[(int) (_n-4)]._settexton("Si");
 break;
}
;
// Unlike the other switches, this one lists the values as 1, 0, 2, so case 0 here is mode 1. In
// that mode every one of the six rows moves the cursor down.
switch (BA.switchObjectToInt(mostCurrent._main._tipoarqueo,(int) (1),(int) (0),(int) (2))) {
case 0: 
// The int cast truncates after the 1.2 scaling, so each step is rounded down to whole pixels.
_top = (int) (_top+Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*1.2);
 break;
case 1: 
case 2: 
 // rows 2 and 3 are hidden for these modes, so they take no space
if (_n==0 || _n==1 || _n>3) { 
_top = (int) (_top+Common.PerYToCurrent((float) (10),mostCurrent.activityBA)*1.2);
 };
 break;
}
;
}
;
mostCurrent._titu.Initialize(mostCurrent.activityBA,"titu");
mostCurrent._titu.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._titu.setBackground(mostCurrent._ne.getObject());
mostCurrent._titu.setTextColor(Colors.ARGB((int) (255),mostCurrent._main._cr1,mostCurrent._main._cg1,mostCurrent._main._cb1));
mostCurrent._titu.setTextSize((float) (mostCurrent._main._fzglo*mostCurrent._main._textsizeratio));
 // 17 = CENTER
mostCurrent._titu.setGravity((int) (17));
mostCurrent._titu.setText(BA.ObjectToCharSequence(""));
mostCurrent._ascending._initialize(mostCurrent.activityBA,(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),(ViewGroup) mostCurrent._activity.getObject()),mostCurrent._ledi,(int) (9),"A","R","");
mostCurrent._ascending._setvisible(Common.False);
// The three column headers sit on the same top row as the title. They start hidden and are brought
// in front of it.
for (_n = 0;_n <= 2;_n++) {
mostCurrent._cab[_n].Initialize(mostCurrent.activityBA,"cab");
mostCurrent._cab[_n].setTypeface(TypefaceWrapper.DEFAULT_BOLD);
 // 0 = transparent
mostCurrent._cab[_n].setColor((int) (0));
mostCurrent._cab[_n].setTextColor(Colors.ARGB((int) (255),mostCurrent._main._cr1,mostCurrent._main._cg1,mostCurrent._main._cb1));
mostCurrent._cab[_n].setTextSize((float) (mostCurrent._main._fzglo*mostCurrent._main._textsizeratio));
mostCurrent._cab[_n].setGravity((int) (21));
}
;
mostCurrent._cab[(int) (0)].setText(BA.ObjectToCharSequence("Concepto"));
mostCurrent._cab[(int) (1)].setText(BA.ObjectToCharSequence("Unds."));
mostCurrent._cab[(int) (2)].setText(BA.ObjectToCharSequence("Importe"));
mostCurrent._activity.AddView(mostCurrent._titu.getObject(),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (0),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._activity.AddView(mostCurrent._cab[(int) (0)].getObject(),Common.PerXToCurrent((float) (9),mostCurrent.activityBA),(int) (0),Common.PerXToCurrent((float) (12),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._activity.AddView(mostCurrent._cab[(int) (1)].getObject(),Common.PerXToCurrent((float) (57),mostCurrent.activityBA),(int) (0),Common.PerXToCurrent((float) (12),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._activity.AddView(mostCurrent._cab[(int) (2)].getObject(),Common.PerXToCurrent((float) (70),mostCurrent.activityBA),(int) (0),Common.PerXToCurrent((float) (12),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._titu.setVisible(Common.False);
for (_n = 0;_n <= 2;_n++) {
mostCurrent._cab[_n].setVisible(Common.False);
mostCurrent._cab[_n].BringToFront();
}
;
mostCurrent._scvlista.Initialize(mostCurrent.activityBA,(int) (500));
mostCurrent._scvlista.setColor(Colors.ARGB((int) (155),mostCurrent._main._br1,mostCurrent._main._bg1,mostCurrent._main._bb1));
// This must run after the title is added. The list starts at the title's bottom edge, and its
// height is the activity height minus the title height.
mostCurrent._activity.AddView(mostCurrent._scvlista.getObject(),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (mostCurrent._titu.getTop()+mostCurrent._titu.getHeight()),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),(int) (mostCurrent._activity.getHeight()-mostCurrent._titu.getHeight()));
mostCurrent._scvlista.BringToFront();
mostCurrent._scvlista.setVisible(Common.False);
// In modes 0 and 2, rows 2 and 3 share the row-4 position, so they must stay hidden or they
// overlap the first switch.
if (mostCurrent._main._tipoarqueo==0 || mostCurrent._main._tipoarqueo==2) { 
mostCurrent._edi[(int) (2)].setVisible(Common.False);
mostCurrent._lbl[(int) (2)].setVisible(Common.False);
mostCurrent._ledi.setVisible(Common.False);
mostCurrent._lbl[(int) (3)].setVisible(Common.False);
 };
// The picker starts hidden at the top of the screen, at half the width and 40% wide.
mostCurrent._spiarq._initialize(mostCurrent.activityBA,getObject(),"SpiArq");
mostCurrent._spiarq._setup(mostCurrent._activity,(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),(ViewGroup) Common.Null),Common.PerXToCurrent((float) (50),mostCurrent.activityBA),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._spiarq._settextcolor(Colors.ARGB((int) (255),mostCurrent._main._br1,mostCurrent._main._bg1,mostCurrent._main._bb1));
mostCurrent._spiarq._setlistcolor(Colors.ARGB((int) (255),mostCurrent._main._nr1,mostCurrent._main._ng1,mostCurrent._main._nb1));
mostCurrent._spiarq._setlistbordersize((int) (0));
mostCurrent._spiarq._setdropdowntextcolor(Colors.ARGB((int) (255),mostCurrent._main._br1,mostCurrent._main._bg1,mostCurrent._main._bb1));
mostCurrent._spiarq._settextsize((float) (mostCurrent._main._fzglo*mostCurrent._main._textsizeratio));
mostCurrent._spiarq._setbuttontouchselect(Common.True);
mostCurrent._spiarq._setgravity((int) (19));
mostCurrent._spiarq._setvisible(Common.False);
return "";
}
public static String  _resta_stock(int _idx) throws Exception{
String _sset = "";
// An index of 999 or more, or an entry whose code is 0, sends no update and only calls
// _actu_empresa. When an update is sent, _actu_empresa is not called here. For example, _prounid
// 2.5 and _proclav 1234 give "Stock = Stock - 2.5 Where Codigo = 1234".
if (_idx<999) { 
if (_proclav[_idx]!=0) { 
_sset = "Stock = Stock - "+BA.NumberToString(_prounid[_idx])+" Where Codigo = "+BA.NumberToString(_proclav[_idx]);
_executeremotenonquery("UPDATE "+mostCurrent._main._gsnt+"Al01 SET "+_sset,(int) (1));
 }else {
_actu_empresa();
 };
 }else {
_actu_empresa();
 };
return "";
}
public static String  _sacafechas() throws Exception{
switch (BA.switchObjectToInt(mostCurrent._main._tipoarqueo,(int) (0),(int) (1),(int) (2))) {
case 0: 
case 1: 
// The date format is a shared setting, so later date formatting elsewhere also uses this pattern.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("EEEE dd MMMM yyyy");
mostCurrent._edi[(int) (0)].setText(BA.ObjectToCharSequence(" "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_desfec).toUpperCase()));
mostCurrent._edi[(int) (1)].setText(BA.ObjectToCharSequence(" "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_hasfec).toUpperCase()));
if (mostCurrent._main._tipoarqueo==1) { 
mostCurrent._edi[(int) (2)].setText(BA.ObjectToCharSequence(" "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_feccie).toUpperCase()));
 }else {
mostCurrent._edi[(int) (2)].setText(BA.ObjectToCharSequence(""));
 };
 break;
// Mode 2 leaves fields 0 and 1 untouched because its date rows show _lblf instead.
case 2: 
mostCurrent._edi[(int) (2)].setText(BA.ObjectToCharSequence(""));
 break;
}
;
return "";
}
public static String  _smtp_messagesent(boolean _success) throws Exception{
// The day is closed only after the mail has gone out, and only in mode 1.
if (_success==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Fin normal envio de eMail "),anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._main._tipoarqueo==1) { 
_cerrardia();
 };
 }else {
 // suggest the other SMTP ports depending on the one that failed
switch (BA.switchObjectToInt(_xportmail,(long) (25),(long) (465),(long) (587))) {
case 0: 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Problemas realizando envio de eMail "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()+"\nPuede intentar usar el puerto de conexion 465 ó 587"),BA.ObjectToCharSequence(mostCurrent._main._ximes[(int) (3)]),mostCurrent.activityBA);
 break;
case 1: 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Problemas realizando envio de eMail "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()+"\nPuede intentar usar el puerto de conexion 25 ó 587"),BA.ObjectToCharSequence(mostCurrent._main._ximes[(int) (3)]),mostCurrent.activityBA);
 break;
case 2: 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Problemas realizando envio de eMail "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()+"\nPuede intentar usar el puerto de conexion 25 ó 465"),BA.ObjectToCharSequence(mostCurrent._main._ximes[(int) (3)]),mostCurrent.activityBA);
 break;
}
;
mostCurrent._main._smtpini = anywheresoftware.b4a.keywords.Common.False;
 };
// This runs after both success and failure.
mostCurrent._im._mata(mostCurrent.activityBA);
return "";
}
}
