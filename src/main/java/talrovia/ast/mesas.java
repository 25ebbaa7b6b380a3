/*
 * Lists tables read from a remote database, filters them by state, and acts on a chosen table: it
 * opens the table for ordering, prints a QR ticket for it, or sends a typed message to the kitchen
 * printer. It also finds and retries pending kitchen print files. Lifecycle callbacks forward to
 * B4A subs through processBA: _activity_create builds the screen and _activity_resume reloads the
 * list. Each database call stores a task id in main._taskid, and the asynchronous SQL1 completion
 * subs branch on that id. Print jobs are staged in main's shared x-arrays before Imprimir starts,
 * and _deimpre tells the next resume to delete them.
 */
package talrovia.ast;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class mesas extends Activity implements B4AActivity{
	/**
	 * Every static sub reaches the views and per-instance wrappers through mostCurrent, so those
	 * subs only work while an instance is current. onPause sets it to null unless dontPause is
	 * set, and onCreate and onResume set it again.
	 */
	public static mesas mostCurrent;
	/**
	 * afterFirstLayout is set by WaitForLayout once the layout has a size, and each onCreate
	 * resets it. isFirst stays true until the first activity_create of the process, which receives
	 * it as its first-time flag, and is then cleared.
	 */
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * The first onCreate of the process builds processBA and later instances keep it; it holds the
	 * sub table loaded from this class and raises every _activity_* and SQL1 event handled here.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. A later onCreate finishes it if
     * it is still alive and is not the new instance, so two copies of this screen do not stay
     * open.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * Cached answers to subExists for the two key handlers: null means not asked yet, the first
     * key event fills them and later events reuse them.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Last filter letter used, stored by _leemesas on every reload. Being static it survives a new
 * instance, and _activity_create starts with it instead of "O" when it is not empty.
 */
public static String _ultfilmesa = "";
/**
 * The task ids _lmesas, _mmesas, _gmesas and _desoc_list are 0 after _globals and get 1 to 4 in
 * _activity_create. The two execute subs store one in main._taskid, and the completion subs match
 * the result against them.
 */
public static int _lmesas = 0;
public static int _mmesas = 0;
public static int _gmesas = 0;
public static int _desoc_list = 0;
/**
 * These arrays hold one query row per entry, by 0-based row number in NrMesa order: table number,
 * Hora, Importe, Impresa, Estado, diners, waiter, client, Enlace and cBanco. _leemesas zeroes
 * entries 0 to nmesmax-1, and the list query fills them.
 */
public static int[] _nrmesa = null;
public static String[] _homesa = null;
public static double[] _immesa = null;
public static int[] _famesa = null;
public static String[] _esmesa = null;
public static int[] _comesa = null;
public static int[] _camesa = null;
/**
 * _memesa is indexed by display row instead: entry i is the table number of the i-th drawn row,
 * whose views carry i as their tag, so a tap maps back to a table through it.
 */
public static int[] _memesa = null;
public static long[] _clmesa = null;
public static long[] _enmesa = null;
public static long[] _pymesa = null;
/**
 * Selected table number, 0 when nothing is selected. _apedidos rejects it unless it lies within
 * nmesmin to nmesmax-1, and "Imprime QR" requires it to be nonzero.
 */
public static int _txtmesa = 0;
/**
 * Filter letter read by _mesasscrollview: "O" occupied, "L" free, "F" invoiced, "T" all, matching
 * the titles that the mnu subs set.
 */
public static String _filmesa = "";
public static String _sqledita = "";
/**
 * Enlace of the selected table, which _crearqrwww puts into the QR text. It stays 0 unless the
 * Enlace column was read, and a value of 0 makes "Imprime QR" ask for a selection.
 */
public static long _enlacmesa = 0L;
/**
 * Index of the highlighted display row, or -1 for none. Each filter change and "Refresca lista"
 * resets it, and _mesasscrollview drops it when the new list has fewer rows.
 */
public static int _selectedrow = 0;
/**
 * Set just before Imprimir starts by each path that staged jobs in main._xpedido. The next
 * _activity_resume reads it, deletes those jobs' files and clears it.
 */
public static boolean _deimpre = false;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scvmesasmain = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel0 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgfon = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label6 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label7 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlmensajei = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtmensaje = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnacemens = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncanmens = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmensaje = null;
public anywheresoftware.b4a.objects.drawable.GradientDrawable _tr = null;
public anywheresoftware.b4a.objects.drawable.GradientDrawable _ne = null;
public anywheresoftware.b4a.objects.drawable.GradientDrawable _ve = null;
public com.maximussoft.materialmenu.MSMaterialMenu _materialmenu = null;
public de.amberhome.actionbarhelper.ActionBarHelper _navbarhelper = null;
public anywheresoftware.b4a.objects.StdActionBar _navigationbar = null;
public talrovia.ast.slidemenu _sm = null;
public anywheresoftware.b4a.objects.IME _ime1 = null;
public b4a.example.dateutils _dateutils = null;
public talrovia.ast.main _main = null;
public talrovia.ast.facemitidas _facemitidas = null;
public talrovia.ast.terminal _terminal = null;
public talrovia.ast.parametros _parametros = null;
public talrovia.ast.pedidos _pedidos = null;
public talrovia.ast.s _s = null;
public talrovia.ast.imprimir _imprimir = null;
public talrovia.ast.division _division = null;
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

public static Class<?> getObject() {
		return mesas.class;
	}

@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first instance in the process builds processBA, loads the subs and sets the
		// device scale. A later instance instead finishes the paused instance held in previousOne.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "talrovia.ast", "talrovia.ast.mesas");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (mesas).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout has run activity_create, so events
        // raised before then see a paused activity.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // The shared activity BA reference stays null until afterFirstLayout stores a weak
        // reference to this instance's new BA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted after 5 ms only when the starter helper returns true; otherwise
        // running it is left to the helper, which also receives wl.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
    /**
     * Polls every 5 ms until the layout has a width, then pins the layout params to the measured
     * size and runs afterFirstLayout once. It stops when no instance is current.
     */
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
    /**
     * Runs once per instance after the first layout: it builds the activity BA and wrapper, raises
     * globals and activity_create, then raises resume. It returns early if another instance became
     * current in the meantime.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "talrovia.ast", "talrovia.ast.mesas");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter, so the ids assigned while this layout loads start again from
        // 0.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "talrovia.ast.mesas", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come from main before this screen's globals, and both are set before
        // activity_create, which reads main's settings and the views that _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (mesas) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// isFirst is cleared after create. mostCurrent is checked again because activity_create
		// can start another activity or finish this one before the resume is raised.
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (mesas) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and up, invalidateOptionsMenu is called through reflection so the menu is
        // rebuilt with the items activity_create added; a failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }

	/**
	 * Collects the items that AddMenuItem3 adds during activity_create; onCreateOptionsMenu later
	 * turns them into real menu entries.
	 */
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
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists. Here one does, so the icon can call that sub.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            }
        // A hook that returns true builds the menu itself. Otherwise each collected item is added,
        // and an item with addToBar set is shown in the bar when there is room.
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
			// A click raises the item's event name in lower case plus "_click". Every item here
			// uses "Menu", so each tap reaches _menu_click with the item as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		
		return true;
	}
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick and consumes the tap. Other items go to
    // the default handling, because collected items answer through their own listeners.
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
       // The focus event is raised only when a handler sub exists. This class defines no
       // activity_windowfocuschanged sub, so nothing is raised here unless one is added.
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
    /**
     * With previousOne cleared on destroy, a later onCreate has no old instance to finish.
     */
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

    /**
     * Loads main's process globals through reflection by package name. Any failure becomes a
     * RuntimeException and stops the create.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    // permissions and grantResults are read at the same index, so the two arrays are taken to have
    // equal length. This class has no sub for activity_permissionresult.
    for (int i = 0;i < permissions.length;i++) {
        // Each permission is reported with a granted flag.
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
	// A pause that arrives before afterFirstLayout built _activity, or for an instance that is no
	// longer current, is ignored.
	if (_activity == null)
		return;
	if (this != mostCurrent)
		return;
    anywheresoftware.b4a.Msgbox.dismiss(true);
        // With dontPause set, the pause event is still raised, but the activity stays marked
        // active and mostCurrent is kept, so the static subs keep working.
        if (!dontPause)
            BA.LogInfo("** Activity (mesas) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (mesas) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance left without finishing is remembered in previousOne so that the next
        // onCreate can finish it.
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
			// The delayed resume is dropped when another instance became current, or this one
			// paused again, before the message ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (mesas) Resume **");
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
	// When an activity_keypress sub exists, Back on API 18 and up is handled in a posted runnable
	// and always consumed. Other keys go to the sub at once and fall to the default handling when
	// it returns false.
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
		// A null result from the keyup sub counts as true and consumes the key. This class has no
		// activity_keyup sub, so key-up keeps its default handling.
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
	/**
	 * Calls _activity_keypress: null or true consumes the key, and a Back that the sub returns
	 * false for finishes the activity, so a declined Back still closes the screen.
	 */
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
/**
 * Calls _sm._hide when _sm._isvisible is true and _sm._show otherwise, the same toggle the Menu
 * key uses.
 */
