/*
 * Shows a waiting overlay and sends one or more order files from the TempMaitre folder of external
 * storage to printers, one job slot at a time, then closes itself. _activity_create handles slot
 * 1, and every later slot is reached through _siguiente, which _imprime calls after each file and
 * the connection handlers call when a connection fails; _siguiente advances _sigue and lets
 * _mirasihaymas connect and print. The route for each slot is chosen from the printer name: USB,
 * Bluetooth, three named native devices, a /dev/ file or a TCP socket. Asynchronous results come
 * back through connection events and the Reintenta, Tiempo and tiSihayMas timers. Run state lives
 * in static fields shared by all these handlers, while the Activity code around them creates the
 * contexts, waits for the first layout and relays lifecycle, menu, key and permission events as
 * named events.
 */
package talrovia.ast;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;

public class imprimir extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set. The static
	 * handlers below reach the activity's views and modules only through it and dereference it
	 * without a null check.
	 */
	public static imprimir mostCurrent;
	/**
	 * True once WaitForLayout has seen a non-zero width; onCreate resets it so each new instance
	 * waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as the first-time flag. afterFirstLayout clears it after the first
	 * create, and being static it stays false for later instances in the same process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide context built by the first onCreate; later instances reuse it, so the process
	 * globals survive activity recreation.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * if it is still alive and is not the new instance; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the process marked as active and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Cached subExists result for activity_keypress, looked up on the first key press;
     * onKeyUpSubExist does the same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        
        mostCurrent = this;
		// Only the first instance in the process builds processBA, loads its sub table and sets
		// the device scale. A later instance instead finishes any surviving previous instance, so
		// only one stays open.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "talrovia.ast", "talrovia.ast.imprimir");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (imprimir).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        		android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		// Left null until afterFirstLayout stores a weak reference to the new activityBA.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The first poll is posted only when startFromActivity returns true; WaitForLayout then
        // completes the create.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls until the layout has a width. A width of 0 means no layout pass has run yet, so it
	 * reposts itself 5 ms later. It then fixes the layout params to the measured size and runs
	 * afterFirstLayout. It does nothing if afterFirstLayout is already set or no instance is
	 * current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * An instance that is no longer mostCurrent by the time its layout completes does nothing.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		// activityBA wraps this instance and its measured layout, with processBA as parent. The
		// shared process context keeps only a weak reference to it.
		activityBA = new BA(this, layout, processBA, "talrovia.ast", "talrovia.ast.imprimir");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised once per process and CREATE hands the contexts over
        // before the activity wrapper is re-created for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "talrovia.ast.imprimir", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The globals event, answered by _globals, creates the overlay panel, label and file
        // streams that _activity_create uses, so it must come before activity_create.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (imprimir) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because activity_create runs app code that can change mostCurrent; the
		// resume steps run only for the instance that is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (imprimir) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11 and is called through reflection; any failure
        // is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Items are collected here and turned into real menu entries in onCreateOptionsMenu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists. Any failure of the reflective calls is caught and printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu. With no items added the method returns
        // false and no menu is shown.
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
			// Each click raises <eventName>_click, with the event name lowercased using BA.cul.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick; every other item goes to the default
    // handling.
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
    // The hook result is ignored; the menu is always allowed to show.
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
       // Raised only when a handler exists, passing the new focus state.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises <eventName>_click from the UI thread with the item title as sender, and always
	 * reports the click as handled.
	 */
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
    public static Class<?> getObject() {
		return imprimir.class;
	}
	/**
	 * Raises activity_keypress for a key code. run serves the delayed back-key path in onKeyDown,
	 * and runDirectly returns whether the key was consumed.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
        	Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key. When the result is false, other keys fall
			// through to the default handler, while the back key finishes the activity here.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
            }
            return false;
        }
		
	}
    @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// From API 18 the back key is handled on a later turn of the message loop and is
			// reported as consumed at once. Finishing the activity is then left to runDirectly
			// rather than to the default back handling.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				// Other keys are handled at once; only a false result reaches super.onKeyDown.
				if (hk.runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// As with key presses, a null or true result from activity_keyup consumes the key.
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes the new intent the one that getIntent returns afterwards.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing is raised for an instance whose create never finished or that is no longer
        // current.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (imprimir) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (imprimir) Pause event (activity is not paused). **");
        // activity_pause receives whether the activity is finishing. _activity_pause reads that as
        // closed by the user and then closes every printer connection.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, the process is not marked paused and mostCurrent is kept.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that paused without finishing is remembered, so the next new instance can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised, so it runs after this lifecycle
        	// callback returns.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Holds the activity weakly, so a queued message does not keep a finished instance alive. run
      * acts only when that instance is still mostCurrent.
      */
     private static class ResumeMessage implements Runnable {
    	 private final WeakReference<Activity> activity;
    	 public ResumeMessage(Activity activity) {
    		 this.activity = new WeakReference<Activity>(activity);
    	 }
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (imprimir) Resume **");
		    if (mostCurrent != null)
		    	processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    	 
     }
	
    
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// Results go first to processBA's own onActivityResult; the hook receives only the request
		// and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

    /**
     * Pairs each permission with grantResults at the same index, so grantResults must be at least
     * as long as permissions. The events are raised through raiseEventFromDifferentThread.
     */
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            // One event is raised per permission.
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }

    /**
     * Finds the main class under the package name by reflection and calls its
     * initializeProcessGlobals. Any failure, including a missing class or method, is rethrown as a
     * RuntimeException.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Process-wide connections, timers and flags shared by every handler in the print run. They are
 * static, so they outlive single activity instances.
 */
public static anywheresoftware.b4a.objects.SocketWrapper _ip_impresora = null;
public static anywheresoftware.b4a.objects.UsbSerial _usb_impresora = null;
/**
 * _ip_linea is the one asynchronous stream used by every byte route (USB, /dev/ and IP). Each new
 * connection closes and re-initializes it, and the end of a run waits on its output queue.
 */
public static anywheresoftware.b4a.randomaccessfile.AsyncStreams _ip_linea = null;
/**
 * _tiempo ends the run: its tick closes the native devices and finishes the activity once output
 * is drained. _reintenta schedules a reconnect through _reintenta_tick.
 */
public static anywheresoftware.b4a.objects.Timer _tiempo = null;
public static anywheresoftware.b4a.objects.Timer _reintenta = null;
/**
 * _vecesrei counts reconnect attempts for the current printer. _sigue is the job slot being
 * handled and starts at 1.
 */
public static int _vecesrei = 0;
public static int _sigue = 0;
/**
 * _envioimpre tells whether this run should print. _activity_create copies it from _main._ximprime
 * and clears it when _main._xcjnoimprime is 1.
 */
public static boolean _envioimpre = false;
public anywheresoftware.b4a.objects.PanelWrapper _espera = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblespera = null;
/**
 * _copias is how many times _imprime reads each file; with 0 nothing is printed and the run moves
 * straight on.
 */
