package talrovia.ast;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.MenuItem;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class osubcie extends Activity implements B4AActivity{
	public static osubcie mostCurrent;
	static boolean afterFirstLayout;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;

public static double[] _ivaneto = null;
public static double[] _ivaiva = null;
public static double[] _ivanetc = null;
public static double[] _ivacon = null;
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
public static long[] _proclav = null;
public static String[] _prodesc = null;
public static double[] _prounid = null;
public static double[] _provalo = null;
public static String[] _arcexpo = null;
public anywheresoftware.b4a.objects.PanelWrapper _espera = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblespera = null;
public talrovia.ast.main _main = null;
public talrovia.ast.s _s = null;
public static String  _sql1_responseerror(String _response) throws Exception{
int _pt = 0;
String _tabla = "";
_pt = mostCurrent._s._at(mostCurrent.activityBA,_response,"no such table:");
// Either branch shows the message and then finishes the activity.
if (_pt>0) { 
// The table name follows the "no such table:" text
_tabla = mostCurrent._s._mid(mostCurrent.activityBA,_response,_pt+16,(int) (8));
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("No existe la tabla"+" "+_tabla+", "+mostCurrent._main._nprogram+" no es posible continuar."+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"Por favor pongase en contacto con su distribuidor habitual."),BA.ObjectToCharSequence(mostCurrent._main._ximes[(int) (3)]),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("ERROR: "+_response),BA.ObjectToCharSequence(mostCurrent._main._ximes[(int) (3)]),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _sumaempl(long _clav,String _desc,double _valo) throws Exception{
int _ind = 0;
boolean _salgo = false;
_ind = (int) (0);
_salgo = anywheresoftware.b4a.keywords.Common.False;
// Searches the 100 slots in order. Nothing here frees a slot, so the first 0 ends the used part.
// If all slots are taken the amount is dropped without notice. A key of 0 matches a free slot in
// the first test and only adds to that slot's value.
while (_ind<=99 && _salgo==anywheresoftware.b4a.keywords.Common.False) {
if (_empclav[_ind]==_clav) {
// Already present: accumulate
_empvalo[_ind] = _empvalo[_ind]+_valo;
_salgo = anywheresoftware.b4a.keywords.Common.True;
 }else if(_empclav[_ind]==0) {
_empclav[_ind] = _clav;
_empdesc[_ind] = _desc;
_empvalo[_ind] = _valo;
_salgo = anywheresoftware.b4a.keywords.Common.True;
 }else {
_ind = (int) (_ind+1);
 };
 }
;
return "";
}
public static String  _sumagas(long _clav,String _desc,double _valo) throws Exception{
int _ind = 0;
boolean _salgo = false;
_ind = (int) (0);
_salgo = anywheresoftware.b4a.keywords.Common.False;
// If all 100 slots are taken the expense is dropped without notice.
while (_ind<=99 && _salgo==anywheresoftware.b4a.keywords.Common.False) {
// -1 marks a free slot; every expense gets its own entry
if (_gasclav[_ind]==-1) {
_gasclav[_ind] = _clav;
_gasdesc[_ind] = _desc;
_gasvalo[_ind] = _valo;
_salgo = anywheresoftware.b4a.keywords.Common.True;
 }else {
_ind = (int) (_ind+1);
 };
 }
;
return "";
}
public static String  _sumagrup(long _clav,String _desc,double _valo) throws Exception{
int _ind = 0;
boolean _salgo = false;
_ind = (int) (0);
_salgo = anywheresoftware.b4a.keywords.Common.False;
while (_ind<=99 && _salgo==anywheresoftware.b4a.keywords.Common.False) {
if (_gruclav[_ind]==_clav) {
// Already present: accumulate
_gruvalo[_ind] = _gruvalo[_ind]+_valo;
_salgo = anywheresoftware.b4a.keywords.Common.True;
 }else if(_gruclav[_ind]==0) {
_gruclav[_ind] = _clav;
_grudesc[_ind] = _desc;
_gruvalo[_ind] = _valo;
_salgo = anywheresoftware.b4a.keywords.Common.True;
 }else {
_ind = (int) (_ind+1);
 };
 }
;
return "";
}
public static String  _sumaimpu(int _indne,int _indnec,double _neto,double _iva,double _con) throws Exception{
// Index 0 adds only the net; 1 to 3 add net and IVA, and the _indnec totals are updated only when
// _indne is not 0. A negative index throws, so the arrays need at least 4 entries.
if (_indne==0) { 
_ivaneto[_indne] = _ivaneto[_indne]+_neto;
 }else {
if (_indne<=3) { 
_ivaneto[_indne] = _ivaneto[_indne]+_neto;
_ivaiva[_indne] = _ivaiva[_indne]+_iva;
 };
if (_indnec<=3) { 
_ivanetc[_indnec] = _ivanetc[_indnec]+_neto;
_ivacon[_indnec] = _ivacon[_indnec]+_con;
 };
 };
return "";
}
public static String  _sumamdc(long _clav,String _desc,double _valo) throws Exception{
int _ind = 0;
boolean _salgo = false;
_ind = (int) (0);
_salgo = anywheresoftware.b4a.keywords.Common.False;
while (_ind<=99 && _salgo==anywheresoftware.b4a.keywords.Common.False) {
if (_mdcclav[_ind]==_clav) {
// Already present: accumulate
_mdcvalo[_ind] = _mdcvalo[_ind]+_valo;
_salgo = anywheresoftware.b4a.keywords.Common.True;
 }else if(_mdcclav[_ind]==0) {
_mdcclav[_ind] = _clav;
// An empty description leaves the slot's earlier description in place.
if ((_desc).equals("") == false) { 
_mdcdesc[_ind] = _desc;};
_mdcvalo[_ind] = _valo;
_salgo = anywheresoftware.b4a.keywords.Common.True;
 }else {
_ind = (int) (_ind+1);
 };
 }
;
return "";
}
public static String  _sumaprod(long _clav,String _desc,double _unid,double _valo) throws Exception{
int _ind = 0;
boolean _salgo = false;
_ind = (int) (0);
_salgo = anywheresoftware.b4a.keywords.Common.False;
// The whole table is searched, since cleared slots may leave gaps
for (_ind = 0; _ind <= 999; _ind++) {
if (_proclav[_ind]==_clav) {
_prounid[_ind] = _prounid[_ind]+_unid;
_provalo[_ind] = _provalo[_ind]+_valo;
_salgo = anywheresoftware.b4a.keywords.Common.True;
break;
 };
 }
if (_salgo==anywheresoftware.b4a.keywords.Common.False) { 
// Not found: the first free slot is used; with all 1000 slots in use the entry is dropped.
for (int _libre = 0; _libre <= 999; _libre++) {
if (_proclav[_libre]==0) {
_proclav[_libre] = _clav;
// These two keys always get a fixed name, replacing the passed description before the dash check.
if (_clav==999996) { 
_desc = "Descuentos";};
if (_clav==999995) { 
_desc = "Incrementos";};
if (_desc.length()>2 && mostCurrent._s._left(mostCurrent.activityBA,_desc,1).equals("-")) { 
// This cuts both the first and the last character, e.g. "-Pan." becomes "Pan"; the length check
// keeps at least one character.
_desc = _desc.substring((int) (1),(int) (_desc.length()-1));};
_prodesc[_libre] = _desc;
_prounid[_libre] = _unid;
_provalo[_libre] = _valo;
return "";
 };
 }
return "";
 };
// A product left with no units and no value frees its slot
if (_prounid[_ind]==0 && _provalo[_ind]==0) { 
_proclav[_ind] = (long) (0);
_prodesc[_ind] = "";
_prounid[_ind] = 0;
_provalo[_ind] = 0;
 };
return "";
}
public static String  _zip_zipdone(boolean _success,int _numfiles) throws Exception{
int _i = 0;
if (_success==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._lblespera.setText(BA.ObjectToCharSequence("Preparando "+BA.NumberToString(_numfiles)+" archivos para ftp...."));
mostCurrent._lblespera.RequestFocus();
// The exported files are already zipped, so they are removed
{
final int step8 = 1;
final int limit8 = (int) (4);
_i = (int) (0) ;
// Deletes _arcexpo[0] to _arcexpo[4], so the array must hold at least five names.
for (;_i <= limit8 ;_i = _i + step8 ) {
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/TempMaitre/Exp",_arcexpo[_i]);
 }
};
_enviarftp();
 }else {
// On failure the wait panel is hidden and the activity closes without sending.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Problemas al comprimir los archivos del cierre de caja"),BA.ObjectToCharSequence(mostCurrent._main._ximes[(int) (3)]),mostCurrent.activityBA);
if (mostCurrent._espera.getVisible()) { 
mostCurrent._espera.setVisible(anywheresoftware.b4a.keywords.Common.False);};
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _zip_zipprogression(int _percent,String _filename) throws Exception{
mostCurrent._lblespera.setText(BA.ObjectToCharSequence("Comprime "+BA.NumberToString(_percent)+" "+_filename+"...."));
mostCurrent._lblespera.RequestFocus();
return "";
}

private static class ResumeMessage implements  Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			osubcie mc = mostCurrent;
			// The weak reference keeps a queued message from holding on to a finished activity; if
			// a newer instance is current, nothing happens.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
			BA.LogInfo("** Activity (osubcie) Resume **");
			// Checked again just before activity_resume is raised.
			if (mc != mostCurrent)
				return;
			    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
	}
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;
        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }
        public boolean onMenuItemClick(MenuItem item) {
            // The item's title is passed as the sender of eventName_click.
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }
    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout || mostCurrent == null)
                return;
            // Waits until the layout has been measured
            if (mostCurrent.layout.getWidth() == 0) {
                // Retries every 5 ms until the layout has a width.
                BA.handler.postDelayed(this, 5);
            }
            else {
                // Fixes the measured size in the layout params before the one-time
                // afterFirstLayout call; the flag stops a second run.
                mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
                mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
              
                afterFirstLayout = true;
                mostCurrent.afterFirstLayout();
            }
        }
    }
private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
		    Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result means the key was handled. An unhandled Back key finishes the
			// activity, and other keys are returned to the system.
			if (res == null || res == true)
				return true;
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
		else
			return false;
		}
	}
}