public static String  _activity_actionbarhomeclick() throws Exception{
if (mostCurrent._sm._isvisible()) { 
mostCurrent._sm._hide();}
else {
mostCurrent._sm._show();};
return "";
}
/**
 * Builds the screen once the layout is measured: gradients from main's colours, the "Mesas"
 * layout, column headers, message panel, scroll list, action bar, _sm and the options menu. It
 * then sets the task ids, the starting filter and the pending-print count. _activity_resume,
 * raised right after, loads the list.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.object.XmlLayoutBuilder _xlb = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bitmapdrawable1 = null;
_xlb = new anywheresoftware.b4a.object.XmlLayoutBuilder();
_bitmapdrawable1 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._main._semesa = "";
// _ve highlights a selected row, _tr is the transparent background that clears the highlight, and
// _ne is the header background. All three must be set before any label or row uses them.
mostCurrent._ve.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.RGB(mostCurrent._main._cr1,mostCurrent._main._cg1,mostCurrent._main._cb1),anywheresoftware.b4a.keywords.Common.Colors.RGB(mostCurrent._main._dr1,mostCurrent._main._dg1,mostCurrent._main._db1)});
mostCurrent._tr.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Transparent});
mostCurrent._ne.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),mostCurrent._main._nr1,mostCurrent._main._ng1,mostCurrent._main._nb1),anywheresoftware.b4a.keywords.Common.Colors.RGB(mostCurrent._main._dr1,mostCurrent._main._dg1,mostCurrent._main._db1)});
// The layout must load before the following lines, which position and style the labels and buttons
// it creates.
mostCurrent._activity.LoadLayout("Mesas",mostCurrent.activityBA);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Relación de mesas"));
mostCurrent._label2.setTop((int) (0));
// Header columns are laid out left to right from 10%x, each starting where the previous one ends.
// Widths are 8, 21, 16, 5 and 30 percent, so the headers end at 90%x; _label5 is hidden and gets
// no position.
mostCurrent._label2.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._label2.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._label2.setTextSize((float) (mostCurrent._main._fzglo*mostCurrent._main._textsizeratio));
mostCurrent._label2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),mostCurrent._main._br1,mostCurrent._main._bg1,mostCurrent._main._bb1));
mostCurrent._label2.setBackground((android.graphics.drawable.Drawable)(mostCurrent._ne.getObject()));
mostCurrent._label3.setTop((int) (0));
mostCurrent._label3.setLeft((int) (mostCurrent._label2.getLeft()+mostCurrent._label2.getWidth()));
mostCurrent._label3.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (21),mostCurrent.activityBA));
mostCurrent._label3.setTextSize(mostCurrent._label2.getTextSize());
mostCurrent._label3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),mostCurrent._main._br1,mostCurrent._main._bg1,mostCurrent._main._bb1));
mostCurrent._label3.setBackground((android.graphics.drawable.Drawable)(mostCurrent._ne.getObject()));
// The keyboard height event is registered so _ime1_heightchanged resizes the message panel. The
// direct call with 40%y sizes the panel before the keyboard first appears.
mostCurrent._ime1.Initialize("IME1");
mostCurrent._ime1.AddHeightChangedEvent(mostCurrent.activityBA);
_ime1_heightchanged(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA),(int) (0));
mostCurrent._label4.setTop((int) (0));
mostCurrent._label4.setLeft((int) (mostCurrent._label3.getLeft()+mostCurrent._label3.getWidth()));
mostCurrent._label4.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._label4.setText(BA.ObjectToCharSequence("Total"));
mostCurrent._label4.setTextSize(mostCurrent._label2.getTextSize());
mostCurrent._label5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label6.setTop((int) (0));
mostCurrent._label6.setLeft((int) (mostCurrent._label4.getLeft()+mostCurrent._label4.getWidth()));
mostCurrent._label6.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._label6.setText(BA.ObjectToCharSequence("Fac"));
mostCurrent._label6.setTextSize(mostCurrent._label2.getTextSize());
mostCurrent._label7.setTop((int) (0));
mostCurrent._label7.setLeft((int) (mostCurrent._label6.getLeft()+mostCurrent._label6.getWidth()));
mostCurrent._label7.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._label7.setText(BA.ObjectToCharSequence("Cliente"));
mostCurrent._label7.setTextSize(mostCurrent._label2.getTextSize());
mostCurrent._label4.setBackground((android.graphics.drawable.Drawable)(mostCurrent._ne.getObject()));
mostCurrent._label5.setBackground((android.graphics.drawable.Drawable)(mostCurrent._ne.getObject()));
mostCurrent._label6.setBackground((android.graphics.drawable.Drawable)(mostCurrent._ne.getObject()));
mostCurrent._label7.setBackground((android.graphics.drawable.Drawable)(mostCurrent._ne.getObject()));
mostCurrent._label4.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),mostCurrent._main._br1,mostCurrent._main._bg1,mostCurrent._main._bb1));
mostCurrent._label5.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),mostCurrent._main._br1,mostCurrent._main._bg1,mostCurrent._main._bb1));
mostCurrent._label6.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),mostCurrent._main._br1,mostCurrent._main._bg1,mostCurrent._main._bb1));
mostCurrent._label7.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),mostCurrent._main._br1,mostCurrent._main._bg1,mostCurrent._main._bb1));
mostCurrent._btnacemens.setTextSize((float) ((mostCurrent._main._fzglo-3)*mostCurrent._main._textsizeratio));
mostCurrent._btncanmens.setTextSize((float) ((mostCurrent._main._fzglo-3)*mostCurrent._main._textsizeratio));
// The scroll list sits at 10%x, 80%x wide, under the header row, and fills the rest of the height.
// Its inner panel starts at 500, and _mesasscrollview later sets the real height.
mostCurrent._scvmesasmain.Initialize(mostCurrent.activityBA,(int) (500));
mostCurrent._scvmesasmain.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (55),mostCurrent._main._br1,mostCurrent._main._bg1,mostCurrent._main._bb1));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scvmesasmain.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),mostCurrent._label2.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),(int) (mostCurrent._activity.getHeight()-mostCurrent._label2.getHeight()));
mostCurrent._scvmesasmain.BringToFront();
_selectedrow = (int) (-1);
mostCurrent._navigationbar.Initialize("NavigationBar",mostCurrent.activityBA);
mostCurrent._navigationbar.setNavigationMode(mostCurrent._navigationbar.NAVIGATION_MODE_STANDARD);
mostCurrent._navigationbar.setShowUpIndicator(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._materialmenu.Initialize(processBA,"MaterialMenu");
mostCurrent._materialmenu.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),mostCurrent._main._gr1,mostCurrent._main._gg1,mostCurrent._main._gb1));
mostCurrent._materialmenu.setScaleAndStroke(processBA,(int) (1),(int) (2));
mostCurrent._navbarhelper.Initialize(mostCurrent.activityBA);
mostCurrent._navbarhelper.SetHomeAsUpIndicator(mostCurrent.activityBA,(android.graphics.drawable.Drawable)(mostCurrent._materialmenu.getDrawable()));
// _sm receives the number given to each item, and _slidemenu_click branches on it. Items 1 to 5
// are always added; item 6 is added only when kitchen printer 1 is configured.
mostCurrent._sm._initialize(mostCurrent.activityBA,mostCurrent._activity,mesas.getObject(),"SlideMenu",(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (41),mostCurrent.activityBA),(int) (mostCurrent._main._fzglo*mostCurrent._main._textsizeratio),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9),mostCurrent.activityBA));
mostCurrent._sm._additem("\tMesas ocupadas",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"indicator_active.png"),(int) (1));
mostCurrent._sm._additem("\tMesas facturadas",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"indicator_active.png"),(int) (2));
mostCurrent._sm._additem("\tMesas libres",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"indicator_active.png"),(int) (3));
mostCurrent._sm._additem("\tTodas",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"indicator_active.png"),(int) (4));
mostCurrent._sm._additem("\tSuma de Mesas",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"indicator_active.png"),(int) (5));
// Kitchen printer 1 counts as configured when its name is neither blank nor the text "null" in any
// letter case.
if ((mostCurrent._main._imptra[(int) (1)]).trim().equals("") == false && (mostCurrent._main._imptra[(int) (1)]).trim().toLowerCase().equals("null") == false) { 
mostCurrent._sm._additem("\tMensaje a cocina",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"indicator_active.png"),(int) (6));
 };
_bitmapdrawable1.setObject((android.graphics.drawable.BitmapDrawable)(_xlb.GetDrawable("ic_check_white_24dp")));
// Every options item raises "Menu", and _menu_click tells them apart by title, so a title changed
// here must also change in that switch.
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("Seleccionar mesa"),"Menu",(android.graphics.Bitmap)(_bitmapdrawable1.getBitmap()),anywheresoftware.b4a.keywords.Common.True);
// "Imprime QR" is offered only when the QR option is registered and active, the same condition
// under which the list query reads Enlace.
if (mostCurrent._main._qrc_reg!=0 && mostCurrent._main._qrac) { 
_bitmapdrawable1.setObject((android.graphics.drawable.BitmapDrawable)(_xlb.GetDrawable("ic_border_all_white_24dp")));
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("Imprime QR"),"Menu",(android.graphics.Bitmap)(_bitmapdrawable1.getBitmap()),anywheresoftware.b4a.keywords.Common.True);
 };
_bitmapdrawable1.setObject((android.graphics.drawable.BitmapDrawable)(_xlb.GetDrawable("ic_print_white_24dp")));
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("Impresos pendientes"),"Menu",(android.graphics.Bitmap)(_bitmapdrawable1.getBitmap()),anywheresoftware.b4a.keywords.Common.True);
_bitmapdrawable1.setObject((android.graphics.drawable.BitmapDrawable)(_xlb.GetDrawable("ic_restore_white_24dp")));
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("Refresca lista"),"Menu",(android.graphics.Bitmap)(_bitmapdrawable1.getBitmap()),anywheresoftware.b4a.keywords.Common.True);
_bitmapdrawable1.setObject((android.graphics.drawable.BitmapDrawable)(_xlb.GetDrawable("ic_exit_to_app_white_24dp")));
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("Finalizar"),"Menu",(android.graphics.Bitmap)(_bitmapdrawable1.getBitmap()),anywheresoftware.b4a.keywords.Common.True);
// The ids must all differ, because the completion subs use them to tell apart a list load, a table
// check, a table update and the exit task.
_lmesas = (int) (1);
_mmesas = (int) (2);
_gmesas = (int) (3);
_desoc_list = (int) (4);
mostCurrent._imgfon.setTop((int) (0));
mostCurrent._imgfon.setLeft((int) (0));
mostCurrent._imgfon.setHeight(mostCurrent._activity.getHeight());
mostCurrent._imgfon.setWidth(mostCurrent._activity.getWidth());
mostCurrent._imgfon.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(mostCurrent._main._diini,mostCurrent._main._foini).getObject()));
// The filter starts as occupied unless a previous instance left a filter in _ultfilmesa.
mostCurrent._filmesa = "O";
if (_ultfilmesa.equals("") == false) { 
mostCurrent._filmesa = _ultfilmesa;};
// Counting pending print files now tells "Impresos pendientes" whether there is anything to retry.
_compruebapendimpresion();
return "";
}
/**
 * Menu toggles _sm. Back first closes the message panel through the cancel button logic, then _sm,
 * and only after that finishes the activity. Finishing returns false, which also lets
 * HandleKeyDelayed finish it.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_MENU) { 
if (mostCurrent._sm._isvisible()) { 
mostCurrent._sm._hide();}
else {
mostCurrent._sm._show();};
return anywheresoftware.b4a.keywords.Common.True;
 }else if(_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._pnlmensajei.getVisible()) { 
_btncanmens_click();
return anywheresoftware.b4a.keywords.Common.True;
 }else if(mostCurrent._sm._isvisible()) { 
mostCurrent._sm._hide();
return anywheresoftware.b4a.keywords.Common.True;
 }else {
mostCurrent._activity.Finish();
 }};
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Back from Imprimir: the jobs this screen queued and that printed are deleted. Imprimir empties the
// slot of a job that did not print, so its file stays and is offered as pending.
if (_deimpre) { 
// Staged jobs sit in main's slots 1 to 100, and slot 0 is not used. Each non-empty name is a file
// in the temporary print folder under the external root.
for (int _i = 1; _i <= 100; _i++) {
if ((mostCurrent._main._xpedido[_i]).equals("") == false) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/TempMaitre",mostCurrent._main._xpedido[_i]);};
 }
 };
// _deimpre is cleared so that a later resume without printing deletes nothing. Then _sm._hide runs
// and the list is read again with the current filter.
_deimpre = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._sm._hide();
_leemesas();
return "";
}
/**
 * Formats a 24-hour time as 12-hour text with two-digit fields. Hour 0 gives "12:05 a.m.", 9 gives
 * "09:05 a.m.", 12 gives "12:05 p.m." and 13 gives "01:05 p.m.".
 */
public static String  _ampmtime(int _hours,double _minutes) throws Exception{
int _new_hours = 0;
String _ret = "";
if (_hours<=11) { 
if (_hours==0) { 
_new_hours = (int) (12);
 }else {
_new_hours = _hours;
 };
_ret = anywheresoftware.b4a.keywords.Common.NumberFormat(_new_hours,(int) (2),(int) (0))+":"+anywheresoftware.b4a.keywords.Common.NumberFormat(_minutes,(int) (2),(int) (0))+" a.m.";
 }else {
_new_hours = (int) (_hours-12);
if (_new_hours==0) { 
_new_hours = (int) (12);
 };
_ret = anywheresoftware.b4a.keywords.Common.NumberFormat(_new_hours,(int) (2),(int) (0))+":"+anywheresoftware.b4a.keywords.Common.NumberFormat(_minutes,(int) (2),(int) (0))+" p.m.";
 };
return _ret;
}
/**
 * Opens the selected table only when its number lies between nmesmin and nmesmax-1. For example,
 * "1" and "101" accept tables 1 to 100, and with no selection (0) nothing happens.
 */
