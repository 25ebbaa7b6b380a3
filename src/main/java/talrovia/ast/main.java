package talrovia.ast;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Launcher activity. It holds the process globals that the other modules read as main._x, reads
 * settings.txt, opens the database and offers one button per screen.
 */
public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = true;
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
public static anywheresoftware.b4a.net.SMTPWrapper _smtp = null;
public static anywheresoftware.b4a.net.FTPWrapper _ftp = null;
public static anywheresoftware.b4j.object.JavaObject _nativeme = null;
public static anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _twimpresora = null;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _mifuente = null;
public static String _gsnt = "";
public static String _nmesmin = "";
public static String _nmesmax = "";
public static String _deviin = "";
public static String _tmp = "";
public static String _mesa = "";
public static String _numesa = "";
public static String _semesa = "";
public static String _serip3 = "";
public static String _usuario = "";
public static String _clave = "";
public static String _nprogram = "";
public static String _diini = "";
public static String _foini = "";
public static String _ivfa = "";
public static String _c_peso = "";
public static String _timpu = "";
public static String _ticon = "";
public static String _xcjnombre = "";
public static String _nopedido = "";
public static String _im_linea = "";
public static String _aactiv = "";
public static String _aancho = "";
public static String _dancho = "";
public static String _ccorto = "";
public static String _horame = "";
public static String _fechadiame = "";
public static String _serieme = "";
public static String _ultimopedido = "";
public static String _etiqume = "";
public static String _nom_reg = "";
public static String _emp_reg = "";
public static String _dom_reg = "";
public static String _pob_reg = "";
public static String _cif_reg = "";
public static int _port = 0;
public static int _ndec = 0;
public static int _decuni = 0;
public static int _cancol = 0;
public static int _fzglo = 0;
public static float _textsizeratio = 0f;
public static int _siphy = 0;
public static int _idioma = 0;
public static int _cajero = 0;
public static int _xcjpermisoz = 0;
public static int _xcjnoimprime = 0;
public static int _copiasfactu = 0;
public static int _desdebt = 0;
public static int _c_nrifac = 0;
public static int _hayimprepend = 0;
public static int _permiteavisos = 0;
public static int _npedimonitor = 0;
public static int _taskid = 0;
public static int _taskidd = 0;
public static int _tipoarqueo = 0;
public static int _tipolis = 0;
public static int _x_actpyc = 0;
public static int _x_divpyc = 0;
public static int _cotick = 0;
public static int _comensales = 0;
public static int _tpv_reg = 0;
public static int _tab_reg = 0;
public static int _men_reg = 0;
public static int _qrc_reg = 0;
public static int _pyc_reg = 0;
public static long _nrfactura = 0L;
public static long _nrcliente = 0L;
public static long _codcliente = 0L;
public static long _camarerome = 0L;
public static long _salame = 0L;
public static long _numenlace = 0L;
public static long _x_clvpyc = 0L;
public static long _mesadividida = 0L;
public static double _suimportelista = 0;
public static double _iiva1 = 0;
public static double _iiva2 = 0;
public static double _iiva3 = 0;
public static double _iiva4 = 0;
public static double _iico1 = 0;
public static double _iico2 = 0;
public static double _iico3 = 0;
public static double _iico4 = 0;
public static boolean _qrac = false;
public static boolean _ximprime = false;
public static boolean _enventas = false;
public static boolean _empcain = false;
public static boolean _evaluar = false;
public static boolean _vr200 = false;
public static boolean _mas40 = false;
public static boolean _smtpini = false;
public static boolean _ftpini = false;
public static boolean _seract = false;
public static boolean _closealltab = false;
public static boolean _escobrapyc = false;
public static boolean _cobromesadiv = false;
public static int _nr1 = 0;
public static int _ng1 = 0;
public static int _nb1 = 0;
public static int _dr1 = 0;
public static int _dg1 = 0;
public static int _db1 = 0;
public static int _cr1 = 0;
public static int _cg1 = 0;
public static int _cb1 = 0;
public static int _br1 = 0;
public static int _bg1 = 0;
public static int _bb1 = 0;
public static int _gr1 = 0;
public static int _gg1 = 0;
public static int _gb1 = 0;
public static int _lr1 = 0;
public static int _lg1 = 0;
public static int _lb1 = 0;
public static String[] _impfac = null;
public static long[] _puefac = null;
public static int[] _venfac = null;
public static int[] _profac = null;
public static String[] _addfac = null;
public static String[] _imptra = null;
public static long[] _puetra = null;
public static int[] _ventra = null;
public static int[] _protra = null;
public static String[] _alitra = null;
public static String[] _addtra = null;
public static String[] _xaactiv = null;
public static String[] _xaancho = null;
public static String[] _xdancho = null;
public static String[] _xccorto = null;
public static String[] _xpedido = null;
public static String[] _ximpres = null;
public static String[] _xaliasi = null;
public static String[] _xaddres = null;
public static long[] _xpuerim = null;
public static int[] _xvendim = null;
public static int[] _xprodim = null;
public static String[] _xpedidopend = null;
public static String[] _ximprespend = null;
public static String[] _xaliasipend = null;
public static String[] _xaddrespend = null;
public static String[] _empcab = null;
public static String[] _gltit = null;
public static String[] _ximes = null;
public static long[] _codigo = null;
public static String[] _nombre = null;
public static String[] _nudispos = null;
public static int[] _tidispos = null;
public static String[] _glopycplatoc = null;
public static double[] _glopycimport = null;
public static long[] _glopycclmesa = null;
/**
 * Lines of the open table, slots 0 to 200; the first _codpla of 0 ends them.
 */
