/*
 * Splits a table's bill between two on-screen lists. The origin list shows the lines held in
 * main's parallel arrays (_codpla, _unipla, _imppla and the rest), and the destination list shows
 * this activity's _coddes/_unides arrays. Tapping a row and pressing the move button shifts one
 * unit between the lists, and both totals are recomputed after each move. Accepting asks for a
 * destination table, checks through an asynchronous query that it is free, writes the destination
 * lines and header, and then empties the destination. Closing deletes and rewrites the origin
 * table's lines and header before finishing. Each database call stores a task number in
 * main._taskidd, and the SQL1 completion handlers use that number to run the next step. A second
 * mode replaces the whole bill with one per-diner line, and when main._escobrapyc is set the
 * screen moves already-paid dishes and saves with no prompts.
 */
package talrovia.ast;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * One instance is live at a time: mostCurrent points to it, and every static event sub below
 * reaches views and the shared main module through mostCurrent, so those subs need a current
 * instance to run against.
 */
public class division extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set; WaitForLayout
	 * and ResumeMessage compare against it to drop work meant for a replaced instance.
	 */
	public static division mostCurrent;
	/**
	 * Static so the polling WaitForLayout can see it; onCreate resets it to false and
	 * WaitForLayout sets it true just before calling afterFirstLayout, which stops any further
	 * polls.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as FirstTime and cleared right after the first create event, so
	 * later re-creations in the same process see false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built only when null in onCreate, so it outlives activity re-creation; every event raise,
	 * hook and SQL completion event goes through it.
	 */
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
    /**
     * Origin and destination totals, written by calculaori and calculades; in "A" tax mode they
     * include the tax added on top. actuammesa and actuamnumesa write them to the Importe column
     * and test them for zero to decide whether a table header is reset.
     */
    public static double _sumtoto = 0;
public static double _sumtotd = 0;
/**
 * Becomes true once a split has been saved to another table (aotradivi) or the per-diner line has
 * been applied (actualizalineas). Closing then rewrites the origin table through cerrandoori
 * instead of just finishing.
 */
public static boolean _hadivid = false;
/**
 * Index of the highlighted row in each list, with -1 meaning none; click handlers check it against
 * the panel's child count before repainting, since the lists are rebuilt after every move.
 */
public static int _selectedrowo = 0;
public static int _selectedrowd = 0;
/**
 * Row height in pixels, recomputed by each fill; btnmueve multiplies it by a slot index to scroll
 * to a row.
 */
public static int _alpan = 0;
/**
 * The destination line is spread over these parallel arrays, one slot per line, 201 slots each
 * once _globals runs. A zero code marks an empty slot, and used slots must stay at the front
 * because the fill and compaction loops stop at the first empty one.
 */
public static long[] _coddes = null;
public static long[] _comdes = null;
public static String[] _nomdes = null;
public static double[] _predes = null;
public static double[] _unides = null;
public static double[] _pesdes = null;
public static int[] _nivdes = null;
public static int[] _nicdes = null;
public static double[] _impdes = null;
public static int[] _tprdes = null;
public static long[] _cajdes = null;
public static long[] _grudes = null;
public static int[] _perdes = null;
public static String[] _tipdes = null;
/**
 * Slot that btnmueve takes one unit from: when _nurdeto is not -1 the unit leaves that origin
 * slot, otherwise it leaves destination slot _nurdetd. The click handlers set one of the two and
 * clear the other.
 */
public static int _nurdeto = 0;
public static int _nurdetd = 0;
/**
 * Slot index last changed by btnmueve in each list; ordenaori and ordenades start compacting from
 * the slot after it.
 */
public static int _posori = 0;
public static int _posdes = 0;
/**
 * Records whether compmesa asked for one specific table or searched for any free one, so an empty
 * query result gets the matching message.
 */
public static boolean _mesasele = false;
/**
 * Set by the insert steps: true when no line was written, which together with a zero total makes
 * the header update reset the table to its free state.
 */
public static boolean _sinmovi = false;
/**
 * While true, btnmueve leaves zero-unit rows in place instead of removing and compacting them; the
 * undo loops set it so the slot index they iterate over keeps pointing at the same line.
 */
public static boolean _automa = false;
/**
 * Tells intronume what the number typed in _txtnume means: a diner count when true (set by
 * btncomen), a destination table when false (set by btnacepe and sacarpagados).
 */
public static boolean _entreco = false;
/**
 * Link number for the destination table's header. querycomplete loads it from the Enlace column,
 * and actuamnumesa generates one only while it is still 0; querycomplete resets it to 0 when the
 * table is refused.
 */
public static long _numenlacenu = 0L;
/**
 * True only between activity_create and the first calculaori, which clears it; in PayCui mode that
 * first total calculation is what starts sacarpagados, and clearing it first keeps the nested
 * recalculations during the transfer from starting it again.
 */
public static boolean _privez = false;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgfon = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scvormain = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scvdemain = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltotalo = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltotald = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelo0 = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneld0 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbotones = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnacepe = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncanpe = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncomen = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnmueve = null;
public anywheresoftware.b4a.objects.PanelWrapper _espera = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlnume = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnume = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtnume = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblact = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnue = null;
public anywheresoftware.b4a.objects.IME _imenume = null;
/**
 * Row and label backgrounds built in activity_create: _at marks a selected destination row, _ve a
 * selected origin row, _tr (fully transparent) clears a highlight, and _ne is the number-prompt
 * label's background.
 */
public anywheresoftware.b4a.objects.drawable.GradientDrawable _at = null;
public anywheresoftware.b4a.objects.drawable.GradientDrawable _tr = null;
public anywheresoftware.b4a.objects.drawable.GradientDrawable _ne = null;
public anywheresoftware.b4a.objects.drawable.GradientDrawable _ve = null;
public b4a.example.dateutils _dateutils = null;
public talrovia.ast.main _main = null;
public talrovia.ast.facemitidas _facemitidas = null;
public talrovia.ast.terminal _terminal = null;
public talrovia.ast.parametros _parametros = null;
public talrovia.ast.pedidos _pedidos = null;
public talrovia.ast.s _s = null;
public talrovia.ast.imprimir _imprimir = null;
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
 * Finds the main module by class name under the app's package and invokes its static
 * initializeProcessGlobals by reflection; any failure is rethrown unchecked, so the activity stops
 * instead of running with main's globals uninitialized.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
public static Class<?> getObject() {
		return division.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first creation in the process builds processBA and sets the device scale; a
		// later creation instead finishes the earlier instance that onPause kept in previousOne,
		// unless that instance is this one.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "talrovia.ast", "talrovia.ast.division");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (division).");
				p.finish();
			}
		}
        // Stays paused until afterFirstLayout has raised activity_create; the full-screen flag is
        // applied before the content view is set.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
        		android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
		// Drops the reference to the previous activity BA; afterFirstLayout stores the new one
		// once the layout has a size.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The same WaitForLayout object is passed to the starter helper; when the helper returns
        // true, the first poll is scheduled here 5 ms later.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls on the main handler every 5 ms until the root layout reports a nonzero width, then
	 * pins its measured size and calls afterFirstLayout once; it gives up silently if the instance
	 * was cleared or the layout was already handled.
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
			// Fixes the measured height and width into the layout params, so the sizes that
			// activity_create reads from the activity stay those of the first layout pass.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA and wrapper, raises the Globals event and then activity_create, and
	 * finally clears the paused flag and raises activity_resume. Globals must run first because
	 * _globals creates the view wrappers and destination arrays that activity_create initializes
	 * and fills.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "talrovia.ast", "talrovia.ast.division");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the SHELL and CREATE events are raised and the activity wrapper is
        // re-initialized before the globals run.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "talrovia.ast.division", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (division) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// isFirst is cleared after the first create. If another instance became current while
		// activity_create ran, this one skips the resume steps.
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (division) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is called by reflection and any
        // failure is just logged.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Collects items in order until onCreateOptionsMenu turns each into an Android menu item.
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
            // The action-bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists; reflection keeps this working on platforms without the ActionBar class,
            // where the error is just logged.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that handles the menu returns true and skips the item building; with no collected
        // items the method returns false, so Android shows no menu.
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
                    // Items flagged addToBar are shown in the action bar when there is room, set
                    // by reflection because setShowAsAction needs API 11.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The event name is lower-cased and given a "_click" suffix, so the "Menu" item added
            // in activity_create raises menu_click, with the item title as the sender.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action bar home item is raised as activity_actionbarhomeclick.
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
    /**
     * Raised only when an activity_windowfocuschanged sub exists; none is defined in this class.
     */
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
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// The lookup for an activity_keypress sub is done once per instance and cached in the
		// Boolean field.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // With a keypress sub, the back key on API 18 and later is handed to a posted
            // HandleKeyDelayed and reported consumed at once. Other keys run the sub inline and
            // fall through to the default handling only when the sub returns false.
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
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        /**
         * A null or true result from activity_keypress consumes the key; a false result on the
         * back key finishes the activity here. _activity_keypress returns true on every path, so
         * closing is decided inside that sub.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                return true;
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// Same cached-lookup pattern as onKeyDown; no activity_keyup sub is defined in this class,
		// so key-up falls through to the default handling.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =(Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true) 
                return true;
		}
		return super.onKeyUp(keyCode, event);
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
        // Nothing is raised when activity_create never ran (_activity still null) or when this
        // instance has already been replaced.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        // With dontPause set, the pause event is still raised but the instance stays current and
        // unpaused.
        if (!dontPause)
            BA.LogInfo("** Activity (division) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (division) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A paused instance that is not finishing is kept so the next onCreate can finish it.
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
        	// Resume is raised from a posted ResumeMessage rather than inline, and only after the
        	// first create has built activityBA.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly; when it runs, it raises activity_resume only if that instance is
     * still mostCurrent, checking once before and once after clearing the paused flag.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            division mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (division) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to processBA's own handling before the hook, and the hook gets only the
		// request and result codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises Globals, which runs _globals below and recreates the view wrappers, destination
	 * arrays and flags for this instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode, 
        String permissions[], int[] grantResults) {
        // permissions and grantResults are read as parallel arrays, index by index.
        for (int i = 0;i < permissions.length;i++) {
            // Each permission raises its own event.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Loads the "Divide" layout, builds the colour gradients, sizes every view from the activity size,
 * adds both scroll lists and the "Finalizar" menu item, clears the destination and fills the
 * origin list. Filling the origin also computes its total, which in PayCui mode starts the
 * automatic transfer.
 */