public static int _copias = 0;
public static String _uplinea = "";
/**
 * _pt110 and _up400 record that a native device printed, so the closing code calls Close_ImPN or
 * Close_Im. _up400 is set by both Casio routes.
 */
public static boolean _pt110 = false;
public static boolean _up400 = false;
/**
 * _rs232c holds the name given to the native open call. The value PAT110 also skips the queue
 * waits in _mirasihaymas, _tiempo_tick and _tisihaymas_tick, and it stays set until _globals
 * resets it.
 */
public static String _rs232c = "";
public anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _sout = null;
public anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _sinp = null;
/**
 * _estty marks that the /dev/ route opened _sinp and _sout, so they are closed later. _noesta
 * records that opening that device failed at some step.
 */
public static boolean _estty = false;
public static boolean _noesta = false;
public dateutils _dateutils = null;
public talrovia.ast.main _main = null;
public talrovia.ast.facemitidas _facemitidas = null;
public talrovia.ast.terminal _terminal = null;
public talrovia.ast.parametros _parametros = null;
public talrovia.ast.pedidos _pedidos = null;
public talrovia.ast.s _s = null;
public talrovia.ast.division _division = null;
public talrovia.ast.mesas _mesas = null;
public talrovia.ast.im _im = null;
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
 * _ntien is the timer interval in milliseconds for all three timers. _globals sets it to 0 and
 * _activity_create sets it to 500 before any timer starts.
 */
public static long _ntien = 0L;
/**
 * _tipobt marks that a Bluetooth printer was used, so the pause and the end timer wait on the
 * Bluetooth manager instead of _ip_linea.
 */
public static boolean _tipobt = false;
/**
 * _tisihaymas polls the output queue. Its tick sets _continuo, which releases the DoEvents loops
 * in _mirasihaymas.
 */