public static long[] _codpla = null;
public static String[] _nompla = null;
public static double[] _prepla = null;
public static double[] _unipla = null;
public static double[] _imppla = null;
public static double[] _pespla = null;
public static long[] _compla = null;
public static int[] _nivpla = null;
public static int[] _nicpla = null;
public static int[] _tprpla = null;
public static long[] _cajpla = null;
public static long[] _grupla = null;
public static int[] _perpla = null;
public static String[] _tippla = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnmesas = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsubtotal = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncierre = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnhistorial = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndivision = null;

public static Class<?> getObject() {
		return main.class;
	}

@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "talrovia.ast", "talrovia.ast.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
    static class WaitForLayout implements Runnable {
    	public void run() {
            if (afterFirstLayout == false) {
                if (mostCurrent == null)
                    return;
                if (mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5);
                }
                else {
                	mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
                	mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
                	afterFirstLayout = true;
                	mostCurrent.afterFirstLayout();
                }
            }
        }
    }
    private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "talrovia.ast", "talrovia.ast.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "talrovia.ast.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }

	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		
		return true;
	}
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
 	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
	public void onDestroy() {
         super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}

@Override
	protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
    
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

    public static void initializeProcessGlobals() {
        if (processGlobalsRun == false) {
            processGlobalsRun = true;
            try {
                main._process_globals();
                mesas._process_globals();
                division._process_globals();
                imprimir._process_globals();
                im._process_globals();
                idio._process_globals();
                serverservice._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
        Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
    
}
@Override
 public void onNewIntent(android.content.Intent intent) {
    super.onNewIntent(intent);
	this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
}
@Override 
 public void onPause() {
    super.onPause();
	if (_activity == null)
		return;
	if (this != mostCurrent)
		return;
    anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
}

@Override
	public void onResume() {
        super.onResume();
        
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
@Override
public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
	if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
		return true;
	if (onKeySubExist == null)
		onKeySubExist = processBA.subExists("activity_keypress");
	if (onKeySubExist) {
		if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
				android.os.Build.VERSION.SDK_INT >= 18) {
			HandleKeyDelayed hk = new HandleKeyDelayed();
			hk.kc = keyCode;
			BA.handler.post(hk);
			return true;
		}
		else {
			boolean res = new HandleKeyDelayed().runDirectly(keyCode);
			if (res)
				return true;
		}
	}
	return super.onKeyDown(keyCode, event);
}
@Override
public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
	if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
		return true;
	if (onKeyUpSubExist == null)
		onKeyUpSubExist = processBA.subExists("activity_keyup");
	if (onKeyUpSubExist) {
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
		if (res == null || res == true)
            return true;
        
	}
	return super.onKeyUp(keyCode, event);
}
private class HandleKeyDelayed implements Runnable {
	int kc;
	public void run() {
        runDirectly(kc);	
	}
	public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
			}
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
                return true;
			}		
            return false;
	}
	
}
public static String  _process_globals() throws Exception{
_sql1 = new anywheresoftware.b4a.sql.SQL();
_smtp = new anywheresoftware.b4a.net.SMTPWrapper();
_ftp = new anywheresoftware.b4a.net.FTPWrapper();
_nativeme = new anywheresoftware.b4j.object.JavaObject();
_nativeme.setObject(new anywheresoftware.b4j.object.NativePrinter());
_twimpresora = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_mifuente = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_mifuente.setObject(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT);
_gsnt = "Rest";
_nmesmin = "1";
_nmesmax = "101";
_deviin = "1";
_tmp = "01";
_mesa = "0";
_numesa = "";
_semesa = "";
_serip3 = "";
_usuario = "";
_clave = "";
_nprogram = "mMaestro";
_diini = anywheresoftware.b4a.keywords.Common.File.getDirAssets();
_foini = "fondo.png";
_ivfa = "I";
_c_peso = "(Kg)";
_timpu = "IVA";
_ticon = "ICO";
_xcjnombre = "";
_nopedido = "";
_im_linea = "";
_aactiv = "";
_aancho = "";
_dancho = "";
_ccorto = "";
_horame = "";
_fechadiame = "";
_serieme = "";
_ultimopedido = ".";
_etiqume = "";
_port = (int) (8080);
_ndec = (int) (2);
_decuni = (int) (0);
_cancol = (int) (40);
_fzglo = (int) (14);
_textsizeratio = (float) (1);
_siphy = (int) (6);
_idioma = 0;
_cajero = 0;
_xcjpermisoz = 0;
_xcjnoimprime = 0;
_copiasfactu = (int) (1);
_desdebt = 0;
_c_nrifac = (int) (1);
_hayimprepend = 0;
_permiteavisos = (int) (1);
_npedimonitor = 0;
_taskid = 0;
_taskidd = 0;
_tipoarqueo = 0;
_tipolis = 0;
_x_actpyc = 0;
_x_divpyc = 0;
_cotick = 0;
_comensales = 0;
_nrfactura = 0L;
_nrcliente = 0L;
_codcliente = 0L;
_camarerome = 0L;
_salame = 0L;
_numenlace = 0L;
_x_clvpyc = 0L;
_mesadividida = 0L;
_suimportelista = 0;
_iiva1 = 21;
_iiva2 = 10;
_iiva3 = 4;
_iiva4 = 0;
_iico1 = 0;
_iico2 = 0;
_iico3 = 0;
_iico4 = 0;
_qrac = false;
_ximprime = true;
_enventas = false;
_empcain = true;
_evaluar = false;
_vr200 = false;
_mas40 = false;
_smtpini = false;
_ftpini = false;
_seract = false;
_closealltab = false;
_escobrapyc = false;
_cobromesadiv = false;
_nr1 = (int) (25);
_ng1 = (int) (55);
_nb1 = (int) (110);
_dr1 = (int) (10);
_dg1 = (int) (25);
_db1 = (int) (55);
_cr1 = (int) (255);
_cg1 = (int) (190);
_cb1 = (int) (60);
_br1 = (int) (255);
_bg1 = (int) (255);
_bb1 = (int) (255);
_gr1 = (int) (255);
_gg1 = (int) (255);
_gb1 = (int) (255);
_lr1 = (int) (150);
_lg1 = (int) (0);
_lb1 = (int) (0);
_impfac = new String[(int) (3)];
java.util.Arrays.fill(_impfac,"");
_puefac = new long[]{9100,9100,9100};
_venfac = new int[(int) (3)];
_profac = new int[(int) (3)];
_addfac = new String[(int) (3)];
java.util.Arrays.fill(_addfac,"");
_imptra = new String[(int) (3)];
java.util.Arrays.fill(_imptra,"");
_puetra = new long[]{9100,9100,9100};
_ventra = new int[(int) (3)];
_protra = new int[(int) (3)];
_alitra = new String[(int) (3)];
java.util.Arrays.fill(_alitra,"");
_addtra = new String[(int) (3)];
java.util.Arrays.fill(_addtra,"");
// ESC/POS: reset, double width on, double width off (GS !, which im._print's right trim keeps), cut.
_xaactiv = new String[]{"","\u001b@","\u001b@"};
_xaancho = new String[]{"","\u001d!\u0010","\u001d!\u0010"};
_xdancho = new String[]{"","\u001d!\u0000","\u001d!\u0000"};
_xccorto = new String[]{"","\u001dV\u0001","\u001dV\u0001"};
_xpedido = new String[(int) (101)];
java.util.Arrays.fill(_xpedido,"");
_ximpres = new String[(int) (101)];
java.util.Arrays.fill(_ximpres,"");
_xaliasi = new String[(int) (101)];
java.util.Arrays.fill(_xaliasi,"");
_xaddres = new String[(int) (101)];
java.util.Arrays.fill(_xaddres,"");
_xpuerim = new long[(int) (101)];
_xvendim = new int[(int) (101)];
_xprodim = new int[(int) (101)];
_xpedidopend = new String[(int) (101)];
java.util.Arrays.fill(_xpedidopend,"");
_ximprespend = new String[(int) (101)];
java.util.Arrays.fill(_ximprespend,"");
_xaliasipend = new String[(int) (101)];
java.util.Arrays.fill(_xaliasipend,"");
_xaddrespend = new String[(int) (101)];
java.util.Arrays.fill(_xaddrespend,"");
_empcab = new String[(int) (9)];
java.util.Arrays.fill(_empcab,"");
_gltit = new String[]{"","Mesa"};
_ximes = new String[(int) (6)];
java.util.Arrays.fill(_ximes,"");
_codigo = new long[(int) (1000)];
_nombre = new String[(int) (1000)];
java.util.Arrays.fill(_nombre,"");
_nudispos = new String[(int) (100)];
java.util.Arrays.fill(_nudispos,"");
_tidispos = new int[(int) (100)];
_glopycplatoc = new String[(int) (200)];
java.util.Arrays.fill(_glopycplatoc,"");
_glopycimport = new double[(int) (200)];
_glopycclmesa = new long[(int) (200)];
_limpiapla();
return "";
}
public static String  _limpiapla() throws Exception{
_codpla = new long[(int) (201)];
_nompla = new String[(int) (201)];
java.util.Arrays.fill(_nompla,"");
_prepla = new double[(int) (201)];
_unipla = new double[(int) (201)];
_imppla = new double[(int) (201)];
_pespla = new double[(int) (201)];
_compla = new long[(int) (201)];
_nivpla = new int[(int) (201)];
_nicpla = new int[(int) (201)];
_tprpla = new int[(int) (201)];
_cajpla = new long[(int) (201)];
_grupla = new long[(int) (201)];
_perpla = new int[(int) (201)];
_tippla = new String[(int) (201)];
java.util.Arrays.fill(_tippla,"");
return "";
}
public static String  _globals() throws Exception{
mostCurrent._btnmesas = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnsubtotal = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btncierre = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnhistorial = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btndivision = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * settings.txt beside the database: one "key=value" a line, the key a field name without "_", an
 * array slot as "key(n)=value". Absent keys keep their defaults; the *_reg fields are never read.
 */
public static String  _leeconfig() throws Exception{
String _dir = anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal();
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dir,"settings.txt")==false) {
return "";}
for (String _lin : anywheresoftware.b4a.keywords.Common.File.ReadString(_dir,"settings.txt").split("\n")) {
int _p = _lin.indexOf("=");
if (_p < 1) {
continue;}
String _k = _lin.substring(0,_p).trim();
String _v = _lin.substring(_p+1).trim();
int _n = _k.indexOf("(");
if (_n > 0) {
_k = _k.substring(0,_n).trim();}
if (_k.endsWith("_reg")) {
continue;}
java.lang.reflect.Field _f = main.class.getField("_"+_k);
Class<?> _t = _n > 0 ? _f.getType().getComponentType() : _f.getType();
Object _o = _v;
if (_t == boolean.class) {
_o = Boolean.parseBoolean(_v);}
else if (_t != String.class) {
double _d = Double.parseDouble(_v);
_o = _t == int.class ? (Object) (int) _d : _t == long.class ? (Object) (long) _d : _t == float.class ? (Object) (float) _d : (Object) _d;}
if (_n > 0) {
java.lang.reflect.Array.set(_f.get(null),Integer.parseInt(_lin.substring(_lin.indexOf("(")+1,_lin.indexOf(")")).trim()),_o);}
else {
_f.set(null,_o);}
}
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
String _dir = anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal();
boolean _nueva = false;
_leeconfig();
switch (BA.switchObjectToInt(_idioma,1,2,3,4)) {
case 0: {
idio._en(processBA);
 break; }
case 1: {
idio._fr(processBA);
 break; }
case 2: {
idio._de(processBA);
 break; }
case 3: {
idio._it(processBA);
 break; }
default: {
idio._sp(processBA);
 break; }
}
if (_sql1.IsInitialized()==false) {
_nueva = anywheresoftware.b4a.keywords.Common.File.Exists(_dir,"mMaestro_5.DbSql")==false;
_sql1.Initialize(_dir,"mMaestro_5.DbSql",true);
if (_nueva) {
for (String _s : anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"schema.sql").split(";")) {
if (_s.trim().length() > 0) {
_sql1.ExecNonQuery(_s);}
}
}
}
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)(serverservice.getObject()));
mostCurrent._activity.LoadLayout("Main",mostCurrent.activityBA);
return "";
}
public static String  _btnmesas_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("mesas"));
return "";
}
public static String  _btnsubtotal_click() throws Exception{
_tipoarqueo = (int) (0);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("osubcie"));
return "";
}
public static String  _btncierre_click() throws Exception{
_tipoarqueo = (int) (1);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("osubcie"));
return "";
}
public static String  _btnhistorial_click() throws Exception{
_tipoarqueo = (int) (2);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("osubcie"));
return "";
}
/**
 * Loads the lines of table _mesa (as mesas handed it back) into the *pla arrays, then opens the
 * split screen.
 */