public static String  _apedidos() throws Exception{
if (_txtmesa>=(double)(Double.parseDouble(mostCurrent._main._nmesmin)) && _txtmesa<=(double)(Double.parseDouble(mostCurrent._main._nmesmax))-1) { 
mostCurrent._main._mesa = BA.NumberToString(_txtmesa);
_compmesa();
 };
return "";
}
/**
 * With text in the box, the button asks for confirmation and then prints the message. With an
 * empty box it only closes the panel and the keyboard.
 */
public static String  _btnacemens_click() throws Exception{
if ((mostCurrent._txtmensaje.getText()).equals("") == false) { 
if (anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("¿Desea enviar el mensaje a cocina?"),BA.ObjectToCharSequence(mostCurrent._main._nprogram),mostCurrent._main._ximes[(int) (4)],"",mostCurrent._main._ximes[(int) (5)],(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_impmensaje();
 };
 }else {
mostCurrent._ime1.HideKeyboard(mostCurrent.activityBA);
mostCurrent._pnlmensajei.SendToBack();
mostCurrent._pnlmensajei.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Closing with typed text asks first and keeps the panel open on a negative answer; an empty box
 * closes at once.
 */
public static String  _btncanmens_click() throws Exception{
if ((mostCurrent._txtmensaje.getText()).equals("") == false) { 
if (anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("¿Desea cancelar el envio del mensaje a cocina?"),BA.ObjectToCharSequence(mostCurrent._main._nprogram),mostCurrent._main._ximes[(int) (4)],"",mostCurrent._main._ximes[(int) (5)],(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._ime1.HideKeyboard(mostCurrent.activityBA);
mostCurrent._pnlmensajei.SendToBack();
mostCurrent._pnlmensajei.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
mostCurrent._ime1.HideKeyboard(mostCurrent.activityBA);
mostCurrent._pnlmensajei.SendToBack();
mostCurrent._pnlmensajei.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _btnpedido_click() throws Exception{
_apedidos();
return "";
}
/**
 * Offers to retry or delete the pending kitchen files that _compruebapendimpresion found. Positive
 * retries; "Eliminarlos" asks again and then deletes; the cancel button does nothing.
 */
public static String  _btnpend_click() throws Exception{
int _i = 0;
int _resp = 0;
int _d = 0;
// Nothing happens when no pending files were counted. The question is worded for one file or for
// several.
if (mostCurrent._main._hayimprepend!=0) { 
if (mostCurrent._main._hayimprepend>1) { 
_resp = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("¿Desea reintentar la impresión de las "+BA.NumberToString(mostCurrent._main._hayimprepend)+" notas de cocina pendientes?"),BA.ObjectToCharSequence(mostCurrent._main._ximes[(int) (3)]),mostCurrent._main._ximes[(int) (4)],mostCurrent._main._ximes[(int) (5)],"Eliminarlos",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 }else {
_resp = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("¿Desea reintentar la impresión de la nota de cocina pendiente?"),BA.ObjectToCharSequence(mostCurrent._main._ximes[(int) (3)]),mostCurrent._main._ximes[(int) (4)],mostCurrent._main._ximes[(int) (5)],"Eliminarlos",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 };
// Retry packs the non-empty pending slots into print slots 1, 2 and so on, in order. For example,
// pending names in slots 1 and 4 become print slots 1 and 2, and every pending slot is cleared.
if (_resp==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_d = (int) (0);
{
final int step6 = 1;
final int limit6 = (int) (100);
for (_i = (int) (1) ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
if ((mostCurrent._main._xpedidopend[_i]).equals("") == false) { 
_d = (int) (_d+1);
mostCurrent._main._xpedido[_d] = mostCurrent._main._xpedidopend[_i];
mostCurrent._main._ximpres[_d] = mostCurrent._main._ximprespend[_i];
mostCurrent._main._xaliasi[_d] = mostCurrent._main._xaliasipend[_i];
// The pending slots keep no port: the port of kitchen printer 1 is used.
mostCurrent._main._xpuerim[_d] = mostCurrent._main._puetra[(int) (1)];
mostCurrent._main._xvendim[_d] = (int) (0);
mostCurrent._main._xprodim[_d] = (int) (0);
mostCurrent._main._xaddres[_d] = mostCurrent._main._xaddrespend[_i];
// A pending job with no printer name goes to kitchen printer 1.
if ((mostCurrent._main._ximpres[_d]).equals("")) { 
mostCurrent._main._ximpres[_d] = mostCurrent._main._imptra[(int) (1)];};
 };
mostCurrent._main._xpedidopend[_i] = "";
mostCurrent._main._ximprespend[_i] = "";
mostCurrent._main._xaliasipend[_i] = "";
mostCurrent._main._xaddrespend[_i] = "";
 }
};
// The pending count drops to zero before Imprimir starts. Jobs that fail again stay as files and
// are counted anew the next time _activity_create runs.
mostCurrent._main._hayimprepend = (int) (0);
mostCurrent._main._enventas = anywheresoftware.b4a.keywords.Common.False;
_deimpre = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("Imprimir"));
 }else if(_resp==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
if (mostCurrent._main._hayimprepend>1) { 
_resp = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("¿Desea realmente ELIMINAR las "+BA.NumberToString(mostCurrent._main._hayimprepend)+" notas de cocina pendientes de impresión?"),BA.ObjectToCharSequence(mostCurrent._main._ximes[(int) (3)]),mostCurrent._main._ximes[(int) (4)],"",mostCurrent._main._ximes[(int) (5)],(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 }else {
_resp = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("¿Desea realmente ELIMINAR la nota de cocina pendiente de impresión?"),BA.ObjectToCharSequence(mostCurrent._main._ximes[(int) (3)]),mostCurrent._main._ximes[(int) (4)],"",mostCurrent._main._ximes[(int) (5)],(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 };
// A confirmed delete removes each pending file from the temporary print folder and clears its four
// slots. The count is reset only on this confirmed path.
if (_resp==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
{
final int step25 = 1;
final int limit25 = (int) (100);
for (_i = (int) (1) ; (step25 > 0 && _i <= limit25) || (step25 < 0 && _i >= limit25); _i = ((int)(0 + _i + step25)) ) {
if ((mostCurrent._main._xpedidopend[_i]).equals("") == false) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/TempMaitre",mostCurrent._main._xpedidopend[_i]);
mostCurrent._main._xpedidopend[_i] = "";
mostCurrent._main._ximprespend[_i] = "";
mostCurrent._main._xaliasipend[_i] = "";
mostCurrent._main._xaddrespend[_i] = "";
 };
 }
};
mostCurrent._main._hayimprepend = (int) (0);
 };
 };
 };
return "";
}
/**
 * Removes the panel's child views from the last index down to 0, so each removal leaves the lower
 * indices unchanged. An empty panel skips the loop.
 */
public static String  _clearscrollview(anywheresoftware.b4a.objects.ScrollViewWrapper _scroll) throws Exception{
int _i = 0;
{
final int step1 = -1;
final int limit1 = (int) (0);
for (_i = (int) (_scroll.getPanel().getNumberOfViews()-1) ; (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1)) ) {
_scroll.getPanel().GetView(_i).RemoveView();
 }
};
return "";
}
/**
 * Reads one table by main._mesa under task _mmesas. The row reaches _sql1_querycomplete, which
 * decides whether the table may be opened.
 */
public static String  _compmesa() throws Exception{
_executeremotequery("SELECT NrMesa,Hora,Importe,Camarero,Impresa,Estado,NrSalon,Comensales,comoTicket,UltimaLinea,RegistroLinea,NivPrecio,nrCliente,Cliente,NrFactura,UltimoPedido,cBanco,Serie,FechaDia,Enlace,Etiqueta,noComensales,Training FROM "+mostCurrent._main._gsnt+"Me01 Where NrMesa = "+mostCurrent._main._mesa,_mmesas);
return "";
}
/**
 * Creates the temporary print folder if needed and counts its ".Imp" files. It then fills the
 * pending slots from 1 with their names and printer settings and stores the count, or 0, in
 * main._hayimprepend.
 */
public static String  _compruebapendimpresion() throws Exception{
int _d = 0;
int _i = 0;
anywheresoftware.b4a.objects.collections.List _files = null;
int _tanimp = 0;
String _fichero = "";
int _tipo = 0;
_d = 0;
_i = 0;
_tanimp = 0;
_files = new anywheresoftware.b4a.objects.collections.List();
_fichero = "";
_tipo = 0;
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"TempMaitre");
_files.Initialize();
_files = anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/TempMaitre");
{
final int step5 = 1;
final int limit5 = (int) (_files.getSize()-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
_fichero = BA.ObjectToString(_files.Get(_i));
if ((mostCurrent._s._right(mostCurrent.activityBA,_fichero,(long) (4))).equals(".Imp")) { 
_tanimp = (int) (_tanimp+1);};
 }
};
if (_tanimp>0) { 
{
final int step9 = 1;
final int limit9 = (int) (_files.getSize()-1);
for (_i = (int) (0) ; (step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9); _i = ((int)(0 + _i + step9)) ) {
_fichero = BA.ObjectToString(_files.Get(_i));
if ((mostCurrent._s._right(mostCurrent.activityBA,_fichero,(long) (4))).equals(".Imp")) { 
_d = (int) (_d+1);
// Names are stored only for slots 1 to 99, while the count kept in hayimprepend still covers every
// file found.
if (_d<100) { 
mostCurrent._main._xpedidopend[_d] = _fichero;
// The two characters before ".Imp" select the kitchen printer
_tipo = (int) (mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._s._left(mostCurrent.activityBA,mostCurrent._s._right(mostCurrent.activityBA,_fichero,(long) (6)),(long) (2))));
// A _tipo of 0 or above 2 falls back to kitchen printer entry 1; 1 or 2 picks that entry of
// imptra, alitra and addtra.
if (_tipo==0 || _tipo>2) { 
mostCurrent._main._ximprespend[_d] = mostCurrent._main._imptra[(int) (1)];
mostCurrent._main._xaliasipend[_d] = mostCurrent._main._alitra[(int) (1)];
mostCurrent._main._xaddrespend[_d] = mostCurrent._main._addtra[(int) (1)];
 }else {
mostCurrent._main._ximprespend[_d] = mostCurrent._main._imptra[_tipo];
mostCurrent._main._xaliasipend[_d] = mostCurrent._main._alitra[_tipo];
mostCurrent._main._xaddrespend[_d] = mostCurrent._main._addtra[_tipo];
 };
 };
 };
 }
};
mostCurrent._main._hayimprepend = _tanimp;
 }else {
mostCurrent._main._hayimprepend = (int) (0);
 };
return "";
}
/**
 * Prints a QR ticket for the selected table on the invoice printer. It clears the print slots,
 * stages slot 1, and writes the header, table line, QR commands and footer. It then starts
 * Imprimir to send the job.
 */
public static String  _crearqrwww() throws Exception{
int _i = 0;
long _ndatf1 = 0L;
int _i2 = 0;
String _qrdat = "";
String _origen = "";
_i = 0;
_ndatf1 = 0L;
_i2 = 0;
_qrdat = "";
_origen = "";
{
final int step6 = 1;
final int limit6 = (int) (100);
// Every print slot from 1 to 100 is cleared, so Imprimir sees only this ticket in slot 1.
for (_i = (int) (1) ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
mostCurrent._main._xpedido[_i] = "";
mostCurrent._main._ximpres[_i] = "";
mostCurrent._main._xaliasi[_i] = "";
mostCurrent._main._xvendim[_i] = (int) (0);
mostCurrent._main._xprodim[_i] = (int) (0);
mostCurrent._main._xaddres[_i] = "";
 }
};
// _ndatf1 is clamped to 1 or 2, and falls back to 1 when entry 2 has no printer. Print slot 1
// takes that entry's printer and style.
_ndatf1 = mostCurrent._main._c_nrifac;
if (_ndatf1<1 || _ndatf1>2) { 
_ndatf1 = (int) (1);};
if (mostCurrent._s._len(mostCurrent.activityBA,mostCurrent._main._impfac[(int) (_ndatf1)])==0 && _ndatf1==2) { 
_ndatf1 = (int) (1);};
mostCurrent._main._ximpres[(int) (1)] = mostCurrent._main._impfac[(int) (_ndatf1)];
mostCurrent._main._xaliasi[(int) (1)] = "";
mostCurrent._main._xpuerim[(int) (1)] = mostCurrent._main._puefac[(int) (_ndatf1)];
// Example: table 7 gives "QrMesa007", then the ticks, then "01.Imp". If it stays pending, the "01"
// maps to printer entry 1.
mostCurrent._main._xpedido[(int) (1)] = "QrMesa"+anywheresoftware.b4a.keywords.Common.NumberFormat(_txtmesa,(int) (3),(int) (0))+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.DateTimeParse(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())))+anywheresoftware.b4a.keywords.Common.NumberFormat(1,(int) (2),(int) (0))+".Imp";
// Slot 1 and main's current style fields (_aactiv, _aancho, _dancho, _ccorto) all come from the
// same entry _ndatf1, so the ticket prints with that printer's settings.
mostCurrent._main._xvendim[(int) (1)] = mostCurrent._main._venfac[(int) (_ndatf1)];
mostCurrent._main._xprodim[(int) (1)] = mostCurrent._main._profac[(int) (_ndatf1)];
mostCurrent._main._xaddres[(int) (1)] = mostCurrent._main._addfac[(int) (_ndatf1)];
mostCurrent._main._nopedido = mostCurrent._main._xpedido[(int) (1)];
mostCurrent._main._aactiv = mostCurrent._main._xaactiv[(int) (_ndatf1)];
mostCurrent._main._aancho = mostCurrent._main._xaancho[(int) (_ndatf1)];
mostCurrent._main._dancho = mostCurrent._main._xdancho[(int) (_ndatf1)];
mostCurrent._main._ccorto = mostCurrent._main._xccorto[(int) (_ndatf1)];
mostCurrent._im._open(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False,(int) (0),mostCurrent._main._ximpres[(int) (1)]);
// With main._empcain true, the company header is printed before the table line; otherwise the same
// header loop runs after the QR code and footer.
if (mostCurrent._main._empcain) { 
mostCurrent._im._print(mostCurrent.activityBA,(int) (1),anywheresoftware.b4a.keywords.Common.Chr((int) (27))+"a0",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._im._print(mostCurrent.activityBA,(int) (1),mostCurrent._main._aactiv,anywheresoftware.b4a.keywords.Common.True);
{
final int step29 = 1;
final int limit29 = (int) (4);
for (_i2 = (int) (1) ; (step29 > 0 && _i2 <= limit29) || (step29 < 0 && _i2 >= limit29); _i2 = ((int)(0 + _i2 + step29)) ) {
if (mostCurrent._main._empcab[_i2].length()!=0) { 
if ((mostCurrent._s._right(mostCurrent.activityBA,mostCurrent._main._empcab[_i2],(long) (1))).equals("µ")) { 
// A header line ending in "µ" goes through _s._left with 20 and _s._trim, and the result is
// written back into main._empcab for later tickets. It is placed at column cancol/2 - length + 1.
// Other lines use (cancol - length)/2 + 1; for example, 40 columns and a length of 10 give 16.
mostCurrent._main._empcab[_i2] = mostCurrent._s._trim(mostCurrent.activityBA,mostCurrent._s._left(mostCurrent.activityBA,mostCurrent._main._empcab[_i2],(long) (20)));
mostCurrent._im._print(mostCurrent.activityBA,(int) ((mostCurrent._main._cancol/(double)2)-mostCurrent._s._len(mostCurrent.activityBA,mostCurrent._main._empcab[_i2])+1),mostCurrent._main._aancho+mostCurrent._main._empcab[_i2]+mostCurrent._main._dancho,anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._im._print(mostCurrent.activityBA,(int) ((mostCurrent._main._cancol-mostCurrent._s._len(mostCurrent.activityBA,mostCurrent._main._empcab[_i2]))/(double)2+1),mostCurrent._main._dancho+mostCurrent._main._empcab[_i2]+mostCurrent._main._dancho,anywheresoftware.b4a.keywords.Common.True);
 };
 };
 }
};
 };
// The time format is switched for the table line and set to "HH:mm:ss" right after.
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm a");
mostCurrent._im._print(mostCurrent.activityBA,(int) (1),mostCurrent._main._dancho+anywheresoftware.b4a.keywords.Common.Chr((int) (27))+"a1",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._im._print(mostCurrent.activityBA,(int) (1),mostCurrent._main._aancho+mostCurrent._main._gltit[(int) (1)]+" "+mostCurrent._s._right(mostCurrent.activityBA,mostCurrent._s._space(mostCurrent.activityBA,(int) (3))+anywheresoftware.b4a.keywords.Common.NumberFormat(_txtmesa,(int) (1),(int) (0)),(long) (3))+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+mostCurrent._main._dancho,anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
// The QR text is built from main._serip3 and _enlacmesa, which is why _menu_click refuses a table
// whose Enlace is 0.
_qrdat = "http://"+mostCurrent._main._serip3+"/Mesa/?clMesa="+BA.NumberToString(_enlacmesa);
// ESC/POS QR code: select model, module size, error correction, store data, then print
_origen = anywheresoftware.b4a.keywords.Common.Chr((int) (29))+"(k"+anywheresoftware.b4a.keywords.Common.Chr((int) (4))+anywheresoftware.b4a.keywords.Common.Chr((int) (0))+anywheresoftware.b4a.keywords.Common.Chr((int) (49))+anywheresoftware.b4a.keywords.Common.Chr((int) (65))+anywheresoftware.b4a.keywords.Common.Chr((int) (50))+anywheresoftware.b4a.keywords.Common.Chr((int) (0));
_origen = _origen+anywheresoftware.b4a.keywords.Common.Chr((int) (29))+"(k"+anywheresoftware.b4a.keywords.Common.Chr((int) (3))+anywheresoftware.b4a.keywords.Common.Chr((int) (0))+anywheresoftware.b4a.keywords.Common.Chr((int) (49))+anywheresoftware.b4a.keywords.Common.Chr((int) (67))+anywheresoftware.b4a.keywords.Common.Chr((int) (7));
_origen = _origen+anywheresoftware.b4a.keywords.Common.Chr((int) (29))+"(k"+anywheresoftware.b4a.keywords.Common.Chr((int) (3))+anywheresoftware.b4a.keywords.Common.Chr((int) (0))+anywheresoftware.b4a.keywords.Common.Chr((int) (49))+anywheresoftware.b4a.keywords.Common.Chr((int) (69))+anywheresoftware.b4a.keywords.Common.Chr((int) (50));
// The length field of the store-data command is the text length plus 3; for example, 40 characters
// give 43.
_origen = _origen+anywheresoftware.b4a.keywords.Common.Chr((int) (29))+"(k"+anywheresoftware.b4a.keywords.Common.Chr((int) (_qrdat.length()+3))+anywheresoftware.b4a.keywords.Common.Chr((int) (0))+anywheresoftware.b4a.keywords.Common.Chr((int) (49))+anywheresoftware.b4a.keywords.Common.Chr((int) (80))+anywheresoftware.b4a.keywords.Common.Chr((int) (48));
_origen = _origen+_qrdat;
mostCurrent._im._print(mostCurrent.activityBA,(int) (1),_origen,anywheresoftware.b4a.keywords.Common.True);
_origen = anywheresoftware.b4a.keywords.Common.Chr((int) (29))+"(k"+anywheresoftware.b4a.keywords.Common.Chr((int) (3))+anywheresoftware.b4a.keywords.Common.Chr((int) (0))+anywheresoftware.b4a.keywords.Common.Chr((int) (49))+anywheresoftware.b4a.keywords.Common.Chr((int) (81))+anywheresoftware.b4a.keywords.Common.Chr((int) (48));
mostCurrent._im._print(mostCurrent.activityBA,(int) (1),_origen,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._im._print(mostCurrent.activityBA,(int) (1),"=====================================",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._im._print(mostCurrent.activityBA,(int) (1),"PUEDE USARLO PARA CONSULTAR SU CUENTA",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._im._print(mostCurrent.activityBA,(int) (1),"=====================================",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._im._print(mostCurrent.activityBA,(int) (1),anywheresoftware.b4a.keywords.Common.Chr((int) (27))+"a0",anywheresoftware.b4a.keywords.Common.True);
{
final int step71 = 1;
final int limit71 = (int) (5);
// Five lines follow, with main._ccorto as the fifth; the kitchen message ends with the same
// pattern.
for (_i2 = (int) (1) ; (step71 > 0 && _i2 <= limit71) || (step71 < 0 && _i2 >= limit71); _i2 = ((int)(0 + _i2 + step71)) ) {
if (_i2==5) { 
mostCurrent._im._print(mostCurrent.activityBA,(int) (1),mostCurrent._main._ccorto,anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._im._print(mostCurrent.activityBA,(int) (1)," ",anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._main._empcain)) { 
mostCurrent._im._print(mostCurrent.activityBA,(int) (1)," ",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._im._print(mostCurrent.activityBA,(int) (1),mostCurrent._main._aactiv,anywheresoftware.b4a.keywords.Common.True);
{
final int step80 = 1;
final int limit80 = (int) (4);
for (_i2 = (int) (1) ; (step80 > 0 && _i2 <= limit80) || (step80 < 0 && _i2 >= limit80); _i2 = ((int)(0 + _i2 + step80)) ) {
if (mostCurrent._main._empcab[_i2].length()!=0) { 
if ((mostCurrent._s._right(mostCurrent.activityBA,mostCurrent._main._empcab[_i2],(long) (1))).equals("µ")) { 
mostCurrent._main._empcab[_i2] = mostCurrent._s._trim(mostCurrent.activityBA,mostCurrent._s._left(mostCurrent.activityBA,mostCurrent._main._empcab[_i2],(long) (20)));
mostCurrent._im._print(mostCurrent.activityBA,(int) ((mostCurrent._main._cancol/(double)2)-mostCurrent._s._len(mostCurrent.activityBA,mostCurrent._main._empcab[_i2])+1),mostCurrent._main._aancho+mostCurrent._main._empcab[_i2]+mostCurrent._main._dancho,anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._im._print(mostCurrent.activityBA,(int) ((mostCurrent._main._cancol-mostCurrent._s._len(mostCurrent.activityBA,mostCurrent._main._empcab[_i2]))/(double)2+1),mostCurrent._main._dancho+mostCurrent._main._empcab[_i2]+mostCurrent._main._dancho,anywheresoftware.b4a.keywords.Common.True);
 };
 };
 }
};
 };
// After _im._close, _deimpre arranges for slot 1's file to be deleted on return, and Imprimir is
// started to send it.
mostCurrent._im._close(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
_deimpre = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("Imprimir"));
return "";
}
/**
 * Queues one statement and runs the batch asynchronously as "SQL1". The result arrives in
 * _sql1_nonquerycomplete, which reads main._taskid, so a second call before that result overwrites
 * the first call's id.
 */
public static String  _executeremotenonquery(String _sql,int _tarea) throws Exception{
mostCurrent._main._taskid = _tarea;
mostCurrent._main._sql1.AddNonQueryToBatch(_sql,(anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null)));
mostCurrent._main._sql1.ExecNonQueryBatch(processBA,"SQL1");
return "";
}
/**
 * Runs the query asynchronously on main._sql1 with an empty parameter list. _sql1_querycomplete
 * receives the cursor and branches on the main._taskid set here.
 */
public static String  _executeremotequery(String _sql,int _tarea) throws Exception{
mostCurrent._main._taskid = _tarea;
mostCurrent._main._sql1.ExecQueryAsync(processBA,"SQL1",_sql,(anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null)));
return "";
}
/**
 * Wraps the child of _panel0 at the given index. Row panels are added to _panel0 in display order
 * after it is cleared, so the index equals the row's tag.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _getview(int _index) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.setObject((android.view.ViewGroup)(mostCurrent._panel0.GetView(_index).getObject()));
return _pnl;
}
/**
 * Creates fresh wrappers and 400-entry arrays before activity_create runs. A new instance
 * therefore starts with no rows and task ids of 0 until _activity_create sets the ids and
 * _selectedrow to -1.
 */
public static String  _globals() throws Exception{
mostCurrent._scvmesasmain = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._imgfon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lmesas = 0;
_mmesas = 0;
_gmesas = 0;
_desoc_list = 0;
_nrmesa = new int[(int) (400)];
mostCurrent._homesa = new String[(int) (400)];
java.util.Arrays.fill(mostCurrent._homesa,"");
_immesa = new double[(int) (400)];
_famesa = new int[(int) (400)];
mostCurrent._esmesa = new String[(int) (400)];
java.util.Arrays.fill(mostCurrent._esmesa,"");
_comesa = new int[(int) (400)];
_camesa = new int[(int) (400)];
_memesa = new int[(int) (400)];
_clmesa = new long[(int) (400)];
_enmesa = new long[(int) (400)];
_pymesa = new long[(int) (400)];
_txtmesa = 0;
_filmesa = "";
_sqledita = "";
_enlacmesa = 0L;
mostCurrent._panel0 = new anywheresoftware.b4a.objects.PanelWrapper();
_selectedrow = 0;
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label7 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlmensajei = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._txtmensaje = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btnacemens = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btncanmens = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblmensaje = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._tr = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
mostCurrent._ne = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
mostCurrent._ve = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
mostCurrent._navigationbar = new anywheresoftware.b4a.objects.StdActionBar();
mostCurrent._navbarhelper = new de.amberhome.actionbarhelper.ActionBarHelper();
mostCurrent._materialmenu = new com.maximussoft.materialmenu.MSMaterialMenu();
mostCurrent._sm = new talrovia.ast.slidemenu();
mostCurrent._ime1 = new anywheresoftware.b4a.objects.IME();
return "";
}
/**
 * Lays the message panel across the top of the screen at the given height. The two buttons sit
 * side by side 3%y above its bottom edge, and the text box fills the space between its top and the
 * buttons, less 3%y.
 */
public static String  _ime1_heightchanged(int _newheight,int _oldheight) throws Exception{
mostCurrent._pnlmensajei.setTop((int) (0));
mostCurrent._pnlmensajei.setLeft((int) (0));
mostCurrent._pnlmensajei.setWidth(mostCurrent._activity.getWidth());
mostCurrent._pnlmensajei.setHeight(_newheight);
mostCurrent._lblmensaje.setWidth(mostCurrent._activity.getWidth());
mostCurrent._btnacemens.setTop((int) (mostCurrent._pnlmensajei.getHeight()-mostCurrent._btnacemens.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)));
mostCurrent._btnacemens.setWidth((int) ((mostCurrent._activity.getWidth()/(double)2)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._btnacemens.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._btnacemens.setTextSize((float) (mostCurrent._main._fzglo*mostCurrent._main._textsizeratio));
mostCurrent._btncanmens.setTop(mostCurrent._btnacemens.getTop());
mostCurrent._btncanmens.setWidth(mostCurrent._btnacemens.getWidth());
mostCurrent._btncanmens.setLeft((int) (mostCurrent._btnacemens.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)));
mostCurrent._btncanmens.setTextSize((float) (mostCurrent._main._fzglo*mostCurrent._main._textsizeratio));
mostCurrent._txtmensaje.setHeight((int) (mostCurrent._btnacemens.getTop()-mostCurrent._txtmensaje.getTop()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)));
mostCurrent._txtmensaje.setWidth((int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA)));
mostCurrent._txtmensaje.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._txtmensaje.setTextSize((float) (mostCurrent._main._fzglo*1.5*mostCurrent._main._textsizeratio));
return "";
}
/**
 * Prints the typed message on kitchen printer 1. It clears the print slots, stages slot 1 with
 * printer 1's name, alias, port and settings, and prints a header, the text between dashed lines
 * and a footer. It then closes the panel and starts Imprimir.
 */
public static String  _impmensaje() throws Exception{
int _i = 0;
String _origen = "";
_i = 0;
{
final int step2 = 1;
final int limit2 = (int) (100);
for (_i = (int) (1) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
mostCurrent._main._xpedido[_i] = "";
mostCurrent._main._ximpres[_i] = "";
mostCurrent._main._xaliasi[_i] = "";
mostCurrent._main._xvendim[_i] = (int) (0);
mostCurrent._main._xprodim[_i] = (int) (0);
mostCurrent._main._xaddres[_i] = "";
 }
};
// The file name joins "Mensaje", main._tmp as three digits, the current ticks and a random
// two-digit number before ".Imp", so two messages sent in the same instant can still get different
// names.
mostCurrent._main._xpedido[(int) (1)] = "Mensaje"+anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._main._tmp),(int) (3),(int) (0))+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.DateTimeParse(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())))+anywheresoftware.b4a.keywords.Common.NumberFormat(anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (99)),(int) (2),(int) (0))+".Imp";
mostCurrent._main._nopedido = mostCurrent._main._xpedido[(int) (1)];
mostCurrent._main._ximpres[(int) (1)] = mostCurrent._main._imptra[(int) (1)];
mostCurrent._main._xaliasi[(int) (1)] = mostCurrent._main._alitra[(int) (1)];
mostCurrent._main._xpuerim[(int) (1)] = mostCurrent._main._puetra[(int) (1)];
mostCurrent._main._xvendim[(int) (1)] = mostCurrent._main._ventra[(int) (1)];
mostCurrent._main._xprodim[(int) (1)] = mostCurrent._main._protra[(int) (1)];
mostCurrent._main._xaddres[(int) (1)] = mostCurrent._main._addtra[(int) (1)];
mostCurrent._im._open(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False,(int) (0),mostCurrent._main._ximpres[(int) (1)]);
// The message uses entry 2 of the style arrays, while the QR ticket uses its printer's entry.
mostCurrent._main._aactiv = mostCurrent._main._xaactiv[(int) (2)];
mostCurrent._main._aancho = mostCurrent._main._xaancho[(int) (2)];
mostCurrent._main._dancho = mostCurrent._main._xdancho[(int) (2)];
mostCurrent._main._ccorto = mostCurrent._main._xccorto[(int) (2)];
// A width of 0 becomes 40. The chunk loop below steps by this width, and with a step of 0 neither
// loop condition holds, so no text would print.
if (mostCurrent._main._cancol==0) { 
mostCurrent._main._cancol = (int) (40);};
mostCurrent._im._print(mostCurrent.activityBA,(int) (1),mostCurrent._main._aancho,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._im._print(mostCurrent.activityBA,(int) (7),"Mensaje desde : "+mostCurrent._main._tmp,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._im._print(mostCurrent.activityBA,(int) (1),mostCurrent._main._dancho,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._im._print(mostCurrent.activityBA,(int) (1),mostCurrent._s._left(mostCurrent.activityBA,""+mostCurrent._main._xcjnombre,(long) (10)),anywheresoftware.b4a.keywords.Common.False);
// The date and time are printed with their own format, then the app's dd/MM/yyyy is set again.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yy HH:mm");
mostCurrent._im._print(mostCurrent.activityBA,(int) (12),anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
mostCurrent._im._print(mostCurrent.activityBA,(int) (34),"Mensaje",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._im._print(mostCurrent.activityBA,(int) (1),"",anywheresoftware.b4a.keywords.Common.True);
_origen = mostCurrent._txtmensaje.getText();
mostCurrent._im._print(mostCurrent.activityBA,(int) (1),mostCurrent._s._replicate(mostCurrent.activityBA,mostCurrent._main._cancol,"-"),anywheresoftware.b4a.keywords.Common.True);
// Print the message in chunks of one printer line each
{
final int step27 = mostCurrent._main._cancol;
final int limit27 = _origen.length();
// With cancol 40, a 95-character message starts chunks at 1, 41 and 81, giving three lines; 40
// spaces are appended to the text before each chunk is cut.
_i = (int) (1) ;
for (;(step27 > 0 && _i <= limit27) || (step27 < 0 && _i >= limit27) ;_i = ((int)(0 + _i + step27))) {
mostCurrent._im._print(mostCurrent.activityBA,(int) (1),mostCurrent._s._trim(mostCurrent.activityBA,mostCurrent._s._mid(mostCurrent.activityBA,_origen+mostCurrent._s._space(mostCurrent.activityBA,(int) (40)),_i,mostCurrent._main._cancol)),anywheresoftware.b4a.keywords.Common.True);
 }
};
mostCurrent._im._print(mostCurrent.activityBA,(int) (1),mostCurrent._s._replicate(mostCurrent.activityBA,mostCurrent._main._cancol,"-"),anywheresoftware.b4a.keywords.Common.True);
{
final int step31 = 1;
final int limit31 = (int) (6);
for (_i = (int) (1) ; (step31 > 0 && _i <= limit31) || (step31 < 0 && _i >= limit31); _i = ((int)(0 + _i + step31)) ) {
if (_i==5) { 
mostCurrent._im._print(mostCurrent.activityBA,(int) (1),mostCurrent._main._ccorto,anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._im._print(mostCurrent.activityBA,(int) (1),"",anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
// The panel and keyboard close before Imprimir starts, and _deimpre makes the return delete the
// message file once Imprimir has handled it.
mostCurrent._im._close(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ime1.HideKeyboard(mostCurrent.activityBA);
mostCurrent._pnlmensajei.SendToBack();
mostCurrent._pnlmensajei.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._main._enventas = anywheresoftware.b4a.keywords.Common.False;
_deimpre = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("Imprimir"));
return "";
}
/**
 * Clears the per-row arrays, remembers the filter, and queries the tables from nmesmin to the
 * upper bound _d under task _lmesas. The rows arrive in _sql1_querycomplete, which stores them and
 * calls _mesasscrollview.
 */
public static String  _leemesas() throws Exception{
int _d = 0;
int _i = 0;
String _sql = "";
_d = 0;
_i = 0;
{
final int step2 = 1;
final int limit2 = (int) (Double.parseDouble(mostCurrent._main._nmesmax)-1);
// Only entries 0 to nmesmax-1 are cleared, the same range that the list query may fill.
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_nrmesa[_i] = (int) (0);
mostCurrent._homesa[_i] = "";
_immesa[_i] = 0;
_famesa[_i] = (int) (0);
mostCurrent._esmesa[_i] = "";
_comesa[_i] = (int) (0);
_camesa[_i] = (int) (0);
_memesa[_i] = (int) (0);
_clmesa[_i] = (long) (0);
_enmesa[_i] = (long) (0);
_pymesa[_i] = (long) (0);
 }
};
// Storing the filter in _ultfilmesa is what lets a later instance's _activity_create reopen on it.
mostCurrent._ultfilmesa = mostCurrent._filmesa;
_d = (int) (Double.parseDouble(mostCurrent._main._nmesmax));
// A minimum below 1 is corrected to "1" in main itself, so _apedidos later checks against the
// corrected value.
if (mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._main._nmesmin)<1) { 
mostCurrent._main._nmesmin = BA.NumberToString(1);};
if (mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._main._nmesmax)>=(double)(Double.parseDouble(mostCurrent._main._nmesmax))) { 
_d = (int) ((double)(Double.parseDouble(mostCurrent._main._nmesmax))-1);};
_sql = "";
// With main._tipolis 0, every table in range is listed. Otherwise the query adds a condition on
// NrSalon, and an empty result switches tipolis back to 0 and reads again.
if (mostCurrent._main._tipolis==0) { 
_sql = "SELECT NrMesa,Hora,Importe,Camarero,Impresa,Estado,NrSalon,Comensales,comoTicket,Cliente,Enlace,cBanco,Training FROM "+mostCurrent._main._gsnt+"Me01 Where NrMesa >= "+mostCurrent._main._nmesmin+" and NrMesa <= "+BA.NumberToString(_d)+" Order by NrMesa";
 }else {
_sql = "SELECT NrMesa,Hora,Importe,Camarero,Impresa,Estado,NrSalon,Comensales,comoTicket,Cliente,Enlace,cBanco,Training FROM "+mostCurrent._main._gsnt+"Me01 Where NrMesa >= "+mostCurrent._main._nmesmin+" and NrMesa <= "+BA.NumberToString(_d)+" and (NrSalon <> 0 or NrSalon <> null) Order by NrMesa";
 };
_executeremotequery(_sql,_lmesas);
return "";
}
/**
 * Handles an options menu tap by the sender's title text. The order here differs from the order
 * the items were added, so matching depends on the text alone.
 */
public static String  _menu_click() throws Exception{
int _res = 0;
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA),"Seleccionar mesa","Impresos pendientes","Imprime QR","Refresca lista","Finalizar")) {
case 0: {
_apedidos();
 break; }
case 1: {
// With no pending files, a toast says so instead of opening the dialogs.
if (mostCurrent._main._hayimprepend==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No existen notas a cocina pendiente de impresión"),anywheresoftware.b4a.keywords.Common.False);
 }else {
_btnpend_click();
 };
 break; }
case 2: {
// A QR ticket needs both a selected table and a nonzero Enlace before the confirmation is shown.
if (_enlacmesa==0 || _txtmesa==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Seleccione la mesa para imprimir su código QR"),BA.ObjectToCharSequence("Codigo QR"),mostCurrent.activityBA);
 }else {
_res = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("¿Desea imprimir el código QR para la mesa "+BA.NumberToString(_txtmesa)+"?"),BA.ObjectToCharSequence(mostCurrent._main._ximes[(int) (3)]),mostCurrent._main._ximes[(int) (4)],"",mostCurrent._main._ximes[(int) (5)],(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_res==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_crearqrwww();};
 };
 break; }
case 3: {
// Refresh drops the selection before reloading. "Finalizar" runs the Back key logic, so an open
// panel or _sm is closed before the screen is.
_selectedrow = (int) (-1);
_leemesas();
 break; }
case 4: {
_activity_keypress(anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK);
 break; }
}
;
return "";
}
/**
 * Rebuilds the list from the per-row arrays. It clears _scvmesasmain, adds one row panel per table
 * that passes the filter and records each drawn table in _memesa. It then restores the selected
 * row and, when no occupied table was found, switches to all tables.
 */
public static String  _mesasscrollview() throws Exception{
int _i = 0;
int _idx = 0;
int _d = 0;
int _colpan = 0;
int _alt = 0;
int _tpanel = 0;
anywheresoftware.b4a.objects.PanelWrapper _lp2 = null;
anywheresoftware.b4a.objects.LabelWrapper _labelmesa = null;
anywheresoftware.b4a.objects.LabelWrapper _label1mesa = null;
anywheresoftware.b4a.objects.LabelWrapper _label2mesa = null;
anywheresoftware.b4a.objects.LabelWrapper _labelfac = null;
anywheresoftware.b4a.objects.LabelWrapper _nombre_cliente = null;
String _textotip = "";
_clearscrollview(mostCurrent._scvmesasmain);
_colpan = (int) (0);
// Row height is the activity height divided by fzglo + 1; for example, 1200 px and fzglo 15 give
// 75 px rows, each followed by a 1 dip gap. The same fzglo + 1, times the text ratio, sizes the
// row text.
_alt = (int) (mostCurrent._main._fzglo+1);
mostCurrent._panel0 = mostCurrent._scvmesasmain.getPanel();
mostCurrent._panel0.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_tpanel = (int) ((mostCurrent._activity.getHeight()/(double)_alt));
_i = (int) (0);
_textotip = "";
// The title suffix names the filter; "T" matches no case and leaves the suffix empty.
switch (BA.switchObjectToInt(mostCurrent._filmesa,"O","L","F")) {
case 0: {
_textotip = "ocupadas";
 break; }
case 1: {
_textotip = "libres";
 break; }
case 2: {
_textotip = "facturadas";
 break; }
}
;
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Relación de mesas "+_textotip));
final int _limit = (int) (Double.parseDouble(mostCurrent._main._nmesmax)-2);
// Rows are walked in query order up to nmesmax-2. The walk stops at the first table number 0,
// which marks the end of the rows the query filled.
for (_idx = 0; _idx <= _limit && _nrmesa[_idx]!=0; _idx++) {
// Free tables carry one of these placeholder times
if ((mostCurrent._homesa[_idx]).equals("12:00:59")==false && (mostCurrent._homesa[_idx]).equals("00:00:59")==false) { 
// Occupied rows are drawn for "T" and "O", and for "F" only when Impresa is 1. A free row goes to
// the "T" and "L" branch below.
if (mostCurrent._filmesa.equals("T") || mostCurrent._filmesa.equals("O") || (mostCurrent._filmesa.equals("F") && _famesa[_idx]==1)) { 
_lp2 = new anywheresoftware.b4a.objects.PanelWrapper();
_lp2.Initialize(mostCurrent.activityBA,"MesaView");
// Every view in the row carries the display index _i as its tag and raises MesaView events, so a
// tap anywhere on the row selects the same entry.
_lp2.setTag((Object)(_i));
_lp2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._panel0.AddView((android.view.View)(_lp2.getObject()),(int) (0),_colpan,mostCurrent._scvmesasmain.getWidth(),_tpanel);
_labelmesa = new anywheresoftware.b4a.objects.LabelWrapper();
_label1mesa = new anywheresoftware.b4a.objects.LabelWrapper();
_label2mesa = new anywheresoftware.b4a.objects.LabelWrapper();
_labelfac = new anywheresoftware.b4a.objects.LabelWrapper();
_nombre_cliente = new anywheresoftware.b4a.objects.LabelWrapper();
_labelmesa.Initialize(mostCurrent.activityBA,"MesaView");
_labelmesa.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_labelmesa.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),mostCurrent._main._br1,mostCurrent._main._bg1,mostCurrent._main._bb1));
_labelmesa.setTag((Object)(_i));
_labelmesa.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_nrmesa[_idx],(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
_labelmesa.setTextSize((float) (_alt*mostCurrent._main._textsizeratio));
_labelmesa.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_labelmesa.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_lp2.AddView((android.view.View)(_labelmesa.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA),_tpanel);
_label1mesa.Initialize(mostCurrent.activityBA,"MesaView");
_label1mesa.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),mostCurrent._main._br1,mostCurrent._main._bg1,mostCurrent._main._bb1));
_label1mesa.setTag((Object)(_i));
// The time column shows Hora in 12-hour form via _ampmtime, followed by the diner count when it is
// nonzero, for example "09:30 a.m. 4 cbtos.".
_label1mesa.setText(BA.ObjectToCharSequence(_ampmtime((int) (mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._homesa[_idx],(int) (1),(int) (2)))),mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._homesa[_idx],(int) (4),(int) (2))))));
if (_comesa[_idx]!=0) { 
_label1mesa.setText(BA.ObjectToCharSequence(_label1mesa.getText()+" "+anywheresoftware.b4a.keywords.Common.NumberFormat(_comesa[_idx],(int) (1),(int) (0))+" cbtos."));
 };
_label1mesa.setTextSize((float) (_alt*mostCurrent._main._textsizeratio));
_label1mesa.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_label1mesa.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_label2mesa.Initialize(mostCurrent.activityBA,"MesaView");
_label2mesa.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),mostCurrent._main._br1,mostCurrent._main._bg1,mostCurrent._main._bb1));
_label2mesa.setTag((Object)(_i));
_label2mesa.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_immesa[_idx],(int) (1),mostCurrent._main._ndec,mostCurrent._main._ndec,anywheresoftware.b4a.keywords.Common.True)));
_label2mesa.setTextSize((float) (_alt*mostCurrent._main._textsizeratio));
_label2mesa.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_label2mesa.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_lp2.AddView((android.view.View)(_label2mesa.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (29),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),_tpanel);
_labelfac.Initialize(mostCurrent.activityBA,"MesaView");
_labelfac.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),mostCurrent._main._br1,mostCurrent._main._bg1,mostCurrent._main._bb1));
_labelfac.setTag((Object)(_i));
if (_famesa[_idx]==1) { 
_labelfac.setText(BA.ObjectToCharSequence("SI"));
 }else {
_labelfac.setText(BA.ObjectToCharSequence("NO"));
 };