public static anywheresoftware.b4a.objects.Timer _tisihaymas = null;
public static boolean _continuo = false;
/**
 * Starts the run at slot 1. It either schedules the end timer when there is nothing to print, or
 * builds the waiting overlay and opens the connection for the first slot. Connections that
 * complete later (Bluetooth, IP, USB permission) continue in their handlers. Routes that connect
 * at once print here, and _imprime then moves on to slot 2.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
int _abrioderecha = 0;
talrovia.ast.bluetoothmanager._nameandmac _mt = null;
int _res = 0;
// Every timer below uses _ntien, so it is set first; at 500 the end check runs twice a second.
_ntien = (long) (500);
_sigue = (int) (1);
_vecesrei = (int) (0);
_envioimpre = imprimir.mostCurrent._main._ximprime;
// _xcjnoimprime equal to 1 overrides _ximprime and turns printing off.
if (imprimir.mostCurrent._main._xcjnoimprime==1) { 
_envioimpre = anywheresoftware.b4a.keywords.Common.False;
 };
// No printer for the first job: close after a short delay.
if ((imprimir.mostCurrent._main._ximpres[_sigue]).equals("")) { 
_tiempo.Initialize(processBA,"Tiempo",_ntien);
_tiempo.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) return "";
 };
// A sales run with printing turned off also ends without connecting. A non-sales run carries on
// even with printing turned off.
if (_envioimpre==anywheresoftware.b4a.keywords.Common.False && imprimir.mostCurrent._main._enventas) { 
_tiempo.Initialize(processBA,"Tiempo",_ntien);
_tiempo.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) return "";
 };
// The polling timer is initialized but left off; _mirasihaymas turns it on when it has to wait.
_tisihaymas.Initialize(processBA,"tiSihayMas",_ntien);
_tisihaymas.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_continuo = anywheresoftware.b4a.keywords.Common.False;
// The background image, the title and a full-screen translucent panel with a centred status label
// form the waiting screen. The label text later names the device being connected.
imprimir.mostCurrent._activity.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(imprimir.mostCurrent._main._diini,imprimir.mostCurrent._main._foini).getObject()));
imprimir.mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Impresión"));
imprimir.mostCurrent._espera.Initialize(mostCurrent.activityBA,"Espera");
imprimir.mostCurrent._lblespera.Initialize(mostCurrent.activityBA,"lblEspera");
// Sizes are in percent: the panel covers 100 by 100 from the origin, and the label sits at 20,45
// with width 60 and height 10, so it is centred horizontally.
imprimir.mostCurrent._activity.AddView((android.view.View)(imprimir.mostCurrent._espera.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// An alpha of 150 out of 255 leaves the background visible; the colours come from _main.
imprimir.mostCurrent._espera.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (150),imprimir.mostCurrent._main._nr1,imprimir.mostCurrent._main._ng1,imprimir.mostCurrent._main._nb1));
imprimir.mostCurrent._espera.AddView((android.view.View)(imprimir.mostCurrent._lblespera.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (45),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
imprimir.mostCurrent._lblespera.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
imprimir.mostCurrent._lblespera.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
imprimir.mostCurrent._lblespera.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),imprimir.mostCurrent._main._cr1,imprimir.mostCurrent._main._cg1,imprimir.mostCurrent._main._cb1));
imprimir.mostCurrent._lblespera.setTextSize((float) (imprimir.mostCurrent._main._fzglo*imprimir.mostCurrent._main._textsizeratio));
imprimir.mostCurrent._lblespera.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Timers from an earlier run in the same process are stopped, and the native-device flags cleared,
// before this run starts.
_tiempo.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_reintenta.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_up400 = anywheresoftware.b4a.keywords.Common.False;
_pt110 = anywheresoftware.b4a.keywords.Common.False;
// Sales runs print _main._copiasfactu copies; other runs print one.
_copias = (int) (1);
if (imprimir.mostCurrent._main._enventas) { 
_copias = imprimir.mostCurrent._main._copiasfactu;
 };
if (_envioimpre==anywheresoftware.b4a.keywords.Common.False && imprimir.mostCurrent._main._enventas) { 
_tiempo.Initialize(processBA,"Tiempo",_ntien*2);
_tiempo.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) return "";
 };
// USB printer: vendor and product ids set, not a tty device nor Bluetooth.
if (imprimir.mostCurrent._main._xvendim[_sigue]!=0 && imprimir.mostCurrent._main._xprodim[_sigue]!=0 && ((imprimir.mostCurrent._main._ximpres[_sigue].toLowerCase()).indexOf("/dev/")==-1) && ((imprimir.mostCurrent._main._ximpres[_sigue].toLowerCase()).indexOf("bt: ")==-1)) { 
imprimir.mostCurrent._lblespera.setText(BA.ObjectToCharSequence("Conectando con USB "+imprimir.mostCurrent._main._ximpres[_sigue]));
// USB port 0 is treated as port 1.
if (imprimir.mostCurrent._main._xpuerim[_sigue]==0) { 
imprimir.mostCurrent._main._xpuerim[_sigue] = (long) (1);};
try {
// Without permission, a request is made and Reintenta retries after _ntien ms; the method returns
// without printing.
if (_usb_impresora.HasPermission((int) (imprimir.mostCurrent._main._xpuerim[_sigue]))==anywheresoftware.b4a.keywords.Common.False) { 
_usb_impresora.RequestPermission((int) (imprimir.mostCurrent._main._xpuerim[_sigue]));
_reintenta.Initialize(processBA,"Reintenta",_ntien);
_reintenta.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) return "";
 };
 } 
       catch (Exception e24) {
			// A failed permission check abandons the job: the slot's file name is emptied and
			// Tiempo ends the run.
			processBA.setLastException(e24);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("El dispositivo "+imprimir.mostCurrent._main._ximpres[_sigue]+" no se encuentra conectado en el puerto "+BA.NumberToString(imprimir.mostCurrent._main._xpuerim[_sigue])),BA.ObjectToCharSequence(imprimir.mostCurrent._main._ximes[(int) (3)]),mostCurrent.activityBA);
imprimir.mostCurrent._main._xpedido[_sigue] = "";
_tiempo.Initialize(processBA,"Tiempo",_ntien);
_tiempo.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) return "";
 };
// Device type 2: custom vendor/product ids.
_usb_impresora.SetCustomDevice(2,imprimir.mostCurrent._main._xvendim[_sigue],imprimir.mostCurrent._main._xprodim[_sigue]);
_abrioderecha = (int) (0);
try {
// Open returns 0 when it cannot open the device, and an exception is handled the same way.
_abrioderecha = _usb_impresora.Open(processBA,(int) (9600),(int) (imprimir.mostCurrent._main._xpuerim[_sigue]));
 } 
       catch (Exception e35) {
			processBA.setLastException(e35);
_abrioderecha = (int) (0);
 };
if (_abrioderecha!=0) { 
// Any stream from an earlier run is closed before the stream is bound to the USB input and output;
// its events use the ip_lineas prefix.
if (_ip_linea.IsInitialized()) { 
_ip_linea.Close();};
_ip_linea.Initialize(processBA,_usb_impresora.GetInputStream(),_usb_impresora.GetOutputStream(),"ip_lineas");
imprimir.mostCurrent._main._nopedido = imprimir.mostCurrent._main._xpedido[_sigue];
// The slot's file is printed from TempMaitre under the external storage root; true sends each line
// straight to _ip_linea.
_imprime(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/TempMaitre",imprimir.mostCurrent._main._nopedido,anywheresoftware.b4a.keywords.Common.True);
 } else {
// A failed open goes to _reintenta_tick, which sweeps through ports 1 to 4.
_reintenta.Initialize(processBA,"Reintenta",_ntien);
_reintenta.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) return "";
 };
 } else {
if ((imprimir.mostCurrent._main._ximpres[_sigue].toLowerCase()).indexOf("bt: ")!=-1) { 
// Only the Bluetooth connection starts here. The outcome is handled in _bt_afterconnect, and
// _tipobt makes the end of the run wait on the manager's queue.
_tipobt = anywheresoftware.b4a.keywords.Common.True;
imprimir.mostCurrent._main._desdebt = (int) (1);
_mt = new talrovia.ast.bluetoothmanager._nameandmac();
_mt.Mac = imprimir.mostCurrent._main._xaddres[_sigue];
_mt.Name = imprimir.mostCurrent._main._xaliasi[_sigue];
imprimir.mostCurrent._starter._managerbt._connectto(_mt);
 } else {
// Names are compared in upper case; port 2 selects COM2 and any other port COM1.
if ((imprimir.mostCurrent._main._ximpres[_sigue].toUpperCase()).equals("CASIO VR7000 COMX:")) { 
_rs232c = "COM1";
if (imprimir.mostCurrent._main._xpuerim[_sigue]==2) { 
_rs232c = "COM2";};
imprimir.mostCurrent._lblespera.setText(BA.ObjectToCharSequence("Conectando con "+_rs232c+":"));
// The native open receives the device name. In _imprime the lines then go through the matching
// native print call, so false is passed.
imprimir.mostCurrent._main._nativeme.RunMethod("Open_Im",new Object[]{(Object)(_rs232c)});
imprimir.mostCurrent._main._nopedido = imprimir.mostCurrent._main._xpedido[_sigue];
_imprime(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/TempMaitre",imprimir.mostCurrent._main._nopedido,anywheresoftware.b4a.keywords.Common.False);
 } else {
if ((imprimir.mostCurrent._main._ximpres[_sigue].toUpperCase()).equals("CASIO VR200")) { 
_rs232c = "VR200";
imprimir.mostCurrent._lblespera.setText(BA.ObjectToCharSequence("Conectando con "+_rs232c+":"));
imprimir.mostCurrent._main._nativeme.RunMethod("Open_ImVR2",new Object[]{(Object)(_rs232c)});
imprimir.mostCurrent._main._nopedido = imprimir.mostCurrent._main._xpedido[_sigue];
_imprime(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/TempMaitre",imprimir.mostCurrent._main._nopedido,anywheresoftware.b4a.keywords.Common.False);
 } else {
if ((imprimir.mostCurrent._main._ximpres[_sigue].toUpperCase()).equals("PARTNET PAT-110")) { 
_rs232c = "PAT110";
imprimir.mostCurrent._lblespera.setText(BA.ObjectToCharSequence("Conectando con "+_rs232c+":"));
imprimir.mostCurrent._main._nativeme.RunMethod("Open_ImPN",new Object[]{(Object)(_rs232c)});
imprimir.mostCurrent._main._nopedido = imprimir.mostCurrent._main._xpedido[_sigue];
_imprime(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/TempMaitre",imprimir.mostCurrent._main._nopedido,anywheresoftware.b4a.keywords.Common.False);
 } else {
// A name containing /dev/ is a device file. _s._baudiostty is called with the path and with the
// port number as text, then the file is opened for reading and for appending, and both streams are
// wrapped in _ip_linea.
if ((imprimir.mostCurrent._main._ximpres[_sigue].toLowerCase()).indexOf("/dev/")!=-1) { 
_noesta = anywheresoftware.b4a.keywords.Common.False;
imprimir.mostCurrent._lblespera.setText(BA.ObjectToCharSequence("Conectando con "+imprimir.mostCurrent._main._ximpres[_sigue]));
_estty = anywheresoftware.b4a.keywords.Common.True;
imprimir.mostCurrent._s._baudiostty(mostCurrent.activityBA,imprimir.mostCurrent._main._ximpres[_sigue],BA.NumberToString(imprimir.mostCurrent._main._xpuerim[_sigue]));
try {
// Each opening step runs only if the earlier ones succeeded; the first failure sets _noesta.
imprimir.mostCurrent._sinp = anywheresoftware.b4a.keywords.Common.File.OpenInput("",imprimir.mostCurrent._main._ximpres[_sigue]);
 } 
       catch (Exception e84) {
			processBA.setLastException(e84);
_noesta = anywheresoftware.b4a.keywords.Common.True;
 };
if (anywheresoftware.b4a.keywords.Common.Not(_noesta)) { 
try {
imprimir.mostCurrent._sout = anywheresoftware.b4a.keywords.Common.File.OpenOutput("",imprimir.mostCurrent._main._ximpres[_sigue],anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e88) {
			processBA.setLastException(e88);
_noesta = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (anywheresoftware.b4a.keywords.Common.Not(_noesta)) { 
try {
_ip_linea.Initialize(processBA,imprimir.mostCurrent._sinp.getObject(),imprimir.mostCurrent._sout.getObject(),"ip_Lineas");
 } 
       catch (Exception e92) {
			processBA.setLastException(e92);
_noesta = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (anywheresoftware.b4a.keywords.Common.Not(_noesta)) { 
imprimir.mostCurrent._main._nopedido = imprimir.mostCurrent._main._xpedido[_sigue];
_imprime(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/TempMaitre",imprimir.mostCurrent._main._nopedido,anywheresoftware.b4a.keywords.Common.True);
if (true) return "";
 } else {
_estty = anywheresoftware.b4a.keywords.Common.False;
// On failure the user chooses. A positive answer retries through Reintenta; any other answer
// empties the slot and lets Tiempo end the run.
_res = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("El dispositivo "+imprimir.mostCurrent._main._ximpres[_sigue]+" no se encuentra disponible"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int) 10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int) 10)))+"\u00BFDesea reintentar la conexi\u00F3n?"),BA.ObjectToCharSequence(imprimir.mostCurrent._main._ximes[(int) (3)]),imprimir.mostCurrent._main._ximes[(int) (4)],"",imprimir.mostCurrent._main._ximes[(int) (5)],(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_res==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_reintenta.Initialize(processBA,"Reintenta",_ntien);
_reintenta.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) return "";
 } else {
imprimir.mostCurrent._main._xpedido[_sigue] = "";
_tiempo.Initialize(processBA,"Tiempo",_ntien);
_tiempo.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) return "";
 };
 };
 } else {
imprimir.mostCurrent._lblespera.setText(BA.ObjectToCharSequence("Conectando con IP "+imprimir.mostCurrent._main._ximpres[_sigue]));
// Port 0 becomes 9100 for the socket.
if (imprimir.mostCurrent._main._xpuerim[_sigue]==0) { 
imprimir.mostCurrent._main._xpuerim[_sigue] = (long) (9100);};
// A socket left open by an earlier run is closed with its stream, and a new one connects. The
// result arrives in _ip_impresora_connected, which prints or skips to the next job; the timeout is
// 30000 ms.
if (_ip_impresora.IsInitialized()) { 
_ip_linea.Close();
_ip_impresora.Close();};
_ip_impresora.Initialize("ip_Impresora");
_ip_impresora.Connect(processBA,imprimir.mostCurrent._main._ximpres[_sigue],(int) (imprimir.mostCurrent._main._xpuerim[_sigue]),(int) (30000));
 };
 };
 };
 };
 };
 };
return "";
}
/**
 * Blocks in a DoEvents loop until pending output is gone: the Bluetooth manager's queue when
 * _tipobt is set, otherwise the output queue of _ip_linea. All routes are closed only when the
 * user closed the activity, and the native devices only if their flags show they were used.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
boolean _fin = false;
// Wait until everything pending has been sent to the printer.
if (_tipobt) { 
_fin = anywheresoftware.b4a.keywords.Common.False;
while (_fin==anywheresoftware.b4a.keywords.Common.False) {
if (imprimir.mostCurrent._starter._managerbt._quedaporimprimir()==anywheresoftware.b4a.keywords.Common.False) { 
_fin = anywheresoftware.b4a.keywords.Common.True;};
// DoEvents keeps the message queue moving while the loop waits.
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
;
 } else {
_fin = anywheresoftware.b4a.keywords.Common.False;
while (_fin==anywheresoftware.b4a.keywords.Common.False) {
if (_ip_linea.getOutputQueueSize()==0) { 
_fin = anywheresoftware.b4a.keywords.Common.True;};
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
;
 };
if (_userclosed) { 
_ip_linea.Close();
_ip_impresora.Close();
_usb_impresora.Close();
if (_estty) { 
imprimir.mostCurrent._sinp.Close();
imprimir.mostCurrent._sout.Close();
 };
if (_up400) { 
imprimir.mostCurrent._main._nativeme.RunMethod("Close_Im",new Object[]{(Object)("")});};
if (_pt110) { 
imprimir.mostCurrent._main._nativeme.RunMethod("Close_ImPN",new Object[]{(Object)("")});};
if (_tipobt) { 
imprimir.mostCurrent._starter._managerbt._disconnect();
 };
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Receives the Bluetooth connection result. A failure shows the printer name and address, empties
 * the slot and moves on. A success prints with false, so _imprime sends the lines to the Bluetooth
 * manager because of the bt: prefix.
 */