public static String  _activity_create(boolean _firstTime) throws Exception{
anywheresoftware.b4a.object.XmlLayoutBuilder _xml = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmpini = null;
int _altolista = 0;
_xml = new anywheresoftware.b4a.object.XmlLayoutBuilder();
_bmpini = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
// The keyboard helper uses the "ImeNume" event prefix and is used by most handlers to hide the
// keyboard before dialogs.
mostCurrent._imenume.Initialize("ImeNume");
mostCurrent._activity.LoadLayout("Divide",mostCurrent.activityBA);
// Colours come from RGB triples held in main, so this screen follows the colour scheme set
// elsewhere in the app.
mostCurrent._ve.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.RGB(mostCurrent._main._cr1,mostCurrent._main._cg1,mostCurrent._main._cb1),anywheresoftware.b4a.keywords.Common.Colors.RGB(mostCurrent._main._dr1,mostCurrent._main._dg1,mostCurrent._main._db1)});
mostCurrent._at.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (0),(int) (0)),anywheresoftware.b4a.keywords.Common.Colors.RGB(mostCurrent._main._dr1,mostCurrent._main._dg1,mostCurrent._main._db1)});
mostCurrent._tr.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{0x00000000,0x00000000});
mostCurrent._ne.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),mostCurrent._main._nr1,mostCurrent._main._ng1,mostCurrent._main._nb1),anywheresoftware.b4a.keywords.Common.Colors.RGB(mostCurrent._main._dr1,mostCurrent._main._dg1,mostCurrent._main._db1)});
// _espera is a full-screen overlay with alpha 150 that starts hidden; the prompts and the save
// chain show it to cover the lists while they run.
mostCurrent._espera.setWidth(mostCurrent._activity.getWidth());
mostCurrent._espera.setHeight(mostCurrent._activity.getHeight());
mostCurrent._espera.setLeft((int) (0));
mostCurrent._espera.setTop((int) (0));
mostCurrent._espera.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (150),mostCurrent._main._nr1,mostCurrent._main._ng1,mostCurrent._main._nb1));
mostCurrent._espera.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The number prompt is a third of the activity in each direction, placed 10% down and 33% from the
// left; for a 1200x900 activity that is 400x300 at x=396, y=90. Its tag keeps the height it had
// from the layout file before the resize.
mostCurrent._pnlnume.setWidth((int) (mostCurrent._activity.getWidth()/(double)3));
mostCurrent._pnlnume.setTag((Object)(mostCurrent._pnlnume.getHeight()));
mostCurrent._pnlnume.setHeight((int) (mostCurrent._activity.getHeight()/(double)3));
mostCurrent._pnlnume.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._pnlnume.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA));
mostCurrent._pnlnume.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (225),mostCurrent._main._nr1,mostCurrent._main._ng1,mostCurrent._main._nb1));
mostCurrent._lblnume.setWidth(mostCurrent._pnlnume.getWidth());
mostCurrent._lblnume.setLeft((int) (0));
mostCurrent._lblnume.setTextSize((float) (mostCurrent._main._fzglo*mostCurrent._main._textsizeratio));
mostCurrent._lblnume.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._lblnume.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),mostCurrent._main._br1,mostCurrent._main._bg1,mostCurrent._main._bb1));
mostCurrent._lblnume.setBackground(mostCurrent._ne.getObject());
// The text box is centred vertically by the label's height rather than its own, and centred
// horizontally by its own width.
mostCurrent._txtnume.setTop((int) ((mostCurrent._pnlnume.getHeight()-mostCurrent._lblnume.getHeight())/(double)2));
mostCurrent._txtnume.setTextSize((float) (mostCurrent._main._fzglo*mostCurrent._main._textsizeratio));
mostCurrent._txtnume.setLeft((int) ((mostCurrent._pnlnume.getWidth()-mostCurrent._txtnume.getWidth())/(double)2));
mostCurrent._txtnume.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),mostCurrent._main._br1,mostCurrent._main._bg1,mostCurrent._main._bb1));
mostCurrent._imgfon.setLeft((int) (0));
mostCurrent._imgfon.setTop((int) (0));
mostCurrent._imgfon.setWidth(mostCurrent._activity.getWidth());
mostCurrent._imgfon.setHeight(mostCurrent._activity.getHeight());
mostCurrent._imgfon.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(mostCurrent._main._diini,mostCurrent._main._foini).getObject()));
// In PayCui mode the background image is raised over the lists and a progress dialog is shown
// while the transfer runs; otherwise the image goes behind and the title shows the table number
// from main._mesa.
if (mostCurrent._main._escobrapyc) { 
mostCurrent._imgfon.BringToFront();
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Conecta a PayCui"));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Confirmando pagos desde PayCui..."));
 }else {
mostCurrent._imgfon.SendToBack();
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Division mesa nro.: "+mostCurrent._main._mesa));
 };
// No row is highlighted at start.
_selectedrowo = (int) (-1);
_selectedrowd = (int) (-1);
mostCurrent._pnlbotones.setWidth(mostCurrent._activity.getWidth());
mostCurrent._pnlbotones.setLeft((int) (0));
// The button bar height has to be set before _altolista is computed from it.
mostCurrent._pnlbotones.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
// The button bar sits at the bottom: with a 1000 px tall activity it is 100 px high with its top
// at 900.
mostCurrent._pnlbotones.setTop((int) (mostCurrent._activity.getHeight()-mostCurrent._pnlbotones.getHeight()));
// The move button is the bar height minus 2% of the screen height (80 px in that example), 10%
// wide and starts at 45% of the width.
mostCurrent._btnmueve.setHeight((int) (mostCurrent._pnlbotones.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._btnmueve.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._btnmueve.setTypeface((android.graphics.Typeface)(mostCurrent._main._mifuente.getObject()));
mostCurrent._btnmueve.setTextSize((float) (mostCurrent._main._fzglo*1.5*mostCurrent._main._textsizeratio));
mostCurrent._btnmueve.setText(BA.ObjectToCharSequence(mostCurrent._s._unicodetostring(mostCurrent.activityBA,(int) (61838))));
mostCurrent._btnmueve.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._btnmueve.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA));
mostCurrent._btnacepe.setHeight((int) (mostCurrent._pnlbotones.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._btncanpe.setHeight((int) (mostCurrent._pnlbotones.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._btncomen.setHeight((int) (mostCurrent._pnlbotones.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._btnacepe.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._btncanpe.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._btncomen.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._btnacepe.setTextSize((float) (mostCurrent._main._fzglo*mostCurrent._main._textsizeratio));
mostCurrent._btncanpe.setTextSize((float) (mostCurrent._main._fzglo*mostCurrent._main._textsizeratio));
mostCurrent._btncomen.setTextSize((float) (mostCurrent._main._fzglo*mostCurrent._main._textsizeratio));
// The accept, diners and cancel buttons are each 16% wide with 1% gaps: accept covers 24–40%,
// diners 41–57% and cancel 58–74% of the width.
mostCurrent._btnacepe.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._btncanpe.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._btncomen.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._btnacepe.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._btncomen.setLeft((int) (mostCurrent._btnacepe.getLeft()+mostCurrent._btnacepe.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._btncanpe.setLeft((int) (mostCurrent._btncomen.getLeft()+mostCurrent._btncomen.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
// Both lists are created in code with a 500 px inner panel; each fill later sets the inner panel
// height to fit its rows.
mostCurrent._scvormain.Initialize(mostCurrent.activityBA,(int) (500));
mostCurrent._scvdemain.Initialize(mostCurrent.activityBA,(int) (500));
// Each list's height is the screen height minus the totals label and the button bar: 1000 − (60 +
// 100) = 840 px for a 60 px label.
_altolista = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-(mostCurrent._lbltotalo.getHeight()+mostCurrent._pnlbotones.getHeight()));
// The origin list spans 5–45% of the width and the destination list 55–95%, both from the top.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scvormain.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),_altolista);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scvdemain.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),_altolista);
mostCurrent._scvormain.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (55),mostCurrent._main._br1,mostCurrent._main._bg1,mostCurrent._main._bb1));
mostCurrent._scvdemain.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (55),mostCurrent._main._cr1,mostCurrent._main._cg1,mostCurrent._main._cb1));
// Below each list sit a caption label (20% wide) and the total label right after it, so each
// list's total lines up at 25% or 75% of the width.
mostCurrent._lblact.setTop((int) (mostCurrent._scvormain.getTop()+mostCurrent._scvormain.getHeight()));
mostCurrent._lblact.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._lblact.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._lblact.setTextSize((float) (mostCurrent._main._fzglo*mostCurrent._main._textsizeratio));
mostCurrent._lblact.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),mostCurrent._main._nr1,mostCurrent._main._ng1,mostCurrent._main._nb1));
mostCurrent._lbltotalo.setTop((int) (mostCurrent._scvormain.getTop()+mostCurrent._scvormain.getHeight()));
mostCurrent._lbltotalo.setTextSize((float) ((mostCurrent._main._fzglo+5)*mostCurrent._main._textsizeratio));
mostCurrent._lbltotalo.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._lbltotalo.setLeft((int) (mostCurrent._lblact.getWidth()+mostCurrent._lblact.getLeft()));
mostCurrent._lbltotalo.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),mostCurrent._main._nr1,mostCurrent._main._ng1,mostCurrent._main._nb1));
mostCurrent._lblnue.setTop((int) (mostCurrent._scvdemain.getTop()+mostCurrent._scvdemain.getHeight()));
mostCurrent._lblnue.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA));
mostCurrent._lblnue.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._lblnue.setTextSize((float) (mostCurrent._main._fzglo*mostCurrent._main._textsizeratio));
mostCurrent._lblnue.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),mostCurrent._main._nr1,mostCurrent._main._ng1,mostCurrent._main._nb1));
mostCurrent._lbltotald.setTop((int) (mostCurrent._scvdemain.getTop()+mostCurrent._scvdemain.getHeight()));
mostCurrent._lbltotald.setTextSize((float) ((mostCurrent._main._fzglo+5)*mostCurrent._main._textsizeratio));
mostCurrent._lbltotald.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._lbltotald.setLeft((int) (mostCurrent._lblnue.getWidth()+mostCurrent._lblnue.getLeft()));
mostCurrent._lbltotald.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),mostCurrent._main._nr1,mostCurrent._main._ng1,mostCurrent._main._nb1));
mostCurrent._lbltotalo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),mostCurrent._main._br1,mostCurrent._main._bg1,mostCurrent._main._bb1));
mostCurrent._lblact.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),mostCurrent._main._br1,mostCurrent._main._bg1,mostCurrent._main._bb1));
mostCurrent._lbltotald.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),mostCurrent._main._cr1,mostCurrent._main._cg1,mostCurrent._main._cb1));
mostCurrent._lblnue.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),mostCurrent._main._cr1,mostCurrent._main._cg1,mostCurrent._main._cb1));
mostCurrent._scvormain.BringToFront();
mostCurrent._scvdemain.BringToFront();
mostCurrent._scvormain.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._scvdemain.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlbotones.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The exit icon comes from the app's XML drawables and is shown in the action bar; its event name
// "Menu" is routed to _menu_click.
_bmpini = (anywheresoftware.b4a.objects.drawable.BitmapDrawable)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.BitmapDrawable(), (android.graphics.drawable.BitmapDrawable)(_xml.GetDrawable("ic_exit_to_app_white_24dp"))));
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("Finalizar"),"Menu",(android.graphics.Bitmap)(_bmpini.getBitmap()),anywheresoftware.b4a.keywords.Common.True);
// The destination must be empty and _privez set before the origin fill, because that fill's
// calculaori may start sacarpagados; _hadivid is cleared only after that chain has run.
_limpiardes();
_privez = anywheresoftware.b4a.keywords.Common.True;
_filloriscrollview();
_hadivid = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Handles the back key and the "Finalizar" item. With destination lines present, confirming either
 * moves every unit back and saves the origin (after an earlier save) or just closes. With an empty
 * destination it saves only if a split was already saved. Every path returns true, so the
 * framework never finishes the activity on its own.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
int _respuesta = 0;
int _i4 = 0;
mostCurrent._imenume.HideKeyboard(mostCurrent.activityBA);
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) { 
_i4 = 0;
boolean _hta = false;
_hta = anywheresoftware.b4a.keywords.Common.False;
{
final int step8 = 1;
final int limit8 = (int) (199);
_i4 = (int) (0) ;
// Only slots 0 to 199 are checked for a destination line.
for (;_i4 <= limit8 ;_i4 = _i4 + step8 ) {
if (_coddes[_i4]!=0) { 
_hta = anywheresoftware.b4a.keywords.Common.True;
if (true) break;
 };
 }
};
if (_hta==anywheresoftware.b4a.keywords.Common.True) { 
_respuesta = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("¿Desea cancelar la division de la comanda en curso?"),BA.ObjectToCharSequence(mostCurrent._main._ximes[(int) (3)]),mostCurrent._main._ximes[(int) (4)],"",mostCurrent._main._ximes[(int) (5)],(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_respuesta==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
if (_hadivid) { 
// move every destination line back to the origin before closing
_automa = anywheresoftware.b4a.keywords.Common.True;
{
final int step14 = 1;
final int limit14 = (int) (199);
_i4 = (int) (0) ;
for (;_i4 <= limit14 ;_i4 = _i4 + step14 ) {
if (_coddes[_i4]!=0) { 
// The loop counts down a copy of the unit count taken at the start; each btnmueve call with
// _nurdeto = -1 moves one unit of slot _i4 back to the origin. For 3 units that is three calls,
// leaving the slot at 0 units.
for (double _u = _unides[_i4]; _u > 0; _u--) {
_nurdeto = (int) (-1);
_nurdetd = _i4;
_btnmueve_click();
 }
 };
 }
};
_automa = anywheresoftware.b4a.keywords.Common.False;
// Starts the save chain: delete the origin lines, insert them again, update the header, then
// finish.
_cerrandoori();
 }else {
// Without an earlier save the activity just closes; no destination units are moved back on this
// path.
mostCurrent._activity.Finish();
 };
 }else {
// Answering no keeps the screen open.
return anywheresoftware.b4a.keywords.Common.True;
 };
 }else {
if (_hadivid) { 
_cerrandoori();
 }else {
mostCurrent._activity.Finish();
 };
 };
 };
return anywheresoftware.b4a.keywords.Common.True;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Replaces the whole origin bill with a single "MENU" line: _nuco units at _cudi each. For a 90.00
 * total split among 4 diners, intronume passes _cudi = 22.5, and slot 0 gets 4 units, amount 4 ×
 * 22.5 = 90 and weight 4. Every other slot is emptied.
 */