_labelfac.setTextSize((float) (_alt*mostCurrent._main._textsizeratio));
_labelfac.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_labelfac.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_lp2.AddView((android.view.View)(_labelfac.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),_tpanel);
_nombre_cliente.Initialize(mostCurrent.activityBA,"MesaView");
_nombre_cliente.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_nombre_cliente.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),mostCurrent._main._br1,mostCurrent._main._bg1,mostCurrent._main._bb1));
_nombre_cliente.setTag((Object)(_i));
// With a client code, the name is looked up in main._codigo entries 0 to 999, stopping at a match
// or at the first 0 code. A code that is not found leaves the name empty.
if (_clmesa[_idx]!=0) { 
{
final int step52 = 1;
final int limit52 = (int) (999);
_d = (int) (0) ;
for (;(step52 > 0 && _d <= limit52) || (step52 < 0 && _d >= limit52) ;_d = ((int)(0 + _d + step52))) {
if (mostCurrent._main._codigo[_d]==0) { 
break;};
if (_clmesa[_idx]==mostCurrent._main._codigo[_d]) { 
_nombre_cliente.setText(BA.ObjectToCharSequence(mostCurrent._main._nombre[_d]));
break;
 };
 }
};
// A nonzero Enlace is shown in brackets before the name, for example "[4521] " followed by the
// client name.
if (_enmesa[_idx]!=0) { 
_nombre_cliente.setText(BA.ObjectToCharSequence("["+BA.NumberToString(_enmesa[_idx])+"] "+_nombre_cliente.getText()));};
 }else {
// Without a client, the time is written again without diners, and the last column shows the
// bracketed Enlace or, failing that, the diner count, for example "4 comensal(es)".
_nombre_cliente.setText(BA.ObjectToCharSequence(""));
_label1mesa.setText(BA.ObjectToCharSequence(_ampmtime((int) (mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._homesa[_idx],(int) (1),(int) (2)))),mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._s._mid(mostCurrent.activityBA,mostCurrent._homesa[_idx],(int) (4),(int) (2))))));
if (_enmesa[_idx]!=0) { 
_nombre_cliente.setText(BA.ObjectToCharSequence("["+BA.NumberToString(_enmesa[_idx])+"]"));
 }else if (_comesa[_idx]!=0) { 
_nombre_cliente.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(_comesa[_idx],(int) (1),(int) (0))+" comensal(es)"));}
 };