public static String  _bt_afterconnect(boolean _success) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (anywheresoftware.b4a.keywords.Common.Not(_success)) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Impresora "+imprimir.mostCurrent._main._ximpres[_sigue]+":"+imprimir.mostCurrent._main._xaddres[_sigue]+" no disponible "),BA.ObjectToCharSequence(imprimir.mostCurrent._main._ximes[(int) (3)]),mostCurrent.activityBA);
imprimir.mostCurrent._main._xpedido[_sigue] = "";
_siguiente();
 } else {
imprimir.mostCurrent._main._nopedido = imprimir.mostCurrent._main._xpedido[_sigue];
_imprime(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/TempMaitre",imprimir.mostCurrent._main._nopedido,anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Incoming Bluetooth text is only logged.
 */
public static String  _bt_newmessage(String _message) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("332964610","You "+_message,0);
return "";
}
public static String  _bt_updatestate() throws Exception{
return "";
}
/**
 * Answers the globals event raised by initializeGlobals. It creates the per-instance view wrappers
 * and file streams and resets run state, so _activity_create must run after it. _ntien stays at 0
 * until _activity_create sets it.
 */
public static String  _globals() throws Exception{
imprimir.mostCurrent._espera = new anywheresoftware.b4a.objects.PanelWrapper();
imprimir.mostCurrent._sout = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
imprimir.mostCurrent._sinp = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
imprimir.mostCurrent._lblespera = new anywheresoftware.b4a.objects.LabelWrapper();
_sigue = 0;
_envioimpre = anywheresoftware.b4a.keywords.Common.False;
_copias = (int) (0);
_continuo = anywheresoftware.b4a.keywords.Common.False;
_uplinea = "";
_pt110 = false;
_up400 = false;
_rs232c = "";
_estty = anywheresoftware.b4a.keywords.Common.False;
_noesta = anywheresoftware.b4a.keywords.Common.False;
_ntien = (long) (0);
_tipobt = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Prints one job file. If the file exists, it is read _copias times line by line, and each line is
 * sent through the route chosen by the printer name. _siguiente then runs to move to the next
 * slot. With _directo true, plain lines go straight to _ip_linea; with false, the route is picked
 * by name and connection state.
 */
public static String  _imprime(String _qdir,String _qfile,boolean _directo) throws Exception{
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _tin = null;
int _vuelta = 0;
String _leida = "";
String _lineas = "";
String _cadena = "";
String _acar = "";
String _cadena1 = "";
int _recurso = 0;
_tin = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
if (anywheresoftware.b4a.keywords.Common.File.Exists(_qdir,_qfile)) { 
{
// The file is opened again for each copy, so with _copias at 2 the whole file is sent twice in
// order.
final int step19 = 1;
final int limit19 = _copias;
_vuelta = (int) (1) ;
for (;_vuelta <= limit19 ;_vuelta = _vuelta + step19 ) {
_tin.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(_qdir,_qfile).getObject()));
for (_leida = _tin.ReadLine(); _leida != null; _leida = _tin.ReadLine()) {
// Each line first passes through _s._mte; the two Casio routes send that result unchanged.
_lineas = imprimir.mostCurrent._s._mte(mostCurrent.activityBA,_leida);
if ((imprimir.mostCurrent._main._ximpres[_sigue].toUpperCase()).equals("CASIO VR7000 COMX:")) { 
_uplinea = _lineas;
imprimir.mostCurrent._main._nativeme.RunMethod("Print_Im",new Object[]{(Object)(_uplinea),(Object)("")});
_up400 = anywheresoftware.b4a.keywords.Common.True;
 } else {
if ((imprimir.mostCurrent._main._ximpres[_sigue].toUpperCase()).equals("CASIO VR200")) { 
_uplinea = _lineas;
imprimir.mostCurrent._main._nativeme.RunMethod("Print_ImVR2",new Object[]{(Object)(_uplinea),(Object)("")});
_up400 = anywheresoftware.b4a.keywords.Common.True;
 } else {
if ((imprimir.mostCurrent._main._ximpres[_sigue].toUpperCase()).equals("PARTNET PAT-110")) { 
// Strip format tags from the line; the first one found selects the print style.
_cadena1 = "";
{
final int step44 = 1;
final int limit44 = (int) (5);
_recurso = (int) (1) ;
for (;_recurso <= limit44 ;_recurso = _recurso + step44 ) {
switch (_recurso) {
case 1: {
_cadena = "{H}";
_acar = "H";
 break; }
case 2: {
_cadena = "{D}";
_acar = "D";
 break; }
case 3: {
_cadena = "{C}";
_acar = "C";
 break; }
case 4: {
_cadena = "{N}";
_acar = "N";
 break; }
case 5: {
_cadena = "{DH";
_acar = "DH";
 break; }
}
;
// Tags are checked in the fixed order H, D, C, N, DH, not by their position in the line. For
// "{N}Total{C}", both tags become three spaces and the style is C, because C is checked before N.
if (_lineas.contains(_cadena)) { 
_lineas = _lineas.replace(_cadena,"   ");
if (_cadena1.equals("")) { 
_cadena1 = _acar;};
 };
 }
};
_uplinea = imprimir.mostCurrent._s._mtept110(mostCurrent.activityBA,_lineas);
// The style letters, or an empty string when no tag was found, are the second argument of the
// native print.
imprimir.mostCurrent._main._nativeme.RunMethod("Print_ImPN",new Object[]{(Object)(_uplinea),(Object)(_cadena1)});
_pt110 = anywheresoftware.b4a.keywords.Common.True;
 } else {
// Byte routes add a newline to each line, because ReadLine drops the line ending.
_lineas = _lineas+"\n";
// When _directo is true the line goes straight to _ip_linea. The USB and /dev/ callers pass
// true; the Bluetooth and IP paths pass false and are told apart by name and connection state
// below.
if (_directo) { 
try {
// ISO-8859-1 gives one byte per character, and characters outside Latin-1 do not survive the
// encoding.
_ip_linea.Write(_lineas.getBytes("ISO-8859-1"));
 } 
       catch (Exception e142) {
			processBA.setLastException(e142);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Perdida la conexión con "+imprimir.mostCurrent._main._ximpres[_sigue]),BA.ObjectToCharSequence(imprimir.mostCurrent._main._ximes[(int) (3)]),mostCurrent.activityBA);
imprimir.mostCurrent._main._xpedido[_sigue] = "";
_tiempo_tick();
 };
 } else {
// Checked in this order: a /dev/ name writes to _ip_linea, a bt: name goes to the Bluetooth
// manager, and any other name writes to the socket stream only while the socket reports connected.
if ((imprimir.mostCurrent._main._ximpres[_sigue].toLowerCase()).indexOf("/dev/")!=-1) { 
try {
_ip_linea.Write(_lineas.getBytes("ISO-8859-1"));
 } 
       catch (Exception e151) {
			processBA.setLastException(e151);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Impresora sin conexión "+imprimir.mostCurrent._main._ximpres[_sigue]),anywheresoftware.b4a.keywords.Common.False);
imprimir.mostCurrent._main._xpedido[_sigue] = "";
 };
 } else {
if ((imprimir.mostCurrent._main._ximpres[_sigue].toLowerCase()).indexOf("bt: ")!=-1) { 
try {
_lineas.getBytes("ISO-8859-1");
imprimir.mostCurrent._starter._managerbt._imprintbt(_lineas);
 } 
       catch (Exception e157) {
			processBA.setLastException(e157);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Impresora sin conexión "+imprimir.mostCurrent._main._ximpres[_sigue]),anywheresoftware.b4a.keywords.Common.False);
imprimir.mostCurrent._main._xpedido[_sigue] = "";
 };
 } else {
if (_ip_impresora.getConnected()) { 
try {
_ip_linea.Write(_lineas.getBytes("ISO-8859-1"));
 } 
       catch (Exception e162) {
			processBA.setLastException(e162);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Impresora sin conexión "+imprimir.mostCurrent._main._ximpres[_sigue]),anywheresoftware.b4a.keywords.Common.False);
imprimir.mostCurrent._main._xpedido[_sigue] = "";
 };
 } else {
// A lost socket empties the slot and calls _tiempo_tick directly, which closes the native devices
// and may finish the activity.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Perdida la conexión con "+imprimir.mostCurrent._main._ximpres[_sigue]),BA.ObjectToCharSequence(imprimir.mostCurrent._main._ximes[(int) (3)]),mostCurrent.activityBA);
imprimir.mostCurrent._main._xpedido[_sigue] = "";
_tiempo_tick();
 };
 };
 };
 };
 };
 };
 };
 }
;
// Closing the reader inside the copy loop releases the file before it is opened for the next copy.
_tin.Close();
 }
};
 };
// Runs whether or not the file existed, so every call moves the run to the next slot.
_siguiente();
return "";
}
/**
 * Receives the socket connection result for the slot in _sigue.
 */