public static String  _actualizalineas(long _nuco,double _cudi) throws Exception{
int _i = 0;
int _nipl = 0;
int _nitp = 0;
long _codp = 0L;
{
final int step5 = 1;
final int limit5 = (int) (200);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
// Each non-empty line overwrites the saved tax classes and cashier, so the MENU line takes them
// from the last non-empty slot.
if (mostCurrent._main._codpla[_i]!=0) { 
_nipl = mostCurrent._main._nivpla[_i];
_nitp = mostCurrent._main._nicpla[_i];
_codp = mostCurrent._main._cajpla[_i];
 };
// All 201 slots are cleared, including the ones that were already empty.
mostCurrent._main._codpla[_i] = (long) (0);
mostCurrent._main._nompla[_i] = "";
mostCurrent._main._prepla[_i] = 0;
mostCurrent._main._unipla[_i] = 0;
mostCurrent._main._imppla[_i] = 0;
mostCurrent._main._pespla[_i] = 0;
mostCurrent._main._compla[_i] = (long) (0);
mostCurrent._main._nivpla[_i] = (int) (0);
mostCurrent._main._nicpla[_i] = (int) (0);
mostCurrent._main._tprpla[_i] = (int) (0);
mostCurrent._main._cajpla[_i] = (long) (0);
mostCurrent._main._grupla[_i] = (long) (0);
mostCurrent._main._perpla[_i] = (int) (0);
mostCurrent._main._tippla[_i] = "";
 }
};
// a single "MENU" line replaces the whole bill: one unit per diner at the per-diner amount
mostCurrent._main._codpla[(int) (0)] = (long) (999991);
mostCurrent._main._nompla[(int) (0)] = "MENU";
mostCurrent._main._prepla[(int) (0)] = _cudi;
mostCurrent._main._unipla[(int) (0)] = (double) (_nuco);
mostCurrent._main._imppla[(int) (0)] = _nuco*_cudi;
mostCurrent._main._pespla[(int) (0)] = (double) (_nuco);
mostCurrent._main._compla[(int) (0)] = (long) (0);
mostCurrent._main._nivpla[(int) (0)] = _nipl;
mostCurrent._main._nicpla[(int) (0)] = _nitp;
mostCurrent._main._tprpla[(int) (0)] = (int) (0);
mostCurrent._main._cajpla[(int) (0)] = _codp;
mostCurrent._main._grupla[(int) (0)] = (long) (991);
mostCurrent._main._perpla[(int) (0)] = (int) (1);
mostCurrent._main._tippla[(int) (0)] = "P";
// Marks the bill as changed, so closing goes through cerrandoori and writes the MENU line to the
// table.
_hadivid = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _actualmesa() throws Exception{
int _i = 0;
int _j = 0;
String _sql2 = "";
_j = (int) (0);
{
final int step5 = 1;
final int limit5 = (int) (200);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
if (mostCurrent._main._codpla[_i]!=0) { 
DateTime.setDateFormat("dd/MM/yyyy");
_j = (int) (_j+1);
// A line whose name lacks main._c_peso has its weight set to its unit count before the weight is
// written.
if (mostCurrent._main._nompla[_i].indexOf(mostCurrent._main._c_peso)==-1) { 
mostCurrent._main._pespla[_i] = mostCurrent._main._unipla[_i];
 };
_sql2 = "INSERT INTO "+mostCurrent._main._gsnt+"Ml01 ";
_sql2 = _sql2+"(NrMesa,Articulo1,Linea,Grupo,Nombre,Cantidad,Precio,TipoIva,TipoICo,Fecha,";
_sql2 = _sql2+"Articulo2,Importe,ImporteIva,ImporteICo,TipoPrecio,Peso,Cajero,Persona,NuGrupo) VALUES ";
// Single quotes in the dish name are doubled so the name stays one SQL string literal; Grupo is
// written as 0 and Persona as 1, while NuGrupo carries the line's group.
_sql2 = _sql2+"("+mostCurrent._main._mesa+","+BA.NumberToString(mostCurrent._main._codpla[_i])+","+BA.NumberToString(_j)+",0,'"+mostCurrent._main._nompla[_i].replace("'","''")+"',";
// Quantity is written with exactly two decimals; price, amount and weight use main._ndec decimals.
_sql2 = _sql2+anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._main._unipla[_i],(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+","+anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._main._prepla[_i],(int) (1),mostCurrent._main._ndec,mostCurrent._main._ndec,anywheresoftware.b4a.keywords.Common.False)+","+BA.NumberToString(mostCurrent._main._nivpla[_i])+","+BA.NumberToString(mostCurrent._main._nicpla[_i])+",'";
_sql2 = _sql2+DateTime.Date(DateTime.getNow())+"',"+BA.NumberToString(mostCurrent._main._compla[_i])+","+anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._main._imppla[_i],(int) (1),mostCurrent._main._ndec,mostCurrent._main._ndec,anywheresoftware.b4a.keywords.Common.False)+",";
_sql2 = _sql2+"0,0,"+BA.NumberToString(mostCurrent._main._tprpla[_i])+","+anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._main._pespla[_i],(int) (1),mostCurrent._main._ndec,mostCurrent._main._ndec,anywheresoftware.b4a.keywords.Common.False)+","+BA.NumberToString(mostCurrent._main._cajpla[_i])+",";
_sql2 = _sql2+BA.NumberToString((int) (1))+","+BA.NumberToString(mostCurrent._main._grupla[_i])+")";
mostCurrent._main._sql1.AddNonQueryToBatch(_sql2,(anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List) anywheresoftware.b4a.keywords.Common.Null));
 };
 }
};
// _sql2 still holds the last statement built, so it is non-empty exactly when at least one line
// was queued. Then the batch runs with task 2 (next: actuammesa). With no lines, the header update
// is called directly with _sinmovi set.
if (_sql2.length()!=0) { 
_executeremotenonquery("",(int) (2));
_sinmovi = anywheresoftware.b4a.keywords.Common.False;
 }else {
_sinmovi = anywheresoftware.b4a.keywords.Common.True;
_actuammesa();
 };
return "";
}
/**
 * Same insert step as actualmesa for the destination arrays, written under the table number in
 * main._numesa and run with task 5, whose completion calls actuamnumesa. With no lines it calls
 * actuamnumesa directly with _sinmovi set.
 */
public static String  _actualnumesa() throws Exception{
int _i = 0;
int _j = 0;
String _sql2 = "";
_j = (int) (0);
{
final int step5 = 1;
final int limit5 = (int) (200);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
if (_coddes[_i]!=0) { 
DateTime.setDateFormat("dd/MM/yyyy");
_j = (int) (_j+1);
_sql2 = "INSERT INTO "+mostCurrent._main._gsnt+"Ml01 ";
_sql2 = _sql2+"(NrMesa,Articulo1,Linea,Grupo,Nombre,Cantidad,Precio,TipoIva,TipoICo,Fecha,";
_sql2 = _sql2+"Articulo2,Importe,ImporteIva,ImporteICo,TipoPrecio,Peso,Cajero,Persona,NuGrupo) VALUES ";
_sql2 = _sql2+"("+mostCurrent._main._numesa+","+BA.NumberToString(_coddes[_i])+","+BA.NumberToString(_j)+",0,'"+_nomdes[_i].replace("'","''")+"',";
_sql2 = _sql2+anywheresoftware.b4a.keywords.Common.NumberFormat2(_unides[_i],(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+","+anywheresoftware.b4a.keywords.Common.NumberFormat2(_predes[_i],(int) (1),mostCurrent._main._ndec,mostCurrent._main._ndec,anywheresoftware.b4a.keywords.Common.False)+","+BA.NumberToString(_nivdes[_i])+","+BA.NumberToString(_nicdes[_i])+",'";
_sql2 = _sql2+DateTime.Date(DateTime.getNow())+"',"+BA.NumberToString(_comdes[_i])+","+anywheresoftware.b4a.keywords.Common.NumberFormat2(_impdes[_i],(int) (1),mostCurrent._main._ndec,mostCurrent._main._ndec,anywheresoftware.b4a.keywords.Common.False)+",";
_sql2 = _sql2+"0,0,"+BA.NumberToString(_tprdes[_i])+","+anywheresoftware.b4a.keywords.Common.NumberFormat2(_pesdes[_i],(int) (1),mostCurrent._main._ndec,mostCurrent._main._ndec,anywheresoftware.b4a.keywords.Common.False)+","+BA.NumberToString(_cajdes[_i])+",";
_sql2 = _sql2+BA.NumberToString((int) (1))+","+BA.NumberToString(_grudes[_i])+")";
mostCurrent._main._sql1.AddNonQueryToBatch(_sql2,(anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List) anywheresoftware.b4a.keywords.Common.Null));
 };
 }
};
if (_sql2.length()!=0) { 
_executeremotenonquery("",(int) (5));
_sinmovi = anywheresoftware.b4a.keywords.Common.False;
 }else {
_sinmovi = anywheresoftware.b4a.keywords.Common.True;
_actuamnumesa();
 };
return "";
}
/**
 * Recomputes the origin total and updates the origin table's header row, then runs with task 3,
 * whose completion resets main._mesa to "0", clears the destination and finishes.
 */
public static String  _actuammesa() throws Exception{
String _sql2 = "";
_calculaori();
if (_sumtoto==0 && _sinmovi==anywheresoftware.b4a.keywords.Common.True) { 
// empty table: reset its header to the free state
_sql2 = "UPDATE "+mostCurrent._main._gsnt+"Me01 SET ";
// The reset writes Hora '12:00:59', one of the two values compmesa's free-table filter matches, so
// an emptied origin table shows up as free for later splits.
_sql2 = _sql2+"FechaDia = '01/01/1980',Hora = '12:00:59',";
// The client column is cleared only when main._nrcliente is 0.
if (mostCurrent._main._nrcliente==0) { 
_sql2 = _sql2+"Cliente = 0,";
 };
_sql2 = _sql2+"Comensales = 0,Impresa = 0,NrFactura = 0,Idioma = 0,Serie = '',";
_sql2 = _sql2+"Camarero = 0,TipoMesa = ' ',";
_sql2 = _sql2+"Descuento = 0,Training = 0,";
_sql2 = _sql2+"Importe = 0,Estado = ' ',UltimaLinea = 0,RegistroLinea = 0,";
_sql2 = _sql2+"Separacion = 0,nrReimp = 0,Enlace = 0,UltimoPedido = '.',cBanco = 0,PendConfirmar = '.'";
 }else {
// A diner count of 0 is raised to 1 in main before it is written.
if (mostCurrent._main._comensales==0) { 
mostCurrent._main._comensales = (int) (1);
 };
DateTime.setDateFormat("dd/MM/yyyy");
_sql2 = "UPDATE "+mostCurrent._main._gsnt+"Me01 SET ";
_sql2 = _sql2+"FechaDia = '"+DateTime.Date(DateTime.getNow())+"',";
DateTime.setTimeFormat("HH:mm:ss");
_sql2 = _sql2+"Hora = '"+DateTime.Time(DateTime.getNow())+"',";
if (mostCurrent._main._codcliente!=0) { 
_sql2 = _sql2+"Cliente = "+BA.NumberToString(mostCurrent._main._codcliente)+",";
 };
_sql2 = _sql2+"Idioma = "+BA.NumberToString(mostCurrent._main._idioma)+",";
_sql2 = _sql2+"Importe = "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_sumtoto,(int) (1),mostCurrent._main._ndec,mostCurrent._main._ndec,anywheresoftware.b4a.keywords.Common.False)+",";
_sql2 = _sql2+"Comensales = "+BA.NumberToString(mostCurrent._main._comensales)+",Impresa = 0,PendConfirmar = '.',";
_sql2 = _sql2+"Camarero = "+BA.NumberToString(mostCurrent._main._cajero)+",Estado = ' ',UltimaLinea = 0,RegistroLinea = "+mostCurrent._main._deviin+",";
_sql2 = _sql2+"UltimoPedido = '.',";
// In PayCui mode the bank field comes from the first entry of main._glopycclmesa; otherwise
// main._x_clvpyc is written.
if (mostCurrent._main._escobrapyc) { 
_sql2 = _sql2+"cBanco = "+BA.NumberToString(mostCurrent._main._glopycclmesa[(int) (0)])+",";
 }else {
_sql2 = _sql2+"cBanco = "+BA.NumberToString(mostCurrent._main._x_clvpyc)+",";
 };
_sql2 = _sql2+"Training = 1";
 };
_sql2 = _sql2+" Where NrMesa = "+mostCurrent._main._mesa;
_executeremotenonquery(_sql2,(int) (3));
return "";
}
/**
 * Recomputes the destination total and updates the destination table's header; it is the same
 * update as actuammesa, except for the bank and training values and the link number. The WHERE
 * uses main._numesa, and task 6 makes the completion call aotradivi.
 */