// The cBanco value is appended after "PyC" only when main._x_actpyc is 1.
if (_pymesa[_idx]!=0 && mostCurrent._main._x_actpyc==1) { 
_nombre_cliente.setText(BA.ObjectToCharSequence(_nombre_cliente.getText()+" PyC "+BA.NumberToString(_pymesa[_idx])));
 };
_lp2.AddView((android.view.View)(_label1mesa.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),_tpanel);
_nombre_cliente.setTextSize((float) (_alt*mostCurrent._main._textsizeratio));
_nombre_cliente.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_nombre_cliente.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_lp2.AddView((android.view.View)(_nombre_cliente.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (51),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (29),mostCurrent.activityBA),_tpanel);
_colpan = (int) (_colpan+_tpanel+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
// _memesa[_i] links display row _i to its table number, then _i moves on; when the walk ends, _i
// is the number of drawn rows.
_memesa[_i] = _nrmesa[_idx];
_i = (int) (_i+1);
 };
 }else if (mostCurrent._filmesa.equals("T") || mostCurrent._filmesa.equals("L")) { 
_lp2 = new anywheresoftware.b4a.objects.PanelWrapper();
_lp2.Initialize(mostCurrent.activityBA,"MesaView");
_lp2.setTag((Object)(_i));
_lp2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._panel0.AddView((android.view.View)(_lp2.getObject()),(int) (0),_colpan,mostCurrent._scvmesasmain.getWidth(),_tpanel);
_labelmesa = new anywheresoftware.b4a.objects.LabelWrapper();
_label1mesa = new anywheresoftware.b4a.objects.LabelWrapper();
_labelmesa.Initialize(mostCurrent.activityBA,"MesaView");
_labelmesa.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_labelmesa.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),mostCurrent._main._br1,mostCurrent._main._bg1,mostCurrent._main._bb1));
_labelmesa.setTag((Object)(_i));
_labelmesa.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_nrmesa[_idx],(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
_labelmesa.setTextSize((float) (_alt*mostCurrent._main._textsizeratio));
_labelmesa.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_labelmesa.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_lp2.AddView((android.view.View)(_labelmesa.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA),_tpanel);
_label1mesa.Initialize(mostCurrent.activityBA,"MesaView");
_label1mesa.setTag((Object)(_i));
// A free row shows "Oculta" in yellow when Estado is "I", and "LIBRE" in green otherwise.
if (mostCurrent._esmesa[_idx].equals("I")) { 
_label1mesa.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
_label1mesa.setText(BA.ObjectToCharSequence("Oculta"));
 }else {
_label1mesa.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
_label1mesa.setText(BA.ObjectToCharSequence("LIBRE"));
 };
_label1mesa.setTextSize((float) (_alt*mostCurrent._main._textsizeratio));
_label1mesa.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_label1mesa.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_lp2.AddView((android.view.View)(_label1mesa.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (72),mostCurrent.activityBA),_tpanel);
_colpan = (int) (_colpan+_tpanel+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_memesa[_i] = _nrmesa[_idx];
_i = (int) (_i+1);
 };
 }