public static String  _ip_impresora_connected(boolean _success) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_success)) { 
// A failed connection skips this job after telling the user. No retry is scheduled. Each job that
// does not print has its _xpedido slot emptied, so the tables screen keeps its file.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Impresora "+imprimir.mostCurrent._main._ximpres[_sigue]+":"+BA.NumberToString(imprimir.mostCurrent._main._xpuerim[_sigue])+" no disponible "),BA.ObjectToCharSequence(imprimir.mostCurrent._main._ximes[(int) (3)]),mostCurrent.activityBA);
imprimir.mostCurrent._main._xpedido[_sigue] = "";
_siguiente();
 } else {
// On success, _ip_linea is rebound to the socket's streams and the slot prints with false. That
// reaches the socket branch of _imprime while getConnected is true.
if (_ip_linea.IsInitialized()) { 
_ip_linea.Close();};
_ip_linea.Initialize(processBA,_ip_impresora.getInputStream(),_ip_impresora.getOutputStream(),"ip_lineas");
imprimir.mostCurrent._main._nopedido = imprimir.mostCurrent._main._xpedido[_sigue];
_imprime(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/TempMaitre",imprimir.mostCurrent._main._nopedido,anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Shows the stream's last error only when its message is not blank; the job is neither retried nor
 * skipped here.
 */
public static String  _ip_lineas_error() throws Exception{
if (anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage().trim().length()!=0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("(1) Mensaje impresora: "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence(imprimir.mostCurrent._main._ximes[(int) (3)]),mostCurrent.activityBA);};
return "";
}
/**
 * Bytes sent back by the printer are decoded as UTF-8 and shown when they are not blank.
 */
public static String  _ip_lineas_newdata(byte[] _buffer) throws Exception{
String _texto = "";
_texto = anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,(int) (0),_buffer.length,"UTF8");
if (_texto.trim().length()!=0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("(2) Mensaje Impresora: "+_texto),BA.ObjectToCharSequence(imprimir.mostCurrent._main._ximes[(int) (3)]),mostCurrent.activityBA);};
return "";
}
/**
 * Handles the slot in _sigue for every job after the first connection in _activity_create,
 * including retries of slot 1. Slots run upward while _sigue is below 100. The first slot with an
 * empty file name, or reaching slot 100, starts Tiempo to end the run. A slot naming a different
 * printer than the slot before it waits for the old output to drain, closes every route and
 * connects again; a slot with the same printer just waits and prints.
 */