public static String  _actuamnumesa() throws Exception{
String _sql2 = "";
long _enlacenu1l = 0L;
_calculades();
if (_sumtotd==0 && _sinmovi==anywheresoftware.b4a.keywords.Common.True) { 
// empty table: reset its header to the free state
_sql2 = "UPDATE "+mostCurrent._main._gsnt+"Me01 SET ";
_sql2 = _sql2+"FechaDia = '01/01/1980',Hora = '12:00:59',";
if (mostCurrent._main._nrcliente==0) { 
_sql2 = _sql2+"Cliente = 0,";
 };
_sql2 = _sql2+"Comensales = 0,Impresa = 0,NrFactura = 0,Idioma = 0,Serie = '',";
_sql2 = _sql2+"Camarero = 0,TipoMesa = ' ',";
_sql2 = _sql2+"Descuento = 0,Training = 0,";
_sql2 = _sql2+"Importe = 0,Estado = ' ',UltimaLinea = 0,RegistroLinea = 0,";
_sql2 = _sql2+"Separacion = 0,nrReimp = 0,Enlace = 0,UltimoPedido = '.',cBanco = 0,PendConfirmar = '.'";
 }else {
if (mostCurrent._main._comensales==0) { 
mostCurrent._main._comensales = (int) (1);
 };
DateTime.setDateFormat("dd/MM/yyyy");
_sql2 = "UPDATE "+mostCurrent._main._gsnt+"Me01 SET ";
_sql2 = _sql2+"FechaDia = '"+DateTime.Date(DateTime.getNow())+"',";
DateTime.setTimeFormat("HH:mm:ss");
_sql2 = _sql2+"Hora = '"+DateTime.Time(DateTime.getNow())+"',";
if (mostCurrent._main._codcliente!=0) { 
_sql2 = _sql2+"Cliente = "+BA.NumberToString(mostCurrent._main._codcliente)+",";
 };
_sql2 = _sql2+"Idioma = "+BA.NumberToString(mostCurrent._main._idioma)+",";
_sql2 = _sql2+"Importe = "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_sumtotd,(int) (1),mostCurrent._main._ndec,mostCurrent._main._ndec,anywheresoftware.b4a.keywords.Common.False)+",";
_sql2 = _sql2+"Comensales = "+BA.NumberToString(mostCurrent._main._comensales)+",Impresa = 0,PendConfirmar = '.',";
_sql2 = _sql2+"Camarero = "+BA.NumberToString(mostCurrent._main._cajero)+",Estado = ' ',UltimaLinea = 0,RegistroLinea = "+mostCurrent._main._deviin+",";
_sql2 = _sql2+"UltimoPedido = '.',";
// In PayCui mode the new table gets bank 0 and Training 0; otherwise bank main._x_clvpyc and
// Training 1.
if (mostCurrent._main._escobrapyc) { 
_sql2 = _sql2+"cBanco = 0,Training = 0";
 }else {
_sql2 = _sql2+"cBanco = "+BA.NumberToString(mostCurrent._main._x_clvpyc)+",Training = 1";
 };
// A link number is generated only when querycomplete loaded none and both main._qrc_reg and
// main._qrac allow it; a nonzero loaded value is left as it is in the table.
if (_numenlacenu==0) { 
if (mostCurrent._main._qrc_reg!=0 && mostCurrent._main._qrac) { 
// link number: random leading digit, table number, random tail
_enlacenu1l = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (9))*1000000000L;
// The middle digits come from the origin table number in main._mesa. For a leading digit of 3,
// table "12" and a random tail of 45678, the result is 3,000,000,000 + 12,000,000 + 45,678 =
// 3,012,045,678.
_enlacenu1l = _enlacenu1l+(long) (Double.parseDouble(mostCurrent._main._mesa)*1E06);
_enlacenu1l = _enlacenu1l+anywheresoftware.b4a.keywords.Common.Rnd((int) (999),(int) (999999));
_numenlacenu = _enlacenu1l;
_sql2 = _sql2+",Enlace = "+BA.NumberToString(_numenlacenu);
 };
 };
 };
_sql2 = _sql2+" Where NrMesa = "+mostCurrent._main._numesa;
_executeremotenonquery(_sql2,(int) (6));
return "";
}
/**
 * Runs after the destination header is saved: empties the destination, keeps _hadivid set so
 * closing rewrites the origin, clears main._numesa and rebuilds both lists.
 */
public static String  _aotradivi() throws Exception{
_limpiardes();
_hadivid = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._imenume.HideKeyboard(mostCurrent.activityBA);
if (mostCurrent._main._escobrapyc==anywheresoftware.b4a.keywords.Common.False) { 
// Outside PayCui mode the divided-table marker is cleared and a message names the table that
// received the lines; in PayCui mode the marker instead holds the new table number.
mostCurrent._main._mesadividida = (long) (0);
mostCurrent._main._cobromesadiv = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Cuenta nueva enviada a la mesa numero "+mostCurrent._main._numesa),BA.ObjectToCharSequence(mostCurrent._main._nprogram),mostCurrent.activityBA);
 }else {
mostCurrent._main._mesadividida = (long) (Double.parseDouble(mostCurrent._main._numesa));
 };
mostCurrent._main._numesa = "";
_filldesscrollview();
_filloriscrollview();
mostCurrent._espera.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgfon.SendToBack();
// In PayCui mode btnacepe_click now finds an empty destination with _hadivid set, so it calls
// cerrandoori and the origin is saved and the activity finishes with no user step.
if (mostCurrent._main._escobrapyc) { 
_btnacepe_click();};
return "";
}
/**
 * With an empty destination, accepting closes: it saves the origin if a split happened, otherwise
 * it just finishes. With destination lines, it opens the number prompt in table mode (_entreco
 * false), and pressing enter there goes on through intronume.
 */
public static String  _btnacepe_click() throws Exception{
boolean _hayd = false;
int _i = 0;
_hayd = anywheresoftware.b4a.keywords.Common.False;
{
final int step4 = 1;
final int limit4 = (int) (199);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
if (_coddes[_i]!=0) { 
_hayd = anywheresoftware.b4a.keywords.Common.True;
if (true) break;
 };
 }
};
if (_hayd==anywheresoftware.b4a.keywords.Common.False) { 
if (_hadivid) { 
_cerrandoori();
 }else {
mostCurrent._activity.Finish();
 };
 }else {
_entreco = anywheresoftware.b4a.keywords.Common.False;
// The prompt is the overlay, the label and the text box together; lblnume's visibility is the flag
// the row and move handlers test to ignore taps while it is open.
mostCurrent._lblnume.setText(BA.ObjectToCharSequence("Mesa destino"));
mostCurrent._lblnume.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtnume.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._espera.BringToFront();
mostCurrent._espera.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtnume.setText(BA.ObjectToCharSequence(""));
mostCurrent._txtnume.RequestFocus();
mostCurrent._imenume.ShowKeyboard(((android.view.View)mostCurrent._txtnume.getObject()));
 };
return "";
}
/**
 * Cancel is ignored while the number prompt is open. With destination lines it asks before moving
 * everything back; with none it saves or finishes under the same rule as btnacepe_click.
 */
public static String  _btncanpe_click() throws Exception{
int _respuesta = 0;
boolean _hta = false;
int _i2 = 0;
if (mostCurrent._lblnume.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
_hta = anywheresoftware.b4a.keywords.Common.False;
_i2 = 0;
{
final int step4 = 1;
final int limit4 = (int) (199);
_i2 = (int) (0) ;
for (;_i2 <= limit4 ;_i2 = _i2 + step4 ) {
if (_coddes[_i2]!=0) { 
_hta = anywheresoftware.b4a.keywords.Common.True;
if (true) break;
 };
 }
};
if (_hta==anywheresoftware.b4a.keywords.Common.True) { 
_respuesta = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("¿Desea cancelar la división de la comanda en curso?"),BA.ObjectToCharSequence(mostCurrent._main._ximes[(int) (3)]),mostCurrent._main._ximes[(int) (4)],"",mostCurrent._main._ximes[(int) (5)],(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_respuesta==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// After an earlier save, every unit of each destination line returns to the origin and the table
// is saved again. With _automa set, rows keep their slots, so _i2 still matches.
if (_hadivid) { 
_automa = anywheresoftware.b4a.keywords.Common.True;
{
final int step11 = 1;
final int limit11 = (int) (199);
_i2 = (int) (0) ;
for (;_i2 <= limit11 ;_i2 = _i2 + step11 ) {
if (_coddes[_i2]!=0) { 
for (double _u = _unides[_i2]; _u > 0; _u--) {
_nurdeto = (int) (-1);
_nurdetd = _i2;
_btnmueve_click();
 }
 };
 }
};
_automa = anywheresoftware.b4a.keywords.Common.False;
_cerrandoori();
 }else {
mostCurrent._activity.Finish();
 };
 }else {
// Answering no leaves the split as it is.
return "";
 };
 }else {
if (_hadivid) { 
_cerrandoori();
 }else {
mostCurrent._activity.Finish();
 };
 };
 };
return "";
}
/**
 * Starts the per-diner split, but only when the origin total label is nonzero and nothing is in
 * the destination; otherwise it explains that the split by dishes must be accepted or cancelled
 * first.
 */
public static String  _btncomen_click() throws Exception{
boolean _hayd = false;
int _i2 = 0;
if (mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._lbltotalo.getText())!=0) { 
_hayd = anywheresoftware.b4a.keywords.Common.False;
_i2 = 0;
{
final int step5 = 1;
final int limit5 = (int) (199);
_i2 = (int) (0) ;
for (;_i2 <= limit5 ;_i2 = _i2 + step5 ) {
if (_coddes[_i2]!=0) { 
_hayd = anywheresoftware.b4a.keywords.Common.True;
if (true) break;
 };
 }
};
if (_hayd==anywheresoftware.b4a.keywords.Common.False) { 
_entreco = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._lblnume.setText(BA.ObjectToCharSequence("Nro. de comensales"));
mostCurrent._lblnume.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtnume.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._espera.BringToFront();
mostCurrent._espera.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtnume.setText(BA.ObjectToCharSequence(""));
mostCurrent._txtnume.RequestFocus();
mostCurrent._imenume.ShowKeyboard(((android.view.View)mostCurrent._txtnume.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Para realizar una división de la cuenta entre "+"comensales debe ACEPTAR o CANCELAR la división en cu"+"rso por platos"),BA.ObjectToCharSequence(mostCurrent._main._ximes[(int) (3)]),mostCurrent.activityBA);
 };
 };
return "";
}
/**
 * Moves one unit of the selected line between the lists: _di is −1 when the unit leaves origin
 * slot _nurdeto and +1 when it returns from destination slot _nurdetd. The line's fields are
 * copied first, so a new slot can be filled in the receiving list. Each list is then updated by
 * article code, compacted if a line reached 0 units, refilled and scrolled. Ignored while the
 * number prompt is open.
 */
public static String  _btnmueve_click() throws Exception{
int _di = 0;
boolean _hayd = false;
int _i2 = 0;
long _code = 0L;
String _nome = "";
double _prec = 0;
long _comd = 0L;
int _nipl = 0;
int _nitp = 0;
int _tprd = 0;
long _cajd = 0L;
long _grup = 0L;
int _perd = 0;
String _tipp = "";
if (mostCurrent._lblnume.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
// di is the change in units for the origin list; the destination gets -di
if (_nurdeto!=-1) { 
_code = mostCurrent._main._codpla[_nurdeto];
_nome = mostCurrent._main._nompla[_nurdeto];
_prec = mostCurrent._main._prepla[_nurdeto];
_comd = mostCurrent._main._compla[_nurdeto];
_nipl = mostCurrent._main._nivpla[_nurdeto];
_nitp = mostCurrent._main._nicpla[_nurdeto];
_tprd = mostCurrent._main._tprpla[_nurdeto];
_cajd = mostCurrent._main._cajpla[_nurdeto];
_grup = mostCurrent._main._grupla[_nurdeto];
_perd = mostCurrent._main._perpla[_nurdeto];
_tipp = mostCurrent._main._tippla[_nurdeto];
_di = (int) (-1);
 }else {
_code = _coddes[_nurdetd];
_nome = _nomdes[_nurdetd];
_prec = _predes[_nurdetd];
_comd = _comdes[_nurdetd];
_nipl = _nivdes[_nurdetd];
_nitp = _nicdes[_nurdetd];
_tprd = _tprdes[_nurdetd];
_cajd = _cajdes[_nurdetd];
_grup = _grudes[_nurdetd];
_perd = _perdes[_nurdetd];
_tipp = _tipdes[_nurdetd];
_di = (int) (1);
 };
{
final int step30 = 1;
final int limit30 = (int) (200);
_i2 = (int) (0) ;
for (;_i2 <= limit30 ;_i2 = _i2 + step30 ) {
// The line is found by article code, so the first slot with that code takes the change. The amount
// is recomputed as units × price through a number-to-text-to-number round trip.
if (mostCurrent._main._codpla[_i2]==_code) { 
mostCurrent._main._unipla[_i2] = _di+mostCurrent._main._unipla[_i2];
mostCurrent._main._pespla[_i2] = mostCurrent._main._unipla[_i2];
mostCurrent._main._imppla[_i2] = mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(mostCurrent._main._unipla[_i2]*mostCurrent._main._prepla[_i2]));
_hayd = anywheresoftware.b4a.keywords.Common.False;
if (true) break;
 }else 
if (mostCurrent._main._codpla[_i2]==0 && _di>0) { 
mostCurrent._main._codpla[_i2] = _code;
mostCurrent._main._nompla[_i2] = _nome;
mostCurrent._main._prepla[_i2] = _prec;
mostCurrent._main._unipla[_i2] = _di;
mostCurrent._main._imppla[_i2] = mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(mostCurrent._main._unipla[_i2]*mostCurrent._main._prepla[_i2]));
mostCurrent._main._pespla[_i2] = _di;
mostCurrent._main._compla[_i2] = _comd;
mostCurrent._main._nivpla[_i2] = _nipl;
mostCurrent._main._nicpla[_i2] = _nitp;
mostCurrent._main._tprpla[_i2] = _tprd;
mostCurrent._main._cajpla[_i2] = _cajd;
mostCurrent._main._grupla[_i2] = _grup;
mostCurrent._main._perpla[_i2] = _perd;
mostCurrent._main._tippla[_i2] = _tipp;
_hayd = anywheresoftware.b4a.keywords.Common.True;
if (true) break;
 }else 
if (mostCurrent._main._codpla[_i2]==0 && _di<0) { 
_hayd = anywheresoftware.b4a.keywords.Common.False;
if (true) break;
 };
 }
};
// With _automa false, a line left with 0 units is cleared and the following lines are shifted up
// one slot, and the selection is dropped because the slot now holds another line.
_posori = _i2;
if (_automa==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._main._unipla[_i2]==0) { 
_quitalineaori(_i2);
_nurdeto = (int) (-1);
_ordenaori();
 };
 };