;
// One more row height is added so the panel extends past the last row; with no rows the panel is
// one row high.
_colpan = (int) (_colpan+_tpanel+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
mostCurrent._panel0.setHeight(_colpan);
// A saved selection past the new last row is dropped. Row 5 with 4 drawn rows gives 6 > 4 and
// resets to -1, while row 3 is kept and highlighted.
if (_selectedrow+1>_i) { 
_selectedrow = (int) (-1);};
// The restored selection looks up its table's Enlace among the query rows.
if (_selectedrow>-1) { 
_getview(_selectedrow).setBackground((android.graphics.drawable.Drawable)(mostCurrent._ve.getObject()));
_txtmesa = _memesa[_selectedrow];
_enlacmesa = (long) (0);
for (_idx = 0; _idx < _nrmesa.length; _idx++) {
if (_nrmesa[_idx]==_txtmesa) { 
_enlacmesa = _enmesa[_idx];};
 }
 }else {
_txtmesa = (int) (0);
_enlacmesa = (long) (0);
 };
mostCurrent._scvmesasmain.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imgfon.setVisible(anywheresoftware.b4a.keywords.Common.True);
// When the occupied filter draws nothing, the filter changes to "T" and the list is read again;
// the new rows replace this list when that query completes.
if (_i==0 && mostCurrent._filmesa.equals("O")) { 
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Relación de mesas"));
mostCurrent._filmesa = "T";
_selectedrow = (int) (-1);
_leemesas();
 };
return "";
}
/**
 * Selects the tapped row: it clears the old highlight with _tr, highlights the new row with _ve,
 * and sets _txtmesa and _enlacmesa for "Seleccionar mesa" and "Imprime QR".
 */