public static String  _mirasihaymas() throws Exception{
boolean _nuevo = false;
boolean _esusb = false;
int _abrioderecha = 0;
talrovia.ast.bluetoothmanager._nameandmac _mt = null;
int _res = 0;
if (_sigue<100) { 
// A slot below 1 is treated as slot 1, and slot 1 always counts as a new printer.
if (_sigue<1) { 
_sigue = (int) (1);};
_nuevo = anywheresoftware.b4a.keywords.Common.True;
if (_sigue!=1) { 
// Each slot is compared by printer name with the slot before it: if slots 2 and 3 name the same
// printer, slot 3 reuses the open connection. A different name also restarts the retry count.
_nuevo = (imprimir.mostCurrent._main._ximpres[_sigue]).equals(imprimir.mostCurrent._main._ximpres[_sigue-1])==anywheresoftware.b4a.keywords.Common.False;
if (_nuevo==anywheresoftware.b4a.keywords.Common.True) { 
_vecesrei = (int) (0);};
 };
// A different printer: wait until the previous one has sent everything.
if (_nuevo && (_rs232c).equals("PAT110") == false) { 
_continuo = anywheresoftware.b4a.keywords.Common.False;
_tisihaymas.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// The loop spins with DoEvents until _tisihaymas_tick sets _continuo, which it checks every _ntien
// ms. For PAT110 the wait is skipped.
while (_continuo==anywheresoftware.b4a.keywords.Common.False) {
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
;
 };
if ((imprimir.mostCurrent._main._xpedido[_sigue]).equals("") == false) { 
// USB printer: vendor and product ids set, not a tty device nor Bluetooth.
_esusb = imprimir.mostCurrent._main._xvendim[_sigue]!=0 && imprimir.mostCurrent._main._xprodim[_sigue]!=0 && ((imprimir.mostCurrent._main._ximpres[_sigue].toLowerCase()).indexOf("/dev/")==-1) && ((imprimir.mostCurrent._main._ximpres[_sigue].toLowerCase()).indexOf("bt: ")==-1);
if (_nuevo) { 
// Every route is closed before the switch, whether or not it was used; the /dev/ files are closed
// only when _estty is set.
_ip_linea.Close();
if (_estty) { 
imprimir.mostCurrent._sinp.Close();
imprimir.mostCurrent._sout.Close();
 };
_ip_impresora.Close();
_usb_impresora.Close();
// Port 0 means unset and becomes 9100 before the route is chosen, except for a USB printer, whose
// route makes it 1.
if (imprimir.mostCurrent._main._xpuerim[_sigue]==0 && _esusb==anywheresoftware.b4a.keywords.Common.False) { 
imprimir.mostCurrent._main._xpuerim[_sigue] = (long) (9100);};
imprimir.mostCurrent._lblespera.setText(BA.ObjectToCharSequence("Conectando con "+imprimir.mostCurrent._main._ximpres[_sigue]));
if (_esusb) { 
if (imprimir.mostCurrent._main._xpuerim[_sigue]==0) { 
imprimir.mostCurrent._main._xpuerim[_sigue] = (long) (1);};
try {
if (_usb_impresora.HasPermission((int) (imprimir.mostCurrent._main._xpuerim[_sigue]))==anywheresoftware.b4a.keywords.Common.False) { 
_usb_impresora.RequestPermission((int) (imprimir.mostCurrent._main._xpuerim[_sigue]));
_reintenta.Initialize(processBA,"Reintenta",_ntien);
_reintenta.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) return "";
 };
 } 
       catch (Exception e33) {
			processBA.setLastException(e33);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("El dispositivo "+imprimir.mostCurrent._main._ximpres[_sigue]+" no se encuentra conectado en el puerto "+BA.NumberToString(imprimir.mostCurrent._main._xpuerim[_sigue])),BA.ObjectToCharSequence(imprimir.mostCurrent._main._ximes[(int) (3)]),mostCurrent.activityBA);
imprimir.mostCurrent._main._xpedido[_sigue] = "";
_tiempo.Initialize(processBA,"Tiempo",_ntien);
_tiempo.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) return "";
 };
// Device type 2: custom vendor/product ids.
_usb_impresora.SetCustomDevice(2,imprimir.mostCurrent._main._xvendim[_sigue],imprimir.mostCurrent._main._xprodim[_sigue]);
_abrioderecha = (int) (0);
try {
_abrioderecha = _usb_impresora.Open(processBA,(int) (9600),(int) (imprimir.mostCurrent._main._xpuerim[_sigue]));
 } 
       catch (Exception e45) {
			processBA.setLastException(e45);
_abrioderecha = (int) (0);
 };
if (_abrioderecha!=0) { 
if (_ip_linea.IsInitialized()) { 
_ip_linea.Close();};
_ip_linea.Initialize(processBA,_usb_impresora.GetInputStream(),_usb_impresora.GetOutputStream(),"ip_lineas");
imprimir.mostCurrent._main._nopedido = imprimir.mostCurrent._main._xpedido[_sigue];
// The USB route here waits for the queue again after opening and before it prints.
_continuo = anywheresoftware.b4a.keywords.Common.False;
_tisihaymas.setEnabled(anywheresoftware.b4a.keywords.Common.True);
while (_continuo==anywheresoftware.b4a.keywords.Common.False) {
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
;
_imprime(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/TempMaitre",imprimir.mostCurrent._main._nopedido,anywheresoftware.b4a.keywords.Common.True);
if (true) return "";
 } else {
_reintenta.Initialize(processBA,"Reintenta",_ntien);
_reintenta.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) return "";
 };
 };
// The other routes follow _activity_create, except that the IP route waits for the queue again
// before it connects.
if ((imprimir.mostCurrent._main._ximpres[_sigue].toLowerCase()).indexOf("bt: ")!=-1) { 
_tipobt = anywheresoftware.b4a.keywords.Common.True;
imprimir.mostCurrent._main._desdebt = (int) (1);
_mt = new talrovia.ast.bluetoothmanager._nameandmac();
_mt.Mac = imprimir.mostCurrent._main._xaddres[_sigue];
_mt.Name = imprimir.mostCurrent._main._xaliasi[_sigue];
imprimir.mostCurrent._starter._managerbt._connectto(_mt);
 } else {
if ((imprimir.mostCurrent._main._ximpres[_sigue].toUpperCase()).equals("CASIO VR7000 COMX:")) { 
_rs232c = "COM1";
if (imprimir.mostCurrent._main._xpuerim[_sigue]==2) { 
_rs232c = "COM2";};
imprimir.mostCurrent._lblespera.setText(BA.ObjectToCharSequence("Conectando con "+_rs232c+":"));
imprimir.mostCurrent._main._nativeme.RunMethod("Open_Im",new Object[]{(Object)(_rs232c)});
imprimir.mostCurrent._main._nopedido = imprimir.mostCurrent._main._xpedido[_sigue];
_imprime(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/TempMaitre",imprimir.mostCurrent._main._nopedido,anywheresoftware.b4a.keywords.Common.False);
 } else {
if ((imprimir.mostCurrent._main._ximpres[_sigue].toUpperCase()).equals("CASIO VR200")) { 
_rs232c = "VR200";
imprimir.mostCurrent._lblespera.setText(BA.ObjectToCharSequence("Conectando con "+_rs232c+":"));
imprimir.mostCurrent._main._nativeme.RunMethod("Open_ImVR2",new Object[]{(Object)(_rs232c)});
imprimir.mostCurrent._main._nopedido = imprimir.mostCurrent._main._xpedido[_sigue];
_imprime(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/TempMaitre",imprimir.mostCurrent._main._nopedido,anywheresoftware.b4a.keywords.Common.False);
 } else {
if ((imprimir.mostCurrent._main._ximpres[_sigue].toUpperCase()).equals("PARTNET PAT-110")) { 
_rs232c = "PAT110";
imprimir.mostCurrent._lblespera.setText(BA.ObjectToCharSequence("Conectando con "+_rs232c+":"));
imprimir.mostCurrent._main._nativeme.RunMethod("Open_ImPN",new Object[]{(Object)(_rs232c)});
imprimir.mostCurrent._main._nopedido = imprimir.mostCurrent._main._xpedido[_sigue];
_imprime(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/TempMaitre",imprimir.mostCurrent._main._nopedido,anywheresoftware.b4a.keywords.Common.False);
 } else {
if ((imprimir.mostCurrent._main._ximpres[_sigue].toLowerCase()).indexOf("/dev/")!=-1) { 
_noesta = anywheresoftware.b4a.keywords.Common.False;
_estty = anywheresoftware.b4a.keywords.Common.True;
imprimir.mostCurrent._s._baudiostty(mostCurrent.activityBA,imprimir.mostCurrent._main._ximpres[_sigue],BA.NumberToString(imprimir.mostCurrent._main._xpuerim[_sigue]));
try {
imprimir.mostCurrent._sinp = anywheresoftware.b4a.keywords.Common.File.OpenInput("",imprimir.mostCurrent._main._ximpres[_sigue]);
 } 
       catch (Exception e74) {
			processBA.setLastException(e74);
_noesta = anywheresoftware.b4a.keywords.Common.True;
 };
if (anywheresoftware.b4a.keywords.Common.Not(_noesta)) { 
try {
imprimir.mostCurrent._sout = anywheresoftware.b4a.keywords.Common.File.OpenOutput("",imprimir.mostCurrent._main._ximpres[_sigue],anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e78) {
			processBA.setLastException(e78);
_noesta = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (anywheresoftware.b4a.keywords.Common.Not(_noesta)) { 
try {
_ip_linea.Initialize(processBA,imprimir.mostCurrent._sinp.getObject(),imprimir.mostCurrent._sout.getObject(),"ip_Lineas");
 } 
       catch (Exception e82) {
			processBA.setLastException(e82);
_noesta = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (anywheresoftware.b4a.keywords.Common.Not(_noesta)) { 
imprimir.mostCurrent._main._nopedido = imprimir.mostCurrent._main._xpedido[_sigue];
_imprime(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/TempMaitre",imprimir.mostCurrent._main._nopedido,anywheresoftware.b4a.keywords.Common.True);
 } else {
_estty = anywheresoftware.b4a.keywords.Common.False;
_res = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("El dispositivo "+imprimir.mostCurrent._main._ximpres[_sigue]+" no se encuentra disponible"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int) 10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int) 10)))+"\u00BFDesea reintentar la conexi\u00F3n?"),BA.ObjectToCharSequence(imprimir.mostCurrent._main._ximes[(int) (3)]),imprimir.mostCurrent._main._ximes[(int) (4)],"",imprimir.mostCurrent._main._ximes[(int) (5)],(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
// The same choice as in _activity_create: retry through Reintenta, or empty the slot and end
// through Tiempo.
if (_res==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_reintenta.Initialize(processBA,"Reintenta",_ntien);
_reintenta.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 } else {
imprimir.mostCurrent._main._xpedido[_sigue] = "";
_tiempo.Initialize(processBA,"Tiempo",_ntien);
_tiempo.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
 } else {
imprimir.mostCurrent._lblespera.setText(BA.ObjectToCharSequence("Conectando con IP "+imprimir.mostCurrent._main._ximpres[_sigue]));
_continuo = anywheresoftware.b4a.keywords.Common.False;
_tisihaymas.setEnabled(anywheresoftware.b4a.keywords.Common.True);
while (_continuo==anywheresoftware.b4a.keywords.Common.False) {
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
;
if (imprimir.mostCurrent._main._xpuerim[_sigue]==0) { 
imprimir.mostCurrent._main._xpuerim[_sigue] = (long) (9100);};
_ip_impresora.Initialize("ip_Impresora");
_ip_impresora.Connect(processBA,imprimir.mostCurrent._main._ximpres[_sigue],(int) (imprimir.mostCurrent._main._xpuerim[_sigue]),(int) (30000));
 };
 };
 };
 };
 };
 } else {
// Same printer as the previous job: wait for it to finish, then print. A USB printer's lines go
// straight to its open stream, as on its first job.
_continuo = anywheresoftware.b4a.keywords.Common.False;
_tisihaymas.setEnabled(anywheresoftware.b4a.keywords.Common.True);
while (_continuo==anywheresoftware.b4a.keywords.Common.False) {
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
;
imprimir.mostCurrent._main._nopedido = imprimir.mostCurrent._main._xpedido[_sigue];
// _esusb is passed as the direct flag, so USB lines skip the name checks in _imprime while other
// routes are picked by name.
_imprime(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/TempMaitre",imprimir.mostCurrent._main._nopedido,_esusb);
 };
 } else {
// An empty file name ends the run, and later slots are not examined.
_tiempo.Initialize(processBA,"Tiempo",_ntien);
_tiempo.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 } else {
// Reaching slot 100 ends the run.
_tiempo.Initialize(processBA,"Tiempo",_ntien);
_tiempo.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Creates the socket, USB serial, stream and timer objects. The handlers only initialize and reuse
 * them, so they must exist before _activity_create runs.
 */
public static String  _process_globals() throws Exception{
_ip_impresora = new anywheresoftware.b4a.objects.SocketWrapper();
_usb_impresora = new anywheresoftware.b4a.objects.UsbSerial();
_ip_linea = new anywheresoftware.b4a.randomaccessfile.AsyncStreams();
_tiempo = new anywheresoftware.b4a.objects.Timer();
_reintenta = new anywheresoftware.b4a.objects.Timer();
_vecesrei = (int) (0);
_tisihaymas = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Retries the current slot after a USB permission request, a failed USB open or a /dev/ failure
 * the user chose to retry. It calls _mirasihaymas with the same _sigue, and from the sixth tick on
 * it asks the user each time whether to retry or drop the slot.
 */
public static String  _reintenta_tick() throws Exception{
int _res = 0;
_reintenta.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// The count restarts only when _activity_create runs or _mirasihaymas meets a new printer name, so
// the first retry starts the port sweep from 0.
if (_vecesrei==0) { 
imprimir.mostCurrent._main._xpuerim[_sigue] = (long) (0);};
_vecesrei = _vecesrei+1;
// Each tick below six raises the port by one up to 4. Tracing ticks 1 to 5 gives ports 1, 2, 3, 4
// and 4 again; at tick 6 the port stays and the dialog appears.
if (_vecesrei<6 && imprimir.mostCurrent._main._xpuerim[_sigue]<4) { 
imprimir.mostCurrent._main._xpuerim[_sigue] = (long) (imprimir.mostCurrent._main._xpuerim[_sigue]+1);};
if (_vecesrei<6) { 
_mirasihaymas();
 }else {
_res = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("El dispositivo "+imprimir.mostCurrent._main._ximpres[_sigue]+" no se encuentra disponible en el puerto "+BA.NumberToString(imprimir.mostCurrent._main._xpuerim[_sigue])+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int) 10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int) 10)))+"\u00BFDesea reintentar la conexi\u00F3n?"),BA.ObjectToCharSequence(imprimir.mostCurrent._main._ximes[(int) (3)]),imprimir.mostCurrent._main._ximes[(int) (4)],"",imprimir.mostCurrent._main._ximes[(int) (5)],(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_res==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_reintenta.Initialize(processBA,"Reintenta",_ntien);
_reintenta.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 } else {
imprimir.mostCurrent._main._xpedido[_sigue] = "";
_tiempo.Initialize(processBA,"Tiempo",_ntien);
_tiempo.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
return "";
}
public static String  _siguiente() throws Exception{
_sigue = _sigue+1;
_mirasihaymas();
return "";
}
/**
 * Ends the run. Native devices are closed first, then the activity finishes. A Bluetooth run, or a
 * socket run with output still queued, turns the timer back on and checks again after _ntien ms.
 * PAT110 finishes at once.
 */
public static String  _tiempo_tick() throws Exception{
_tiempo.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_up400) { 
imprimir.mostCurrent._main._nativeme.RunMethod("Close_Im",new Object[]{(Object)("")});};
if (_pt110) { 
imprimir.mostCurrent._main._nativeme.RunMethod("Close_ImPN",new Object[]{(Object)("")});};
if ((_rs232c).equals("PAT110") == false) { 
if (_tipobt) { 
if (imprimir.mostCurrent._starter._managerbt._quedaporimprimir()==anywheresoftware.b4a.keywords.Common.True) { 
_tiempo.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
imprimir.mostCurrent._activity.Finish();
 };
 }else {
// The stream queue is checked only when the socket object has been initialized in this process.
// Otherwise the activity finishes without that check, and _activity_pause then waits on the stream
// queue.
if (_ip_impresora.IsInitialized()==anywheresoftware.b4a.keywords.Common.True && _ip_linea.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
if (_ip_linea.getOutputQueueSize()!=0) { 
_tiempo.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
imprimir.mostCurrent._activity.Finish();
 };
 }else {
imprimir.mostCurrent._activity.Finish();
 };
 };
 }else {
imprimir.mostCurrent._activity.Finish();
 };
return "";
}
public static String  _tisihaymas_tick() throws Exception{
// The timer is stopped first and turned back on only while bytes are still queued, so each tick
// checks the queue once.
_tisihaymas.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// PAT110 prints through native calls, so the wait ends at once without checking a queue.
if ((_rs232c).equals("PAT110") == false) { 
// Waits for the _ip_linea queue of whichever route filled it (IP, USB or /dev/), as _activity_pause
// does, and then releases the DoEvents loops in _mirasihaymas by setting _continuo.
if (_ip_linea.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
if (_ip_linea.getOutputQueueSize()!=0) { 
_tisihaymas.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
_continuo = anywheresoftware.b4a.keywords.Common.True;
 };
 }else {
_continuo = anywheresoftware.b4a.keywords.Common.True;
 };
 }else {
_continuo = anywheresoftware.b4a.keywords.Common.True;
 };
return "";
}
}