_filloriscrollview();
// While the origin row stays selected, a newly appended line scrolls the list to the end;
// otherwise the row index is kept and the list scrolls to _alpan × slot, for example 50 × 5 = 250
// px.
if (_nurdeto!=-1) { 
if (_hayd==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._scvormain.FullScroll(anywheresoftware.b4a.keywords.Common.True);
 }else {
_selectedrowo = _i2;
_getviewo(_selectedrowo).setBackground(mostCurrent._tr.getObject());
 };
mostCurrent._scvormain.setScrollPosition(_alpan*_i2);
 };
{
final int step79 = 1;
final int limit79 = (int) (200);
_i2 = (int) (0) ;
for (;_i2 <= limit79 ;_i2 = _i2 + step79 ) {
// The destination gets the opposite change, −_di: one more unit when the origin gave one, one
// fewer when it took one back, with the same create-or-stop rules at the first empty slot.
if (_coddes[_i2]==_code) { 
_unides[_i2] = _unides[_i2]-_di;
_pesdes[_i2] = _unides[_i2];
_impdes[_i2] = mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_unides[_i2]*_predes[_i2]));
_hayd = anywheresoftware.b4a.keywords.Common.False;
if (true) break;
 }else 
if (_coddes[_i2]==0 && _di<0) { 
_coddes[_i2] = _code;
_nomdes[_i2] = _nome;
_predes[_i2] = _prec;
_unides[_i2] = -_di;
_impdes[_i2] = mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_unides[_i2]*_predes[_i2]));
_pesdes[_i2] = -_di;
_comdes[_i2] = _comd;
_nivdes[_i2] = _nipl;
_nicdes[_i2] = _nitp;
_tprdes[_i2] = _tprd;
_cajdes[_i2] = _cajd;
_grudes[_i2] = _grup;
_perdes[_i2] = _perd;
_tipdes[_i2] = _tipp;
_hayd = anywheresoftware.b4a.keywords.Common.True;
if (true) break;
 }else 
if (_coddes[_i2]==0 && _di>0) { 
_hayd = anywheresoftware.b4a.keywords.Common.False;
if (true) break;
 };
 }
};
_posdes = _i2;
// Same zero-unit removal and compaction as the origin, guarded by _automa.
if (_automa==anywheresoftware.b4a.keywords.Common.False) { 
if (_unides[_i2]==0) { 
_quitalineades(_i2);
_nurdetd = (int) (-1);
_ordenades();
 };
 };
_filldesscrollview();
if (_nurdetd!=-1) { 
if (_hayd==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._scvdemain.FullScroll(anywheresoftware.b4a.keywords.Common.True);
 }else {
_selectedrowd = _i2;
_getviewd(_selectedrowd).setBackground(mostCurrent._tr.getObject());
 };
mostCurrent._scvdemain.setScrollPosition(_alpan*_i2);
 };
// Disabled after each move, so the next move needs another row tap, or a long click, which moves
// at once.
mostCurrent._btnmueve.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Sums the destination amounts into _sumtotd and shows it in _lbltotald; it follows the same rules
 * as calculaori, which has a worked example.
 */
public static String  _calculades() throws Exception{
int _i = 0;
double _ivad = 0;
double _tot1 = 0;
double _tot2 = 0;
double _tot3 = 0;
double _tot4 = 0;
double _tot5 = 0;
String _ivfa = "";
double _total0 = 0;
double _total1 = 0;
double _total2 = 0;
double _total3 = 0;
double _total4 = 0;
double _basivagr = 0;
double _icof = 0;
_sumtotd = 0;
_ivfa = mostCurrent._main._ivfa;
{
final int step13 = 1;
final int limit13 = (int) (200);
_i = (int) (0) ;
for (;_i <= limit13 ;_i = _i + step13 ) {
// Slots with a zero code or zero amount are skipped, and so are lines with code 999990.
if (_coddes[_i]!=0 && _impdes[_i]!=0 && _coddes[_i]!=999990) { 
_sumtotd = _sumtotd+_impdes[_i];
switch (BA.switchObjectToInt(_nivdes[_i],(int) (0),(int) (1),(int) (2),(int) (3))) {
case 0: {
_total0 = _total0+_impdes[_i];
 break; }
case 1: {
_total1 = _total1+_impdes[_i];
// Tax rates are cast to int, so a fractional rate loses its decimals before use.
_ivad = (int) (mostCurrent._main._iiva1);
 break; }
case 2: {
_total2 = _total2+_impdes[_i];
_ivad = (int) (mostCurrent._main._iiva2);
 break; }
case 3: {
_total3 = _total3+_impdes[_i];
_ivad = (int) (mostCurrent._main._iiva3);
 break; }
default: {
_total4 = _total4+_impdes[_i];
_ivad = (int) (mostCurrent._main._iiva4);
 break; }
}
;
_basivagr = 0;
if (_nivdes[_i]>0) { 
if ((_ivfa).equals("A")) { 
// In "A" mode the line's tax is added on top; in the other mode only the part already included in
// the price is computed, and it is not added to the total.
_basivagr = _impdes[_i]*_ivad/100.0;
 }else {
if (_ivad!=0) { 
_basivagr = _impdes[_i]/(1.0+_ivad/100.0);
 };
_basivagr = (_impdes[_i]-_basivagr);
 };
 };
switch (BA.switchObjectToInt(_nicdes[_i],(int) (0),(int) (1),(int) (2),(int) (3))) {
case 0: {
_tot1 = _impdes[_i]+_tot1;
 break; }
case 1: {
_tot2 = _impdes[_i]+_tot2;
_ivad = (int) (mostCurrent._main._iico1);
 break; }
case 2: {
_tot3 = _impdes[_i]+_tot3;
_ivad = (int) (mostCurrent._main._iico2);
 break; }
case 3: {
_tot4 = _impdes[_i]+_tot4;
_ivad = (int) (mostCurrent._main._iico3);
 break; }
default: {
_tot5 = _impdes[_i]+_tot5;
_ivad = (int) (mostCurrent._main._iico4);
 break; }
}
;
_icof = 0;
if (_nicdes[_i]>0) { 
if ((_ivfa).equals("A")) { 
_icof = _impdes[_i]*_ivad/100.0;
 }else {
if (_ivad!=0) { 
_icof = _impdes[_i]/(1.0+_ivad/100.0);
 };
_icof = (_impdes[_i]-_icof);
 };
 };
// taxes added on top of the price
if ((_ivfa).equals("A")) { 
_sumtotd = _basivagr+_sumtotd+_icof;
 };
 };
 }
};
mostCurrent._lbltotald.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_sumtotd,(int) (1),mostCurrent._main._ndec,mostCurrent._main._ndec,anywheresoftware.b4a.keywords.Common.True)));
return "";
}
/**
 * Sums the origin amounts into _sumtoto and shows it in _lbltotalo. In "A" tax mode each line's
 * VAT and second tax are added on top: an amount of 10.00 with VAT class 1 at a rate of 10 and tax
 * class 0 adds 10 + 1.00 + 0 = 11.00. Lines with code 999990 or a zero amount are skipped.
 */
public static String  _calculaori() throws Exception{
int _i = 0;
double _ivad = 0;
double _tot1 = 0;
double _tot2 = 0;
double _tot3 = 0;
double _tot4 = 0;
double _tot5 = 0;
String _ivfa = "";
double _total0 = 0;
double _total1 = 0;
double _total2 = 0;
double _total3 = 0;
double _total4 = 0;
double _basivagr = 0;
double _icof = 0;
_sumtoto = 0;
_ivfa = mostCurrent._main._ivfa;
{
final int step13 = 1;
final int limit13 = (int) (200);
_i = (int) (0) ;
for (;_i <= limit13 ;_i = _i + step13 ) {
if (mostCurrent._main._codpla[_i]!=0 && mostCurrent._main._imppla[_i]!=0 && mostCurrent._main._codpla[_i]!=999990) { 
_sumtoto = _sumtoto+mostCurrent._main._imppla[_i];
// Class 0 means no VAT; classes 1–3 use main's rates 1–3, and any other value uses rate 4, but
// only classes above 0 compute a tax.
switch (BA.switchObjectToInt(mostCurrent._main._nivpla[_i],(int) (0),(int) (1),(int) (2),(int) (3))) {
case 0: {
_total0 = _total0+mostCurrent._main._imppla[_i];
 break; }
case 1: {
_total1 = _total1+mostCurrent._main._imppla[_i];
_ivad = (int) (mostCurrent._main._iiva1);
 break; }
case 2: {
_total2 = _total2+mostCurrent._main._imppla[_i];
_ivad = (int) (mostCurrent._main._iiva2);
 break; }
case 3: {
_total3 = _total3+mostCurrent._main._imppla[_i];
_ivad = (int) (mostCurrent._main._iiva3);
 break; }
default: {
_total4 = _total4+mostCurrent._main._imppla[_i];
_ivad = (int) (mostCurrent._main._iiva4);
 break; }
}
;
_basivagr = 0;
if (mostCurrent._main._nivpla[_i]>0) { 
if ((_ivfa).equals("A")) { 
_basivagr = mostCurrent._main._imppla[_i]*_ivad/100.0;
 }else {
if (_ivad!=0) { 
_basivagr = mostCurrent._main._imppla[_i]/(1.0+_ivad/100.0);
 };
_basivagr = (mostCurrent._main._imppla[_i]-_basivagr);
 };
 };
switch (BA.switchObjectToInt(mostCurrent._main._nicpla[_i],(int) (0),(int) (1),(int) (2),(int) (3))) {
case 0: {
_tot1 = mostCurrent._main._imppla[_i]+_tot1;
 break; }
case 1: {
_tot2 = mostCurrent._main._imppla[_i]+_tot2;
_ivad = (int) (mostCurrent._main._iico1);
 break; }
case 2: {
_tot3 = mostCurrent._main._imppla[_i]+_tot3;
_ivad = (int) (mostCurrent._main._iico2);
 break; }
case 3: {
_tot4 = mostCurrent._main._imppla[_i]+_tot4;
_ivad = (int) (mostCurrent._main._iico3);
 break; }
default: {
_tot5 = mostCurrent._main._imppla[_i]+_tot5;
_ivad = (int) (mostCurrent._main._iico4);
 break; }
}
;
_icof = 0;
if (mostCurrent._main._nicpla[_i]>0) { 
if ((_ivfa).equals("A")) { 
_icof = mostCurrent._main._imppla[_i]*_ivad/100.0;
 }else {
if (_ivad!=0) { 
_icof = mostCurrent._main._imppla[_i]/(1.0+_ivad/100.0);
 };
_icof = (mostCurrent._main._imppla[_i]-_icof);
 };
 };
// taxes added on top of the price
if ((_ivfa).equals("A")) { 
_sumtoto = _basivagr+_sumtoto+_icof;
 };
 };
 }
};
mostCurrent._lbltotalo.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_sumtoto,(int) (1),mostCurrent._main._ndec,mostCurrent._main._ndec,anywheresoftware.b4a.keywords.Common.True)));
// _privez is cleared before sacarpagados runs, because each move inside it refills the origin and
// calls this method again; outside that first PayCui call the flag is just cleared.
if (mostCurrent._main._escobrapyc && _privez) { 
_privez = anywheresoftware.b4a.keywords.Common.False;
_hadivid = anywheresoftware.b4a.keywords.Common.False;
_sacarpagados();
 }else {
_privez = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Closes the number prompt, covers the screen with the background image and overlay, and starts
 * the save chain through grabamesa. The chain ends when the task-3 completion finishes the
 * activity.
 */
public static String  _cerrandoori() throws Exception{
mostCurrent._lblnume.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtnume.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgfon.BringToFront();
mostCurrent._espera.BringToFront();
mostCurrent._espera.setVisible(anywheresoftware.b4a.keywords.Common.True);
_grabamesa();
return "";
}
/**
 * Children are removed from the last index down to 0, so removing a view never shifts one that is
 * still waiting to be removed.
 */
public static String  _clearscrollview(anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview) throws Exception{
int _i = 0;
{
final int step2 = -1;
final int limit2 = (int) (0);
_i = (int) (_scrollview.getPanel().getNumberOfViews()-1) ;
for (;_i >= limit2 ;_i = _i + step2 ) {
_scrollview.getPanel().GetView(_i).RemoveView();
 }
};
return "";
}
/**
 * Asks the database for free tables with task 4. It asks for the typed table when it is nonzero
 * and differs from the origin table; otherwise it searches the top of the table range.
 */
public static String  _compmesa() throws Exception{
String _sql2 = "";
if (mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._main._numesa)!=0 && (mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._main._numesa)==mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._main._mesa))==anywheresoftware.b4a.keywords.Common.False) { 
_sql2 = "SELECT NrMesa,Hora,Estado,UltimaLinea,RegistroLinea,Enlace FROM "+mostCurrent._main._gsnt+"Me01 Where NrMesa = "+BA.NumberToString(mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._main._numesa));
_mesasele = anywheresoftware.b4a.keywords.Common.True;
 }else {
// no specific table requested: look among the last 20 tables
_sql2 = "SELECT NrMesa,Hora,Estado,UltimaLinea,RegistroLinea,Enlace FROM "+mostCurrent._main._gsnt+"Me01 Where NrMesa > "+BA.NumberToString(Double.parseDouble(mostCurrent._main._nmesmax)-21);
_mesasele = anywheresoftware.b4a.keywords.Common.False;
 };