public static String  _mesaview_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _lp2 = null;
int _i = 0;
int _i2 = 0;
_lp2 = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_i = 0;
_lp2.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_i = (int)(BA.ObjectToNumber(_lp2.getTag()));
// A tag of -1 means no selection; the tags _mesasscrollview sets are 0 or more.
if (_i!=-1) { 
_txtmesa = _memesa[_i];
_enlacmesa = (long) (0);
if (_selectedrow>-1) { 
_getview(_selectedrow).setBackground((android.graphics.drawable.Drawable)(mostCurrent._tr.getObject()));};
_selectedrow = _i;
// When the filter skipped rows, the display index and the query index differ, so Enlace is found
// by table number. For example, with tables 1, 2 and 3 and table 1 free under "O", display row 0
// is table 2 while query row 0 is table 1, so the search finds query row 1.
if (_nrmesa[_i]!=_memesa[_i]) { 
{
final int step10 = 1;
final int limit10 = (int) (Double.parseDouble(mostCurrent._main._nmesmax)-1);
_i2 = (int) (0) ;
for (;(step10 > 0 && _i2 <= limit10) || (step10 < 0 && _i2 >= limit10) ;_i2 = ((int)(0 + _i2 + step10))) {
if (_nrmesa[_i2]==_memesa[_i]) { 
_enlacmesa = _enmesa[_i2];
break;
 };
 }
};
 }else {
_enlacmesa = _enmesa[_i];
 };
_getview(_i).setBackground((android.graphics.drawable.Drawable)(mostCurrent._ve.getObject()));
 };
return "";
}
/**
 * A long press selects the row like a tap, without setting _enlacmesa, and then tries at once to
 * open the table through _btnpedido_click.
 */
public static String  _mesaview_longclick() throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.ConcreteViewWrapper _lp2 = null;
_i = 0;
_lp2 = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_lp2.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_i = (int)(BA.ObjectToNumber(_lp2.getTag()));
_txtmesa = _memesa[_i];
if (_selectedrow>-1) { 
_getview(_selectedrow).setBackground((android.graphics.drawable.Drawable)(mostCurrent._tr.getObject()));};
_selectedrow = _i;
_getview(_i).setBackground((android.graphics.drawable.Drawable)(mostCurrent._ve.getObject()));
_btnpedido_click();
return "";
}
/**
 * Each filter sub sets the title and the letter, drops the selection and reloads; _mesasscrollview
 * then sets the title again from the letter.
 */
public static String  _mnufac_click() throws Exception{
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Relación de mesas facturadas"));
mostCurrent._filmesa = "F";
_selectedrow = (int) (-1);
_leemesas();
return "";
}
public static String  _mnulib_click() throws Exception{
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Relación de mesas libres"));
mostCurrent._filmesa = "L";
_selectedrow = (int) (-1);
_leemesas();
return "";
}
/**
 * Opens the message panel empty, with the keyboard, only when it is hidden. The panel stays up
 * until _btnacemens_click or _btncanmens_click closes it.
 */
public static String  _mnumen_click() throws Exception{
if (mostCurrent._pnlmensajei.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._pnlmensajei.BringToFront();
mostCurrent._pnlmensajei.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtmensaje.setText(BA.ObjectToCharSequence(""));
mostCurrent._txtmensaje.setForceDoneButton(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ime1.ShowKeyboard((android.widget.EditText)(mostCurrent._txtmensaje.getObject()));
 };
return "";
}
public static String  _mnuocu_click() throws Exception{
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Relación de mesas ocupadas"));
mostCurrent._filmesa = "O";
_selectedrow = (int) (-1);
_leemesas();
return "";
}
/**
 * Totals all loaded rows, whatever the filter. A row counts when its table number is nonzero and
 * its time is neither placeholder; for example, 20.50 and 35.00 with 2 and 4 diners show 2 tables,
 * 6 diners and 55.50.
 */
public static String  _mnusum_click() throws Exception{
int _i = 0;
long _ocupadas = 0L;
long _comens = 0L;
double _totocu = 0;
_i = 0;
_ocupadas = (long) (0);
_comens = (long) (0);
_totocu = 0;
{
final int step5 = 1;
final int limit5 = (int) (Double.parseDouble(mostCurrent._main._nmesmax)-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
if (_nrmesa[_i]!=0 && (mostCurrent._homesa[_i]).equals("12:00:59")==false && (mostCurrent._homesa[_i]).equals("00:00:59")==false) { 
_totocu = _totocu+_immesa[_i];
_comens = (long) (_comens+_comesa[_i]);
_ocupadas = (long) (_ocupadas+1);
 };
 }
};
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("En este momento tenemos "+anywheresoftware.b4a.keywords.Common.CRLF+BA.NumberToString(_ocupadas)+" Mesa(s) ocupada(s) con "+BA.NumberToString(_comens)+" comensal(es)"+anywheresoftware.b4a.keywords.Common.CRLF+" y un importe total de "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_totocu,(int) (1),mostCurrent._main._ndec,mostCurrent._main._ndec,anywheresoftware.b4a.keywords.Common.True)+" €"),BA.ObjectToCharSequence(mostCurrent._main._nprogram),mostCurrent.activityBA);
return "";
}
public static String  _mnutod_click() throws Exception{
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Relación de mesas"));
mostCurrent._filmesa = "T";
_selectedrow = (int) (-1);
_leemesas();
return "";
}
/**
 * Clears the remembered filter, so a fresh process starts the screen on "O".
 */
public static String  _process_globals() throws Exception{
mostCurrent._ultfilmesa = "";
return "";
}
/**
 * _sm._hide runs first. The item number given in _activity_create picks the action: 1 occupied, 2
 * invoiced, 3 free, 4 all, 5 totals, 6 message panel.
 */
public static String  _slidemenu_click(Object _index) throws Exception{
mostCurrent._sm._hide();
switch (BA.switchObjectToInt(_index,(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6))) {
case 0: {
_mnuocu_click();
 break; }
case 1: {
_mnufac_click();
 break; }
case 2: {
_mnulib_click();
 break; }
case 3: {
_mnutod_click();
 break; }
case 4: {
_mnusum_click();
 break; }
case 5: {
_mnumen_click();
 break; }
}
;
return "";
}
/**
 * Handles the end of an UPDATE batch. For _desoc_list the application exits either way; for
 * _gmesas a failure shows the last exception and a success finishes this screen. Other task ids do
 * nothing.
 */