public static String  _btndivision_click() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
anywheresoftware.b4a.objects.collections.List _args = new anywheresoftware.b4a.objects.collections.List();
int _i = 0;
if (_mesa.equals("0") || _mesa.equals("")) {
return "";}
_args.Initialize();
_args.Add((Object)(_mesa));
_cur = _sql1.ExecQuery2("SELECT Articulo1,Nombre,Cantidad,Precio,TipoIva,TipoICo,Articulo2,Importe,TipoPrecio,Peso,Cajero,Persona,NuGrupo FROM "+_gsnt+"Ml01 WHERE NrMesa = ? ORDER BY Linea",_args);
_limpiapla();
for (_i = 0; _i < _cur.getRowCount() && _i < 200; _i++) {
_cur.setPosition(_i);
_codpla[_i] = _cur.GetLong("Articulo1");
_nompla[_i] = _cur.GetString("Nombre");
_unipla[_i] = _cur.GetDouble("Cantidad");
_prepla[_i] = _cur.GetDouble("Precio");
_nivpla[_i] = _cur.GetInt("TipoIva");
_nicpla[_i] = _cur.GetInt("TipoICo");
_compla[_i] = _cur.GetLong("Articulo2");
_imppla[_i] = _cur.GetDouble("Importe");
_tprpla[_i] = _cur.GetInt("TipoPrecio");
_pespla[_i] = _cur.GetDouble("Peso");
_cajpla[_i] = _cur.GetLong("Cajero");
_perpla[_i] = _cur.GetInt("Persona");
_grupla[_i] = _cur.GetLong("NuGrupo");
}
_cur.Close();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("division"));
return "";
}
}