// Only tables whose Hora is one of the two free-state times are returned, ordered by number, so
// querycomplete's first row is the lowest free table that matched.
_sql2 = _sql2+" and (Hora = '12:00:59' or Hora = '00:00:59') order by NrMesa";
_executeremotequery(_sql2,(int) (4));
return "";
}
/**
 * Selects a destination row: the row number comes from the tapped view's tag, both old highlights
 * are cleared, the row gets the _at background, and the move button is armed to take a unit from
 * that slot and shows its other glyph.
 */
public static String  _destinoview_click() throws Exception{
int _i3 = 0;
anywheresoftware.b4a.objects.ConcreteViewWrapper _c0 = null;
_c0 = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
if (mostCurrent._lblnume.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
_c0 = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
_i3 = (int)(BA.ObjectToNumber(_c0.getTag()));
if (_selectedrowo>-1 && _selectedrowo<mostCurrent._panelo0.getNumberOfViews()) { 
_getviewo(_selectedrowo).setBackground(mostCurrent._tr.getObject());
 };
if (_selectedrowd>-1 && _selectedrowd<mostCurrent._paneld0.getNumberOfViews()) { 
_getviewd(_selectedrowd).setBackground(mostCurrent._tr.getObject());
 };
_selectedrowd = _i3;
_getviewd(_i3).setBackground(mostCurrent._at.getObject());
_nurdeto = (int) (-1);
_nurdetd = _i3;
mostCurrent._btnmueve.setText(BA.ObjectToCharSequence(mostCurrent._s._unicodetostring(mostCurrent.activityBA,(int) (61840))));
mostCurrent._btnmueve.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._scvdemain.RequestFocus();
 };
return "";
}
/**
 * Same selection as destinoview_click, then one unit moves back to the origin at once, with
 * zero-unit rows removed because _automa is cleared.
 */
public static String  _destinoview_longclick() throws Exception{
int _i3 = 0;
anywheresoftware.b4a.objects.ConcreteViewWrapper _c0 = null;
_c0 = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
if (mostCurrent._lblnume.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
_c0 = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
_i3 = (int)(BA.ObjectToNumber(_c0.getTag()));
if (_selectedrowo>-1 && _selectedrowo<mostCurrent._panelo0.getNumberOfViews()) { 
_getviewo(_selectedrowo).setBackground(mostCurrent._tr.getObject());
 };
if (_selectedrowd>-1 && _selectedrowd<mostCurrent._paneld0.getNumberOfViews()) { 
_getviewd(_selectedrowd).setBackground(mostCurrent._tr.getObject());
 };
_selectedrowd = _i3;
_getviewd(_i3).setBackground(mostCurrent._at.getObject());
_nurdeto = (int) (-1);
_nurdetd = _i3;
mostCurrent._btnmueve.setText(BA.ObjectToCharSequence(mostCurrent._s._unicodetostring(mostCurrent.activityBA,(int) (61840))));
mostCurrent._btnmueve.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_automa = anywheresoftware.b4a.keywords.Common.False;
_btnmueve_click();
 };
return "";
}
/**
 * Stores the task number in main before running the batch, so sql1_nonquerycomplete knows which
 * step just ended. An empty statement runs the batch that the insert steps already filled.
 */
public static String  _executeremotenonquery(String _sql,int _task) throws Exception{
mostCurrent._main._taskidd = _task;
if (_sql.length()!=0) { 
mostCurrent._main._sql1.AddNonQueryToBatch(_sql,(anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List) anywheresoftware.b4a.keywords.Common.Null));
 };
mostCurrent._main._sql1.ExecNonQueryBatch(processBA,"SQL1");
return "";
}
/**
 * Runs the query asynchronously under the "SQL1" event prefix; the result arrives in
 * sql1_querycomplete, which acts only on task 4.
 */
public static String  _executeremotequery(String _sql,int _task) throws Exception{
mostCurrent._main._taskidd = _task;
mostCurrent._main._sql1.ExecQueryAsync(processBA,"SQL1",_sql,(anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List) anywheresoftware.b4a.keywords.Common.Null));
return "";
}
/**
 * Rebuilds the destination list from the arrays: one panel per used slot with quantity, name, unit
 * price and amount labels, each tagged with the slot index. It then recomputes the destination
 * total.
 */
public static String  _filldesscrollview() throws Exception{
int _i = 0;
int _posi = 0;
anywheresoftware.b4a.objects.PanelWrapper _pnl3 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl1d = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl2d = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl3d = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl4d = null;
_posi = (int) (0);
_clearscrollview(mostCurrent._scvdemain);
mostCurrent._paneld0 = mostCurrent._scvdemain.getPanel();
mostCurrent._paneld0.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Row height is the activity height divided by the global font size plus 4: 1000 / (16 + 4) = 50
// px.
_alpan = (int) (mostCurrent._activity.getHeight()/(double)(mostCurrent._main._fzglo+4));
{
final int step8 = 1;
final int limit8 = (int) (200);
_i = (int) (0) ;
for (;_i <= limit8 ;_i = _i + step8 ) {
// The fill stops at the first empty slot, which is why the arrays must stay compact.
if (_coddes[_i]==0) { 
if (true) break;
 };
_pnl3 = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl3.Initialize(mostCurrent.activityBA,"DestinoView");
// The panel and every label carry the slot index as their tag, so a tap on any part of the row
// reports the same slot, and the panel's child position matches the slot index that getviewd uses.
_pnl3.setTag((Object)(_i));
_pnl3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._paneld0.AddView((android.view.View)(_pnl3.getObject()),(int) (0),_posi,mostCurrent._scvdemain.getWidth(),_alpan);
_lbl1d = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl2d = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl3d = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl4d = new anywheresoftware.b4a.objects.LabelWrapper();
// The quantity label is added only for a nonzero count and shows it without decimals.
if (_unides[_i]!=0) { 
_lbl1d.Initialize(mostCurrent.activityBA,"DestinoView");
_lbl1d.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_lbl1d.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),mostCurrent._main._cr1,mostCurrent._main._cg1,mostCurrent._main._cb1));
_lbl1d.setTag((Object)(_i));
_lbl1d.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_unides[_i],(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
_lbl1d.setTextSize(mostCurrent._pedidos._fonzi);
_lbl1d.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lbl1d.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_pnl3.AddView((android.view.View)(_lbl1d.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),_alpan);
 };
_lbl2d.Initialize(mostCurrent.activityBA,"DestinoView");
_lbl2d.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),mostCurrent._main._cr1,mostCurrent._main._cg1,mostCurrent._main._cb1));
_lbl2d.setTag((Object)(_i));
_lbl2d.setText(BA.ObjectToCharSequence(_nomdes[_i].trim()));
_lbl2d.setTextSize(mostCurrent._pedidos._fonzi);
_lbl2d.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lbl2d.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_pnl3.AddView((android.view.View)(_lbl2d.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (27),mostCurrent.activityBA),_alpan);
// The unit price appears only when the line has more than one unit and a nonzero price.
if (_unides[_i]>1 && _predes[_i]!=0) { 
_lbl3d.Initialize(mostCurrent.activityBA,"DestinoView");
_lbl3d.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),mostCurrent._main._cr1,mostCurrent._main._cg1,mostCurrent._main._cb1));
_lbl3d.setTag((Object)(_i));
_lbl3d.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_predes[_i],(int) (1),mostCurrent._main._ndec,mostCurrent._main._ndec,anywheresoftware.b4a.keywords.Common.True)));
_lbl3d.setTextSize(mostCurrent._pedidos._fonzi);
_lbl3d.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lbl3d.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_pnl3.AddView((android.view.View)(_lbl3d.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA),_alpan);
 };
if (_impdes[_i]!=0) { 
_lbl4d.Initialize(mostCurrent.activityBA,"DestinoView");
_lbl4d.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),mostCurrent._main._cr1,mostCurrent._main._cg1,mostCurrent._main._cb1));
_lbl4d.setTag((Object)(_i));
_lbl4d.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_impdes[_i],(int) (1),mostCurrent._main._ndec,mostCurrent._main._ndec,anywheresoftware.b4a.keywords.Common.True)));
_lbl4d.setTextSize(mostCurrent._pedidos._fonzi);
_lbl4d.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lbl4d.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_pnl3.AddView((android.view.View)(_lbl4d.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (32),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA),_alpan);
 };
// Rows are stacked _alpan plus 1 dip apart; the panel ends one extra row below the last one, so 3
// rows of 50 px at 1 px per dip give 3 × 51 + 50 = 203 px.
_posi = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))+(_posi+_alpan));
 }
};
mostCurrent._paneld0.setHeight((int) (_posi+_alpan));
mostCurrent._imgfon.setVisible(anywheresoftware.b4a.keywords.Common.True);
_calculades();
return "";
}
/**
 * Rebuilds the origin list from main's arrays with the same row layout as filldesscrollview,
 * showing quantities with main._decuni decimals. It then calls calculaori, which in PayCui mode
 * may start the automatic transfer on its first run.
 */