public static String  _sql1_nonquerycomplete(boolean _success) throws Exception{
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
switch (BA.switchObjectToInt(mostCurrent._main._taskid,_desoc_list,_gmesas)) {
case 0: {
anywheresoftware.b4a.keywords.Common.ExitApplication();
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Problemas actualizando mesas "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA))),BA.ObjectToCharSequence(mostCurrent._main._nprogram),mostCurrent.activityBA);
 break; }
}
;
 }else {
switch (BA.switchObjectToInt(mostCurrent._main._taskid,_desoc_list,_gmesas)) {
case 0: {
anywheresoftware.b4a.keywords.Common.ExitApplication();
 break; }
case 1: {
mostCurrent._activity.Finish();
 break; }
}
;
 };
return "";
}
/**
 * Handles every query result of this screen. A list result fills the per-row arrays and draws
 * them. A single-table result checks whether another device holds the table; if it may be opened,
 * it loads the table's fields into main and marks it with this device's id. A failed query goes to
 * _sql1_responseerror.
 */
public static String  _sql1_querycomplete(boolean _success,anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor) throws Exception{
String _mensaje = "";
int _i = 0;
int _salir = 0;
String _r = "";
String _e1 = "";
long _ultlinea = 0L;
if (_success) { 
_mensaje = "";
if (_cursor.getRowCount()<1) { 
switch (BA.switchObjectToInt(mostCurrent._main._taskid,_lmesas,_mmesas)) {
case 0: {
// An empty unfiltered list means the database has no tables, so the app exits after the warning.
// An empty filtered list resets tipolis and reads again.
if (mostCurrent._main._tipolis==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Atencion: No existen mesas en la BD"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"Pongase en contacto con su distribuidor"),BA.ObjectToCharSequence(mostCurrent._main._nprogram),mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.ExitApplication();
 }else {
mostCurrent._main._tipolis = (int) (0);
_leemesas();
return "";
 };
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Atencion: La mesa nro. "+mostCurrent._main._mesa+"No existe en la BD"),BA.ObjectToCharSequence(mostCurrent._main._nprogram),mostCurrent.activityBA);
 break; }
}
;
// Every other empty result ends here.
mostCurrent._activity.Finish();
return "";
 };
switch (BA.switchObjectToInt(mostCurrent._main._taskid,_lmesas,_mmesas)) {
case 0: {
{
final int step19 = 1;
final int limit19 = (int) (_cursor.getRowCount()-1);
for (_i = (int) (0) ; (step19 > 0 && _i <= limit19) || (step19 < 0 && _i >= limit19); _i = ((int)(0 + _i + step19)) ) {
// Rows past index nmesmax-1 are ignored, which keeps the arrays within the range that _leemesas
// cleared.
if (_i>Double.parseDouble(mostCurrent._main._nmesmax)-1) { 
break;};
_cursor.setPosition(_i);
_nrmesa[_i] = (int) (mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_cursor.GetInt("NrMesa"))));
mostCurrent._homesa[_i] = _cursor.GetString("Hora");
mostCurrent._esmesa[_i] = _cursor.GetString("Estado");
// Estado is blanked when neither tpv_reg nor tab_reg is set, so no row then shows "Oculta"; a null
// Estado also becomes "".
if (mostCurrent._main._tpv_reg==0) { 
if (mostCurrent._main._tab_reg==0) { 
mostCurrent._esmesa[_i] = "";};
 };
if (mostCurrent._esmesa[_i]== null) { 
mostCurrent._esmesa[_i] = "";};
_comesa[_i] = (int) (mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_cursor.GetInt("Comensales"))));
_immesa[_i] = mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_cursor.GetDouble("Importe")));
_famesa[_i] = (int) (mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_cursor.GetInt("Impresa"))));
_camesa[_i] = (int) (mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_cursor.GetInt("Camarero"))));
_clmesa[_i] = (long) (mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_cursor.GetLong("Cliente"))));
// Enlace and cBanco are read only when their options are registered; otherwise those entries stay
// 0 from _leemesas.
if (mostCurrent._main._qrc_reg!=0 && mostCurrent._main._qrac) { 
_enmesa[_i] = (long) (mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_cursor.GetLong("Enlace"))));
 };
if (mostCurrent._main._pyc_reg!=0) { 
_pymesa[_i] = (long) (mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_cursor.GetLong("cBanco"))));};
 }
};
_mesasscrollview();
 break; }
case 1: {
// The single-table query reads only its first row.
_cursor.setPosition((int) (0));
_e1 = _cursor.GetString("Estado");
if (_e1== null) { 
_e1 = "";};
if (mostCurrent._main._tpv_reg==0) { 
if (mostCurrent._main._tab_reg==0) { 
_e1 = "";};
 };
// An UltimaLinea outside 0 to 999999 is replaced by this device's own id, so the lock check below
// sees no other device.
_ultlinea = (long) (mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_cursor.GetLong("UltimaLinea"))));
if (_ultlinea<0 || _ultlinea>999999) { 
_ultlinea = (long) (mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._main._deviin));
 };
// The table is open on another device
if ((_e1.equals("O") || _e1.equals("T") || _e1.equals("A")) && ((double)(_ultlinea)!=mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._main._deviin))) { 
_mensaje = "La Mesa nr. "+mostCurrent._main._mesa+" esta abierta por ";
// The holder is named from Estado: "O" gives RadioNota, "T" gives Tablet, and "A" falls to the
// default, TPV. Its id follows when nonzero; for example, Estado "T", UltimaLinea 5 and own id 3
// give "...esta abierta por la Tablet 5".
switch (BA.switchObjectToInt(_e1,"O","T")) {
case 0: {
_mensaje = _mensaje+"el RadioNota ";
 break; }
case 1: {
_mensaje = _mensaje+"la Tablet ";
 break; }
default: {
_mensaje = _mensaje+"el TPV ";
 break; }
}
;
if (_ultlinea!=0) { 
_mensaje = _mensaje+BA.NumberToString(_ultlinea);};
 }else 
{if ((_e1.equals("I"))) { 
// A hidden table is refused whatever device id it holds.
_mensaje = "La mesa nr. "+mostCurrent._main._mesa+" se encuentra oculta y bloqueada. Perdone las molestias.";
 }}
;
if ((_mensaje).equals("") == false) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_mensaje),BA.ObjectToCharSequence(mostCurrent._main._nprogram),mostCurrent.activityBA);
_salir = anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE;
// _salir starts as NEGATIVE, so only a cashier with main._xcjpermisoz 1 is offered "Abrir"; anyone
// else is stopped by the message alone.
if (mostCurrent._main._cajero!=0 && mostCurrent._main._xcjpermisoz==1) { 
_r = "SI ABRE LA MESA PUEDE PERDER LA COMANDA QUE ESTA REALIZANDO EL TERMINAL "+BA.NumberToString(_ultlinea);
_salir = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_r+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"¿Desea REALMENTE ABRIR la mesa "+mostCurrent._main._mesa+"?"),BA.ObjectToCharSequence("MUY IMPORTANTE"),"Abrir","","Cancelar",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 };
// Any answer but "Abrir" (Back too) leaves here: both the field loading and the UPDATE are
// skipped, so the table row stays as the other device left it.
if (_salir!=anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._main._mesa = "";
return "";
 };
 };
// main's per-table fields get defaults first, then the row's values. Null text columns keep their
// defaults: UltimoPedido stays "." and Serie stays "", while Hora and FechaDia fall back to the
// current time and date.
mostCurrent._main._cotick = (int) (0);
mostCurrent._main._nrfactura = (long) (0);
mostCurrent._main._comensales = (int) (1);
mostCurrent._main._ultimopedido = ".";
mostCurrent._main._nrcliente = (long) (0);
mostCurrent._main._camarerome = (long) (0);
mostCurrent._main._salame = (long) (0);
mostCurrent._main._suimportelista = 0;
mostCurrent._main._x_clvpyc = (long) (0);
mostCurrent._main._cotick = (int) (mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_cursor.GetInt("comoTicket"))));
mostCurrent._main._nrfactura = (long) (mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_cursor.GetLong("NrFactura"))));
mostCurrent._main._comensales = (int) (mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_cursor.GetInt("Comensales"))));
if (_cursor.GetString("UltimoPedido")!= null) { 
mostCurrent._main._ultimopedido = _cursor.GetString("UltimoPedido");};
mostCurrent._main._nrcliente = (long) (mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_cursor.GetLong("nrCliente"))));
mostCurrent._main._x_clvpyc = (long) (mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_cursor.GetLong("cBanco"))));
mostCurrent._main._x_divpyc = (int) (mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_cursor.GetInt("Training"))));
mostCurrent._main._serieme = "";
// Serie is kept only for a table that is not marked as a ticket (comoTicket 0).
if (mostCurrent._main._cotick==0 && _cursor.GetString("Serie")!= null) { 
mostCurrent._main._serieme = _cursor.GetString("Serie");};
if (_cursor.GetString("Hora")!= null) { 
mostCurrent._main._horame = _cursor.GetString("Hora");}
else {
mostCurrent._main._horame = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());};
mostCurrent._main._camarerome = (long) (mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_cursor.GetInt("Camarero"))));
if (_cursor.GetString("FechaDia")!= null) { 
mostCurrent._main._fechadiame = _cursor.GetString("FechaDia");}
else {
mostCurrent._main._fechadiame = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());};
mostCurrent._main._salame = (long) (mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_cursor.GetInt("NrSalon"))));
mostCurrent._main._suimportelista = mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_cursor.GetDouble("Importe")));
// A table with an amount keeps its client and waiter from the row; an empty table takes the
// current cashier as its waiter.
if (mostCurrent._main._suimportelista!=0) { 
mostCurrent._main._codcliente = (long) (mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_cursor.GetLong("Cliente"))));
mostCurrent._main._camarerome = (long) (mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_cursor.GetInt("Camarero"))));
 }else {
mostCurrent._main._camarerome = mostCurrent._main._cajero;
 };
if (mostCurrent._main._qrc_reg!=0 && mostCurrent._main._qrac) { 
mostCurrent._main._numenlace = (long) (mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_cursor.GetLong("Enlace"))));
 };
mostCurrent._main._etiqume = "";
if (_cursor.GetString("Etiqueta")!= null) { 
mostCurrent._main._etiqume = mostCurrent._s._trim(mostCurrent.activityBA,_cursor.GetString("Etiqueta"));};
// Mark the table as opened by this device
mostCurrent._sqledita = "Estado = 'A',UltimaLinea = "+mostCurrent._main._deviin+",PendConfirmar = '.'";
// The UPDATE runs under task _gmesas, so in _sql1_nonquerycomplete a success finishes this screen
// and a failure shows an error instead.
_executeremotenonquery("UPDATE "+mostCurrent._main._gsnt+"Me01 SET "+mostCurrent._sqledita+" Where NrMesa = "+mostCurrent._main._mesa,_gmesas);
 break; }
}
;
 }else {
_sql1_responseerror(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
return "";
}
/**
 * Shows a query error and finishes the screen. When the text contains "no such table:", the
 * message names the table instead, using _tabla cut from the text after that position.
 */
public static String  _sql1_responseerror(String _error) throws Exception{
int _pos = 0;
String _tabla = "";
_pos = mostCurrent._s._at(mostCurrent.activityBA,_error,"no such table:");
if (_pos>0) { 
_tabla = mostCurrent._s._mid(mostCurrent.activityBA,_error,_pos+16,(int) (8));
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("No existe la tabla "+_tabla+", "+mostCurrent._main._nprogram+" no puede continuar."+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10))+"Por favor pongase en contacto con su distribuidor habitual."),BA.ObjectToCharSequence(mostCurrent._main._ximes[(int) (3)]),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("ERROR: "+_error),BA.ObjectToCharSequence(mostCurrent._main._ximes[(int) (3)]),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 };
return "";
}
}