public static String  _filloriscrollview() throws Exception{
int _i = 0;
int _posi = 0;
anywheresoftware.b4a.objects.PanelWrapper _pnl1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl2 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl3 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl4 = null;
_posi = (int) (0);
_clearscrollview(mostCurrent._scvormain);
mostCurrent._panelo0 = mostCurrent._scvormain.getPanel();
mostCurrent._panelo0.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_alpan = (int) (mostCurrent._activity.getHeight()/(double)(mostCurrent._main._fzglo+4));
{
final int step8 = 1;
final int limit8 = (int) (200);
_i = (int) (0) ;
for (;_i <= limit8 ;_i = _i + step8 ) {
if (mostCurrent._main._codpla[_i]==0) { 
if (true) break;
 };
_pnl1 = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl1.Initialize(mostCurrent.activityBA,"OrigenView");
_pnl1.setTag((Object)(_i));
_pnl1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._panelo0.AddView((android.view.View)(_pnl1.getObject()),(int) (0),_posi,mostCurrent._scvormain.getWidth(),_alpan);
_lbl1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl3 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl4 = new anywheresoftware.b4a.objects.LabelWrapper();
if (mostCurrent._main._unipla[_i]!=0) { 
_lbl1.Initialize(mostCurrent.activityBA,"OrigenView");
_lbl1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_lbl1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),mostCurrent._main._br1,mostCurrent._main._bg1,mostCurrent._main._bb1));
_lbl1.setTag((Object)(_i));
_lbl1.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._main._unipla[_i],(int) (1),mostCurrent._main._decuni,mostCurrent._main._decuni,anywheresoftware.b4a.keywords.Common.True)));
_lbl1.setTextSize(mostCurrent._pedidos._fonzi);
_lbl1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lbl1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_pnl1.AddView((android.view.View)(_lbl1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),_alpan);
 };
_lbl2.Initialize(mostCurrent.activityBA,"OrigenView");
_lbl2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),mostCurrent._main._br1,mostCurrent._main._bg1,mostCurrent._main._bb1));
_lbl2.setTag((Object)(_i));
_lbl2.setText(BA.ObjectToCharSequence(mostCurrent._main._nompla[_i].trim()));
_lbl2.setTextSize(mostCurrent._pedidos._fonzi);
_lbl2.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lbl2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_pnl1.AddView((android.view.View)(_lbl2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (27),mostCurrent.activityBA),_alpan);
if (mostCurrent._main._unipla[_i]>1 && mostCurrent._main._prepla[_i]!=0) { 
_lbl3.Initialize(mostCurrent.activityBA,"OrigenView");
_lbl3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),mostCurrent._main._br1,mostCurrent._main._bg1,mostCurrent._main._bb1));
_lbl3.setTag((Object)(_i));
_lbl3.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._main._prepla[_i],(int) (1),mostCurrent._main._ndec,mostCurrent._main._ndec,anywheresoftware.b4a.keywords.Common.True)));
_lbl3.setTextSize(mostCurrent._pedidos._fonzi);
_lbl3.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lbl3.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_pnl1.AddView((android.view.View)(_lbl3.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA),_alpan);
 };
if (mostCurrent._main._imppla[_i]!=0) { 
_lbl4.Initialize(mostCurrent.activityBA,"OrigenView");
_lbl4.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),mostCurrent._main._br1,mostCurrent._main._bg1,mostCurrent._main._bb1));
_lbl4.setTag((Object)(_i));
_lbl4.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._main._imppla[_i],(int) (1),mostCurrent._main._ndec,mostCurrent._main._ndec,anywheresoftware.b4a.keywords.Common.True)));
_lbl4.setTextSize(mostCurrent._pedidos._fonzi);
_lbl4.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lbl4.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_pnl1.AddView((android.view.View)(_lbl4.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (32),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA),_alpan);
 };
_posi = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))+(_posi+_alpan));
 }
};
mostCurrent._panelo0.setHeight((int) (_posi+_alpan));
mostCurrent._imgfon.setVisible(anywheresoftware.b4a.keywords.Common.True);
_calculaori();
return "";
}
/**
 * Returns the row panel at child position _pos of the destination list; it relies on each slot
 * having exactly one panel, added in slot order.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _getviewd(int _pos) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._paneld0.GetView(_pos).getObject()));
return _p;
}
public static anywheresoftware.b4a.objects.PanelWrapper  _getviewo(int _pos) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._panelo0.GetView(_pos).getObject()));
return _p;
}
/**
 * Runs through the Globals event before each activity_create: it recreates the view wrappers,
 * allocates 201-slot destination arrays and resets all counters and flags.
 */
public static String  _globals() throws Exception{
mostCurrent._imgfon = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._scvormain = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._scvdemain = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_sumtoto = 0;
_sumtotd = 0;
_hadivid = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._lbltotalo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltotald = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panelo0 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._paneld0 = new anywheresoftware.b4a.objects.PanelWrapper();
_selectedrowo = (int) (0);
_selectedrowd = (int) (0);
mostCurrent._pnlbotones = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnacepe = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btncanpe = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btncomen = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnmueve = new anywheresoftware.b4a.objects.ButtonWrapper();
_alpan = 0;
mostCurrent._espera = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlnume = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblnume = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtnume = new anywheresoftware.b4a.objects.EditTextWrapper();
_coddes = new long[(int) (201)];
_comdes = new long[(int) (201)];
_nomdes = new String[(int) (201)];
// Name and type arrays are filled with empty strings, so trim and equals calls on an unused slot
// don't meet null.
java.util.Arrays.fill(_nomdes,"");
_predes = new double[(int) (201)];
_unides = new double[(int) (201)];
_pesdes = new double[(int) (201)];
_nivdes = new int[(int) (201)];
_nicdes = new int[(int) (201)];
_impdes = new double[(int) (201)];
_tprdes = new int[(int) (201)];
_cajdes = new long[(int) (201)];
_grudes = new long[(int) (201)];
_perdes = new int[(int) (201)];
_tipdes = new String[(int) (201)];
java.util.Arrays.fill(_tipdes,"");
_nurdeto = 0;
_nurdetd = 0;
_posori = 0;
_posdes = 0;
mostCurrent._lblact = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblnue = new anywheresoftware.b4a.objects.LabelWrapper();
_mesasele = false;
_sinmovi = false;
mostCurrent._imenume = new anywheresoftware.b4a.objects.IME();
mostCurrent._at = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
mostCurrent._tr = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
mostCurrent._ne = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
mostCurrent._ve = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_automa = false;
_entreco = false;
_numenlacenu = 0L;
_privez = false;
return "";
}
/**
 * The first step of the save chain deletes every stored line of the origin table; task 1 makes the
 * completion call actualmesa, which inserts the current lines.
 */
public static String  _grabamesa() throws Exception{
_executeremotenonquery("DELETE From "+mostCurrent._main._gsnt+"Ml01 Where NrMesa = "+mostCurrent._main._mesa,(int) (1));
return "";
}
/**
 * Handles enter in the number prompt. In diner mode (outside PayCui) it splits the origin total
 * evenly and, if confirmed, replaces the bill with one MENU line. Otherwise it treats the number
 * as the destination table, confirms it (automatically in PayCui mode) and starts the free-table
 * check.
 */
public static String  _intronume() throws Exception{
long _nume = 0L;
double _di = 0;
int _respuesta = 0;
String _mensaje1 = "";
mostCurrent._imenume.HideKeyboard(mostCurrent.activityBA);
if (_entreco==anywheresoftware.b4a.keywords.Common.True && mostCurrent._main._escobrapyc==anywheresoftware.b4a.keywords.Common.False) { 
// split the bill between diners
if (mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._txtnume.getText())>1 && mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._txtnume.getText())<10000) { 
// Diner counts from 2 to 9999 are accepted, and any other value just closes the prompt; for
// example, a total of 90 and 4 diners give 22.50 per diner.
_nume = (long) (mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._txtnume.getText()));
_di = mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._lbltotalo.getText())/_nume;
_respuesta = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("En importe por comensal será de "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_di,(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"\n\n"+"¿Desea actualizar la mesa?"),BA.ObjectToCharSequence(mostCurrent._main._ximes[(int) (3)]),mostCurrent._main._ximes[(int) (4)],"",mostCurrent._main._ximes[(int) (5)],(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_respuesta==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_actualizalineas(_nume,_di);
mostCurrent._lblnume.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtnume.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgfon.BringToFront();
mostCurrent._espera.BringToFront();
mostCurrent._espera.setVisible(anywheresoftware.b4a.keywords.Common.False);
_filloriscrollview();
mostCurrent._imgfon.SendToBack();
 }else {
mostCurrent._lblnume.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtnume.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._espera.BringToFront();
mostCurrent._espera.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgfon.SendToBack();
 };
 }else {
mostCurrent._lblnume.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtnume.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._espera.BringToFront();
mostCurrent._espera.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgfon.SendToBack();
 };
 }else {
// destination table for the split lines; out-of-range numbers mean "any free table"
if (mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._txtnume.getText())<Double.parseDouble(mostCurrent._main._nmesmin)) { 
// With main._nmesmin "1" and _nmesmax "100", 0 or 150 becomes "0" and 99 is kept.
mostCurrent._txtnume.setText(BA.ObjectToCharSequence("0"));}
else if (mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._txtnume.getText())>(Double.parseDouble(mostCurrent._main._nmesmax)-1)) { 
mostCurrent._txtnume.setText(BA.ObjectToCharSequence("0"));};
_mensaje1 = "";
if (mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._txtnume.getText())!=0) { 
_mensaje1 = "¿Desea confirmar la nueva cuenta para la mesa "+mostCurrent._txtnume.getText()+"?";
 }else {
_mensaje1 = "¿Desea confirmar la nueva cuenta?";
 };
// PayCui mode skips the question and takes the positive answer.
if (mostCurrent._main._escobrapyc==anywheresoftware.b4a.keywords.Common.False) { 
_respuesta = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_mensaje1),BA.ObjectToCharSequence(mostCurrent._main._ximes[(int) (3)]),mostCurrent._main._ximes[(int) (4)],"",mostCurrent._main._ximes[(int) (5)],(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 }else {
_respuesta = anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE;
 };
if (_respuesta==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._lblnume.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtnume.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgfon.BringToFront();
mostCurrent._espera.BringToFront();
mostCurrent._espera.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The typed text is stored as the destination table; compmesa reads it, and querycomplete replaces
// it with the table actually found or clears it.
mostCurrent._main._numesa = mostCurrent._txtnume.getText();
_compmesa();
 }else {
mostCurrent._lblnume.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtnume.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._espera.BringToFront();
// A refused confirmation leaves the destination table as "0".
mostCurrent._main._numesa = BA.NumberToString(0);
mostCurrent._espera.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgfon.SendToBack();
 };
 };
return "";
}
/**
 * Zeroes the destination arrays, so each slot reads as empty through its zero code; aotradivi and
 * the finish step use it to drop the saved split.
 */
public static String  _limpiardes() throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (200);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_coddes[_i] = (long) (0);
_comdes[_i] = (long) (0);
_nomdes[_i] = "";
_predes[_i] = 0;
_unides[_i] = 0;
_impdes[_i] = 0;
_pesdes[_i] = 0;
_nivdes[_i] = (int) (0);
_nicdes[_i] = (int) (0);
_tprdes[_i] = (int) (0);
_cajdes[_i] = (long) (0);
_perdes[_i] = (int) (0);
_grudes[_i] = (long) (0);
 }
};
return "";
}
/**
 * The sender is the menu item title; "Finalizar" runs the same path as the back key.
 */
public static String  _menu_click() throws Exception{
mostCurrent._imenume.HideKeyboard(mostCurrent.activityBA);
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA),"Finalizar")) {
case 0: {
_activity_keypress(anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK);
 break; }
}
;
return "";
}
/**
 * Shifts each line after _posdes up one slot, stopping at the first empty slot, and clears each
 * source slot, so the gap is closed and the last moved slot ends empty. For lines in slots 0–3
 * with slot 1 removed: 2 moves to 1, 3 moves to 2, slot 3 is cleared, and slot 4 stops the loop.
 */
public static String  _ordenades() throws Exception{
int _i3 = 0;
{
final int step2 = 1;
final int limit2 = (int) (200);
_i3 = (int) (_posdes+1) ;
for (;_i3 <= limit2 ;_i3 = _i3 + step2 ) {
if (_coddes[_i3]==0) { 
if (true) break;};
_coddes[(int) (_i3-1)] = _coddes[_i3];
_nomdes[(int) (_i3-1)] = _nomdes[_i3];
_predes[(int) (_i3-1)] = _predes[_i3];
_unides[(int) (_i3-1)] = _unides[_i3];
_impdes[(int) (_i3-1)] = _impdes[_i3];
_pesdes[(int) (_i3-1)] = _pesdes[_i3];
_comdes[(int) (_i3-1)] = _comdes[_i3];
_nivdes[(int) (_i3-1)] = _nivdes[_i3];
_nicdes[(int) (_i3-1)] = _nicdes[_i3];
_tprdes[(int) (_i3-1)] = _tprdes[_i3];
_cajdes[(int) (_i3-1)] = _cajdes[_i3];
_grudes[(int) (_i3-1)] = _grudes[_i3];
_perdes[(int) (_i3-1)] = _perdes[_i3];
_tipdes[(int) (_i3-1)] = _tipdes[_i3];
_quitalineades(_i3);
 }
};
return "";
}
/**
 * Same compaction as ordenades for main's origin arrays, starting after _posori.
 */
public static String  _ordenaori() throws Exception{
int _i3 = 0;
{
final int step2 = 1;
final int limit2 = (int) (200);
_i3 = (int) (_posori+1) ;
for (;_i3 <= limit2 ;_i3 = _i3 + step2 ) {
if (mostCurrent._main._codpla[_i3]==0) { 
if (true) break;};
mostCurrent._main._codpla[(int) (_i3-1)] = mostCurrent._main._codpla[_i3];
mostCurrent._main._nompla[(int) (_i3-1)] = mostCurrent._main._nompla[_i3];
mostCurrent._main._prepla[(int) (_i3-1)] = mostCurrent._main._prepla[_i3];
mostCurrent._main._unipla[(int) (_i3-1)] = mostCurrent._main._unipla[_i3];
mostCurrent._main._imppla[(int) (_i3-1)] = mostCurrent._main._imppla[_i3];
mostCurrent._main._pespla[(int) (_i3-1)] = mostCurrent._main._pespla[_i3];
mostCurrent._main._compla[(int) (_i3-1)] = mostCurrent._main._compla[_i3];
mostCurrent._main._nivpla[(int) (_i3-1)] = mostCurrent._main._nivpla[_i3];
mostCurrent._main._nicpla[(int) (_i3-1)] = mostCurrent._main._nicpla[_i3];
mostCurrent._main._tprpla[(int) (_i3-1)] = mostCurrent._main._tprpla[_i3];
mostCurrent._main._cajpla[(int) (_i3-1)] = mostCurrent._main._cajpla[_i3];
mostCurrent._main._grupla[(int) (_i3-1)] = mostCurrent._main._grupla[_i3];
mostCurrent._main._perpla[(int) (_i3-1)] = mostCurrent._main._perpla[_i3];
mostCurrent._main._tippla[(int) (_i3-1)] = mostCurrent._main._tippla[_i3];
_quitalineaori(_i3);
 }
};
return "";
}
/**
 * Selects an origin row: the slot comes from the tag, both highlights are cleared, the row gets
 * the _ve background, and the move button is armed to take one unit from this origin slot, showing
 * the glyph set in activity_create.
 */
public static String  _origenview_click() throws Exception{
int _i3 = 0;
anywheresoftware.b4a.objects.ConcreteViewWrapper _c0 = null;
_c0 = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
if (mostCurrent._lblnume.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
_c0 = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
_i3 = (int)(BA.ObjectToNumber(_c0.getTag()));
if (_selectedrowd>-1 && _selectedrowd<mostCurrent._paneld0.getNumberOfViews()) { 
_getviewd(_selectedrowd).setBackground(mostCurrent._tr.getObject());
 };
if (_selectedrowo>-1 && _selectedrowo<mostCurrent._panelo0.getNumberOfViews()) { 
_getviewo(_selectedrowo).setBackground(mostCurrent._tr.getObject());
 };
_selectedrowo = _i3;
_getviewo(_i3).setBackground(mostCurrent._ve.getObject());
_nurdeto = (int) (-1);
_nurdetd = (int) (-1);
_nurdeto = _i3;
mostCurrent._btnmueve.setText(BA.ObjectToCharSequence(mostCurrent._s._unicodetostring(mostCurrent.activityBA,(int) (61838))));
mostCurrent._btnmueve.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._scvormain.RequestFocus();
 };
return "";
}
/**
 * Same selection as origenview_click, then one unit moves to the destination at once, with
 * zero-unit rows removed because _automa is cleared.
 */
public static String  _origenview_longclick() throws Exception{
int _i3 = 0;
anywheresoftware.b4a.objects.ConcreteViewWrapper _c0 = null;
_c0 = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
if (mostCurrent._lblnume.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
_c0 = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
_i3 = (int)(BA.ObjectToNumber(_c0.getTag()));
if (_selectedrowd>-1 && _selectedrowd<mostCurrent._paneld0.getNumberOfViews()) { 
_getviewd(_selectedrowd).setBackground(mostCurrent._tr.getObject());
 };
if (_selectedrowo>-1 && _selectedrowo<mostCurrent._panelo0.getNumberOfViews()) { 
_getviewo(_selectedrowo).setBackground(mostCurrent._tr.getObject());
 };
_selectedrowo = _i3;
_getviewo(_i3).setBackground(mostCurrent._ve.getObject());
_nurdetd = (int) (-1);
_nurdeto = _i3;
mostCurrent._btnmueve.setText(BA.ObjectToCharSequence(mostCurrent._s._unicodetostring(mostCurrent.activityBA,(int) (61838))));
mostCurrent._btnmueve.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_automa = anywheresoftware.b4a.keywords.Common.False;
_btnmueve_click();
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Empties one destination slot; callers compact the list afterwards, or leave the gap while
 * _automa is set.
 */
public static String  _quitalineades(int _i3) throws Exception{
_coddes[_i3] = (long) (0);
_nomdes[_i3] = "";
_predes[_i3] = 0;
_unides[_i3] = 0;
_impdes[_i3] = 0;
_pesdes[_i3] = 0;
_comdes[_i3] = (long) (0);
_nivdes[_i3] = (int) (0);
_nicdes[_i3] = (int) (0);
_tprdes[_i3] = (int) (0);
_cajdes[_i3] = (long) (0);
_grudes[_i3] = (long) (0);
_perdes[_i3] = (int) (0);
_tipdes[_i3] = "";
return "";
}
/**
 * Empties one origin slot in main's arrays, which this screen shares with the rest of the app.
 */
public static String  _quitalineaori(int _i3) throws Exception{
mostCurrent._main._codpla[_i3] = (long) (0);
mostCurrent._main._nompla[_i3] = "";
mostCurrent._main._prepla[_i3] = 0;
mostCurrent._main._unipla[_i3] = 0;
mostCurrent._main._imppla[_i3] = 0;
mostCurrent._main._pespla[_i3] = 0;
mostCurrent._main._compla[_i3] = (long) (0);
mostCurrent._main._nivpla[_i3] = (int) (0);
mostCurrent._main._nicpla[_i3] = (int) (0);
mostCurrent._main._tprpla[_i3] = (int) (0);
mostCurrent._main._cajpla[_i3] = (long) (0);
mostCurrent._main._grupla[_i3] = (long) (0);
mostCurrent._main._perpla[_i3] = (int) (0);
mostCurrent._main._tippla[_i3] = "";
return "";
}
/**
 * A non-empty message means the table check failed: it is shown and the overlay is hidden so the
 * user can try again. An empty message continues with the destination inserts.
 */
public static String  _rescompmesa(String _mensaje) throws Exception{
if ((_mensaje).equals("") == false) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_mensaje),BA.ObjectToCharSequence(mostCurrent._main._nprogram),mostCurrent.activityBA);
mostCurrent._espera.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgfon.SendToBack();
 }else {
_actualnumesa();
 };
return "";
}
/**
 * For each entry in main's paid-dish lists, up to the first empty name, it moves one unit of the
 * first origin line whose trimmed name and price both match. It then runs intronume in table mode
 * with an empty number; in PayCui mode that confirms itself, so the save runs unattended.
 */
public static String  _sacarpagados() throws Exception{
int _i = 0;
int _i1 = 0;
// moves the dishes already paid through PayCui to the new bill
{
final int step2 = 1;
final int limit2 = (int) (199);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
if ((mostCurrent._main._glopycplatoc[_i]).equals("")) { 
if (true) break;};
{
final int step6 = 1;
final int limit6 = (int) (200);
_i1 = (int) (0) ;
for (;_i1 <= limit6 ;_i1 = _i1 + step6 ) {
if ((mostCurrent._main._nompla[_i1].trim()).equals(mostCurrent._main._glopycplatoc[_i]) && mostCurrent._main._prepla[_i1]==mostCurrent._main._glopycimport[_i]) { 
_nurdetd = (int) (-1);
_nurdeto = _i1;
_automa = anywheresoftware.b4a.keywords.Common.False;
_btnmueve_click();
if (true) break;
 };
 }
};
 }
};
_entreco = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._txtnume.setText(BA.ObjectToCharSequence(""));
_intronume();
return "";
}
/**
 * On failure the last exception text is shown and the chain stops. On success the stored task
 * number picks the next step: 1 inserts the origin lines, 2 updates the origin header, 3 finishes,
 * 5 updates the destination header and 6 clears the split. Other numbers do nothing.
 */
public static String  _sql1_nonquerycomplete(boolean _success) throws Exception{
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
_sql1_responseerror(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 }else {
switch (BA.switchObjectToInt(mostCurrent._main._taskidd,(int) (1),(int) (2),(int) (3),(int) (5),(int) (6))) {
case 0: {
_actualmesa();
 break; }
case 1: {
_actuammesa();
 break; }
case 2: {
// Last step of the close chain: the current table is reset to "0", the destination is emptied and
// the activity finishes.
mostCurrent._main._mesa = BA.NumberToString(0);
_limpiardes();
mostCurrent._activity.Finish();
 break; }
case 3: {
_actuamnumesa();
 break; }
case 4: {
_aotradivi();
 break; }
}
;
 };
return "";
}
/**
 * Only task 4 (the free-table check) is handled. No rows gives a "no free tables" or "table not
 * free" message, depending on _mesasele. Otherwise the first row's state decides whether the table
 * is taken; the message, or an empty one, goes to rescompmesa.
 */
public static String  _sql1_querycomplete(boolean _success,anywheresoftware.b4a.sql.SQL.CursorWrapper _data) throws Exception{
String _mensaje = "";
String _estado = "";
long _ulin = 0L;
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
_sql1_responseerror(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 }else {
if (_data.getRowCount()<1) { 
switch (BA.switchObjectToInt(mostCurrent._main._taskidd,(int) (4))) {
case 0: {
_mensaje = "";
if (_mesasele==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._numesa = "";
_mensaje = "No existen mesas disponibles para realizar una nueva division";
 }else {
_mensaje = "La mesa "+mostCurrent._main._numesa+" no se encuentra libre";
mostCurrent._main._numesa = "";
 };
_rescompmesa(_mensaje);
 break; }
default: {
return "";
 }
}
;
 }else {
switch (BA.switchObjectToInt(mostCurrent._main._taskidd,(int) (4))) {
case 0: {
_data.setPosition((int) (0));
_mensaje = "";
_estado = "";
if (_data.GetString("Estado")!= null) { 
_estado = _data.GetString("Estado");
 }else {
_estado = "";
 };
// With both main._tpv_reg and main._tab_reg at 0 the stored state is ignored, so the table counts
// as available.
if (mostCurrent._main._tpv_reg==0 && mostCurrent._main._tab_reg==0) { 
_estado = "";
 };
// A device number outside 0–999999 is replaced by this device's own number, so it then counts as
// held by this device and raises no message.
_ulin = (long) (mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_data.GetLong("UltimaLinea"))));
if (_ulin<0 || _ulin>999999) { 
_ulin = (long) (mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._main._deviin));};
// table is busy if another device holds it open
if ((_estado).equals("O") || (_estado).equals("T") || (_estado).equals("A")) { 
if (_ulin!=mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._main._deviin)) { 
_mensaje = "La Mesa nr. "+mostCurrent._main._numesa+" esta abierta por ";
switch (BA.switchObjectToInt(_estado,"O","T")) {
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
if (_ulin!=0) { 
_mensaje = _mensaje+BA.NumberToString(_ulin);}
 };
 }else 
if ((_estado).equals("I")) { 
_mensaje = "La mesa nr. "+mostCurrent._main._numesa+" se encuentra oculta y bloqueada. Perdone las molestias.";
 };
// A refused table clears main._numesa and the link number. An accepted one takes its number from
// the row, which matters when the search found "any free table", and loads its Enlace value when
// QR linking is on.
if ((_mensaje).equals("") == false) { 
mostCurrent._main._numesa = "";
_numenlacenu = (long) (0);
 }else {
mostCurrent._main._numesa = BA.NumberToString(_data.GetInt("NrMesa"));
if (mostCurrent._main._qrc_reg!=0 && mostCurrent._main._qrac==anywheresoftware.b4a.keywords.Common.True) { 
_numenlacenu = _data.GetLong("Enlace");};
 };
_rescompmesa(_mensaje);
 break; }
default: {
return "";
 }
}
;
 };
 };
return "";
}
/**
 * A null error text shows nothing, and the overlay stays as it was.
 */
public static String  _sql1_responseerror(String _error) throws Exception{
if (_error!= null) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_error),BA.ObjectToCharSequence(mostCurrent._main._nprogram),mostCurrent.activityBA);};
return "";
}
/**
 * Queues IntroNume through processBA instead of calling it inline, so the prompt handling runs
 * after the enter event has returned.
 */
public static String  _txtnume_enterpressed() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,getObject(),"IntroNume");
return "";
}
}
