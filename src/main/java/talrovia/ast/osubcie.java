/*
 * Runs a cash-register count screen with three modes chosen by main._tipoarqueo: 0 for an X
 * subtotal, 1 for a Z close and 2 for a history of earlier counts. The lifecycle methods pass each
 * Android callback to processBA, which raises the matching underscore subs such as
 * _activity_create, _menu_click and the SQL, mail, FTP and zip result events. Every database step
 * is asynchronous: a sub stores an id in main._taskid and sends SQL through main._sql1, and
 * _sql1_querycomplete or _sql1_nonquerycomplete dispatches on that id and on the step counter
 * _nrcal to the next step. Results collect in static sums and parallel arrays, which _imprimesub
 * turns into report lines in _lconce, _lunida and _lvalor that are shown on screen or printed. For
 * a Z close, a chain of UPDATE and INSERT statements then closes the period, and with FTP sending
 * on, fixed-width text files are exported, zipped and uploaded.
 */
package talrovia.ast;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.StdActionBar;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import flm.b4a.archiver.ArchiverForB4A;

import java.lang.ref.WeakReference;
import java.util.Arrays;

import njdude.charcounter.sample.charcounter;

/**
 * Android activity for the count screen. The B4AActivity interface lets the framework add menu
 * items through addMenuItem. Almost all logic sits in static underscore subs that reach the views
 * through mostCurrent, so those subs work only while an instance is current.
 */
public class osubcie extends Activity implements B4AActivity {
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set. The static
	 * subs dereference it without a null check, so they must run only while an instance is
	 * current.
	 */
	public static osubcie mostCurrent;
	ActivityWrapper _activity;
	BA activityBA;
	/**
	 * Passed to activity_create as its first-time argument and cleared right after that event is
	 * raised, so it is true only for the first creation in the process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    /**
     * Built lazily by addMenuItem while activity_create runs and turned into real menu entries in
     * onCreateOptionsMenu. It stays null when no item was added, and then that method returns
     * false.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate that finds an
     * existing processBA finishes it, so two copies of the screen never share the static state for
     * long.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * process paused.
     */
    public static boolean dontPause;
    /**
     * Cached results of subExists for the key subs. Null means not looked up yet, so each lookup
     * happens once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
public anywheresoftware.b4a.keywords.Common __c = null;
	/**
	 * Start, end and closing date of the counted period, as tick values. 0 means not chosen; the
	 * limit-query handlers replace a 0 with the current time in X and Z modes.
	 */
	public static long _desfec = 0L;
	public static long _hasfec = 0L;
	public static long _feccie = 0L;
	/**
	 * Report lines held as three parallel arrays of 1000 entries, filled by _agregalin: concept
	 * text, units and amount. A few negative sentinel amounts mark heading lines instead of
	 * values.
	 */
	public static String[] _lconce = null;
	public static double[] _lunida = null;
	public static double[] _lvalor = null;
	/**
	 * Index of the next free report line; _imprimesub resets it to 0 before each report is built.
	 */
	public static int _lin = 0;
	/**
	 * Suffix appended to table names such as Om, Em and Ma. _activity_create sets it to "01"
	 * before any table name or query is built from it.
	 */
	public static String _tmp = "";
	/**
	 * Number of the count being made, read from EmpNuAr in _calculo_0, with 0 raised to 1.
	 * _actu_empresa writes the following number back to the company row.
	 */
	public static long _nroarq = 0L;
	/**
	 * Report totals worked out in _imprimesub: income, expenses, cash in the drawer, and, for a Z
	 * close with the declaration option on, the amount the cashier typed.
	 */
	public static double _toting = 0;
	public static double _totgas = 0;
	public static double _efectivo = 0;
	public static double _contado = 0;
	/**
	 * _envmail is on when a Z close must mail its summary. _deimpre records that printing started,
	 * so _activity_resume can react when the print screen returns.
	 */
	public static boolean _envmail = false;
	public static boolean _deimpre = false;
	/**
	 * First and last document of the first table, each formatted by _calculo_5 as Serie, a slash
	 * and the number in seven digits.
	 */
	public static String _prifact = "";
	public static String _ultfact = "";
	/**
	 * Names of the header table and line table being queried now. They step through the three
	 * pairs held in _notabc and _notabl, and every cycle starts at index 0.
	 */
	public static String _tablac = "";
	public static String _tablal = "";
	public static String[] _notabc = null;
	public static String[] _notabl = null;
	/**
	 * Set when the date-limit queries find an open row in any table. If it is still false after
	 * the first table cycle, the screen reports no pending movements and closes.
	 */
	public static boolean _hayventas = false;
	public anywheresoftware.b4a.objects.StdActionBar _toolbar = null;
	public anywheresoftware.b4a.objects.PanelWrapper _espera = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lblespera = null;
	public anywheresoftware.b4a.objects.drawable.GradientDrawable _ne = null;
	public talrovia.ast.main _main = null;
	public talrovia.ast.s _s = null;
/**
 * Tax rates for indexes 0 to 4, loaded by _calculo_0. Index 0 stays 0 and stands for exempt sales,
 * so the breakdown loops in _imprimesub start at 1.
 */
public static double _ivatipo[] = null;
public static double _contipo[] = null;
/**
 * Prefix of the export and zip file names; _calculo_0 sets it to "Rest".
 */
public static String _tipoarc = "";
/**
 * Set by _calculo_1 for any sales row read. Together with _hfa it tells _imprimesub whether there
 * is anything to report.
 */
public static boolean _hti = false;
/**
 * Lowest and highest count number seen in the sales rows, with 0 in _desare meaning none yet.
 * _imprimesub copies them to _desarq and _hasarq for the history heading.
 */
public static long _desare = 0L;
public static long _hasare = 0L;
/**
 * Number of on-account entries stored in the _cre arrays, kept below 199.
 */
public static int _cli = 0;
/**
 * Options decoded from EmpOpciones in _calculo_0: cash declaration, tax breakdown, group and
 * employee analysis, invoice and product lists, and the pending-tables check before a Z close.
 * _relfact and _relprod are later overwritten from the two switches.
 */
public static boolean _decefec = false;
public static boolean _desimpu = false;
public static String _ivatick = "";
public static String _ivafact = "";
public static boolean _anagrup = false;
public static boolean _anaempl = false;
public static boolean _relfact = false;
public static boolean _relprod = false;
public static boolean _nociecm = false;
/**
 * Amount sums, one for each income or expense line of the report: bar and table invoices, direct
 * returns, tips, credits granted and collected, room charges, payment means, payments made, change
 * received and the TipCobro 1 amounts.
 */
public static double _sumatip = 0;
public static double _sumaabp = 0;
public static double _sumaprp = 0;
public static double _sumacrp = 0;
public static double _sumahap = 0;
public static double _sumamcp = 0;
public static double _sumacap = 0;
public static double _sumapap = 0;
public static double _sumarep = 0;
public static double _sumafap = 0;
/**
 * Counts paired with the amount sums. Bar, table, return, payment and change counts go up once per
 * invoice number; the other counts go up once per row.
 */
public static long _sumatiu = 0L;
public static long _sumaabu = 0L;
public static long _sumapru = 0L;
public static long _sumacru = 0L;
public static long _sumahau = 0L;
public static long _sumamcu = 0L;
public static long _sumacau = 0L;
public static long _sumapau = 0L;
public static long _sumareu = 0L;
public static long _sumafau = 0L;
public static long _sumacom = 0L;
/**
 * Per-device totals keyed by nrTarjeta, in 11 slots where 0 marks a free slot. They are used only
 * when main._tab_reg or main._tpv_reg is not 0.
 */
public static long _disclav[] = null;
public static double _disvalo[] = null;
/**
 * On-account credits granted: client, Serie/number key, description and amount, in 200 slots of
 * which _calculo_1 fills at most 199.
 */
public static long _creclie[] = null;
public static String _creclav[] = null;
public static String _credesc[] = null;
public static double _crevalo[] = null;
/**
 * Step counter. While the report is gathered it picks the query in _generalista (2 sales, 3
 * credits, 4 products, 5 invoice list, 6 drawer openings); during an export it picks the file in
 * _exporta_ventas (1 to 8).
 */
public static int _nrcal = 0;
/**
 * Mail settings copied from the company row by _calculo_0; an empty or "null" value in any of them
 * turns _envmail off.
 */
public static String _xservmail = "";
public static long _xportmail = 0L;
public static String _xusermail = "";
public static String _xpassmail = "";
public static String _xdestmail = "";
/**
 * FTP settings from the company row. _xrestftp also goes into the export and zip names and
 * defaults to "01".
 */
public static boolean _envftp = false;
public static String _xrestftp = "";
public static String _xurlftp = "";
public static String _xuserftp = "";
public static String _xpassftp = "";
public static String _xdestftp = "";
/**
 * Form views: six row labels, the cash amount field, two yes/no switches for the invoice and
 * product lists, and the date dialog.
 */
public LabelWrapper _lbl[] = null;
public EditTextWrapper _ledi = null;
public switchview _swi[] = null;
public InputDialog.DateDialog _diasel = null;
    /**
     * Credits collected: sum and count, plus up to 199 entries of client, ticket, name and amount
     * filled by _calculo_3.
     */
    public static double _sumaccp = 0.0;
    public static long _sumaccu = 0L;
    public static long[] _crcclie = null;
    public static String[] _crcclav = null;
    public static String[] _crcdesc = null;
    public static double[] _crcvalo = null;
    /**
     * Invoice list for the report: text, table number and total, in 1000 slots where an empty text
     * marks a free slot. _lismes values 999 and 998 mark payments and receipts.
     */
    public static String[] _lisfac = null;
    public static long[] _lismes = null;
    public static double[] _lisimp = null;
    /**
     * Index into the product table for the stock updates of a Z close; _sql1_nonquerycomplete
     * increments it after each UPDATE completes.
     */
    public static int _nmov = 0;
    /**
     * First and last document of the second and third tables, filled the same way as _prifact and
     * _ultfact.
     */
    public static String _priabon = "";
    public static String _ultabon = "";
    public static String _pripago = "";
    public static String _ultpago = "";
	public static BA processBA;
	/**
	 * Ticks of the date last picked in the date dialog.
	 */
	public static long _thedate = 0L;
	/**
	 * Names of up to ten export files, where an empty string marks a free slot. _exportacion
	 * clears all ten before an export run starts.
	 */
	public static String[] _arcexpo=null;
	/**
	 * Name of the zip built by _comprimir; empty means no zip was prepared.
	 */
	public static String _nomzip="";
	/**
	 * Count-number range used by the history-mode queries.
	 */
	public static long _desarq = 0L;
	public static long _hasarq = 0L;
/**
 * Report screen views: title bar, three column headers and the scrolling list.
 */
public LabelWrapper _titu = null;
public LabelWrapper[] _cab = null;
public ScrollViewWrapper _scvlista = null;
public PanelWrapper _panel0 = null;
public LabelWrapper[] _edi = null;
public LabelWrapper[] _lblf = null;
/**
 * Which of the two history range labels (0 first, 1 last) the spinner is editing.
 */
public static int _deha = 0;
public slspinner _spiarq = null;
public charcounter _charcounter = null;
/**
 * Dates of the first and last count in the range, used in the history heading.
 */
public static long _fecpri = 0L;
public static long _fecult = 0L;
/**
 * Number of drawer openings counted from Lo01, shown as Apertura NO VENTAS.
 */
public static long _sumanov = 0L;
/**
 * Tax breakdown sums by tax index: net and tax for the main tax in _ivaneto and _ivaiva, net and
 * tax for the second tax in _ivanetc and _ivacon.
 */
public static double[] _ivaneto = null;
public static double[] _ivaiva = null;
public static double[] _ivanetc = null;
public static double[] _ivacon = null;
/**
 * Keyed tables of 100 slots for groups, employees, expenses and payment means, and of 1000 for
 * products. A key of 0 marks a free slot, except in _gasclav, which uses -1.
 */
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
public static long[] _proclav = null;
public static String[] _prodesc = null;
public static double[] _prounid = null;
public static double[] _provalo = null;
/**
 * Set by _calculo_3 when any credit row is counted.
 */
public static boolean _hfa = false;
public talrovia.ast.im _im = null;
	/**
	 * Set by WaitForLayout once the layout has a size; onCreate resets it so each new instance
	 * waits again.
	 */
	static boolean afterFirstLayout;
	BALayout layout;

/**
 * Returns the class object; _rellenapanel passes it to the spinner setup.
 */
public static Class<?> getObject() {
		return osubcie.class;
	}

/**
 * Creates the shared processBA on first use or else finishes a stale paused instance, then
 * installs an empty BALayout and waits for it to be measured before any event is raised.
 */
@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// processBA is static and outlives instances, so the sub table and the device scale are
		// set up once per process.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "talrovia.ast", "talrovia.ast.osubcie");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (osubcie).");
				p.finish();
			}
		}
        // Marked paused until afterFirstLayout raises the resume event.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Clears the old activity context so nothing reaches a destroyed instance before the new
        // one is ready.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// WaitForLayout returns at once when this flag is true, so it must be false for the new
		// wait.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The wait runnable is posted here only when this call returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
    /**
     * Runs once the layout is measured: builds the activity BA, resets the globals and raises
     * activity_create followed by activity_resume.
     */
    private void afterFirstLayout() {
        // A newer instance may have become current while this one waited.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "talrovia.ast", "talrovia.ast.osubcie");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart at 0 for the views created in this instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "talrovia.ast.osubcie", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals and then activity globals must be set before activity_create, which uses
        // the arrays and views that _globals allocates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (osubcie) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the event so a later re-creation reports false.
		isFirst = false;
		// activity_create may have finished this screen or started another one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (osubcie) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu by reflection, so the items added in activity_create appear on
        // newer Android versions.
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
        // A hook returning true takes over the menu completely.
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
			// Each item raises its lower-cased event name plus _click. The three items here share
			// the name Menu, so all reach _menu_click with the item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		
		return true;
	}
 /**
  * The home button raises activity_actionbarhomeclick; any other item goes to the default
  * handling.
  */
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
 /**
  * The focus event is raised only when a matching sub exists.
  */
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
    /**
     * Dropping previousOne keeps the next onCreate from finishing an instance that is already
     * gone.
     */
    @Override
	public void onDestroy() {
         super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}

/**
 * Results go to processBA first and then to the hooks with the request and result codes.
 */
@Override
	protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
    
    /**
     * Raises the globals event, which runs _globals and resets every field of this screen.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

    /**
     * Calls main.initializeProcessGlobals by reflection; any failure, such as a missing class, is
     * rethrown unchecked and stops the creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Raises one activity_permissionresult per permission, with its name and a granted flag; both
 * arrays are read by the same index.
 */
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
        Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
    
}
/**
 * The new intent replaces the one returned by getIntent, then the hooks see it.
 */
@Override
 public void onNewIntent(android.content.Intent intent) {
    super.onNewIntent(intent);
	this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
}
/**
 * Raises activity_pause with the user-closed flag and then, unless dontPause is set, marks the
 * process paused and clears mostCurrent so the static subs stop using this instance.
 */
@Override 
 public void onPause() {
    super.onPause();
	// A pause before afterFirstLayout ran has no activity wrapper and no event to raise.
	if (_activity == null)
		return;
	if (this != mostCurrent)
		return;
    // Open message boxes are closed so they do not outlive the screen.
    anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (osubcie) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (osubcie) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A paused instance that is not finishing is remembered so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
}

/**
 * Makes this instance current again. The resume event is posted instead of raised here, and only
 * after creation has finished.
 */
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
/**
 * Key hooks run first. When activity_keypress exists, the back key on API 18 and later is posted
 * and consumed at once, while other keys are raised directly and passed on unless the sub consumed
 * them.
 */
@Override
public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
	if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
		return true;
	if (onKeySubExist == null)
		onKeySubExist = processBA.subExists("activity_keypress");
	if (onKeySubExist) {
		// Posting the back key lets the sub run after this callback returns; returning true here
		// stops the default back handling.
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
/**
 * activity_keyup consumes the key when it returns true or returns nothing.
 */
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
/**
 * Sets colours, title and menu by mode, builds the wait panel and the form, names the three table
 * pairs and starts the first query. Everything after that runs from the SQL callbacks.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.object.XmlLayoutBuilder _lb = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmp = null;
_lb = new anywheresoftware.b4a.object.XmlLayoutBuilder();
_bmp = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
// Must be set before the table names below are built from it.
_tmp = "01";
// Gradient from the main colours, later used as the background of the report title bar.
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
// The panel covers the whole screen at 0,0 with 100% by 100%, so when shown it sits over the form
// and blocks touches on it.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._espera.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// Alpha 150 leaves the form faintly visible under the panel.
mostCurrent._espera.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (150),mostCurrent._main._nr1,mostCurrent._main._ng1,mostCurrent._main._nb1));
mostCurrent._espera.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Message label placed 20% from the left and 45% from the top, 60% wide and 10% high, which
// centres it on the screen.
mostCurrent._espera.AddView((android.view.View)(mostCurrent._lblespera.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (45),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._lblespera.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._lblespera.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._lblespera.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),mostCurrent._main._cr1,mostCurrent._main._cg1,mostCurrent._main._cb1));
// Text 1.2 times the global font size, scaled by main._textsizeratio.
mostCurrent._lblespera.setTextSize((float) (mostCurrent._main._fzglo*1.2*mostCurrent._main._textsizeratio));
mostCurrent._lblespera.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lblespera.setText(BA.ObjectToCharSequence("Realizando el cierre de caja [Z]"));
// The toolbar subtitle completes the mode title set above.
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
// Icons come from the app drawables by name; every item uses the event name Menu and is shown on
// the bar.
_bmp = (anywheresoftware.b4a.objects.drawable.BitmapDrawable)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.BitmapDrawable(), (android.graphics.drawable.BitmapDrawable)(_lb.GetDrawable("ic_check_white_24dp"))));
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("Aceptar"),"Menu",(android.graphics.Bitmap)(_bmp.getBitmap()),anywheresoftware.b4a.keywords.Common.True);
// Printing is only offered for the X subtotal and the history view
if (mostCurrent._main._tipoarqueo==0 || mostCurrent._main._tipoarqueo==2) { 
_bmp = (anywheresoftware.b4a.objects.drawable.BitmapDrawable)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.BitmapDrawable(), (android.graphics.drawable.BitmapDrawable)(_lb.GetDrawable("ic_print_white_24dp"))));
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("Imprimir"),"Menu",(android.graphics.Bitmap)(_bmp.getBitmap()),anywheresoftware.b4a.keywords.Common.True);
 };
_bmp = (anywheresoftware.b4a.objects.drawable.BitmapDrawable)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.BitmapDrawable(), (android.graphics.drawable.BitmapDrawable)(_lb.GetDrawable("ic_exit_to_app_white_24dp"))));
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("Finalizar"),"Menu",(android.graphics.Bitmap)(_bmp.getBitmap()),anywheresoftware.b4a.keywords.Common.True);
// The form views must exist before the query callbacks write dates into them.
_rellenapanel();
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
// Header (C) and line (L) table names
mostCurrent._notabc[(int) (0)] = "Om"+_tmp;
mostCurrent._notabc[(int) (1)] = "Dm"+_tmp;
mostCurrent._notabc[(int) (2)] = "Pm"+_tmp;
mostCurrent._notabl[(int) (0)] = "Ol"+_tmp;
mostCurrent._notabl[(int) (1)] = "Dl"+_tmp;
mostCurrent._notabl[(int) (2)] = "Pl"+_tmp;
// Every cycle starts at the first pair.
mostCurrent._tablac = mostCurrent._notabc[(int) (0)];
mostCurrent._tablal = mostCurrent._notabl[(int) (0)];
// Reset before the limit queries, which set it when any table has open rows.
_hayventas = anywheresoftware.b4a.keywords.Common.False;
// History loads the list of earlier counts (task 7); the other modes ask for the oldest open row
// of the first table (task 1).
if (mostCurrent._main._tipoarqueo==2) { 
_leenroarqueos();
 }else {
_leelimites((int) (1));
 };
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
// For a Z close the wait panel stays hidden until Aceptar shows it.
if (mostCurrent._main._tipoarqueo==1) { 
_quitaespera();};
return "";
}
/**
 * Nothing is saved on pause; all state lives in static fields.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Back calls Finish here, and the False result passes other keys on to the default handling in
 * HandleKeyDelayed.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
// While the wait panel is shown every key is consumed
if (mostCurrent._espera.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
switch (BA.switchObjectToInt(_keycode,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK)) {
case 0:
mostCurrent._activity.Finish();
 break;
}
;
return anywheresoftware.b4a.keywords.Common.False;
 };
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * When a print ran and no mail is pending, im._mata is called on return from the print screen; the
 * flag is cleared in every case.
 */
public static String  _activity_resume() throws Exception{
if (_deimpre && _envmail==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._im._mata(mostCurrent.activityBA);
 };
_deimpre = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Stores the period dates and the next count number in the company row and clears its turn fields;
 * task 2 makes _sql1_nonquerycomplete go on with _alta_arqueo. Example: count 41 stores EmpNuAr =
 * 42.
 */
public static String  _actu_empresa() throws Exception{
String _cadena = "";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
// Dates are written as dd/MM/yyyy, the format set just above.
_cadena = "EmpgdFe = '"+anywheresoftware.b4a.keywords.Common.DateTime.Date(_desfec)+"',";
_cadena = _cadena+"EmpghFe = '"+anywheresoftware.b4a.keywords.Common.DateTime.Date(_hasfec)+"',";
_cadena = _cadena+"EmpNuAr = "+BA.NumberToString((_nroarq+1))+",EmpnTur = '',nTurno = 0";
_executeremotenonquery("UPDATE "+mostCurrent._main._gsnt+"Em01 SET "+_cadena,(int) (2));
return "";
}
/**
 * Appends one report line at _lin. The arrays hold 1000 entries, so a 1001st line in one report
 * throws ArrayIndexOutOfBoundsException.
 */
public static String  _agregalin(String _concepto,double _unida,double _valor) throws Exception{
mostCurrent._lconce[_lin] = _concepto;
mostCurrent._lunida[_lin] = _unida;
mostCurrent._lvalor[_lin] = _valor;
_lin = (int) (_lin+1);
return "";
}
/**
 * Inserts the count record into Ma01 with dates, first and last invoice numbers, totals, time and
 * cashier; task 3 continues the close with _cierra_mesas.
 */
public static String  _alta_arqueo() throws Exception{
long _prim = 0L;
long _ulti = 0L;
String _dato = "";
String _cadena = "";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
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
// Amounts use main._ndec decimals without grouping separators, so the VALUES list holds plain
// numbers. Example with 2 decimals: 1234.5 becomes 1234.50.
_cadena = _cadena+anywheresoftware.b4a.keywords.Common.NumberFormat2(_toting,(int) (1),mostCurrent._main._ndec,mostCurrent._main._ndec,anywheresoftware.b4a.keywords.Common.False)+","+anywheresoftware.b4a.keywords.Common.NumberFormat2(_totgas,(int) (1),mostCurrent._main._ndec,mostCurrent._main._ndec,anywheresoftware.b4a.keywords.Common.False)+","+anywheresoftware.b4a.keywords.Common.NumberFormat2(_efectivo,(int) (1),mostCurrent._main._ndec,mostCurrent._main._ndec,anywheresoftware.b4a.keywords.Common.False)+",'"+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+"',";
// Contado is 0 unless a Z close with the cash declaration set it in _imprimesub.
_cadena = _cadena+anywheresoftware.b4a.keywords.Common.NumberFormat2(_contado,(int) (1),mostCurrent._main._ndec,mostCurrent._main._ndec,anywheresoftware.b4a.keywords.Common.False)+","+BA.NumberToString(mostCurrent._main._cajero)+")";
_cadena = _cadena+";";
_cadena = "INSERT INTO "+mostCurrent._main._gsnt+"Ma01 "+_dato+" VALUES "+_cadena;
_executeremotenonquery(_cadena,(int) (3));
return "";
}
/**
 * Clears every Marcado flag in Me01; task 8 then starts _exportacion.
 */
public static String  _borra_avisoscli() throws Exception{
_executeremotenonquery("UPDATE "+mostCurrent._main._gsnt+"Me01 SET Marcado = 0 Where Marcado <> 0",(int) (8));
return "";
}
/**
 * Handles the company row (task 3): loads rates, count number and options, switches mail and FTP
 * sending on for a Z close, presets the two switches, then starts either the pending-tables check
 * or the payment-means load.
 */
public static String  _calculo_0(anywheresoftware.b4a.sql.SQL.CursorWrapper _bd_t) throws Exception{
mostCurrent._ivatick = "I";
mostCurrent._ivafact = "I";
 // Company data is in the first row.
_bd_t.setPosition((int) (0));
if (_bd_t.GetString("EmpIvFa")!= null) { 
mostCurrent._ivatick = mostCurrent._s._left(mostCurrent.activityBA,_bd_t.GetString("EmpIvFa"),(long) (1));
mostCurrent._ivafact = mostCurrent._s._left(mostCurrent.activityBA,_bd_t.GetString("EmpIvFa"),(long) (1));
 };
// Index 0 is fixed to 0 in both rate tables.
_ivatipo[(int) (0)] = (double)(Double.parseDouble("0"));
_ivatipo[(int) (1)] = mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_bd_t.GetDouble("EmpIVA1")));
_ivatipo[(int) (2)] = mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_bd_t.GetDouble("EmpIVA2")));
_ivatipo[(int) (3)] = mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_bd_t.GetDouble("EmpIVA3")));
_ivatipo[(int) (4)] = mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_bd_t.GetDouble("EmpIVA4")));
_contipo[(int) (0)] = (double)(Double.parseDouble("0"));
_contipo[(int) (1)] = mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_bd_t.GetDouble("EmpICO1")));
_contipo[(int) (2)] = mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_bd_t.GetDouble("EmpICO2")));
_contipo[(int) (3)] = mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_bd_t.GetDouble("EmpICO3")));
_contipo[(int) (4)] = mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_bd_t.GetDouble("EmpICO4")));
_nroarq = (long) (mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_bd_t.GetLong("EmpNuAr"))));
// A company with no count yet starts at number 1.
if (_nroarq==0) { 
_nroarq = (long) (1);};
 // Option flags, one character each in a 160-character string.
String _opc = _bd_t.GetString("EmpOpciones");
// A null or wrongly sized option string is replaced by 160 zeros, which leaves every option off.
if (_opc== null) { 
_opc = mostCurrent._s._replicate(mostCurrent.activityBA,(int) (160),"0");};
if (_opc.length()!=160) { 
_opc = mostCurrent._s._replicate(mostCurrent.activityBA,(int) (160),"0");};
// Each option is one character and "1" turns it on. Flags are only switched on here, so they rely
// on _globals having set them false.
if (mostCurrent._s._mid(mostCurrent.activityBA,_opc,(int) (41),(int) (1)).equals("1")) { 
_decefec = anywheresoftware.b4a.keywords.Common.True;};
if (mostCurrent._s._mid(mostCurrent.activityBA,_opc,(int) (42),(int) (1)).equals("1")) { 
_desimpu = anywheresoftware.b4a.keywords.Common.True;};
if (mostCurrent._s._mid(mostCurrent.activityBA,_opc,(int) (43),(int) (1)).equals("1")) { 
_anagrup = anywheresoftware.b4a.keywords.Common.True;};
if (mostCurrent._s._mid(mostCurrent.activityBA,_opc,(int) (44),(int) (1)).equals("1")) { 
_anaempl = anywheresoftware.b4a.keywords.Common.True;};
if (mostCurrent._s._mid(mostCurrent.activityBA,_opc,(int) (45),(int) (1)).equals("1")) { 
_relfact = anywheresoftware.b4a.keywords.Common.True;};
if (mostCurrent._s._mid(mostCurrent.activityBA,_opc,(int) (47),(int) (1)).equals("1")) { 
_relprod = anywheresoftware.b4a.keywords.Common.True;};
// A "0" at position 6 switches employee analysis off even when position 44 turned it on.
if (mostCurrent._s._mid(mostCurrent.activityBA,_opc,(int) (6),(int) (1)).equals("0")) { 
_anaempl = anywheresoftware.b4a.keywords.Common.False;};
if (mostCurrent._s._mid(mostCurrent.activityBA,_opc,(int) (49),(int) (1)).equals("1")) { 
_nociecm = anywheresoftware.b4a.keywords.Common.True;};
// Both senders start off in every mode.
_envmail = anywheresoftware.b4a.keywords.Common.False;
_envftp = anywheresoftware.b4a.keywords.Common.False;
// File prefix for the export names built later.
mostCurrent._tipoarc = "Rest";
// Mail and FTP sending can only switch on for the Z close (_tipoarqueo 1), and any missing field
// switches them off again.
if (mostCurrent._main._tipoarqueo==1) { 
if (mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_bd_t.GetInt("EmpSapEnv")))==1) { 
_envmail = anywheresoftware.b4a.keywords.Common.True;};
if (_envmail) { 
// Concatenating with "" turns a null column into the text "null", which is why each check below
// also tests for "null".
mostCurrent._xservmail = ""+_bd_t.GetString("EmpNumExp")+"";
_xportmail = (long) (mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_bd_t.GetLong("EmpSapSlo"))));
mostCurrent._xusermail = ""+_bd_t.GetString("EmpUsuImp")+"";
mostCurrent._xpassmail = ""+_bd_t.GetString("EmpPasImp")+"";
mostCurrent._xdestmail = ""+_bd_t.GetString("EmpCarImp")+"";
if (mostCurrent._xservmail.trim().length()==0 || mostCurrent._xservmail.toLowerCase().equals("null")) { 
_envmail = anywheresoftware.b4a.keywords.Common.False;};
// A missing port falls back to 587.
if (_xportmail==0) { 
_xportmail = (long) (587);};
if (mostCurrent._xusermail.trim().length()==0 || mostCurrent._xusermail.toLowerCase().equals("null")) { 
_envmail = anywheresoftware.b4a.keywords.Common.False;};
if (mostCurrent._xpassmail.trim().length()==0 || mostCurrent._xpassmail.toLowerCase().equals("null")) { 
_envmail = anywheresoftware.b4a.keywords.Common.False;};
if (mostCurrent._xdestmail.trim().length()==0 || mostCurrent._xdestmail.toLowerCase().equals("null")) { 
_envmail = anywheresoftware.b4a.keywords.Common.False;};
 };
if (mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_bd_t.GetInt("EmpSapRec")))==1) { 
_envftp = anywheresoftware.b4a.keywords.Common.True;};
if (_envftp) { 
mostCurrent._xrestftp = ""+_bd_t.GetString("EmpSapTpv")+"";
mostCurrent._xurlftp = ""+_bd_t.GetString("EmpDire")+"";
mostCurrent._xuserftp = ""+_bd_t.GetString("EmpUsuExp")+"";
mostCurrent._xpassftp = ""+_bd_t.GetString("EmpPasExp")+"";
mostCurrent._xdestftp = ""+_bd_t.GetString("EmpCarExp")+"";
if (mostCurrent._xrestftp.trim().length()==0 || mostCurrent._xrestftp.toLowerCase().equals("null")) { 
// A missing terminal code falls back to "01", which is used in the export and zip names.
mostCurrent._xrestftp = "01";};
if (mostCurrent._xurlftp.trim().length()==0 || mostCurrent._xurlftp.toLowerCase().equals("null")) { 
_envftp = anywheresoftware.b4a.keywords.Common.False;};
if (mostCurrent._xuserftp.trim().length()==0 || mostCurrent._xuserftp.toLowerCase().equals("null")) { 
_envftp = anywheresoftware.b4a.keywords.Common.False;};
if (mostCurrent._xpassftp.trim().length()==0 || mostCurrent._xpassftp.toLowerCase().equals("null")) { 
_envftp = anywheresoftware.b4a.keywords.Common.False;};
if (mostCurrent._xdestftp.trim().length()==0 || mostCurrent._xdestftp.toLowerCase().equals("null")) { 
_envftp = anywheresoftware.b4a.keywords.Common.False;};
 };
 };
// The switches start from the stored options; _iniciadatos reads them back, so both lists can be
// changed before Aceptar.
if (_relfact==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._swi[(int) (0)]._setchecked(anywheresoftware.b4a.keywords.Common.True);};
if (_relprod==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._swi[(int) (1)]._setchecked(anywheresoftware.b4a.keywords.Common.True);};
if (mostCurrent._main._tipoarqueo==1) { 
 // Cash entry is locked unless the options allow it.
if (_decefec==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._ledi.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbl[(int) (3)].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);};
// With the pending-tables option on, the payment-means table is not loaded; _sql1_querycomplete
// goes on to _sacafechas only when no table is pending.
if (_nociecm==anywheresoftware.b4a.keywords.Common.True) { 
_leesihaymesas();
return "";
 };
 };
// Loads the payment means with their commissions (task 8); the result handler then shows the
// dates.
_leelimites((int) (8));
return "";
}
/**
 * Adds one table's sales rows (query at _nrcal 2) into the sums, the credit list and the device
 * totals, then steps to the next table and asks _generalista for the next query.
 */
public static String  _calculo_1(anywheresoftware.b4a.sql.SQL.CursorWrapper _bd_t) throws Exception{
long _lsfact = 0L;
int _i = 0;
double _suma = 0;
int _diferente = 0;
int _lscobro = 0;
 // Adds up the cash-up rows.
{
final int step7 = 1;
final int limit7 = (int) (_bd_t.getRowCount()-1);
for (_i = (int) (0); (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i = ((int)(0 + _i + step7)) ) {
_hti = anywheresoftware.b4a.keywords.Common.True;
_bd_t.setPosition(_i);
// _desare of 0 means not yet set, and it keeps the lowest nrArqueo; _hasare keeps the highest.
if (_desare==0 || _desare>_bd_t.GetLong("nrArqueo")) { 
_desare = _bd_t.GetLong("nrArqueo");};
if (_hasare<_bd_t.GetLong("nrArqueo")) { 
_hasare = _bd_t.GetLong("nrArqueo");};
// Net effect of this test and the one below: the amount includes the tax columns unless _ivatick
// is "I" or "D", where Importe is used alone.
if ((mostCurrent._ivatick.equals("A") && _bd_t.GetInt("TipCobro")<101)) { 
_suma = mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_bd_t.GetDouble("Importe")))+mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_bd_t.GetDouble("ImporteIva")))+mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_bd_t.GetDouble("ImporteICo")));
 }else {
_suma = mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_bd_t.GetDouble("Importe")));
if ((mostCurrent._ivatick.equals("I")==false && mostCurrent._ivatick.equals("D")==false)) { 
_suma = mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_bd_t.GetDouble("Importe")))+mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_bd_t.GetDouble("ImporteIva")))+mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_bd_t.GetDouble("ImporteICo")));
 };
 };
final double _propina = mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_bd_t.GetDouble("Propina")));
_lscobro = (int) (mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_bd_t.GetInt("TipCobro"))));
// TipCobro 126 to 299 is shifted down by 125, so 127 is handled like 2 (on account) and 126 like
// 1.
if (_lscobro>125 && _lscobro<300) { 
_lscobro = (int) (_lscobro-125);};
 // Counts each invoice only once.
if (_bd_t.GetLong("NrFactura")==_lsfact) { 
_diferente = (int) (0);
}else {
_diferente = (int) (1);};
// Rows arrive ordered by NrFactura, so equal numbers are adjacent; a repeat adds its amount but
// not to the invoice counts.
_lsfact = _bd_t.GetLong("NrFactura");
// 301 to 399 go to payments made and 400 or more to change received; these rows skip the tip,
// diner and payment-type sums. 300 itself takes the ordinary path.
if (_lscobro>300) { 
if (_lscobro<=399) { 
_sumapap = _sumapap+_suma;
_sumapau = (long) (_sumapau+_diferente);
 }else {
_sumarep = _sumarep+_suma;
_sumareu = (long) (_sumareu+_diferente);
 };
 }else {
// Only the first table splits into bar (NrMesa at or above main._nmesmax) and table invoices; the
// other two tables go to direct returns.
if ((mostCurrent._tablac).equals(mostCurrent._notabc[(int) (0)])) { 
if (mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_bd_t.GetInt("NrMesa")))>=Double.parseDouble(mostCurrent._main._nmesmax)) { 
_sumatip = _sumatip+_suma;
_sumatiu = (long) (_sumatiu+_diferente);
 }else {
_sumafap = _sumafap+_suma;
_sumafau = (long) (_sumafau+_diferente);
 };
 }else {
_sumaabp = _sumaabp+_suma;
_sumaabu = (long) (_sumaabu+_diferente);
 };
_sumaprp = _sumaprp+_propina;
if (_propina!=0) { 
_sumapru = (long) (_sumapru+1);};
// Diners are summed per row, not per invoice.
_sumacom = (long) (_sumacom+mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_bd_t.GetInt("Comensales"))));
// 1 goes to the TipCobro 1 sum, 2 to on account and 101 to room charges; any other code is a
// payment means keyed by the code minus 2. Example: TipCobro 5 goes to _sumamdc with key 3.
switch (_lscobro) {
case 1: {
_sumacap = _sumacap+_suma;
_sumacau = (long) (_sumacau+1);
 break; }
case 2: {
 // Charged to account: keeps up to 199 client entries.
_sumacrp = _sumacrp+_suma;
_sumacru = (long) (_sumacru+1);
// Only the first 199 credits are listed; the sum and count above still include the rest.
if (_cli<199) { 
_creclie[_cli] = (long) (mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_bd_t.GetLong("Cliente"))));
_creclav[_cli] = _bd_t.GetString("Serie")+"/"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_bd_t.GetLong("NrFactura").longValue(),(int) (7),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
if (_bd_t.GetString("UltimoPedido")!= null) { 
_credesc[_cli] = _bd_t.GetString("UltimoPedido").trim();};
_crevalo[_cli] = _suma;
_cli = (int) (_cli+1);
 };
 break; }
case 101: {
_sumahap = _sumahap+_suma;
_sumahau = (long) (_sumahau+1);
 break; }
default: {
_sumamcp = _sumamcp+_suma;
_sumamcu = (long) (_sumamcu+1);
_lscobro = (int) (_lscobro-2);
_sumamdc(_lscobro,_bd_t.GetString("Cobro"),_suma);
 break; }
}
;
 };
// Device totals are kept only when devices are registered, and the third table is left out.
if ((mostCurrent._main._tab_reg!=0 || mostCurrent._main._tpv_reg!=0)) { 
if ((mostCurrent._tablac).equals(mostCurrent._notabc[(int) (2)]) == false) { 
 // Accumulates the amount per card number.
final long _ptar = _bd_t.GetLong("nrTarjeta");
{
final int step137 = 1;
final int limit137 = (int) (10);
for (int _t = (int) (0) ; (step137 > 0 && _t <= limit137) || (step137 < 0 && _t >= limit137); _t = ((int)(0 + _t + step137)) ) {
// The first slot with this card number, or else the first free slot, takes the amount; when all 11
// slots hold other cards the amount is not kept.
if (_disclav[_t]==_ptar) { 
_disvalo[_t] = _disvalo[_t]+_suma;
if (true) break;
 }else if(_disclav[_t]==0) { 
_disclav[_t] = _ptar;
_disvalo[_t] = _suma;
if (true) break;
 };
 }
};
 };
 }
;
 }
};
 // Moves on to the next table in the cycle.
switch (BA.switchObjectToInt(mostCurrent._tablac,mostCurrent._notabc[(int) (0)],mostCurrent._notabc[(int) (1)],mostCurrent._notabc[(int) (2)])) {
case 0: {
mostCurrent._tablac = mostCurrent._notabc[(int) (1)];
mostCurrent._tablal = mostCurrent._notabl[(int) (1)];
 break; }
case 1: {
mostCurrent._tablac = mostCurrent._notabc[(int) (2)];
mostCurrent._tablal = mostCurrent._notabl[(int) (2)];
 break; }
case 2: {
mostCurrent._tablac = mostCurrent._notabc[(int) (0)];
mostCurrent._tablal = mostCurrent._notabl[(int) (0)];
// After the third table the step moves on, so _generalista next asks for the credits.
_nrcal = (int) (_nrcal+1);
 break; }
}
;
// Starts the next query; the chain continues in _sql1_querycomplete.
_generalista();
return "";
}
    /**
     * Adds the credit rows (query at _nrcal 3) and moves to _nrcal 4 with no table cycle, since
     * Cr01 is a single table.
     */
    public static String _calculo_3(SQL.CursorWrapper wrapper) throws Exception {
        int crcCount = 0;
        int lastRow = wrapper.getRowCount() - 1;
        for (int row = 0; row <= lastRow; row++) {
            wrapper.setPosition(row);
            // History counts the credits of the chosen counts; X and Z only those not yet in a count
            if (main._tipoarqueo == 2 || s._val(mostCurrent.activityBA, BA.NumberToString(wrapper.GetLong("NrArqueo"))) == 0.0) {
                _hfa = true;
                double amount = s._val(mostCurrent.activityBA, BA.NumberToString(wrapper.GetDouble("ImpCobro")));
                // A credit collected on the day it was granted lowers _sumacrp by its amount while
                // raising _sumacru; other collections go to credits collected. Example: a credit
                // from an earlier day collected for 50 adds 50 to _sumaccp.
                if (wrapper.GetString("FecCobro").equals(wrapper.GetString("Fecha"))) {
                    _sumacrp -= amount;
                    _sumacru += 1L;
                } else {
                    _sumaccp += amount;
                    _sumaccu += 1L;
                }
                // Only the first 199 collected credits are listed; crcCount starts at 0 on each
                // call.
                if (crcCount < 199) {
                    _crcclie[crcCount] = (long) s._val(mostCurrent.activityBA, BA.NumberToString(wrapper.GetLong("Cliente")));
                    _crcclav[crcCount] = wrapper.GetString("NrTicket");
                    _crcdesc[crcCount] = wrapper.GetString("Nombre").trim();
                    _crcvalo[crcCount] = amount;
                    crcCount++;
                }
                // Cobrado holds one character whose code minus 50 gives payCode, and a code of 1
                // is skipped. Example: code 149 gives 99, added to room charges; code 55 gives 5,
                // sent to _sumamdc as key 3.
                if (Common.Asc(BA.ObjectToChar(wrapper.GetString("Cobrado"))) != 1) {
                    int payCode = Common.Asc(BA.ObjectToChar(wrapper.GetString("Cobrado"))) - 50;
                    if (payCode == 99) {
                        _sumahap = amount + _sumahap;
                        _sumahau += 1L;
                    } else {
                        _sumamcp += amount;
                        _sumamcu += 1L;
                        payCode -= 2;
                        _sumamdc(payCode, "", amount);
                    }
                }
            }
        }
        // Credits need a single pass, so the step counter moves on directly.
        _nrcal++;
        _generalista();
        return "";
    }

    /**
     * Adds one line table's grouped products (query at _nrcal 4) into expenses, the tax breakdown,
     * group and employee totals and the product list.
     */
    public static String _calculo_4(SQL.CursorWrapper wrapper) throws Exception {
        int lastRow = wrapper.getRowCount() - 1;
        for (int row = 0; row <= lastRow; row++) {
            wrapper.setPosition(row);
            // Rows with article 0 are skipped.
            if (wrapper.GetLong("Articulo").longValue() != 0L) {
                // TipoPrecio 99 rows are expenses, 98 rows are ignored, and lower values are
                // sales.
                if (wrapper.GetInt("TipoPrecio") > 97) {
                    if (wrapper.GetInt("TipoPrecio") == 99) {
                        _sumagas(wrapper.GetLong("Articulo"), wrapper.GetString("Descripcion"),
                                wrapper.GetDouble("Imp"));
                    }
                } else {
                    if (_desimpu) {
                        // With main._ivfa "A" the query's Imp already includes both taxes, so the
                        // net is Imp minus them; otherwise Imp is passed as the net.
                        if (main._ivfa.equals("A")) {
                            _sumaimpu(wrapper.GetInt("TipoIva"), wrapper.GetInt("TipoICo"),
                                    wrapper.GetDouble("Imp") - (wrapper.GetDouble("iIva") + wrapper.GetDouble("iIco")),
                                    wrapper.GetDouble("iIva"), wrapper.GetDouble("iIco"));
                        } else {
                            _sumaimpu(wrapper.GetInt("TipoIva"), wrapper.GetInt("TipoICo"), wrapper.GetDouble("Imp"),
                                    wrapper.GetDouble("iIva"), wrapper.GetDouble("iIco"));
                        }
                    }
                    if (_anagrup) {
                        _sumagrup(wrapper.GetLong("NuGrupo"), wrapper.GetString(main._gsnt + "Se01.Nombre"), wrapper.GetDouble("Imp"));
                    }
                    if (_anaempl) {
                        _sumaempl(wrapper.GetInt("Cajero"), wrapper.GetString("nCajero"), wrapper.GetDouble("Imp"));
                    }
                    // Products are gathered only when the product list is on or for a Z close,
                    // whose stock updates in _resta_stock read this table.
                    if (!_relprod) {
                        if (main._tipoarqueo != 1) {
                            continue;
                        }
                    }
                    _sumaprod(wrapper.GetLong("Articulo"), wrapper.GetString("Descripcion"), wrapper.GetDouble("Und"),
                            wrapper.GetDouble("Imp"));
                }
            }
        }
        // Advance to the next table pair; after the last one the pass count goes up
        // If _tablac matches none of the three names, the tables stay as they are and _nrcal does
        // not advance, but _generalista still runs.
        switch (BA.switchObjectToInt(_tablac, _notabc[0], _notabc[1], _notabc[2])) {
            case 0:
                {
                    _tablac = _notabc[1];
                    _tablal = _notabl[1];
                    break;
                }
            case 1:
                {
                    _tablac = _notabc[2];
                    _tablal = _notabl[2];
                    break;
                }
            case 2:
                {
                    _tablac = _notabc[0];
                    _tablal = _notabl[0];
                    _nrcal++;
                    break;
                }
            default:
                break;
        }
        _generalista();
        return "";
    }

    /**
     * Adds one header table's documents (query at _nrcal 5) to the invoice list and records its
     * first and last document number, then steps to the next table.
     */
    public static String _calculo_5(SQL.CursorWrapper wrapper) throws Exception {
        // Find the first free slot in the invoice list
        int index = 0;
        while (true) {
            // When all 1000 slots are used, index stays past the list, so the rows below are read
            // but not stored. Every slot must be non-null, because the check calls equals on it.
            if (index > 999) {
                break;
            }
            if (_lisfac[index].equals("")) {
                break;
            }
            index++;
        }
        if (_relfact) {
            int lastRow = wrapper.getRowCount() - 1;
            int row = 0;
            while (row <= lastRow) {
                wrapper.setPosition(row);
                if (index < 1000) {
                    _lisfac[index] = wrapper.GetString("Serie") + "/"
                            + Common.NumberFormat2(wrapper.GetLong("NrFactura").longValue(), 7, 0, 0, false);
                    if (wrapper.GetString("Fecha") != null) {
                        _lisfac[index] = _lisfac[index] + " " + s._left(mostCurrent.activityBA, wrapper.GetString("Fecha"), 10L);
                    }
                    if (wrapper.GetString("Hora") != null) {
                        if (!s._left(mostCurrent.activityBA, wrapper.GetString("Hora"), 5L).equals("00:00")) {
                            _lisfac[index] = _lisfac[index] + " " + s._left(mostCurrent.activityBA, wrapper.GetString("Hora"), 5L);
                        }
                    }
                    _lisfac[index] = _lisfac[index] + " " + wrapper.GetString("Cobro").trim();
                    _lismes[index] = wrapper.GetLong("NrMesa");
                    // Bar documents get " Barra" when TipCobro is at most 300; 301 to 400 are
                    // marked 999 and above 400 marked 998, which _imprimesub totals as payments
                    // and receipts.
                    if (_lismes[index] >= Double.parseDouble(main._nmesmax)) {
                        if (wrapper.GetInt("TipCobro") <= 300) {
                            _lisfac[index] = _lisfac[index] + " Barra";
                        } else if (wrapper.GetInt("TipCobro") <= 400) {
                            _lismes[index] = 999L;
                        } else {
                            _lismes[index] = 998L;
                        }
                    } else {
                        _lisfac[index] = _lisfac[index] + " Mesa " + BA.NumberToString(_lismes[index]);
                    }
                    // Total already carries the tax handling chosen in the query of _generalista.
                    _lisimp[index] = wrapper.GetDouble("Total");
                }
                row++;
                index++;
            }
        }
        // Record first and last document of the current table, then advance to the next one
        switch (BA.switchObjectToInt(_tablac, _notabc[0], _notabc[1], _notabc[2])) {
            case 0:
                {
                    // Row 0 and the last row hold the lowest and highest numbers because the query
                    // orders by Serie and NrFactura.
                    wrapper.setPosition(0);
                    _prifact = wrapper.GetString("Serie") + "/"
                            + Common.NumberFormat2(wrapper.GetLong("NrFactura").longValue(), 7, 0, 0, false);
                    wrapper.setPosition(wrapper.getRowCount() - 1);
                    _ultfact = wrapper.GetString("Serie") + "/"
                            + Common.NumberFormat2(wrapper.GetLong("NrFactura").longValue(), 7, 0, 0, false);
                    _tablac = _notabc[1];
                    _tablal = _notabl[1];
                    break;
                }
            case 1:
                {
                    wrapper.setPosition(0);
                    _priabon = wrapper.GetString("Serie") + "/"
                            + Common.NumberFormat2(wrapper.GetLong("NrFactura").longValue(), 7, 0, 0, false);
                    wrapper.setPosition(wrapper.getRowCount() - 1);
                    _ultabon = wrapper.GetString("Serie") + "/"
                            + Common.NumberFormat2(wrapper.GetLong("NrFactura").longValue(), 7, 0, 0, false);
                    _tablac = _notabc[2];
                    _tablal = _notabl[2];
                    break;
                }
            case 2:
                {
                    wrapper.setPosition(0);
                    _pripago = wrapper.GetString("Serie") + "/"
                            + Common.NumberFormat2(wrapper.GetLong("NrFactura").longValue(), 7, 0, 0, false);
                    wrapper.setPosition(wrapper.getRowCount() - 1);
                    _ultpago = wrapper.GetString("Serie") + "/"
                            + Common.NumberFormat2(wrapper.GetLong("NrFactura").longValue(), 7, 0, 0, false);
                    _tablac = _notabc[0];
                    _tablal = _notabl[0];
                    _nrcal++;
                    break;
                }
            default:
                break;
        }
        _generalista();
        return "";
    }

    /**
     * Starts the writes of a Z close. When main._pyc_reg and main._x_actpyc are both 1, a file
     * xCloseAll.Ser holding "Z" is written to internal storage and main._closealltab is set first;
     * then the stock chain starts at product 0.
     */
    public static String _cerrardia() throws Exception {
        if (main._pyc_reg == 1) {
            if (main._x_actpyc == 1) {
                File.TextWriterWrapper writer = new File.TextWriterWrapper();
                main._closealltab = true;
                writer.Initialize(File.OpenOutput(File.getDirInternal(), "xCloseAll.Ser", false).getObject());
                writer.WriteLine("Z");
                writer.Close();
            }
        }
        // The close statements that follow start from the first pair.
        _tablac = _notabc[0];
        _tablal = _notabl[0];
        _nmov = 0;
        // _nmov is the product index the stock chain starts from; _sql1_nonquerycomplete
        // increments it after each update.
        _resta_stock(_nmov);
        return "";
    }

    /**
     * Marks the drawer records of the period as closed with this count number; task 7 then clears
     * the table marks.
     */
    public static String _cierra_abcajon() throws Exception {
        // DateTime.Date uses the format last set; _alta_arqueo set dd/MM/yyyy earlier in the
        // chain.
        String fromDate = DateTime.Date(_desfec);
        String toDate = DateTime.Date(_hasfec);
        String fromField = s._camfec(mostCurrent.activityBA, "Fecha");
        String fromValue = s._confec(mostCurrent.activityBA, fromDate);
        String toField = s._camfec(mostCurrent.activityBA, "Fecha");
        String where = " Where " + fromField + " >= '" + fromValue + "' and " + toField + " <= '"
                + s._confec(mostCurrent.activityBA, toDate) + "'";
        String setClause = "Cerrado = 1, NrArqueo = " + BA.NumberToString(_nroarq) + where;
        // Like the line and table updates, the Cerrado = 0 filter leaves rows already closed as they are.
        _executeremotenonquery("UPDATE " + main._gsnt + "Lo01 SET " + setClause + " and Cerrado = 0 ", 7);
        return "";
    }

    /**
     * Stamps credits collected in the period with this count number; task 6 continues with
     * _cierra_abcajon.
     */
    public static String _cierra_creditos() throws Exception {
        String fromDate = DateTime.Date(_desfec);
        String toDate = DateTime.Date(_hasfec);
        String fromField = s._camfec(mostCurrent.activityBA, "FecCobro");
        String fromValue = s._confec(mostCurrent.activityBA, fromDate);
        String toField = s._camfec(mostCurrent.activityBA, "FecCobro");
        // Rows with Estado 'P' are excluded. Credits get only the cash-count number, with no
        // Cerrado flag; the NrArqueo = 0 filter leaves credits already closed as they are.
        String where = " Where Estado <> 'P' and " + fromField + " >= '" + fromValue + "' and " + toField + " <= '"
                + s._confec(mostCurrent.activityBA, toDate) + "'";
        String setClause = "NrArqueo = " + BA.NumberToString(_nroarq) + where;
        _executeremotenonquery("UPDATE " + main._gsnt + "Cr01 SET " + setClause + " and NrArqueo = 0 ", 6);
        return "";
    }

    /**
     * Closes the rows of the current line table; task 5 makes _sql1_nonquerycomplete move to the
     * next pair or on to the credits.
     */
    public static String _cierra_lineas() throws Exception {
        String fromDate = DateTime.Date(_desfec);
        String toDate = DateTime.Date(_hasfec);
        String fromField = s._camfec(mostCurrent.activityBA, "Fecha");
        String fromValue = s._confec(mostCurrent.activityBA, fromDate);
        String toField = s._camfec(mostCurrent.activityBA, "Fecha");
        String where = " Where " + fromField + " >= '" + fromValue + "' and " + toField + " <= '"
                + s._confec(mostCurrent.activityBA, toDate) + "'";
        String setClause = "Cerrado = 1, nrArqueo = " + BA.NumberToString(_nroarq) + where;
        _executeremotenonquery("UPDATE " + main._gsnt + _tablal + " SET " + setClause + " and Cerrado = 0 ", 5);
        return "";
    }

    /**
     * Closes the rows of the current header table; task 4 continues with the matching line table.
     */
    public static String _cierra_mesas() throws Exception {
        String fromDate = DateTime.Date(_desfec);
        String toDate = DateTime.Date(_hasfec);
        String fromField = s._camfec(mostCurrent.activityBA, "Fecha");
        String fromValue = s._confec(mostCurrent.activityBA, fromDate);
        String toField = s._camfec(mostCurrent.activityBA, "Fecha");
        String where = " Where " + fromField + " >= '" + fromValue + "' and " + toField + " <= '"
                + s._confec(mostCurrent.activityBA, toDate) + "'";
        String setClause = "Cerrado = 1, nrArqueo = " + BA.NumberToString(_nroarq) + where;
        _executeremotenonquery("UPDATE " + main._gsnt + _tablac + " SET " + setClause + " and Cerrado = 0 ", 4);
        return "";
    }

    /**
     * Removes views from last to first so the remaining indexes stay valid during removal.
     */
    public static String _clearscrollview(ScrollViewWrapper wrapper) throws Exception {
        for (int i = wrapper.getPanel().getNumberOfViews() - 1; i >= 0; i--) {
            wrapper.getPanel().GetView(i).RemoveView();
        }
        return "";
    }
    /**
     * Mails the count summary with the print file attached; the result arrives in
     * _smtp_messagesent, which goes on to _cerrardia.
     */
    public static String _enviarmail() throws Exception{
		if (mostCurrent._main._smtpini==false) {
			mostCurrent._lblespera.setText(BA.ObjectToCharSequence("Enviando e_mail...."));
			mostCurrent._main._smtp.Initialize(_xservmail, (int) (_xportmail), _xusermail, _xpassmail, "SMTP");
		// Port 25 uses neither SSL nor STARTTLS, 465 uses SSL and 587 uses STARTTLS; any other
		// port keeps the library's settings.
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
		// The subject carries today's date in the current date format.
		mostCurrent._main._smtp.setSubject("Arqueo de caja " + anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
		mostCurrent._main._smtp.setBody( "  Total Ingresos: " + anywheresoftware.b4a.keywords.Common.NumberFormat2(_toting, 1, mostCurrent._main._ndec, mostCurrent._main._ndec, true) + "\n" +
		"    Total Gastos: " + anywheresoftware.b4a.keywords.Common.NumberFormat2(_totgas, 1, mostCurrent._main._ndec, mostCurrent._main._ndec, true) + "\n" +
		"        EFECTIVO: " + anywheresoftware.b4a.keywords.Common.NumberFormat2(_efectivo, 1, mostCurrent._main._ndec, mostCurrent._main._ndec, true) +"\n");
		// The attachment is main._nopedido, the print file name set by _imprimo, taken from
		// TempMaitre on external storage.
		mostCurrent._main._smtp.AddAttachment(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/TempMaitre",mostCurrent._main._nopedido);
		mostCurrent._main._smtp.Send(processBA);
		
		return "";
}
    /**
     * Uploads the zip when it exists; otherwise it hides the wait panel, shows the problem and
     * closes the screen. The upload result arrives in _ftp_uploadcompleted.
     */
    public static String _enviarftp() throws Exception{
    	// _nomzip is set by _comprimir; an empty name means no zip was prepared.
    	if (mostCurrent._nomzip.equals("")==false){
	if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/TempMaitre/Zip",mostCurrent._nomzip)==true){
mostCurrent._lblespera.setText(BA.ObjectToCharSequence("Conectando con ftp...."));
// The FTP client is set up once, on port 21 in passive mode; _ftp_uploadcompleted clears
// main._ftpini after a failure so the next attempt sets it up again.
if (mostCurrent._main._ftpini==false){
    mostCurrent._main._ftp.Initialize(processBA, "FTP",_xurlftp, 21, _xuserftp, _xpassftp);
    mostCurrent._main._ftp.setPassiveMode(true);
    mostCurrent._main._ftpini=true;
	}
// The remote path is the destination folder from the settings followed by the zip name.
mostCurrent._main._ftp.UploadFile(processBA,  anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/TempMaitre/Zip", mostCurrent._nomzip, false,"/"+_xdestftp+"/"+mostCurrent._nomzip);
	} else {
		// This path closes the screen without uploading; the close writes are already done at this
		// point.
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
   
   /**
    * Starts an asynchronous zip of the files named in _arcexpo from TempMaitre/Exp into
    * TempMaitre/Zip; _zip_zipdone continues the chain.
    */
   public static String _comprimir() throws Exception{
	   ArchiverForB4A _archiver = new ArchiverForB4A();
	    mostCurrent._nomzip = _nombrezip(mostCurrent._xrestftp);
	mostCurrent._lblespera.setText(BA.ObjectToCharSequence("Preparar "+mostCurrent._nomzip+"...."));
	mostCurrent._lblespera.RequestFocus();
	// Logs each slot with its index.
	for (int k=0;k<=9;k++)
	anywheresoftware.b4a.keywords.Common.LogImpl("3100335627", _arcexpo[k]+" --->  "+ BA.NumberToString(k),0);
	    // AsyncZipFiles returns at once; progress and result arrive in _zip_zipprogression and
	    // _zip_zipdone because the event prefix is ZIP.
	    _archiver.AsyncZipFiles(processBA, anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/TempMaitre/Exp", _arcexpo, anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/TempMaitre/Zip", mostCurrent._nomzip, "ZIP");
	
		return "";}
	
	
	/**
	 * Date rows are labels with a Tag of 0 to 2. A tap opens the date dialog at today and, on
	 * Accept, stores the date in _desfec, _hasfec or _feccie by Tag.
	 */
	public static String _edi_click() throws Exception{
		//_diasel: dialogo de seleccion de fechas inicio, final, fecha cierre
		 anywheresoftware.b4a.objects.LabelWrapper _etiqueta = new anywheresoftware.b4a.objects.LabelWrapper();
	_etiqueta.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
		String _xcon ="";
		// Only X and Z modes react; history rows use the spinner instead.
		switch (BA.switchObjectToInt(mostCurrent._main._tipoarqueo,0,1,2)) {
		case 0: case 1:
		// Tags 0 to 2 all pass this test.
		if (BA.ObjectToNumber(_etiqueta.getTag())<=2) {
			mostCurrent._diasel.setYear(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
			mostCurrent._diasel.setMonth(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
			mostCurrent._diasel.setDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
			{
			switch (BA.switchObjectToInt(_etiqueta.getTag(),0,1,2)) {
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
			
			// Show waits until the dialog closes; only the positive answer stores a date.
			if (mostCurrent._diasel.Show(_xcon,mostCurrent._main._nprogram,"Acepta","","Cancela",mostCurrent.activityBA,(Bitmap)(anywheresoftware.b4a.keywords.Common.Null))==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) {
			_thedate = mostCurrent._diasel.getDateTicks();
			anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
			{
			switch (BA.switchObjectToInt(_etiqueta.getTag(),0,1,2)) {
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
			// The label shows the long date form in upper case, while the variables keep ticks.
			anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("EEEE dd MMMM yyyy");
			mostCurrent._edi[(int) (BA.ObjectToNumber(_etiqueta.getTag()))].setText(BA.ObjectToCharSequence(" "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_thedate).toUpperCase()));}
			
		}
		break;}
		
		return "";
		
		
	}
	/**
	 * Runs a query asynchronously and records the id that _sql1_querycomplete dispatches on. The
	 * id is one shared value, so a new request must not start before the previous result has
	 * arrived.
	 */
	public static String _executeremotequery(String _cmd,int _id) throws Exception{
mostCurrent._main._taskid = _id;
// An empty parameter list is passed as a null List wrapper, since the statement has no parameters.
mostCurrent._main._sql1.ExecQueryAsync(processBA, "SQL1", _cmd,(anywheresoftware.b4a.objects.collections.List) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null))));
		return "";
	}
	/**
	 * Runs one statement as a batch; the result arrives in _sql1_nonquerycomplete with the stored
	 * id.
	 */
	public static String _executeremotenonquery(String _cmd,int _id) throws Exception{
mostCurrent._main._taskid = _id;
mostCurrent._main._sql1.AddNonQueryToBatch(_cmd,(anywheresoftware.b4a.objects.collections.List) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null))));
// The batch holds just this statement, so each write completes on its own.
mostCurrent._main._sql1.ExecNonQueryBatch(processBA, "SQL1");
		return "";
	}
    /**
     * Writes the rows of the current header table (export step 1) as fixed-width lines to a new
     * file in TempMaitre/Exp, then moves the export on. Example name: prefix Rest, table Om01 and
     * terminal 01 give RestOm01.txt.
     */
    public static String  _exporta_1(anywheresoftware.b4a.sql.SQL.CursorWrapper _crgen) throws Exception{
        String Linea = "";
        anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _myexport = null;
        String[] _coma = null;
        _myexport = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
        // 38 fields per line, each built with a fixed width passed to s._right or s._left; fields
        // 15, 22 and 26 are the constant "N" and the last is four spaces.
        _coma = new String[38];
        java.util.Arrays.fill(_coma,"");
        // The formats are set here because DateTime.Date and DateTime.Time use the shared format,
        // which other subs change.
        Common.DateTime.setDateFormat("dd/MM/yyyy");
        Common.DateTime.setTimeFormat("HH:mm:ss");
        int _i = 0;
        double _l1 = 0;
        // take the first free export file slot and open its file for writing
        {
            final int step6 = 1;
            final int limit6 = (int) (9);
            _i = (int) (0) ;
            for (;_i <= limit6 ;_i = _i + step6 ) {
                if ((_arcexpo[_i]).equals("")) { 
                    _arcexpo[_i] = _tipoarc+s._left(mostCurrent.activityBA,_tablac,(long) (2))+_xrestftp+".txt";
                    // Files go to TempMaitre/Exp on external storage, created by _exporta_ventas
                    // at step 1; append false replaces an older file of the same name.
                    _myexport.Initialize(File.OpenOutput(File.getDirRootExternal()+("/TempMaitre/Exp"),_arcexpo[_i],anywheresoftware.b4a.keywords.Common.False).getObject());
                    if (true) break;
                }
            }
        }
;
        // one fixed-width line per cursor row
        {
            final int step19 = 1;
            final int limit19 = (int) (_crgen.getRowCount()-1);
            _l1 = (int) (0) ;
            for (;_l1 <= limit19 ;_l1 = _l1 + step19 ) {
                _crgen.setPosition((int) (_l1));
                _coma[(int) (0)] = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (4))+BA.NumberToString(_crgen.GetInt("NrMesa")),(long) (4));
                _coma[(int) (1)] = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (1))+BA.NumberToString(_crgen.GetInt("Idioma")),(long) (1));
                _coma[(int) (2)] = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (3))+BA.NumberToString(_crgen.GetInt("Cubierto")),(long) (3));
                _coma[(int) (3)] = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (12))+Common.NumberFormat2(_crgen.GetDouble("Importe"),(int) (1),main._ndec,main._ndec,anywheresoftware.b4a.keywords.Common.False),(long) (12));
                _coma[(int) (4)] = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (9))+Common.NumberFormat2(_crgen.GetDouble("NrFactura"),(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False),(long) (9));
                _coma[(int) (5)] = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (2))+BA.NumberToString(_crgen.GetInt("Camarero")),(long) (2));
                // Hora and Fecha are parsed with the formats set above and written back in the
                // same form.
                _coma[(int) (6)] = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(_crgen.GetString("Hora")));
                _coma[(int) (7)] = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_crgen.GetString("Fecha")));
                _coma[(int) (8)] = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (9))+Common.NumberFormat2(_crgen.GetDouble("Cliente"),(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False),(long) (9));
                _coma[(int) (9)] = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (5))+Common.NumberFormat2(_crgen.GetDouble("Descuento"),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False),(long) (5));
                _coma[(int) (10)] = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (2))+BA.NumberToString(_crgen.GetInt("TipoIva")),(long) (2));
                _coma[(int) (11)] = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (2))+BA.NumberToString(_crgen.GetInt("TipoICo")),(long) (2));
                _coma[(int) (12)] = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (12))+Common.NumberFormat2(_crgen.GetDouble("Neto"),(int) (1),main._ndec,main._ndec,anywheresoftware.b4a.keywords.Common.False),(long) (12));
                _coma[(int) (13)] = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (12))+Common.NumberFormat2(_crgen.GetDouble("Exento"),(int) (1),main._ndec,main._ndec,anywheresoftware.b4a.keywords.Common.False),(long) (12));
                _coma[(int) (14)] = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (12))+Common.NumberFormat2(_crgen.GetDouble("RecEqu"),(int) (1),main._ndec,main._ndec,anywheresoftware.b4a.keywords.Common.False),(long) (12));
                _coma[(int) (15)] = "N";
                _coma[(int) (16)] = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (9))+Common.NumberFormat2(_crgen.GetDouble("Habitacion"),(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False),(long) (9));
                // A null FecCobro is written as 10 spaces, the width of a dd/MM/yyyy date.
                if (_crgen.GetString("FecCobro")== null) { 
                    _coma[(int) (17)] = s._space(mostCurrent.activityBA,(int) (10));
                 }else {
                    _coma[(int) (17)] = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_crgen.GetString("FecCobro")));
                 };
                _coma[(int) (18)] = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (12))+Common.NumberFormat2(_crgen.GetDouble("ImpPagado"),(int) (1),main._ndec,main._ndec,anywheresoftware.b4a.keywords.Common.False),(long) (12));
                _coma[(int) (19)] = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (12))+Common.NumberFormat2(_crgen.GetDouble("Iva"),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False),(long) (12));
                _coma[(int) (20)] = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (4))+BA.NumberToString(_crgen.GetInt("TipCobro")),(long) (4));
                _coma[(int) (21)] = s._left(mostCurrent.activityBA,_crgen.GetString("Cobro")+s._space(mostCurrent.activityBA,(int) (15)),(long) (15));
                _coma[(int) (22)] = "N";
                _coma[(int) (23)] = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (3))+BA.NumberToString(_crgen.GetInt("Comensales")),(long) (3));
                _coma[(int) (24)] = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (12))+Common.NumberFormat2(_crgen.GetDouble("ImporteIva"),(int) (1),main._ndec,main._ndec,anywheresoftware.b4a.keywords.Common.False),(long) (12));
                _coma[(int) (25)] = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (12))+Common.NumberFormat2(_crgen.GetDouble("ImporteICo"),(int) (1),main._ndec,main._ndec,anywheresoftware.b4a.keywords.Common.False),(long) (12));
                _coma[(int) (26)] = "N";
                _coma[(int) (27)] = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (7))+BA.NumberToString(_crgen.GetLong("nrArqueo")),(long) (7));
                _coma[(int) (28)] = (s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (3))+BA.NumberToString(_crgen.GetInt("Camarero")),(long) (3)))+("c");
                _coma[(int) (29)] = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (3))+BA.NumberToString(_crgen.GetInt("nrReimp")),(long) (3));
                _coma[(int) (30)] = s._left(mostCurrent.activityBA,_crgen.GetString("Serie")+s._space(mostCurrent.activityBA,(int) (2)),(long) (2));
                _coma[(int) (31)] = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (7))+BA.NumberToString(_crgen.GetLong("FacAnula")),(long) (7));
                _coma[(int) (32)] = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (12))+Common.NumberFormat2(_crgen.GetDouble("Propina"),(int) (1),main._ndec,main._ndec,anywheresoftware.b4a.keywords.Common.False),(long) (12));
                _coma[(int) (33)] = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (12))+Common.NumberFormat2(_crgen.GetDouble("PropinaSAP"),(int) (1),main._ndec,main._ndec,anywheresoftware.b4a.keywords.Common.False),(long) (12));
                _coma[(int) (34)] = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (10))+BA.NumberToString(_crgen.GetLong("nrTarjeta")),(long) (10));
                _coma[(int) (35)] = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (3))+Common.NumberFormat2(_crgen.GetDouble("nTurno"),(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False),(long) (3));
                // A null HoraCobro (a sale not yet paid) becomes 8 spaces, the length of an HH:mm:ss time.
                if (_crgen.GetString("HoraCobro")== null) { 
                    _coma[(int) (36)] = s._space(mostCurrent.activityBA,(int) (8));
                 }else {
                    _coma[(int) (36)] = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(_crgen.GetString("HoraCobro")));
                 };
                _coma[(int) (37)] = s._space(mostCurrent.activityBA,(int) (4));
                // The line is the fields joined with no separators.
                Linea = "";
                {
                    final int step116 = 1;
                    final int limit116 = (int) (37);
                    _i = (int) (0) ;
                    for (;_i <= limit116 ;_i = _i + step116 ) {
                        Linea = Linea+_coma[_i];
                    }
                }
;
                _myexport.WriteLine(Linea);
            }
        }
;
        // The file is closed before the next step so it is complete when the zip reads it.
        _myexport.Close();
        _llamasiguexportaventa();
        return "";
    }
/**
 * Writes the rows of the current line table (export step 2) as fixed-width lines of 27 fields to a
 * new file named from the first two letters of _tablal.
 */
public static String  _exporta_2(anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor) throws Exception{
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _v = null;
String[] _fie = null;
int _con = 0;
int _con2 = 0;
String _lasal = "";
_v = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_fie = new String[(int) (27)];
java.util.Arrays.fill(_fie,"");
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
 // Take the first free export file slot and open its output file
{
final int step29 = 1;
final int limit29 = 9;
for (_con = (int) (0) ; (step29 > 0 && _con <= limit29) || (step29 < 0 && _con >= limit29); _con = ((int)(0 + _con + step29)) ) {
if ((_arcexpo[_con]).equals("")) { 
_arcexpo[_con] = _tipoarc+mostCurrent._s._left /*String*/ (mostCurrent.activityBA,_tablal,(long) (2))+_xrestftp+".txt";
_v.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/TempMaitre/Exp",_arcexpo[_con],anywheresoftware.b4a.keywords.Common.False).getObject());
if (true) break;
 };
 }
};
 // One fixed-width line per row
{
final int step41 = 1;
final int limit41 = (int) (_cursor.getRowCount()-1);
for (_con = (int) (0) ; (step41 > 0 && _con <= limit41) || (step41 < 0 && _con >= limit41); _con = ((int)(0 + _con + step41)) ) {
_cursor.setPosition(_con);
_fie[(int) (0)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (4))+BA.NumberToString(_cursor.GetInt("NrMesa")),(long) (4));
_fie[(int) (1)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (7))+BA.NumberToString(_cursor.GetLong("Articulo")),(long) (7));
_fie[(int) (2)] = mostCurrent._s._left /*String*/ (mostCurrent.activityBA,_cursor.GetString("Descripcion")+mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (30)),(long) (30));
_fie[(int) (3)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (11))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_cursor.GetDouble("Cantidad"),(int) (1),mostCurrent._main._ndec /*int*/ ,mostCurrent._main._ndec /*int*/ ,anywheresoftware.b4a.keywords.Common.False),(long) (11));
_fie[(int) (4)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (12))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_cursor.GetDouble("Precio"),(int) (1),mostCurrent._main._ndec /*int*/ ,mostCurrent._main._ndec /*int*/ ,anywheresoftware.b4a.keywords.Common.False),(long) (12));
_fie[(int) (5)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (5))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_cursor.GetDouble("Descuento"),(int) (1),mostCurrent._main._ndec /*int*/ ,mostCurrent._main._ndec /*int*/ ,anywheresoftware.b4a.keywords.Common.False),(long) (5));
_fie[(int) (6)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (2))+BA.NumberToString(_cursor.GetLong("TipoIva")),(long) (2));
_fie[(int) (7)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (2))+BA.NumberToString(_cursor.GetLong("TipoICo")),(long) (2));
_fie[(int) (8)] = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_cursor.GetString("Fecha")));
_fie[(int) (9)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (9))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_cursor.GetDouble("NrFactura"),(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False),(long) (9));
_fie[(int) (10)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (9))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_cursor.GetDouble("NrLinea"),(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False),(long) (9));
_fie[(int) (11)] = "N";
_fie[(int) (12)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (12))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_cursor.GetDouble("Importe"),(int) (1),mostCurrent._main._ndec /*int*/ ,mostCurrent._main._ndec /*int*/ ,anywheresoftware.b4a.keywords.Common.False),(long) (12));
_fie[(int) (13)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (12))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_cursor.GetDouble("ImporteIva"),(int) (1),mostCurrent._main._ndec /*int*/ ,mostCurrent._main._ndec /*int*/ ,anywheresoftware.b4a.keywords.Common.False),(long) (12));
_fie[(int) (14)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (12))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_cursor.GetDouble("ImporteICo"),(int) (1),mostCurrent._main._ndec /*int*/ ,mostCurrent._main._ndec /*int*/ ,anywheresoftware.b4a.keywords.Common.False),(long) (12));
_fie[(int) (15)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (2))+BA.NumberToString(_cursor.GetLong("TipoPrecio")),(long) (2));
// Peso keeps three decimals whatever main._ndec says.
_fie[(int) (16)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (12))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_cursor.GetDouble("Peso"),(int) (1),(int) (3),(int) (3),anywheresoftware.b4a.keywords.Common.False),(long) (12));
_fie[(int) (17)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (3))+BA.NumberToString(_cursor.GetLong("Cajero")),(long) (3));
_fie[(int) (18)] = "N";
_fie[(int) (19)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (7))+BA.NumberToString(_cursor.GetLong("nrArqueo")),(long) (7));
_fie[(int) (20)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (4))+BA.NumberToString(_cursor.GetLong("NrOrden")),(long) (4));
_fie[(int) (21)] = mostCurrent._s._left /*String*/ (mostCurrent.activityBA,_cursor.GetString("Serie")+mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (2)),(long) (2));
_fie[(int) (22)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (3))+BA.NumberToString(_cursor.GetLong("Persona")),(long) (3));
_fie[(int) (23)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (7))+BA.NumberToString(_cursor.GetLong("Anulacion")),(long) (7));
_fie[(int) (24)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (3))+BA.NumberToString(_cursor.GetLong("NuGrupo")),(long) (3));
_fie[(int) (25)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (10))+BA.NumberToString(_cursor.GetLong("nrTarjeta")),(long) (10));
_fie[(int) (26)] = mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (4));
_lasal = "";
{
final int step116 = 1;
final int limit116 = (int) (26);
for (_con2 = (int) (0) ; (step116 > 0 && _con2 <= limit116) || (step116 < 0 && _con2 >= limit116); _con2 = ((int)(0 + _con2 + step116)) ) {
_lasal = _lasal+_fie[_con2];
 }
};
_v.WriteLine(_lasal);
 }
};
_v.Close();
_llamasiguexportaventa();
return "";
}
/**
 * Export steps 3 and 4 write nothing; _exporta_ventas sends no query for them, and this just moves
 * on.
 */
public static String  _exporta_3(anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor) throws Exception{
_llamasiguexportaventa();
return "";
}
public static String  _exporta_4(anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor) throws Exception{
_llamasiguexportaventa();
return "";
}
/**
 * Writes this count's credits with Estado C (export step 5) to a new Cr file of 13 fixed-width
 * fields.
 */
public static String  _exporta_5(anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor) throws Exception{
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _v = null;
String[] _fie = null;
int _con = 0;
int _con2 = 0;
String _lasal = "";
_v = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_fie = new String[(int) (13)];
java.util.Arrays.fill(_fie,"");
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
 // Take the first free export file slot and open its output file
{
final int step11 = 1;
final int limit11 = 9;
for (_con = (int) (0) ; (step11 > 0 && _con <= limit11) || (step11 < 0 && _con >= limit11); _con = ((int)(0 + _con + step11)) ) {
if ((_arcexpo[_con]).equals("")) { 
_arcexpo[_con] = _tipoarc+"Cr"+_xrestftp+".txt";
_v.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/TempMaitre/Exp",_arcexpo[_con],anywheresoftware.b4a.keywords.Common.False).getObject());
if (true) break;
 };
 }
};
 // One fixed-width line per row
{
final int step23 = 1;
final int limit23 = (int) (_cursor.getRowCount()-1);
for (_con = (int) (0) ; (step23 > 0 && _con <= limit23) || (step23 < 0 && _con >= limit23); _con = ((int)(0 + _con + step23)) ) {
_cursor.setPosition(_con);
_fie[(int) (0)] = mostCurrent._s._left /*String*/ (mostCurrent.activityBA,_cursor.GetString("NrTicket")+mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (10)),(long) (10));
_fie[(int) (1)] = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_cursor.GetString("Fecha")));
_fie[(int) (2)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (12))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_cursor.GetDouble("Importe"),(int) (1),mostCurrent._main._ndec /*int*/ ,mostCurrent._main._ndec /*int*/ ,anywheresoftware.b4a.keywords.Common.False),(long) (12));
_fie[(int) (3)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (9))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_cursor.GetDouble("Cliente"),(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False),(long) (9));
_fie[(int) (4)] = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(_cursor.GetString("Hora")));
// A null collection date or flag becomes spaces of the field width, so every line keeps the same
// length.
if (_cursor.GetString("FecCobro")== null) { 
_fie[(int) (5)] = mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (10));
 }else {
_fie[(int) (5)] = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_cursor.GetString("FecCobro")));
 };
_fie[(int) (6)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (12))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_cursor.GetDouble("ImpCobro"),(int) (1),mostCurrent._main._ndec /*int*/ ,mostCurrent._main._ndec /*int*/ ,anywheresoftware.b4a.keywords.Common.False),(long) (12));
_fie[(int) (7)] = mostCurrent._s._left /*String*/ (mostCurrent.activityBA,_cursor.GetString("Estado")+mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (1)),(long) (1));
if (_cursor.GetString("Concedido")== null) { 
_fie[(int) (8)] = mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (1));
 }else {
_fie[(int) (8)] = mostCurrent._s._left /*String*/ (mostCurrent.activityBA,_cursor.GetString("Concedido")+mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (1)),(long) (1));
 };
if (_cursor.GetString("Cobrado")== null) { 
_fie[(int) (9)] = mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (1));
 }else {
_fie[(int) (9)] = mostCurrent._s._left /*String*/ (mostCurrent.activityBA,_cursor.GetString("Cobrado")+mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (1)),(long) (1));
 };
_fie[(int) (10)] = mostCurrent._s._left /*String*/ (mostCurrent.activityBA,_cursor.GetString("NrTpv")+mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (2)),(long) (2));
_fie[(int) (11)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (6))+BA.NumberToString(_cursor.GetLong("NrArqueo")),(long) (6));
_fie[(int) (12)] = mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (4));
_lasal = "";
{
final int step81 = 1;
final int limit81 = (int) (12);
for (_con2 = (int) (0) ; (step81 > 0 && _con2 <= limit81) || (step81 < 0 && _con2 >= limit81); _con2 = ((int)(0 + _con2 + step81)) ) {
_lasal = _lasal+_fie[_con2];
 }
};
_v.WriteLine(_lasal);
 }
};
_v.Close();
_llamasiguexportaventa();
return "";
}
/**
 * Appends the pending credits of the period with Estado P (export step 6) to the Cr file opened by
 * step 5, with the same 13-field layout.
 */
public static String  _exporta_6(anywheresoftware.b4a.sql.SQL.CursorWrapper _c) throws Exception{
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _f = null;
String[] _linea = null;
int _i = 0;
String _strlinea = "";
int _j = 0;

_f = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_linea = new String[(int) (13)];
java.util.Arrays.fill(_linea,"");
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
// Reopen the existing "Cr" export file in append mode
{
final int step12 = 1;
final int limit12 = (int) (9);
_i = (int) (0) ;
for (;(step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12);_i = ((int)(0 + _i + step12)) ) {
if ((_arcexpo[_i]).equals((mostCurrent._tipoarc+"Cr"+mostCurrent._xrestftp+".txt"))) { 
// OpenOutput with append true keeps the lines written by step 5.
_f.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/TempMaitre/Exp",_arcexpo[_i],anywheresoftware.b4a.keywords.Common.True).getObject());
if (true) break;
 };
 }
};
// Each row is written as one fixed-width line
{
final int step28 = 1;
final int limit28 = (int) (_c.getRowCount()-1);
_i = (int) (0) ;
for (;(step28 > 0 && _i <= limit28) || (step28 < 0 && _i >= limit28);_i = ((int)(0 + _i + step28)) ) {
_c.setPosition(_i);
_linea[(int) (0)] = mostCurrent._s._left /*String*/ (mostCurrent.activityBA,_c.GetString("NrTicket")+mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (10)),(long) (10));
_linea[(int) (1)] = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_c.GetString("Fecha")));
_linea[(int) (2)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (12))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_c.GetDouble("Importe"),(int) (1),mostCurrent._main._ndec /*int*/ ,mostCurrent._main._ndec /*int*/ ,anywheresoftware.b4a.keywords.Common.False),(long) (12));
_linea[(int) (3)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (9))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_c.GetDouble("Cliente"),(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False),(long) (9));
_linea[(int) (4)] = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(_c.GetString("Hora")));
if (_c.GetString("FecCobro")== null) { 
_linea[(int) (5)] = mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (10));}
else {
_linea[(int) (5)] = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_c.GetString("FecCobro")));};
_linea[(int) (6)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (12))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_c.GetDouble("ImpCobro"),(int) (1),mostCurrent._main._ndec /*int*/ ,mostCurrent._main._ndec /*int*/ ,anywheresoftware.b4a.keywords.Common.False),(long) (12));
_linea[(int) (7)] = mostCurrent._s._left /*String*/ (mostCurrent.activityBA,_c.GetString("Estado")+mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (1)),(long) (1));
if (_c.GetString("Concedido")== null) { 
_linea[(int) (8)] = mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (1));}
else {
_linea[(int) (8)] = mostCurrent._s._left /*String*/ (mostCurrent.activityBA,_c.GetString("Concedido")+mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (1)),(long) (1));};
if (_c.GetString("Cobrado")== null) { 
_linea[(int) (9)] = mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (1));}
else {
_linea[(int) (9)] = mostCurrent._s._left /*String*/ (mostCurrent.activityBA,_c.GetString("Cobrado")+mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (1)),(long) (1));};
_linea[(int) (10)] = mostCurrent._s._left /*String*/ (mostCurrent.activityBA,_c.GetString("NrTpv")+mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (2)),(long) (2));
_linea[(int) (11)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (6))+BA.NumberToString(_c.GetLong("NrArqueo")),(long) (6));
_linea[(int) (12)] = mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (4));
_strlinea = "";
{
final int step38 = 1;
final int limit38 = (int) (12);
_j = (int) (0) ;
for (;(step38 > 0 && _j <= limit38) || (step38 < 0 && _j >= limit38);_j = ((int)(0 + _j + step38)) ) {
_strlinea = _strlinea+_linea[_j];
 }
};
_f.WriteLine(_strlinea);
 }
};
_f.Close();
_llamasiguexportaventa();
return "";
}
/**
 * Writes the product lines of this count (export step 7): the first table creates the Mp file and
 * the second appends to it; _llamasiguexportaventa ends this step after two tables.
 */
public static String  _exporta_7(anywheresoftware.b4a.sql.SQL.CursorWrapper _c) throws Exception{
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _f = null;
String[] _linea = null;
int _i = 0;
int _k = 0;
String _registro = "";

_f = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_linea = new String[(int) (10)];
java.util.Arrays.fill(_linea,"");
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
// First table: take a free slot and create the "Mp" file; otherwise append to the existing one
if ((mostCurrent._tablac).equals(_notabc[(int) (0)])) { 
{
final int step10 = 1;
final int limit10 = (int) (9);
_i = (int) (0) ;
for (;(step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10);_i = ((int)(0 + _i + step10)) ) {
if ((_arcexpo[_i]).equals("")) { 
_arcexpo[_i] = mostCurrent._tipoarc+"Mp"+mostCurrent._xrestftp+".txt";
_f.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/TempMaitre/Exp",_arcexpo[_i],anywheresoftware.b4a.keywords.Common.False).getObject());
if (true) break;
 };
 }
};
 }else {
{
final int step27 = 1;
final int limit27 = (int) (9);
_i = (int) (0) ;
for (;(step27 > 0 && _i <= limit27) || (step27 < 0 && _i >= limit27);_i = ((int)(0 + _i + step27)) ) {
if ((_arcexpo[_i]).equals((mostCurrent._tipoarc+"Mp"+mostCurrent._xrestftp+".txt"))) { 
_f.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/TempMaitre/Exp",_arcexpo[_i],anywheresoftware.b4a.keywords.Common.True).getObject());
if (true) break;
 };
 }
};
 };
{
final int step37 = 1;
final int limit37 = (int) (_c.getRowCount()-1);
_i = (int) (0) ;
for (;(step37 > 0 && _i <= limit37) || (step37 < 0 && _i >= limit37);_i = ((int)(0 + _i + step37)) ) {
_c.setPosition(_i);
_linea[(int) (0)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (7))+BA.NumberToString(_c.GetLong("Articulo")),(long) (7));
_linea[(int) (1)] = mostCurrent._s._left /*String*/ (mostCurrent.activityBA,_c.GetString("Descripcion")+mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (25)),(long) (25));
_linea[(int) (2)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (3))+BA.NumberToString(_c.GetInt("NuGrupo")),(long) (3));
_linea[(int) (3)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (12))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_c.GetDouble("Cantidad"),(int) (1),mostCurrent._main._ndec /*int*/ ,mostCurrent._main._ndec /*int*/ ,anywheresoftware.b4a.keywords.Common.False),(long) (12));
_linea[(int) (4)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (12))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_c.GetDouble("Peso"),(int) (1),mostCurrent._main._ndec /*int*/ ,mostCurrent._main._ndec /*int*/ ,anywheresoftware.b4a.keywords.Common.False),(long) (12));
_linea[(int) (5)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (12))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_c.GetDouble("Importe"),(int) (1),mostCurrent._main._ndec /*int*/ ,mostCurrent._main._ndec /*int*/ ,anywheresoftware.b4a.keywords.Common.False),(long) (12));
// Every line carries the closing date in dd/MM/yyyy, not the document date.
_linea[(int) (6)] = anywheresoftware.b4a.keywords.Common.DateTime.Date(_feccie);
_linea[(int) (7)] = mostCurrent._s._left /*String*/ (mostCurrent.activityBA,BA.NumberToString(_c.GetInt("TipoIva"))+mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (1)),(long) (1));
_linea[(int) (8)] = mostCurrent._s._left /*String*/ (mostCurrent.activityBA,BA.NumberToString(_c.GetInt("TipoICo"))+mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (1)),(long) (1));
_linea[(int) (9)] = "0";
_registro = "";
{
final int step59 = 1;
final int limit59 = (int) (9);
_k = (int) (0) ;
for (;(step59 > 0 && _k <= limit59) || (step59 < 0 && _k >= limit59);_k = ((int)(0 + _k + step59)) ) {
_registro = _registro+_linea[_k];
 }
};
_f.WriteLine(_registro);
 }
};
_f.Close();
_llamasiguexportaventa();
return "";
}
/**
 * Writes the count records (export step 8) to a new Ma file and then starts the zip; this is the
 * last export step.
 */
public static String  _exporta_8(anywheresoftware.b4a.sql.SQL.CursorWrapper _c) throws Exception{
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _f = null;
String[] _linea = null;
int _i = 0;
String _strlinea = "";
int _j = 0;

_f = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_linea = new String[(int) (19)];
java.util.Arrays.fill(_linea,"");
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
// Take the first free slot and create the "Ma" file
{
final int step6 = 1;
final int limit6 = (int) (9);
_i = (int) (0) ;
for (;(step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6);_i = ((int)(0 + _i + step6)) ) {
if ((_arcexpo[_i]).equals("")) { 
_arcexpo[_i] = mostCurrent._tipoarc+"Ma"+mostCurrent._xrestftp+".txt";
_f.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/TempMaitre/Exp",_arcexpo[_i],anywheresoftware.b4a.keywords.Common.False).getObject());
if (true) break;
 };
 }
};
{
final int step14 = 1;
final int limit14 = (int) (_c.getRowCount()-1);
_i = (int) (0) ;
for (;(step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14);_i = ((int)(0 + _i + step14)) ) {
_c.setPosition(_i);
_linea[(int) (0)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (7))+BA.NumberToString(_c.GetLong("NrArqueo")),(long) (7));
_linea[(int) (1)] = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_c.GetString("Fecha")));
_linea[(int) (2)] = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_c.GetString("DesdeFecha")));
_linea[(int) (3)] = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_c.GetString("Hastafecha")));
_linea[(int) (4)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (12))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_c.GetDouble("Efectivo"),(int) (1),mostCurrent._main._ndec /*int*/ ,mostCurrent._main._ndec /*int*/ ,anywheresoftware.b4a.keywords.Common.False),(long) (12));
_linea[(int) (5)] = mostCurrent._s._replicate /*String*/ (mostCurrent.activityBA,(int) (20)," ");
// Column 1NrFact is read by that name; the INSERT in _alta_arqueo writes it in brackets.
_linea[(int) (6)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (10))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_c.GetLong("1NrFact"),(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False),(long) (10));
_linea[(int) (7)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (10))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_c.GetLong("UltNrFact"),(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False),(long) (10));
_linea[(int) (8)] = mostCurrent._s._replicate /*String*/ (mostCurrent.activityBA,(int) (20)," ");
_linea[(int) (9)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (12))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_c.GetDouble("TotIngreso"),(int) (1),mostCurrent._main._ndec /*int*/ ,mostCurrent._main._ndec /*int*/ ,anywheresoftware.b4a.keywords.Common.False),(long) (12));
_linea[(int) (10)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (12))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_c.GetDouble("TotGasto"),(int) (1),mostCurrent._main._ndec /*int*/ ,mostCurrent._main._ndec /*int*/ ,anywheresoftware.b4a.keywords.Common.False),(long) (12));
_linea[(int) (11)] = "NSSN3";
_linea[(int) (12)] = mostCurrent._s._replicate /*String*/ (mostCurrent.activityBA,(int) (100)," ");
_linea[(int) (13)] = "N";
_linea[(int) (14)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (12))+anywheresoftware.b4a.keywords.Common.NumberFormat2(0,(int) (1),mostCurrent._main._ndec /*int*/ ,mostCurrent._main._ndec /*int*/ ,anywheresoftware.b4a.keywords.Common.False),(long) (12));
_linea[(int) (15)] = mostCurrent._s._replicate /*String*/ (mostCurrent.activityBA,(int) (3),"0");
_linea[(int) (16)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (12))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_c.GetDouble("Contado"),(int) (1),mostCurrent._main._ndec /*int*/ ,mostCurrent._main._ndec /*int*/ ,anywheresoftware.b4a.keywords.Common.False),(long) (12));
_linea[(int) (17)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (3))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_c.GetLong("Cajero"),(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False),(long) (3));
_linea[(int) (18)] = mostCurrent._s._right /*String*/ (mostCurrent.activityBA,mostCurrent._s._space /*String*/ (mostCurrent.activityBA,(int) (4))+anywheresoftware.b4a.keywords.Common.NumberFormat2(0,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False),(long) (4));
_strlinea = "";
{
final int step58 = 1;
final int limit58 = (int) (18);
_j = (int) (0) ;
for (;(step58 > 0 && _j <= limit58) || (step58 < 0 && _j >= limit58);_j = ((int)(0 + _j + step58)) ) {
_strlinea = _strlinea+_linea[_j];
 }
};
_f.WriteLine(_strlinea);
 }
};
_f.Close();
// Unlike the other steps, this one ends the chain by zipping instead of calling
// _llamasiguexportaventa.
_comprimir();
return "";
}
	/**
	 * Builds and runs the query for the current export step; a step with no query moves straight
	 * on.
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
		DateTime.setDateFormat("dd/MM/yyyy");
		_fec1 = DateTime.Date(_desfec);
		_fec2 = DateTime.Date(_hasfec);
		// Step 5 takes this count's credits with Estado C, step 6 the pending ones by date, step 8
		// the count record; the other steps take closed rows stamped with this count.
		switch (_nrcal) {
		case 5:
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
			// Steps 1 and 2 export the current header or line table, stepping through the three
			// pairs.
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
			// Step 7 reads the line table again for the product file.
			_sql = "Select * from  "+osubcie.mostCurrent._main._gsnt+_tablal+" Where "+_condicion+" ORDER BY NrFactura";
			 break; }
		case 8: {
			// Step 8 reads the count table named Ma plus _tmp.
			_sql = "Select * from  "+osubcie.mostCurrent._main._gsnt+"Ma"+_tmp+" "+" Where "+_condicion+" ORDER BY NrArqueo";
			 break; }
		}
		;
		Common.LogImpl("399680331",_sql,0);
		if ((_sql).equals("") == false) {
			// Id 5 makes _sql1_querycomplete call the _exporta sub for this step.
			_executeremotequery(_sql,(int) (5));
		}else {
			_llamasiguexportaventa();
		};
		return "";
	}
/**
 * Entered after the close writes (task 8). With FTP on, it clears the file slots and starts export
 * step 1; otherwise the close ends here with a message and the screen closes.
 */
public static String  _exportacion() throws Exception{
if (_envftp) { 
{
final int step2 = 1;
final int limit2 = (int) (9);
// _nrcal is reused as the loop index and then set to 1 for the first step.
_nrcal = (int) (0) ;
for (;_nrcal <= limit2 ;_nrcal = _nrcal + step2 ) {
_arcexpo[_nrcal] = "";
 }
};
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
 * Ends the close after the upload: on success it deletes the zip and, for a Z close, reports the
 * normal end; on failure it closes the FTP client so it is set up again next time. The screen
 * closes in both cases.
 */
public static String  _ftp_uploadcompleted(String _servidor,boolean _success) throws Exception{
if (_success) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("Fin normal del envio a ftp "+_servidor),Common.True);
if ((_nomzip).equals("") == false) { 
File.Delete(File.getDirRootExternal()+"/TempMaitre/Zip",_nomzip);};
if (osubcie.mostCurrent._main._tipoarqueo==1) { 
Common.Msgbox(BA.ObjectToCharSequence("Fin normal cierre de caja [Z]"),BA.ObjectToCharSequence(osubcie.mostCurrent._main._nprogram),osubcie.mostCurrent.activityBA);
 };
 }else {
osubcie.mostCurrent._main._ftp.CloseNow();
osubcie.mostCurrent._main._ftpini = Common.False;
Common.Msgbox(BA.ObjectToCharSequence("Problemas realizando envio ftp "+Common.LastException(osubcie.mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence(osubcie.mostCurrent._main._ximes[(int) (3)]),osubcie.mostCurrent.activityBA);
 };
if (osubcie.mostCurrent._espera.getVisible()) { 
_quitaespera();};
osubcie.mostCurrent._activity.Finish();
return "";
}
/**
 * Shows progress in kilobytes of 1000 bytes, rounded; a size of 0 or less leaves the total out.
 * Example: 153600 sent of 512000 reads Enviado 154KB de 512KB.
 */
public static String  _ftp_uploadprogress(String _servidor,long _totalenviado,long _tamanyo) throws Exception{
String _msg = "";
_msg = "Enviado "+BA.NumberToString(Common.Round(_totalenviado/(double)1000))+"KB";
if (_tamanyo>0) { 
_msg = _msg+" de "+BA.NumberToString(Common.Round(_tamanyo/(double)1000))+"KB";
 };
mostCurrent._lblespera.setText(BA.ObjectToCharSequence(_msg));
return "";
}
/**
 * Builds the report query for the current _nrcal: by date range and open rows for X and Z, by
 * count range and closed rows for history; step 3 filters credits by collection date and excludes
 * Estado P. Id 4 sends the result to _sql1_querycomplete.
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
// Every step except 3 reads sales tables through the Fecha column and the Cerrado flag.
if (_nrcal!=3) { 
_cond = " "+osubcie.mostCurrent._s._camfec(osubcie.mostCurrent.activityBA,"Fecha")+" >= '"+osubcie.mostCurrent._s._confec(osubcie.mostCurrent.activityBA,_fec1)+"' and "+osubcie.mostCurrent._s._camfec(osubcie.mostCurrent.activityBA,"Fecha")+" <= '"+osubcie.mostCurrent._s._confec(osubcie.mostCurrent.activityBA,_fec2)+"' and Cerrado = 0 ";
 }else {
_cond = " "+osubcie.mostCurrent._s._camfec(osubcie.mostCurrent.activityBA,"FecCobro")+" >= '"+osubcie.mostCurrent._s._confec(osubcie.mostCurrent.activityBA,_fec1)+"' and "+osubcie.mostCurrent._s._camfec(osubcie.mostCurrent.activityBA,"FecCobro")+" <= '"+osubcie.mostCurrent._s._confec(osubcie.mostCurrent.activityBA,_fec2)+"' and Estado <> 'P' ";
 };
 break; }
case 2: {
if (_nrcal!=3) { 
// History uses the count numbers picked with the spinner.
_cond = " NrArqueo >= "+BA.NumberToString(_desarq)+" and NrArqueo <= "+BA.NumberToString(_hasarq)+" and Cerrado = 1";
 }else {
_cond = " NrArqueo >= "+BA.NumberToString(_desarq)+" and NrArqueo <= "+BA.NumberToString(_hasarq)+" and Estado <> 'P' ";
 };
 break; }
}
;
switch (_nrcal) {
// Step 1 has no query and passes through _llamasigulista to step 2.
case 1: {
_sql = "";
 break; }
case 2: {
// Sales of the current header table, ordered by NrFactura so _calculo_1 counts each invoice once.
_sql = "Select NrMesa,Serie,NrFactura,Importe,ImporteIva,ImporteICo,Propina,PropinaSAP,TipCobro,Cobro,Comensales,nrArqueo,Cliente,UltimoPedido,nrTarjeta from  "+osubcie.mostCurrent._main._gsnt+_tablac+" Where "+_cond+" ORDER BY NrFactura";
 break; }
case 3: {
// Credits joined with clients to get the names.
_sql = "Select NrTicket,NrArqueo,ImpCobro,FecCobro,Fecha,Cobrado,"+osubcie.mostCurrent._main._gsnt+"Cr01.Cliente,Nombre from "+osubcie.mostCurrent._main._gsnt+"Cr01 "+" Inner Join "+osubcie.mostCurrent._main._gsnt+"Cl01 on "+osubcie.mostCurrent._main._gsnt+"Cr01.Cliente = "+osubcie.mostCurrent._main._gsnt+"Cl"+_tmp+".Cliente "+" Where "+_cond+" Order by NrTicket";
 break; }
case 4: {
// Products of the current line table grouped by article, group and tax indexes, and by cashier
// when employee analysis is on; with main._ivfa "A" Imp includes both taxes.
if (_anaempl) { 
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
// Lines with invoice number 0 are left out.
_sql = _sql+" Where NrFactura <> 0";
_sql = _sql+" And "+_cond;
if (_anaempl) { 
// The grouping matches the selected columns, with the cashier added for employee analysis.
_sql = _sql+" Group by Articulo,NuGrupo,Descripcion,"+osubcie.mostCurrent._main._gsnt+"Ve01.Cajero,TipoIva,TipoICo ";
 }else {
_sql = _sql+" Group by Articulo,NuGrupo,Descripcion,TipoIva,TipoICo ";
 };
_sql = _sql+" Order by Articulo";
 break; }
case 5: {
// amounts already include taxes for "I" and "D"
if (_ivafact.equals("I") || _ivafact.equals("D")) { 
// Here Neto subtracts both tax columns and Total is Importe; otherwise Neto is Importe and Total
// adds both taxes.
_sql = "SELECT Distinct Serie, NrFactura, Fecha, Hora, HoraCobro, NrMesa, Cobro, TipCobro, [Importe]-([ImporteIVA]+[ImporteICo]) as Neto, ImporteIva as IVA,ImporteICo as ICO, Importe AS Total, nrArqueo From  "+osubcie.mostCurrent._main._gsnt+_tablac;
 }else {
_sql = "SELECT Distinct Serie, NrFactura, Fecha, Hora, HoraCobro, NrMesa, Cobro, TipCobro, Importe as Neto, ImporteIva as IVA,ImporteICo as ICO, [Importe]+[ImporteIva]+[ImporteICo] AS Total, nrArqueo From  "+osubcie.mostCurrent._main._gsnt+_tablac;
 };
_sql = _sql+" Where "+_cond;
_sql = _sql+" Order by Serie, NrFactura";
 break; }
case 6: {
// Drawer records of the period; X and Z count only those not yet stamped with a count number.
// _sql1_querycomplete takes the row count minus 1 as the number of openings.
_sql = "Select Cerrado from  "+osubcie.mostCurrent._main._gsnt+"Lo01 ";
if (osubcie.mostCurrent._main._tipoarqueo==2) { 
_sql = _sql+" WHERE "+_cond;
 }else {
_sql = _sql+" WHERE "+_cond+" and nrArqueo = 0";
 };
 break; }
default: {
_sql = "";
 break; }
}
;
// An empty query skips the step through _llamasigulista.
if ((_sql).equals("") == false) {
_executeremotequery(_sql,(int) (4));
 }else {
_llamasigulista();
 };
return "";
}
// Creates the views and resets every global of the activity to its initial value.
public static String _globals() throws Exception{
mostCurrent._toolbar = new StdActionBar();
mostCurrent._titu = new LabelWrapper();
mostCurrent._cab = new LabelWrapper[3];
{
int i = 0, count = 3;
for (;i < count;i++) {
mostCurrent._cab[i] = new LabelWrapper();
}
}
;
mostCurrent._scvlista = new ScrollViewWrapper();
mostCurrent._panel0 = new PanelWrapper();
mostCurrent._lbl = new LabelWrapper[6];
{
int i = 0, count = 6;
for (;i < count;i++) {
mostCurrent._lbl[i] = new LabelWrapper();
}
}
;
mostCurrent._edi = new LabelWrapper[3];
{
int i = 0, count = 3;
for (;i < count;i++) {
mostCurrent._edi[i] = new LabelWrapper();
}
}
;
mostCurrent._lblf = new LabelWrapper[2];
{
int i = 0, count = 2;
for (;i < count;i++) {
mostCurrent._lblf[i] = new LabelWrapper();
}
}
;
_deha = 0;
mostCurrent._spiarq = new slspinner();
mostCurrent._ledi = new EditTextWrapper();
mostCurrent._charcounter = new charcounter();
mostCurrent._swi = new switchview[2];
{
int i = 0, count = 2;
for (;i < count;i++) {
mostCurrent._swi[i] = new switchview();
}
}
;
mostCurrent._diasel = new InputDialog.DateDialog();
_thedate = 0L;
_desfec = 0L;
_hasfec = 0L;
_feccie = 0L;
_fecpri = 0L;
_fecult = 0L;
mostCurrent._espera = new PanelWrapper();
mostCurrent._lblespera = new LabelWrapper();
_desarq = 0L;
_hasarq = 0L;
_desare = 0L;
_hasare = 0L;
// Report line arrays of 1000 entries; concept strings start empty because _listascrollview and
// _imprimo test them with equals.
_lconce = new String[1000];
Arrays.fill(_lconce, "");
_lunida = new double[1000];
_lvalor = new double[1000];
_lin = 0;
_nrcal = 0;
_tmp = "";
_sumatip = 0;
_sumaabp = 0;
_sumaprp = 0;
_sumacrp = 0;
_sumahap = 0;
_sumamcp = 0;
_sumacap = 0;
_sumapap = 0;
_sumarep = 0;
_sumafap = 0;
_sumaccp = 0;
_sumatiu = 0L;
_sumaabu = 0L;
_sumapru = 0L;
_sumacru = 0L;
_sumahau = 0L;
_sumamcu = 0L;
_sumacau = 0L;
_sumapau = 0L;
_sumareu = 0L;
_sumafau = 0L;
_sumaccu = 0L;
_sumacom = 0L;
_ivatick = "";
_ivafact = "";
_sumanov = 0L;
_decefec = false;
_desimpu = false;
_anagrup = false;
_anaempl = false;
_relfact = false;
_relprod = false;
_nociecm = false;
_ivatipo = new double[5];
_ivaneto = new double[5];
_ivaiva = new double[5];
_contipo = new double[5];
_ivanetc = new double[5];
_ivacon = new double[5];
// 11 device slots, matching the loops from 0 to 10 in _calculo_1, _iniciadatos and _imprimesub.
_disclav = new long[11];
_disvalo = new double[11];
_gruclav = new long[100];
_grudesc = new String[100];
Arrays.fill(_grudesc, "");
_gruvalo = new double[100];
_empclav = new long[100];
_empdesc = new String[100];
Arrays.fill(_empdesc, "");
_empvalo = new double[100];
_gasclav = new long[100];
_gasdesc = new String[100];
Arrays.fill(_gasdesc, "");
_gasvalo = new double[100];
_mdcclav = new long[100];
_mdcdesc = new String[100];
Arrays.fill(_mdcdesc, "");
_mdcvalo = new double[100];
_mdccomi = new double[100];
// 200 credit slots, of which at most 199 are filled.
_creclie = new long[200];
_creclav = new String[200];
Arrays.fill(_creclav, "");
_credesc = new String[200];
Arrays.fill(_credesc, "");
_crevalo = new double[200];
_crcclie = new long[200];
_crcclav = new String[200];
Arrays.fill(_crcclav, "");
_crcdesc = new String[200];
Arrays.fill(_crcdesc, "");
_crcvalo = new double[200];
_proclav = new long[1000];
_prodesc = new String[1000];
Arrays.fill(_prodesc, "");
_prounid = new double[1000];
_provalo = new double[1000];
// Filled with empty strings so the free-slot search in _calculo_5 can call equals on every slot.
_lisfac = new String[1000];
Arrays.fill(_lisfac, "");
_lismes = new long[1000];
_lisimp = new double[1000];
_nroarq = 0L;
_nmov = 0;
_toting = 0;
_totgas = 0;
_efectivo = 0;
_contado = 0;
_hti = false;
_hfa = false;
mostCurrent._ne = new GradientDrawable();
_envmail = false;
_xportmail = 0L;
_xservmail = "";
_xusermail = "";
_xpassmail = "";
_xdestmail = "";
_envftp = false;
_xrestftp = "";
_xurlftp = "";
_xuserftp = "";
_xpassftp = "";
_xdestftp = "";
// Ten file slots, matching the 0 to 9 loops of the export subs.
_arcexpo = new String[10];
Arrays.fill(_arcexpo, "");
_tipoarc = "";
_nomzip = "";
_deimpre = false;
_prifact = "";
_ultfact = "";
_priabon = "";
_ultabon = "";
_pripago = "";
_ultpago = "";
_tablac = "";
_tablal = "";
// Table names start empty and are set in _activity_create.
_notabc = new String[3];
Arrays.fill(_notabc, "");
_notabl = new String[3];
Arrays.fill(_notabl, "");
_hayventas = false;
return "";
}
/**
 * Works out the totals, builds the report lines from the sums and tables, then either prints and
 * goes on with the close (Z) or shows the list on screen (X and history).
 */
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
// Example: bar 500, tables 300 and tips 20 give income 820; card payments 200 give expenses 200;
// with change received 50, cash is 820 + 50 - 200 = 670, and net cash further down is 670 - 50 =
// 620.
_toting = _sumatip+_sumafap+_sumaccp+_sumaprp+_sumaabp;
_totgas = _sumacrp+_sumamcp+_sumahap+_sumapap;
_efectivo = _toting+_sumarep-_totgas;
{
final int step10 = 1;
final int limit10 = (int) (999);
_t = 0 ;
// All 1000 lines are cleared so leftovers from an earlier report do not show.
for (;_t <= limit10 ;_t = _t + step10 ) {
mostCurrent._lconce[_t] = "";
_lunida[_t] = 0;
_lvalor[_t] = 0;
 }
};
// Neither sales nor credits were read, so there is nothing to report.
if (_hti==_hfa && _hti==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._espera.getVisible()) { 
_quitaespera();};
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("No existen movimientos de CAJA entre las fechas indicadas"),BA.ObjectToCharSequence(mostCurrent._main._ximes[(int) (3)]),mostCurrent.activityBA);
 }else {
_lin = (int) (0);
if (mostCurrent._main._tipoarqueo==1) { 
// -999998 marks a centred title line.
_agregalin("CIERRE DE CAJA AL "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_feccie),0,(double) (-999998));
_agregalin("ARQUEO NRO. "+BA.NumberToString(_nroarq),0,(double) (-999998));
 }else 
{ if (mostCurrent._main._tipoarqueo==2) { 
// History shows one date when the range covers one day, otherwise a from and a to date.
if (_fecpri==_fecult) { 
_agregalin("CIERRE DE CAJA AL "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_fecpri),0,(double) (-999998));
 }else {
_agregalin("CIERRE DE CAJA DE "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_fecpri)+" AL "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_fecult),0,(double) (-999998));
 };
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
// -999999 marks a section heading printed with an underline.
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
// Lines starting with -TOTAL are drawn bold in the highlight colours on screen.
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
// Change received is listed apart from the income.
if (_sumarep!=0) { 
_agregalin("-RECIBI PARA CAMBIO",_sumareu,_sumarep);};
_agregalin("-EFECTIVO EN CAJA",0,_efectivo);
_agregalin(" ",0,0);
_contado = 0;
// The cash declaration applies only to a Z close with the option on. Example: cash 670 and 650
// declared give a difference of -20, printed as FALTAN 20.
if (mostCurrent._main._tipoarqueo==1 && _decefec) { 
_agregalin("-DECLARA CAJERO",0,mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._ledi.getText()));
_contado = mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._ledi.getText());
double _dif = mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._ledi.getText())-_efectivo;
if (_dif!=0) { 
if (_dif<0) { 
_agregalin("-FALTAN ",0,_dif*-1);}
else {
_agregalin("-SOBRAN ",0,_dif);};
 };
 };
// Net cash leaves out the change received.
_agregalin("-EFECTIVO NETO",0,_efectivo-_sumarep);
_agregalin(" ",0,0);
if (_sumanov!=0) { 
_agregalin("Apertura NO VENTAS",0,_sumanov);};
if (_sumacom!=0) { 
// Average per diner over bar, table and return amounts. Example: 800 over 40 diners gives 20.
_agregalin("Comensales/Media",_sumacom,(_sumatip+_sumafap+_sumaabp)/_sumacom);};
if (mostCurrent._prifact.length()!=0) { 
// -999996 marks a plain text line with no amount.
_agregalin("Fras. de nr. "+mostCurrent._prifact+" a nr. "+mostCurrent._ultfact,0,(double) (-999996));};
if (mostCurrent._priabon.length()!=0) { 
_agregalin("Abono de nr. "+mostCurrent._priabon+" a nr. "+mostCurrent._ultabon,0,(double) (-999996));};
if (mostCurrent._pripago.length()!=0) { 
_agregalin("Pagos de nr. "+mostCurrent._pripago+" a nr. "+mostCurrent._ultpago,0,(double) (-999996));};
if (_desimpu) { 
_agregalin(" ",0,0);
_agregalin("DESGLOSE DE IMPUESTOS",0,(double) (-999999));
if (_ivaneto[(int) (0)]!=0) { 
// Exempt sales show the net in the units column and no amount.
_agregalin("      Exento ",_ivaneto[(int) (0)],0);};
{
final int step143 = 1;
final int limit143 = (int) (4);
_t4 = 1 ;
for (;_t4 <= limit143 ;_t4 = _t4 + step143 ) {
// Rates or nets of 0 are skipped.
if (_ivaneto[_t4]==0 || _ivatipo[_t4]==0) { continue; };
if ((_ivafact).equals("I") || (_ivafact).equals("D")) { 
 // Tax included in the amount: split base and tax out of it
_c = _ivaneto[_t4]/(double)(1+_ivatipo[_t4]/(double)100);
// Example: 121 at 21% gives a base of 100 and tax of 21.
_i = _ivaneto[_t4]-_c;
_agregalin(mostCurrent._s._right(mostCurrent.activityBA,mostCurrent._s._space(mostCurrent.activityBA,(int) (5))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_ivatipo[_t4],(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False),(long) (5))+"% "+mostCurrent._main._timpu+" sobre",_c,_i);
 }else {
// Otherwise the stored net and tax are shown as they are.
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
// Same split for the second tax: 110 at 10% gives 100 and 10.
_i = _ivanetc[_t4]-_c;
_agregalin(mostCurrent._s._right(mostCurrent.activityBA,mostCurrent._s._space(mostCurrent.activityBA,(int) (5))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_contipo[_t4],(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False),(long) (5))+"% "+mostCurrent._main._ticon+" sobre",_c,_i);
 }else {
_agregalin(mostCurrent._s._right(mostCurrent.activityBA,mostCurrent._s._space(mostCurrent.activityBA,(int) (5))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_contipo[_t4],(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False),(long) (5))+"% "+mostCurrent._main._ticon+" sobre",_ivanetc[_t4],_ivacon[_t4]);
 };
 }
};
_agregalin(" ",0,0);
 };
// Credit sections list the stored entries and a total of the listed amounts.
if (_sumacru!=0) { 
_cantidad = 0;
_agregalin(" ",0,0);
_agregalin("CREDITOS CONCEDIDOS",0,(double) (-999999));
{
final int step183 = 1;
final int limit183 = (int) (199);
_t = 0 ;
for (;_t <= limit183 ;_t = _t + step183 ) {
// Free slots have client 0; an empty name is replaced by the client number.
if (_creclie[_t]!=0) { 
if (mostCurrent._credesc[_t].trim().equals("")) { 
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
// Only means with an amount are listed; the commission is the amount times the rate over 100,
// shown in the units column. Example: 200 at 2.5 gives 5.
if (_mdcvalo[_t]!=0) { 
if (mostCurrent._mdcdesc[_t].trim().equals("")) { 
mostCurrent._mdcdesc[_t] = "Tarjeta clave "+BA.NumberToString(_mdcclav[_t]);
 };
_comi = 0;
if (_mdccomi[_t]!=0) { 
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
// -1 marks a free expense slot, so an expense with key 0 still prints.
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
// The device matching main._deviin is labelled Central.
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
// -999997 marks a heading that switches _imprimo to the compact layout for the invoice lines after
// it.
_agregalin("FACTURAS/ABONOS EMITIDOS",0,(double) (-999997));
{
final int step274 = 1;
final int limit274 = (int) (999);
_t = 0 ;
for (;_t <= limit274 ;_t = _t + step274 ) {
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
if (_totalven!=0) { 
_agregalin("-TOTAL VENTAS",0,_totalven);};
if (_totalpag!=0) { 
_agregalin("-TOTAL PAGOS",0,_totalpag);};
if (_totalrec!=0) { 
_agregalin("-TOTAL RECIBI",0,_totalrec);};
 };
// A Z close prints and then mails or goes straight to the close writes; the other modes show the
// report on screen.
if (mostCurrent._main._tipoarqueo==1) { 
if (_imprimo()) { 
if (_envmail) { 
_enviarmail();}
else {
_cerrardia();};
 }else {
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
/**
 * Sends the report lines through im using the invoice printer settings of index 1 from main, then
 * opens the Imprimir screen; it returns true in every path shown.
 */
public static boolean  _imprimo() throws Exception{
			// Print file name: Arqueo, main._tmp in three digits, the current date and time as
			// ticks and a random two-digit number, with the .Imp extension; _enviarmail attaches
			// this file.
			talrovia.ast.main._xpedido[(int) (1)] = ("Arqueo"+anywheresoftware.b4a.keywords.Common.NumberFormat(s._val(mostCurrent.activityBA,main._tmp), (int) (3),(int) (0))+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.DateTimeParse(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())))+anywheresoftware.b4a.keywords.Common.NumberFormat(anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (99)),(int) (2),(int) (0))+".Imp");
			talrovia.ast.main._nopedido = main._xpedido[(int) (1)];
			talrovia.ast.main._ximpres[(int) (1)] = main._impfac[(int) (1)];
			talrovia.ast.main._xaliasi[(int) (1)] = "";
			talrovia.ast.main._xpuerim[(int) (1)] = main._puefac[(int) (1)];
			talrovia.ast.main._xvendim[(int) (1)] = main._venfac[(int) (1)];
			talrovia.ast.main._xprodim[(int) (1)] = main._profac[(int) (1)];
			talrovia.ast.main._xaddres[(int) (1)] = main._addfac[(int) (1)];
			im._open(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.True,(int) (1),talrovia.ast.main._ximpres[(int) (1)]);
			im._print(mostCurrent.activityBA,(int) (1),"",anywheresoftware.b4a.keywords.Common.True);
			// main._evaluar picks between the four header lines in main._empcab and the
			// registration fields.
			if (talrovia.ast.main._evaluar) { 
				im._print(mostCurrent.activityBA,(int) (1),talrovia.ast.main._empcab[(int) (1)],anywheresoftware.b4a.keywords.Common.True);
				im._print(mostCurrent.activityBA,(int) (1),talrovia.ast.main._empcab[(int) (2)],anywheresoftware.b4a.keywords.Common.True);
				im._print(mostCurrent.activityBA,(int) (1),talrovia.ast.main._empcab[(int) (3)],anywheresoftware.b4a.keywords.Common.True);
				im._print(mostCurrent.activityBA,(int) (1),talrovia.ast.main._empcab[(int) (4)],anywheresoftware.b4a.keywords.Common.True);
			}
			else {
				im._print(mostCurrent.activityBA,(int) (1),talrovia.ast.main._nom_reg,anywheresoftware.b4a.keywords.Common.True);
				im._print(mostCurrent.activityBA,(int) (1),talrovia.ast.main._emp_reg,anywheresoftware.b4a.keywords.Common.True);
				im._print(mostCurrent.activityBA,(int) (1),talrovia.ast.main._dom_reg,anywheresoftware.b4a.keywords.Common.True);
				im._print(mostCurrent.activityBA,(int) (1),talrovia.ast.main._pob_reg,anywheresoftware.b4a.keywords.Common.True);
				im._print(mostCurrent.activityBA,(int) (1),talrovia.ast.main._cif_reg,anywheresoftware.b4a.keywords.Common.True);
				
			};
			im._print(mostCurrent.activityBA,(int) (1),"",anywheresoftware.b4a.keywords.Common.True);
			String _txt = "";
			String _uni = "";
			String _imp = "";
			int _i = 0;
			boolean _lim = false;
			_lim = anywheresoftware.b4a.keywords.Common.False;
			{
				final int step51 = 1;
				final int limit51 = (int) (999);
				_i = (int) (0) ;
				// Empty concepts are skipped instead of ending the loop.
				for (;(step51 > 0 && _i <= limit51) || (step51 < 0 && _i >= limit51);_i = ((int)(0 + _i + step51)) ) {
					if (mostCurrent._lconce[_i].equals("")==false) { 
						_txt = mostCurrent._lconce[_i];
						// Whole units print with no decimals, others with main._decuni decimals.
						if (_lunida[_i]==0) { 
							_uni = s._space(mostCurrent.activityBA,(int) (9));
						}
						else if ((long) (_lunida[_i])==_lunida[_i]) { 
							_uni = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (9))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_lunida[_i],(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True),(long) (9));
						}
						else {
							_uni = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (9))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_lunida[_i],(int) (1),main._decuni,main._decuni,anywheresoftware.b4a.keywords.Common.True),(long) (9));
						};
						// Sentinel amounts print no value, and 0 prints as blank padding.
						if (_lvalor[_i]==-999999 || _lvalor[_i]==-999998 || _lvalor[_i]==-999997 || _lvalor[_i]==-999996) { 
							_imp = "";
						}
						else if (_lvalor[_i]==0) { 
							_imp = s._space(mostCurrent.activityBA,(int) (9));
						}
						else {
							_imp = s._right(mostCurrent.activityBA,s._space(mostCurrent.activityBA,(int) (9))+anywheresoftware.b4a.keywords.Common.NumberFormat2(_lvalor[_i],(int) (1),main._ndec,main._ndec,anywheresoftware.b4a.keywords.Common.True),(long) (9));
						};
						// Sentinel values in _lvalor mark heading lines instead of amounts
						switch (BA.switchObjectToInt(_lvalor[_i],-999998,-999999,-999997,-999996)) {
							case 0: {
								int _cen = 0;
								// Centred in 40 columns. Example: a 30-character title gets 5
								// leading spaces.
								_cen = (int) ((40-_txt.trim().length())/(double)2);
								if (_cen>0) {
									_txt = s._space(mostCurrent.activityBA,_cen)+_txt.trim();
								};
								im._print(mostCurrent.activityBA,(int) (1),s._left(mostCurrent.activityBA,_txt,(long) (40)),anywheresoftware.b4a.keywords.Common.True);
								im._print(mostCurrent.activityBA,(int) (1),"",anywheresoftware.b4a.keywords.Common.True);
								_lim = anywheresoftware.b4a.keywords.Common.False;
								break; }
							case 1: {
								im._print(mostCurrent.activityBA,(int) (1),s._left(mostCurrent.activityBA,_txt,(long) (40)),anywheresoftware.b4a.keywords.Common.True);
								im._print(mostCurrent.activityBA,(int) (1),s._replicate(mostCurrent.activityBA,_txt.trim().length(),"-"),anywheresoftware.b4a.keywords.Common.True);
								_lim = anywheresoftware.b4a.keywords.Common.False;
								break; }
							case 2: {
								im._print(mostCurrent.activityBA,(int) (1),s._left(mostCurrent.activityBA,_txt,(long) (40)),anywheresoftware.b4a.keywords.Common.True);
								im._print(mostCurrent.activityBA,(int) (1),s._replicate(mostCurrent.activityBA,_txt.trim().length(),"-"),anywheresoftware.b4a.keywords.Common.True);
								_lim = anywheresoftware.b4a.keywords.Common.True;
								break; }
							case 3: {
								im._print(mostCurrent.activityBA,(int) (1),s._left(mostCurrent.activityBA,_txt,(long) (40)),anywheresoftware.b4a.keywords.Common.True);
								_lim = anywheresoftware.b4a.keywords.Common.False;
								break; }
							default: {
								// In compact mode a non-total line is shortened and a -TOTAL line
								// is cut to 14 characters.
								if (_lim==anywheresoftware.b4a.keywords.Common.True) { 
									String _tot = "";
									_tot = _txt+s._space(mostCurrent.activityBA,(int) (45));
									if (s._left(mostCurrent.activityBA,_tot,(long) (6)).equals("-TOTAL")==false) { 
										_tot = s._left(mostCurrent.activityBA,_tot.trim(),(long) (10))+" "+s._mid(mostCurrent.activityBA,_tot,(int) (23),(int) (20));
									}
									else {
										_tot = s._left(mostCurrent.activityBA,_tot.trim(),(long) (14));
									};
									im._print(mostCurrent.activityBA,(int) (1),_tot,anywheresoftware.b4a.keywords.Common.False);
								}
								else {
									im._print(mostCurrent.activityBA,(int) (1),s._left(mostCurrent.activityBA,_txt,(long) (25)),anywheresoftware.b4a.keywords.Common.False);
								};
								if (_uni.trim().length()!=0) { 
									im._print(mostCurrent.activityBA,(int) (22),_uni,anywheresoftware.b4a.keywords.Common.False);
								};
								im._print(mostCurrent.activityBA,(int) (32),_imp,anywheresoftware.b4a.keywords.Common.True);
								break; }
						}
					}
				}
			};
			im._print(mostCurrent.activityBA,(int) (1),"",anywheresoftware.b4a.keywords.Common.True);
			im._close(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
			// _deimpre lets _activity_resume react when the print screen returns.
			_deimpre = anywheresoftware.b4a.keywords.Common.True;
			talrovia.ast.main._enventas = anywheresoftware.b4a.keywords.Common.False;
			anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("Imprimir"));
		return true;
	}
/**
 * Runs when Aceptar is tapped: shows the wait panel for a Z close, resets sums and tables, reads
 * both switches, and fills missing group numbers in Ol01 from Al01 (task 9), whose completion
 * starts _generalista at _nrcal 2.
 */
public static String  _iniciadatos() throws Exception{
int _i = 0;
		if (talrovia.ast.main._tipoarqueo==1) { 
			mostCurrent._espera.BringToFront();
			mostCurrent._espera.setVisible(anywheresoftware.b4a.keywords.Common.True);
		};
		_sumatip = 0;
		_sumaabp = 0;
		_sumaprp = 0;
		_sumacrp = 0;
		_sumahap = 0;
		_sumamcp = 0;
		_sumacap = 0;
		_sumapap = 0;
		_sumarep = 0;
		_sumafap = 0;
		_sumaccp = 0;
		_sumatiu = 0L;
		_sumaabu = 0L;
		_sumapru = 0L;
		_sumacru = 0L;
		_sumahau = 0L;
		_sumamcu = 0L;
		_sumacau = 0L;
		_sumapau = 0L;
		_sumareu = 0L;
		_sumafau = 0L;
		_sumaccu = 0L;
		_sumacom = 0L;
		_sumanov = 0L;
		_desare = 0;
		_hasare = 0;
		_cli = 0;
		// The report starts at step 2 with the first table pair.
		_nrcal = (int) (2);
		_tablac = _notabc[(int) (0)];
		_tablal = _notabl[(int) (0)];
		_prifact = "";
		_ultfact = "";
		_priabon = "";
		_ultabon = "";
		_pripago = "";
		_ultpago = "";
		{
			final int step25 = 1;
			final int limit25 = (int) (199);
			_i = (int) (0) ;
			for (;(step25 > 0 && _i <= limit25) || (step25 < 0 && _i >= limit25);_i = ((int)(0 + _i + step25)) ) {
				_creclie[_i] = (long) (0);
				_creclav[_i] = "";
				_credesc[_i] = "";
				_crevalo[_i] = 0;
			}
		};
		{
			final int step30 = 1;
			final int limit30 = (int) (199);
			_i = (int) (0) ;
			for (;(step30 > 0 && _i <= limit30) || (step30 < 0 && _i >= limit30);_i = ((int)(0 + _i + step30)) ) {
				_crcclie[_i] = (long) (0);
				_crcclav[_i] = "";
				_crcdesc[_i] = "";
				_crcvalo[_i] = 0;
			}
		};
		{
			final int step35 = 1;
			final int limit35 = (int) (99);
			_i = (int) (0) ;
			for (;(step35 > 0 && _i <= limit35) || (step35 < 0 && _i >= limit35);_i = ((int)(0 + _i + step35)) ) {
				// Expense slots use -1 as free so _sumagas can tell a free slot from an expense
				// with key 0.
				_gasclav[_i] = (long) (-1);
				_gasdesc[_i] = "";
				_gasvalo[_i] = 0;
			}
		};
		{
			final int step40 = 1;
			final int limit40 = (int) (99);
			_i = (int) (0) ;
			for (;(step40 > 0 && _i <= limit40) || (step40 < 0 && _i >= limit40);_i = ((int)(0 + _i + step40)) ) {
				// Only payment-mean amounts are cleared; keys, names and commissions loaded by the
				// task 8 query stay.
				_mdcvalo[_i] = 0;
			}
		};
		{
			final int step43 = 1;
			final int limit43 = (int) (999);
			_i = (int) (0) ;
			for (;(step43 > 0 && _i <= limit43) || (step43 < 0 && _i >= limit43);_i = ((int)(0 + _i + step43)) ) {
				_lisfac[_i] = "";
				_lismes[_i] = (long) (0);
				_lisimp[_i] = 0;
			}
		};
		if (talrovia.ast.main._tab_reg!=0 || talrovia.ast.main._tpv_reg!=0) { 
			{
				final int step47 = 1;
				final int limit47 = (int) (10);
				_i = (int) (0) ;
				for (;(step47 > 0 && _i <= limit47) || (step47 < 0 && _i >= limit47);_i = ((int)(0 + _i + step47)) ) {
					_disclav[_i] = (long) (0);
					_disvalo[_i] = 0;
				}
			};
		};
		if (_desimpu==anywheresoftware.b4a.keywords.Common.True) { 
			{
				final int step51 = 1;
				// Tax sums are cleared for indexes 0 to 3, the range _sumaimpu writes.
				final int limit51 = (int) (3);
				_i = (int) (0) ;
				for (;(step51 > 0 && _i <= limit51) || (step51 < 0 && _i >= limit51);_i = ((int)(0 + _i + step51)) ) {
					_ivaneto[_i] = 0;
					_ivaiva[_i] = 0;
					_ivanetc[_i] = 0;
					_ivacon[_i] = 0;
				}
			};
		};
		if (_anagrup==anywheresoftware.b4a.keywords.Common.True) { 
			{
				final int step57 = 1;
				final int limit57 = (int) (99);
				_i = (int) (0) ;
				for (;(step57 > 0 && _i <= limit57) || (step57 < 0 && _i >= limit57);_i = ((int)(0 + _i + step57)) ) {
					_gruclav[_i] = (long) (0);
					_grudesc[_i] = "";
					_gruvalo[_i] = 0;
				}
			};
		};
		if (_anaempl==anywheresoftware.b4a.keywords.Common.True) { 
			{
				final int step63 = 1;
				final int limit63 = (int) (99);
				_i = (int) (0) ;
				for (;(step63 > 0 && _i <= limit63) || (step63 < 0 && _i >= limit63);_i = ((int)(0 + _i + step63)) ) {
					_empclav[_i] = (long) (0);
					_empdesc[_i] = "";
					_empvalo[_i] = 0;
				}
			};
		};
		// The product table is cleared only when _calculo_4 will fill it.
		if (_relprod==anywheresoftware.b4a.keywords.Common.False && talrovia.ast.main._tipoarqueo!=1) { 
		}
		else {
			{
				final int step69 = 1;
				final int limit69 = (int) (999);
				_i = (int) (0) ;
				for (;(step69 > 0 && _i <= limit69) || (step69 < 0 && _i >= limit69);_i = ((int)(0 + _i + step69)) ) {
					_proclav[_i] = (long) (0);
					_prodesc[_i] = "";
					_prounid[_i] = 0;
					_provalo[_i] = 0;
				}
			};
		};
		// The switches decide both lists for this run, overriding the stored options.
		if (mostCurrent._swi[(int) (0)]._getchecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_relfact = anywheresoftware.b4a.keywords.Common.True;
		}
		else {
			_relfact = anywheresoftware.b4a.keywords.Common.False;
		};
		if (mostCurrent._swi[(int) (1)]._getchecked()==anywheresoftware.b4a.keywords.Common.True) { 
			_relprod = anywheresoftware.b4a.keywords.Common.True;
		}
		else {
			_relprod = anywheresoftware.b4a.keywords.Common.False;
		};
		_hti = anywheresoftware.b4a.keywords.Common.False;
		_hfa = anywheresoftware.b4a.keywords.Common.False;
		_executeremotenonquery("UPDATE "+talrovia.ast.main._gsnt+"Ol01 SET nuGrupo = (SELECT Grupo FROM "+talrovia.ast.main._gsnt+"Al01 WHERE Articulo = Codigo) Where nuGrupo = 0",(int) (9));
		return "";
	}
/**
 * Opens the spinner over the tapped history label (Tag 0 or 1), hides that label and records which
 * one is being edited in _deha.
 */
public static String  _lblf_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _etiqueta = null;
int _i = 0;
		_etiqueta = new anywheresoftware.b4a.objects.LabelWrapper();
		_etiqueta = (anywheresoftware.b4a.objects.LabelWrapper) _etiqueta.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
		_i = (int) (BA.ObjectToNumber(_etiqueta.getTag()));
		mostCurrent._spiarq._settop(mostCurrent._lblf[_i].getTop());
		mostCurrent._lblf[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
		_deha = _i;
		mostCurrent._spiarq._setvisible(anywheresoftware.b4a.keywords.Common.True);
		mostCurrent._spiarq._togglelist();
		return "";
	}
/**
 * Keeps the character counter in step with the cash field.
 */
public static String  _ledi_textchanged(String _oldtext,String _newtext) throws Exception{
		mostCurrent._charcounter._update(_oldtext, _newtext);
		return "";
	}
    /**
     * Builds the limit or settings query for case _ncaso and sends it with the same number as id:
     * 1 oldest open row, 2 newest, 3 company settings, 8 payment means. History uses the count
     * table Ma01 for 1 and 2.
     */
    public static String _leelimites(int _ncaso) throws Exception{
String _campo = "";
switch (BA.switchObjectToInt(mostCurrent._main._tipoarqueo,(int) (0),(int) (1),(int) (2))) {
case 0: case 1: {
switch (_ncaso) {
case 1: {
_campo = "SELECT NrFactura,Fecha,Cerrado FROM "+mostCurrent._main._gsnt+mostCurrent._tablac+" Where Cerrado = 0 Order by "+mostCurrent._s._camfec(mostCurrent.activityBA,"Fecha")+" Limit 1";
break; }
case 2: {
_campo = "SELECT NrFactura,Fecha,Cerrado FROM "+mostCurrent._main._gsnt+mostCurrent._tablac+" Where Cerrado = 0 Order by "+mostCurrent._s._camfec(mostCurrent.activityBA,"Fecha")+" Desc Limit 1";
break; }
case 3: {
_campo = "SELECT EmpDiVa,EmpIvFa,EmpIVA1,EmpIVA2,EmpIVA3,EmpIVA4,EmpICO1,EmpICO2,EmpICO3,EmpICO4,EmpOpciones,EmpNuAr,EmpSapEnv,EmpNumExp,EmpSapSlo,EmpUsuImp,EmpPasImp,EmpCarImp,EmpTCop,EmpSapRec,EmpSapTpv,EmpDire,EmpUsuExp,EmpPasExp,EmpCarExp from "+mostCurrent._main._gsnt+"Em"+_tmp+" ";
break; }
case 8: {
_campo = "SELECT Clave,Descripcion,Comision FROM "+mostCurrent._main._gsnt+"Ta01 Order by Clave";
break; }
default:
break;
}
;
break; }
case 2: {
switch (_ncaso) {
case 1: {
_campo = "SELECT NrArqueo,Fecha FROM "+mostCurrent._main._gsnt+"Ma01 Order by NrArqueo Limit 1";
break; }
case 2: {
_campo = "SELECT NrArqueo,Fecha FROM "+mostCurrent._main._gsnt+"Ma01 Order by NrArqueo Desc Limit 1";
break; }
case 3: {
_campo = "SELECT EmpDiVa,EmpIvFa,EmpIVA1,EmpIVA2,EmpIVA3,EmpIVA4,EmpICO1,EmpICO2,EmpICO3,EmpICO4,EmpOpciones,EmpNuAr,EmpNuAr,EmpSapEnv,EmpNumExp,EmpSapSlo,EmpUsuImp,EmpPasImp,EmpCarImp,EmpTCop,EmpSapRec,EmpSapTpv,EmpDire,EmpUsuExp,EmpPasExp,EmpCarExp from "+mostCurrent._main._gsnt+"Em"+_tmp+" ";
break; }
case 8: {
_campo = "SELECT Clave,Descripcion,Comision FROM "+mostCurrent._main._gsnt+"Ta01 Order by Clave";
break; }
default:
break;
}
;
break; }
default:
break;
}
;
// the case number doubles as the request id of the query
_executeremotequery(_campo,_ncaso);
return "";
}
/**
 * Loads up to the 365 latest counts for the history spinner (task 7).
 */
public static String  _leenroarqueos() throws Exception{
_executeremotequery("SELECT NrArqueo,Fecha FROM "+mostCurrent._main._gsnt+"Ma01 Order by NrArqueo Desc Limit 365",(int) (7));
return "";
}
/**
 * Looks for tables in the main._nmesmin to main._nmesmax range whose Hora is neither of the two
 * listed values (task 6); any row blocks the Z close.
 */
public static String  _leesihaymesas() throws Exception{
_executeremotequery("SELECT NrMesa,Hora FROM "+mostCurrent._main._gsnt+"Me01 Where NrMesa >= "+mostCurrent._main._nmesmin+" and NrMesa <= "+mostCurrent._main._nmesmax+" and Hora <> '12:00:59' and Hora <> '00:00:59'",(int) (6));
return "";
}
/**
 * Draws the report lines as rows of three labels inside the scroll panel, hides the form and shows
 * the title and column headers.
 */
public static String  _listascrollview() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lblconce = null;
anywheresoftware.b4a.objects.LabelWrapper _lblunidades = null;
anywheresoftware.b4a.objects.LabelWrapper _lblvalor = null;
int _lblhgt = 0;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
int _ytmp = 0;
int _i = 0;
int _textsize = 0;
_clearscrollview(mostCurrent._scvlista);
_onoff(anywheresoftware.b4a.keywords.Common.False);
// Text one point below the global size, scaled by main._textsizeratio and cut to an int.
_textsize = (int) ((double) (mostCurrent._main._fzglo-1)*mostCurrent._main._textsizeratio);
mostCurrent._panel0 = mostCurrent._scvlista.getPanel();
mostCurrent._panel0.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Row height is main._siphy times 5 dip.
_lblhgt = (int) (mostCurrent._main._siphy*anywheresoftware.b4a.keywords.Common.DipToCurrent(5));
{
int step15 = 1;
int limit15 = (int) (999);
for (_i = (int) (0) ; (step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15); _i = ((int)(0 + _i + step15)) ) {
// an empty concept marks the end of the list
if ((_lconce[_i]).equals("")) { 
if (true) break;};
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"ListaView");
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Rows are stacked by _ytmp, one row height plus 1 dip apart.
mostCurrent._panel0.AddView((android.view.View)(_pnl.getObject()),(int) (0),_ytmp,mostCurrent._scvlista.getWidth(),_lblhgt);
_lblconce = new anywheresoftware.b4a.objects.LabelWrapper();
_lblunidades = new anywheresoftware.b4a.objects.LabelWrapper();
_lblvalor = new anywheresoftware.b4a.objects.LabelWrapper();
_lblconce.Initialize(mostCurrent.activityBA,"ListaView");
_lblconce.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),mostCurrent._main._nr1,mostCurrent._main._ng1,mostCurrent._main._nb1));
_lblconce.setTextSize(_textsize);
_lblconce.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
_lblconce.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_lblunidades.Initialize(mostCurrent.activityBA,"ListaView");
_lblunidades.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),mostCurrent._main._nr1,mostCurrent._main._ng1,mostCurrent._main._nb1));
_lblunidades.setTextSize(_textsize);
_lblunidades.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
_lblunidades.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_lblvalor.Initialize(mostCurrent.activityBA,"ListaView");
_lblvalor.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),mostCurrent._main._nr1,mostCurrent._main._ng1,mostCurrent._main._nb1));
_lblvalor.setTextSize(_textsize);
_lblvalor.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
_lblvalor.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_lblconce.setText(BA.ObjectToCharSequence(_lconce[_i]));
// Units of 0 leave the units label empty.
if (_lunida[_i]!=0) { 
if ((long) _lunida[_i]==_lunida[_i]) { 
_lblunidades.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_lunida[_i],(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
 }else {
_lblunidades.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_lunida[_i],(int) (1),mostCurrent._main._decuni,mostCurrent._main._decuni,anywheresoftware.b4a.keywords.Common.True)));
 };
 };
// values -999999 to -999996 mark heading rows instead of amounts
if (_lvalor[_i]!=-999999 && _lvalor[_i]!=-999998 && _lvalor[_i]!=-999997 && _lvalor[_i]!=-999996) { 
if (_lvalor[_i]!=0) { 
_lblvalor.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_lvalor[_i],(int) (1),mostCurrent._main._ndec,mostCurrent._main._ndec,anywheresoftware.b4a.keywords.Common.True)));
 };
_pnl.AddView((android.view.View)(_lblconce.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),_lblhgt);
// Negative amounts show in red.
if (_lvalor[_i]<0) { 
_lblvalor.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
 }else {
_lblconce.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
// -999998 titles are centred over 90% of the width; the other headings start at 7%.
if (_lvalor[_i]!=-999999 && _lvalor[_i]!=-999997 && _lvalor[_i]!=-999996) { 
_lblconce.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_pnl.AddView((android.view.View)(_lblconce.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),_lblhgt);
 }else {
_pnl.AddView((android.view.View)(_lblconce.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),_lblhgt);
 };
 };
if (_lblconce.getText().indexOf("-TOTAL")!=-1) { 
_lblconce.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),mostCurrent._main._lr1,mostCurrent._main._lg1,mostCurrent._main._lb1));
_lblvalor.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),mostCurrent._main._lr1,mostCurrent._main._lg1,mostCurrent._main._lb1));
_lblunidades.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),mostCurrent._main._lr1,mostCurrent._main._lg1,mostCurrent._main._lb1));
_lblconce.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lblvalor.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lblunidades.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
 };
_pnl.AddView((android.view.View)(_lblunidades.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA),_lblhgt);
_pnl.AddView((android.view.View)(_lblvalor.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (65),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA),_lblhgt);
_ytmp = (int) (_ytmp+_lblhgt+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
 }
};
// One extra row of space is added below the last line before the panel height is set.
_ytmp = (int) (_ytmp+_lblhgt+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
mostCurrent._panel0.setHeight(_ytmp);
mostCurrent._titu.setVisible(anywheresoftware.b4a.keywords.Common.True);
{
final int step62 = 1;
final int limit62 = (int) (2);
for (_i = (int) (0) ; (step62 > 0 && _i <= limit62) || (step62 < 0 && _i >= limit62); _i = ((int)(0 + _i + step62)) ) {
mostCurrent._cab[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cab[_i].BringToFront();
 }
};
mostCurrent._scvlista.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._spiarq._setvisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Moves the export to its next step: steps 1 and 2 go through the three table pairs, step 7
 * through the first two, and every other step just increments; _exporta_ventas then runs the next
 * query.
 */
public static String  _llamasiguexportaventa() throws Exception{
switch (_nrcal) {
case 1: case 2: {
// move on to the next of the three tables
switch (BA.switchObjectToInt(_tablac,_notabc[(int) (0)],_notabc[(int) (1)],_notabc[(int) (2)])) {
case 0: {
_tablac = _notabc[(int) (1)];
_tablal = _notabl[(int) (1)];
break; }
case 1: {
_tablac = _notabc[(int) (2)];
_tablal = _notabl[(int) (2)];
break; }
case 2: {
_tablac = _notabc[(int) (0)];
_tablal = _notabl[(int) (0)];
_nrcal = (int) (_nrcal+1);
break; }
default:
break;
}
;
break; }
case 7: {
// move on to the next of the first two tables
switch (BA.switchObjectToInt(_tablac,_notabc[(int) (0)],_notabc[(int) (1)])) {
case 0: {
_tablac = _notabc[(int) (1)];
_tablal = _notabl[(int) (1)];
break; }
case 1: {
_tablac = _notabc[(int) (0)];
_tablal = _notabl[(int) (0)];
_nrcal = (int) (_nrcal+1);
break; }
default:
break;
}
;
break; }
default: {
_nrcal = (int) (_nrcal+1);
break; }
}
;
_exporta_ventas();
return "";
}
/**
 * Moves the report on when a query came back empty or was skipped: steps 2, 4 and 5 go through the
 * three table pairs, others increment; _generalista then runs.
 */
public static String  _llamasigulista() throws Exception{
switch (BA.switchObjectToInt(_nrcal,(int) (2),(int) (4),(int) (5))) {
case 0: case 1: case 2: {
// move on to the next of the three tables
switch (BA.switchObjectToInt(_tablac,_notabc[(int) (0)],_notabc[(int) (1)],_notabc[(int) (2)])) {
case 0: {
_tablac = _notabc[(int) (1)];
_tablal = _notabl[(int) (1)];
_generalista();
return ""; }
case 1: {
_tablac = _notabc[(int) (2)];
_tablal = _notabl[(int) (2)];
_generalista();
return ""; }
case 2: {
_tablac = _notabc[(int) (0)];
_tablal = _notabl[(int) (0)];
// After the third pair the step advances.
_nrcal = (int) (_nrcal+1);
_generalista();
return ""; }
// A table name outside the three pairs leaves the step as it is.
default: {
_generalista();
return ""; }
}
}
default: {
_nrcal = (int) (_nrcal+1);
break; }
}
;
_generalista();
return "";
}
/**
 * The sender is the title of the menu item that was touched.
 */
public static String  _menu_click() throws Exception{
// Aceptar gathers the data, Imprimir prints the lines held now, and Finalizar closes the screen.
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA),"Aceptar","Imprimir","Finalizar")) {
case 0: {
_iniciadatos();
 break; }
case 1: {
_imprimo();
 break; }
case 2: {
mostCurrent._activity.Finish();
 break; }
}
;
return "";
}
public static String  _nombrezip(String _rest) throws Exception{
// Export type, terminal code and count number, e.g. "Rest01_42.zip".
return _tipoarc+_rest+"_"+BA.NumberToString(_nroarq)+".zip";
}
/**
 * Shows or hides the form: the six row labels, the three date labels, the history range labels,
 * the cash field and both switches.
 */
public static String  _onoff(boolean _visible) throws Exception{
int _n = 0;
for (_n = 0;_n <= 5;_n++) {
mostCurrent._lbl[_n].setVisible(_visible);
if (_n<3) { 
mostCurrent._edi[_n].setVisible(_visible);};
}
;
// The _lblf labels exist only for the history of counts.
if (mostCurrent._main._tipoarqueo==2) { 
mostCurrent._lblf[(int) (0)].setVisible(_visible);
mostCurrent._lblf[(int) (1)].setVisible(_visible);
 };
mostCurrent._ledi.setVisible(_visible);
mostCurrent._swi[(int) (0)]._switch.setVisible(_visible);
mostCurrent._swi[(int) (1)]._switch.setVisible(_visible);
return "";
}
/**
 * Creates the views of row _n. The Tag of _edi and _lblf is the row number, read back by their
 * click subs.
 */
public static String  _preparalabel(int _n) throws Exception{
mostCurrent._lbl[_n].Initialize(mostCurrent.activityBA,"");
mostCurrent._lbl[_n].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),mostCurrent._main._cr1,mostCurrent._main._cg1,mostCurrent._main._cb1));
mostCurrent._lbl[_n].setTextSize((float) (mostCurrent._main._fzglo*mostCurrent._main._textsizeratio));
mostCurrent._lbl[_n].setGravity(Common.Gravity.LEFT+Common.Gravity.CENTER_VERTICAL);
// Rows 0 to 2 get a date label, and history also gets a range label for rows 0 and 1. Row 3 is the
// cash field, and rows 4 and 5 are the switches at index n minus 4.
if (_n<3) { 
mostCurrent._edi[_n].Initialize(mostCurrent.activityBA,"Edi");
mostCurrent._edi[_n].setTag((Object)(_n));
mostCurrent._edi[_n].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),mostCurrent._main._br1,mostCurrent._main._bg1,mostCurrent._main._bb1));
mostCurrent._edi[_n].setTextSize((float) (mostCurrent._main._fzglo*mostCurrent._main._textsizeratio));
if (mostCurrent._main._tipoarqueo==2 && _n<2) { 
mostCurrent._lblf[_n].Initialize(mostCurrent.activityBA,"lblf");
mostCurrent._lblf[_n].setTag((Object)(_n));
mostCurrent._lblf[_n].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),mostCurrent._main._br1,mostCurrent._main._bg1,mostCurrent._main._bb1));
mostCurrent._lblf[_n].setTextSize((float) (mostCurrent._main._fzglo*mostCurrent._main._textsizeratio));
mostCurrent._lblf[_n].setGravity(Common.Gravity.LEFT+Common.Gravity.CENTER_VERTICAL);
 };
 }else if (_n==3) { 
mostCurrent._ledi.Initialize(mostCurrent.activityBA,"ledi");
mostCurrent._ledi.setTextSize((float) (mostCurrent._main._fzglo*mostCurrent._main._textsizeratio));
 }else {
mostCurrent._swi[(int) (_n-4)]._initialize(mostCurrent.activityBA);
 };
return "";
}
public static String  _quitaespera() throws Exception{
mostCurrent._espera.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Builds the form rows, the report title and headers, the scroll list and the history spinner.
 * Rows start at 25% of the height, or at 15% for a Z close, which shows two more rows.
 */
public static String  _rellenapanel() throws Exception{
int _top = 0;
int _n = 0;
if (mostCurrent._main._tipoarqueo!=1) { 
_top = Common.PerYToCurrent((float) (25),mostCurrent.activityBA);
 }else {
_top = Common.PerYToCurrent((float) (15),mostCurrent.activityBA);
 };
for (_n = 0;_n <= 5;_n++) {
_preparalabel(_n);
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
// Row labels sit 5% from the left, 43% wide and 7% high.
mostCurrent._activity.AddView(mostCurrent._lbl[_n].getObject(),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),_top,Common.PerXToCurrent((float) (43),mostCurrent.activityBA),Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
switch (_n) {
case 0: 
case 1: 
case 2: 
switch (BA.switchObjectToInt(mostCurrent._main._tipoarqueo,(int) (0),(int) (1),(int) (2))) {
case 0: 
case 1: 
mostCurrent._edi[_n].setGravity(Common.Gravity.LEFT+Common.Gravity.CENTER_VERTICAL);
// X and Z date labels open the date dialog through the Edi event.
mostCurrent._activity.AddView(mostCurrent._edi[_n].getObject(),Common.PerXToCurrent((float) (50),mostCurrent.activityBA),_top,Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
 break;
case 2: 
if (_n<2) { 
// History rows 0 and 1 show range labels that open the spinner.
mostCurrent._activity.AddView(mostCurrent._lblf[_n].getObject(),Common.PerXToCurrent((float) (50),mostCurrent.activityBA),_top,Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._lblf[_n].setVisible(true);
 }else {
mostCurrent._edi[_n].setGravity(Common.Gravity.RIGHT+Common.Gravity.CENTER_VERTICAL);
mostCurrent._activity.AddView(mostCurrent._edi[_n].getObject(),Common.PerXToCurrent((float) (50),mostCurrent.activityBA),_top,Common.PerXToCurrent((float) (15),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
 };
 break;
}
;
 break;
case 3: 
// Numeric input that allows decimals and a sign.
mostCurrent._ledi.setInputType(android.text.InputType.TYPE_CLASS_NUMBER|android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL|android.text.InputType.TYPE_NUMBER_FLAG_SIGNED);
mostCurrent._ledi.setGravity(Common.Gravity.RIGHT+Common.Gravity.CENTER_VERTICAL);
mostCurrent._ledi.setTextColor(Colors.ARGB((int) (255),mostCurrent._main._br1,mostCurrent._main._bg1,mostCurrent._main._bb1));
mostCurrent._ledi.setForceDoneButton(Common.True);
mostCurrent._activity.AddView(mostCurrent._ledi.getObject(),Common.PerXToCurrent((float) (50),mostCurrent.activityBA),_top,Common.PerXToCurrent((float) (15),mostCurrent.activityBA),Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._ledi.setHint("importe");
 break;
case 4: 
case 5: 
mostCurrent._activity.AddView(mostCurrent._swi[(int) (_n-4)]._switch.getObject(),Common.PerXToCurrent((float) (50),mostCurrent.activityBA),_top,Common.DipToCurrent((int) (100)),Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._swi[(int) (_n-4)]._settextoff("No");
mostCurrent._swi[(int) (_n-4)]._settexton("Si");
 break;
}
;
// The case order puts Z first, so case 0 here means _tipoarqueo 1.
switch (BA.switchObjectToInt(mostCurrent._main._tipoarqueo,(int) (1),(int) (0),(int) (2))) {
case 0: 
// Z advances 12% of the height after every row.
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
mostCurrent._titu.setGravity(Common.Gravity.CENTER);
mostCurrent._titu.setText(BA.ObjectToCharSequence(""));
// The character counter is tied to the cash field and starts hidden.
mostCurrent._charcounter._initialize(mostCurrent.activityBA,(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),(ViewGroup) mostCurrent._activity.getObject()),mostCurrent._ledi,(int) (9),"A","R","");
mostCurrent._charcounter._setvisible(Common.False);
for (_n = 0;_n <= 2;_n++) {
mostCurrent._cab[_n].Initialize(mostCurrent.activityBA,"cab");
mostCurrent._cab[_n].setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._cab[_n].setColor(Colors.Transparent);
mostCurrent._cab[_n].setTextColor(Colors.ARGB((int) (255),mostCurrent._main._cr1,mostCurrent._main._cg1,mostCurrent._main._cb1));
mostCurrent._cab[_n].setTextSize((float) (mostCurrent._main._fzglo*mostCurrent._main._textsizeratio));
mostCurrent._cab[_n].setGravity(Common.Gravity.RIGHT+Common.Gravity.CENTER_VERTICAL);
}
;
mostCurrent._cab[(int) (0)].setText(BA.ObjectToCharSequence("Concepto"));
mostCurrent._cab[(int) (1)].setText(BA.ObjectToCharSequence("Unds."));
mostCurrent._cab[(int) (2)].setText(BA.ObjectToCharSequence("Importe"));
// Title and headers share the top row; the headers sit at 9%, 57% and 70%, above the concept,
// units and amount columns.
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
// The inner panel starts 500 high; _listascrollview sets its real height.
mostCurrent._scvlista.Initialize(mostCurrent.activityBA,(int) (500));
mostCurrent._scvlista.setColor(Colors.ARGB((int) (155),mostCurrent._main._br1,mostCurrent._main._bg1,mostCurrent._main._bb1));
// The list fills the height below the title.
mostCurrent._activity.AddView(mostCurrent._scvlista.getObject(),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (mostCurrent._titu.getTop()+mostCurrent._titu.getHeight()),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),(int) (mostCurrent._activity.getHeight()-mostCurrent._titu.getHeight()));
mostCurrent._scvlista.BringToFront();
mostCurrent._scvlista.setVisible(Common.False);
// X and history hide the close date and the cash declaration.
if (mostCurrent._main._tipoarqueo==0 || mostCurrent._main._tipoarqueo==2) { 
mostCurrent._edi[(int) (2)].setVisible(Common.False);
mostCurrent._lbl[(int) (2)].setVisible(Common.False);
mostCurrent._ledi.setVisible(Common.False);
mostCurrent._lbl[(int) (3)].setVisible(Common.False);
 };
// The spinner raises SpiArq events, handled by _spiarq_itemclick.
mostCurrent._spiarq._initialize(mostCurrent.activityBA,getObject(),"SpiArq");
// The spinner is placed 50% from the left; _lblf_click moves it to the tapped label's top.
mostCurrent._spiarq._setup(mostCurrent._activity,(PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),(ViewGroup) Common.Null),Common.PerXToCurrent((float) (50),mostCurrent.activityBA),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._spiarq._settextcolor(Colors.ARGB((int) (255),mostCurrent._main._br1,mostCurrent._main._bg1,mostCurrent._main._bb1));
mostCurrent._spiarq._setlistcolor(Colors.ARGB((int) (255),mostCurrent._main._nr1,mostCurrent._main._ng1,mostCurrent._main._nb1));
mostCurrent._spiarq._setlistbordersize((int) (0));
mostCurrent._spiarq._setdropdowntextcolor(Colors.ARGB((int) (255),mostCurrent._main._br1,mostCurrent._main._bg1,mostCurrent._main._bb1));
mostCurrent._spiarq._settextsize((float) (mostCurrent._main._fzglo*mostCurrent._main._textsizeratio));
mostCurrent._spiarq._setbuttontouchselect(Common.True);
mostCurrent._spiarq._setgravity(Common.Gravity.LEFT+Common.Gravity.CENTER_VERTICAL);
mostCurrent._spiarq._setvisible(Common.False);
return "";
}
/**
 * Takes the units of product _idx off the stock with task 1, whose completion calls this again
 * with the next index. The first free slot, or index 999, ends the chain with _actu_empresa.
 * Example: products in slots 0 to 2 give three UPDATEs, then slot 3 is free.
 */
public static String  _resta_stock(int _idx) throws Exception{
String _sset = "";
if (_idx<999) { 
if (_proclav[_idx]!=0) { 
// Units are written with BA.NumberToString, so fractional units are kept.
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
/**
 * Shows the chosen dates in long upper-case form and clears the close-date label where it does not
 * apply; the loading phase ends here.
 */
public static String  _sacafechas() throws Exception{
switch (BA.switchObjectToInt(mostCurrent._main._tipoarqueo,(int) (0),(int) (1),(int) (2))) {
case 0: 
case 1: 
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("EEEE dd MMMM yyyy");
mostCurrent._edi[(int) (0)].setText(BA.ObjectToCharSequence(" "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_desfec).toUpperCase()));
mostCurrent._edi[(int) (1)].setText(BA.ObjectToCharSequence(" "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_hasfec).toUpperCase()));
if (mostCurrent._main._tipoarqueo==1) { 
mostCurrent._edi[(int) (2)].setText(BA.ObjectToCharSequence(" "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_feccie).toUpperCase()));
 }else {
mostCurrent._edi[(int) (2)].setText(BA.ObjectToCharSequence(""));
 };
 break;
case 2: 
mostCurrent._edi[(int) (2)].setText(BA.ObjectToCharSequence(""));
 break;
}
;
return "";
}
/**
 * On success continues a Z close with _cerrardia; on failure suggests the other two ports and
 * clears main._smtpini. im._mata is called in both cases.
 */
public static String  _smtp_messagesent(boolean _success) throws Exception{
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
mostCurrent._im._mata(mostCurrent.activityBA);
return "";
}
/**
 * The chosen item reads "    NNNN LUNES 01 ENERO 2024" (count number in 8 columns and its date);
 * it becomes the first (_deha 0) or last (_deha 1) count of the range.
 */
public static String  _spiarq_itemclick(int _position,Object _value) throws Exception{
String _txt = "";
long _nro = 0L;
long _fec = 0L;
_txt = BA.ObjectToString(_value);
// The count number is the first 8 characters and the date starts at index 9, matching the spinner
// lines built by _sql1_querycomplete.
_nro = (long) (mostCurrent._s._val(mostCurrent.activityBA,mostCurrent._s._left(mostCurrent.activityBA,_txt,(long) (8)).trim()));
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("EEEE dd MMMM yyyy");
// Parsed in the long format those lines use, then the short format is restored.
_fec = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_txt.substring((int) (9)));
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
if (_deha==0) { 
_desarq = _nro;
_fecpri = _fec;
 }else {
_hasarq = _nro;
_fecult = _fec;
 };
// The label shows the chosen line and the spinner hides again.
mostCurrent._lblf[_deha].setText(BA.ObjectToCharSequence(_txt));
mostCurrent._lblf[_deha].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._spiarq._setvisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Each write of the Z close starts the next one (stock, company, count record, the three table
 * pairs, credits, drawer openings, table marks, export); task 9 starts the report.
 */
public static String  _sql1_nonquerycomplete(boolean _success) throws Exception{
// A failed write shows the error and closes the screen, so the chain stops there.
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
_sql1_responseerror(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
return "";
 };
switch (BA.switchObjectToInt(mostCurrent._main._taskid,(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8),(int) (9))) {
case 0: {
_nmov = (int) (_nmov+1);
_resta_stock(_nmov);
 break; }
case 1: {
_alta_arqueo();
 break; }
case 2: {
_cierra_mesas();
 break; }
case 3: {
_cierra_lineas();
 break; }
case 4: {
// After the first and second pair the next header table is closed; after the third the pairs reset
// and the credits are closed.
switch (BA.switchObjectToInt(_tablac,_notabc[(int) (0)],_notabc[(int) (1)])) {
case 0: {
_tablac = _notabc[(int) (1)];
_tablal = _notabl[(int) (1)];
_cierra_mesas();
 break; }
case 1: {
_tablac = _notabc[(int) (2)];
_tablal = _notabl[(int) (2)];
_cierra_mesas();
 break; }
default: {
_tablac = _notabc[(int) (0)];
_tablal = _notabl[(int) (0)];
_cierra_creditos();
 break; }
}
;
 break; }
case 5: {
_cierra_abcajon();
 break; }
case 6: {
_borra_avisoscli();
 break; }
case 7: {
_exportacion();
 break; }
case 8: {
_generalista();
 break; }
}
;
return "";
}
/**
 * Dispatches query results on main._taskid: empty results fill defaults or move on, and non-empty
 * ones feed the limit, settings, report and export steps. Ids match _leelimites (1, 2, 3, 8),
 * _generalista (4), _exporta_ventas (5), _leesihaymesas (6) and _leenroarqueos (7).
 */
public static String  _sql1_querycomplete(boolean _success,anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor) throws Exception{
int _i = 0;
String _feclic = "";
long _now = 0L;
 //BA.debugLine="Private Sub Sql1_QueryComplete (Success As Boolean";
 //BA.debugLine="If Success = False Then";
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="Sql1_ResponseError(LastException.Message)";
_sql1_responseerror(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(osubcie.mostCurrent.activityBA)));
 }else {
 //BA.debugLine="If Cursor.RowCount < 1 Then";
if (_cursor.getRowCount()<1) { 
 //BA.debugLine="Select taskid";
switch (BA.switchObjectToInt(mostCurrent._main._taskid,(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8))) {
// Empty id 1: no open rows in this table. History gets count 1 with today, other modes fill unset
// dates with now, and the next table is tried.
case 0: {
 //BA.debugLine="If tipoarqueo = 2 Then";
if (mostCurrent._main._tipoarqueo==2) { 
 //BA.debugLine="desarq = 1";
_desarq = (long) (1);
 //BA.debugLine="hasarq  = 1";
_hasarq = (long) (1);
 //BA.debugLine="DateTime.DateFormat = \"EEEE dd MMMM yyyy\"";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("EEEE dd MMMM yyyy");
 //BA.debugLine="lblf(0).Text = s.Right(s.Space(8) & NumberToSt";
mostCurrent._lblf[(int) (0)].setText(BA.ObjectToCharSequence(mostCurrent._s._right(mostCurrent.activityBA,mostCurrent._s._space(mostCurrent.activityBA,(int) (8))+BA.NumberToString(_desarq),(long) (8))+" "+anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()).toUpperCase()));
 //BA.debugLine="lblf(1).Text = lblf(0).Text";
mostCurrent._lblf[(int) (1)].setText(BA.ObjectToCharSequence(mostCurrent._lblf[(int) (0)].getText()));
 //BA.debugLine="DateTime.DateFormat = \"dd/MM/yyyy\"";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
 //BA.debugLine="fecpri = DateTime.Now";
_fecpri = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 //BA.debugLine="fecult = fecpri";
_fecult = _fecpri;
 }else {
 //BA.debugLine="If desfec = 0 Then desfec = DateTime.Now";
if (_desfec==0) { 
_desfec = anywheresoftware.b4a.keywords.Common.DateTime.getNow();};
 //BA.debugLine="If hasfec = 0 Then hasfec = DateTime.Now";
if (_hasfec==0) { 
_hasfec = anywheresoftware.b4a.keywords.Common.DateTime.getNow();};
 //BA.debugLine="If feccie = 0 Then feccie = DateTime.Now";
if (_feccie==0) { 
_feccie = anywheresoftware.b4a.keywords.Common.DateTime.getNow();};
 //BA.debugLine="If fecpri = 0 Then fecpri = DateTime.Now";
if (_fecpri==0) { 
_fecpri = anywheresoftware.b4a.keywords.Common.DateTime.getNow();};
 //BA.debugLine="If fecult = 0 Then fecult = DateTime.Now";
if (_fecult==0) { 
_fecult = anywheresoftware.b4a.keywords.Common.DateTime.getNow();};
 };
 //BA.debugLine="Select tablac";
switch (BA.switchObjectToInt(mostCurrent._tablac,mostCurrent._notabc[(int) (0)],mostCurrent._notabc[(int) (1)],mostCurrent._notabc[(int) (2)])) {
case 0: {
 //BA.debugLine="tablac = notabc(1) : tablal = notabl(1) : leel";
mostCurrent._tablac = mostCurrent._notabc[(int) (1)];
mostCurrent._tablal = mostCurrent._notabl[(int) (1)];
_leelimites((int) (1));
 break; }
case 1: {
 //BA.debugLine="tablac = notabc(2) : tablal = notabl(2) : leel";
mostCurrent._tablac = mostCurrent._notabc[(int) (2)];
mostCurrent._tablal = mostCurrent._notabl[(int) (2)];
_leelimites((int) (1));
 break; }
// After the third table with no open rows anywhere the screen closes; otherwise the newest-row
// queries start from the first pair.
case 2: {
 //BA.debugLine="If hayventas = False Then";
if (_hayventas==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="Msgbox(\"No existen movimientos de CAJA pendien";
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("No existen movimientos de CAJA pendientes."),BA.ObjectToCharSequence(mostCurrent._main._ximes[(int) (3)]),mostCurrent.activityBA);
 //BA.debugLine="Activity.Finish";
mostCurrent._activity.Finish();
 }else {
 //BA.debugLine="tablac = notabc(0) : tablal = notabl(0) : leel";
mostCurrent._tablac = mostCurrent._notabc[(int) (0)];
mostCurrent._tablal = mostCurrent._notabl[(int) (0)];
_leelimites((int) (2));
 };
 break; }
}
;
 break; }
// Empty id 2: when nothing was found at all, the end of the range falls back to today.
case 1: {
 //BA.debugLine="If tipoarqueo = 2 Then";
if (mostCurrent._main._tipoarqueo==2) { 
 //BA.debugLine="If hayventas = False Then";
if (_hayventas==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="hasarq = 1";
_hasarq = (long) (1);
 //BA.debugLine="DateTime.DateFormat = \"dd/MM/yyyy\"";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
 //BA.debugLine="Dim Now As Long";
_now = 0L;
 //BA.debugLine="Now = DateTime.Now";
_now = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 //BA.debugLine="feclic  = s.Right(s.Space(8) & NumberToString(";
_feclic = mostCurrent._s._right(mostCurrent.activityBA,mostCurrent._s._space(mostCurrent.activityBA,(int) (8))+BA.NumberToString(_hasarq),(long) (8));
 //BA.debugLine="DateTime.DateFormat = \"EEEE dd MMMM yyyy\"";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("EEEE dd MMMM yyyy");
 //BA.debugLine="lblf(1).Text = feclic & \" \" & DateTime.Date(Now).ToUpperCase";
mostCurrent._lblf[(int) (1)].setText(BA.ObjectToCharSequence(_feclic+" "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_now).toUpperCase()));
 //BA.debugLine="DateTime.DateFormat = \"dd/MM/yyyy\"";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
 //BA.debugLine="fecult = Now";
_fecult = _now;
 };
 }else {
 //BA.debugLine="If hayventas = False Then";
if (_hayventas==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="hasfec = DateTime.Now";
_hasfec = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 };
 };
 //BA.debugLine="Select tablac";
switch (BA.switchObjectToInt(mostCurrent._tablac,mostCurrent._notabc[(int) (0)],mostCurrent._notabc[(int) (1)],mostCurrent._notabc[(int) (2)])) {
case 0: {
 //BA.debugLine="tablac = notabc(1) : tablal = notabl(1) : leel";
mostCurrent._tablac = mostCurrent._notabc[(int) (1)];
mostCurrent._tablal = mostCurrent._notabl[(int) (1)];
_leelimites((int) (2));
 break; }
case 1: {
 //BA.debugLine="tablac = notabc(2) : tablal = notabl(2) : leel";
mostCurrent._tablac = mostCurrent._notabc[(int) (2)];
mostCurrent._tablal = mostCurrent._notabl[(int) (2)];
_leelimites((int) (2));
 break; }
// After the third table the company settings are read (id 3).
case 2: {
 //BA.debugLine="tablac = notabc(0) : tablal = notabl(0) : leel";
mostCurrent._tablac = mostCurrent._notabc[(int) (0)];
mostCurrent._tablal = mostCurrent._notabl[(int) (0)];
_leelimites((int) (3));
 break; }
}
;
 break; }
// Empty id 3, no company row: the list is cleared and the dates are shown.
case 2: {
 //BA.debugLine="ClearScrollView(scvlista)";
_clearscrollview(mostCurrent._scvlista);
 //BA.debugLine="sacafechas";
_sacafechas();
 break; }
// Empty report query (id 4): at step 6 there were no drawer openings and the report is built;
// otherwise the step advances as in _llamasigulista.
case 3: {
 //BA.debugLine="Select nrcal";
switch (BA.switchObjectToInt(_nrcal,(int) (6))) {
case 0: {
 //BA.debugLine="sumanov = 0";
_sumanov = (long) (0);
 //BA.debugLine="imprimesub";
_imprimesub();
 break; }
default: {
 //BA.debugLine="Select nrcal";
switch (BA.switchObjectToInt(_nrcal,(int) (2),(int) (4),(int) (5))) {
case 0:
case 1:
case 2: {
 //BA.debugLine="Select tablac";
switch (BA.switchObjectToInt(mostCurrent._tablac,mostCurrent._notabc[(int) (0)],mostCurrent._notabc[(int) (1)],mostCurrent._notabc[(int) (2)])) {
case 0: {
 //BA.debugLine="tablac = notabc(1) : tablal = notabl(1)";
mostCurrent._tablac = mostCurrent._notabc[(int) (1)];
mostCurrent._tablal = mostCurrent._notabl[(int) (1)];
 break; }
case 1: {
 //BA.debugLine="tablac = notabc(2) : tablal = notabl(2)";
mostCurrent._tablac = mostCurrent._notabc[(int) (2)];
mostCurrent._tablal = mostCurrent._notabl[(int) (2)];
 break; }
case 2: {
 //BA.debugLine="tablac = notabc(0) : tablal = notabl(0)";
mostCurrent._tablac = mostCurrent._notabc[(int) (0)];
mostCurrent._tablal = mostCurrent._notabl[(int) (0)];
 //BA.debugLine="nrcal = nrcal + 1";
_nrcal = (int) (_nrcal+1);
 break; }
}
;
 break; }
default: {
 //BA.debugLine="nrcal = nrcal + 1";
_nrcal = (int) (_nrcal+1);
 break; }
}
;
 //BA.debugLine="generalista";
_generalista();
 break; }
}
;
 break; }
// Empty export query (id 5): the export sub still runs, so its file is created with no lines and
// the chain goes on.
case 4: {
 //BA.debugLine="Select nrcal";
switch (BA.switchObjectToInt(_nrcal,(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8))) {
case 0: {
 //BA.debugLine="exporta_1 (Cursor)";
_exporta_1(_cursor);
 break; }
case 1: {
 //BA.debugLine="exporta_2 (Cursor)";
_exporta_2(_cursor);
 break; }
case 2: {
 //BA.debugLine="exporta_3 (Cursor)";
_exporta_3(_cursor);
 break; }
case 3: {
 //BA.debugLine="exporta_4 (Cursor)";
_exporta_4(_cursor);
 break; }
case 4: {
 //BA.debugLine="exporta_5 (Cursor)";
_exporta_5(_cursor);
 break; }
case 5: {
 //BA.debugLine="exporta_6 (Cursor)";
_exporta_6(_cursor);
 break; }
case 6: {
 //BA.debugLine="exporta_7 (Cursor)";
_exporta_7(_cursor);
 break; }
case 7: {
 //BA.debugLine="exporta_8 (Cursor)";
_exporta_8(_cursor);
 break; }
}
;
 break; }
// No pending tables (id 6): the Z close may go ahead.
case 5: {
 //BA.debugLine="sacafechas";
_sacafechas();
 break; }
// No earlier counts (id 7): the spinner is emptied and the limits of the count table are read.
case 6: {
 //BA.debugLine="spiarq.Clear";
mostCurrent._spiarq._clear();
 //BA.debugLine="msgbox (\"No existen movimientos en historico de";
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("No existen movimientos en historico de ventas "),BA.ObjectToCharSequence(mostCurrent._main._ximes[(int) (3)]),mostCurrent.activityBA);
 //BA.debugLine="leelimites (1)";
_leelimites((int) (1));
 break; }
// No payment means (id 8): the dates are shown.
case 7: {
 //BA.debugLine="sacafechas";
_sacafechas();
 break; }
}
;
 }else {
 //BA.debugLine="Select taskid";
switch (BA.switchObjectToInt(mostCurrent._main._taskid,(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8))) {
// Id 1 with rows: the oldest open row of this table. History takes its count number and date for
// both ends of the range; other modes take its date for the whole period. Each table with rows
// overwrites the values of the one before.
case 0: {
 //BA.debugLine="hayventas = True";
_hayventas = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLine="If tipoarqueo = 2 Then";
if (mostCurrent._main._tipoarqueo==2) { 
 //BA.debugLine="desarq = 1";
_desarq = (long) (1);
 //BA.debugLine="hasarq  = 1";
_hasarq = (long) (1);
 //BA.debugLine="Cursor.Position = 0";
_cursor.setPosition((int) (0));
 //BA.debugLine="desarq = Cursor.GetLong(\"NrArqueo\")";
_desarq = _cursor.GetLong("NrArqueo");
 //BA.debugLine="hasarq  = desarq";
_hasarq = _desarq;
 //BA.debugLine="DateTime.DateFormat = \"dd/MM/yyyy\"";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
 //BA.debugLine="Dim Now As Long";
_now = 0L;
 //BA.debugLine="Now =         DateTime.DateParse(s.Left(Cur";
_now = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(mostCurrent._s._left(mostCurrent.activityBA,_cursor.GetString("Fecha"),(long) (10)));
 //BA.debugLine="DateTime.DateFormat = \"EEEE dd MMMM yyyy\"";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("EEEE dd MMMM yyyy");
 //BA.debugLine="Dim feclic As String";
_feclic = "";
 //BA.debugLine="feclic    = s.Right(s.Space(8) & NumberToS";
_feclic = mostCurrent._s._right(mostCurrent.activityBA,mostCurrent._s._space(mostCurrent.activityBA,(int) (8))+BA.NumberToString(_desarq),(long) (8));
 //BA.debugLine="lblf(0).Text = feclic & \" \" & DateTime.Date(Now).ToUpperCase";
mostCurrent._lblf[(int) (0)].setText(BA.ObjectToCharSequence(_feclic+" "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_now).toUpperCase()));
 //BA.debugLine="lblf(1).Text = lblf(0).Text";
mostCurrent._lblf[(int) (1)].setText(BA.ObjectToCharSequence(mostCurrent._lblf[(int) (0)].getText()));
 //BA.debugLine="DateTime.DateFormat = \"dd/MM/yyyy\"";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
 //BA.debugLine="fecpri = Now";
_fecpri = _now;
 //BA.debugLine="fecult = fecpri";
_fecult = _fecpri;
 }else {
 //BA.debugLine="If desfec = 0 Then desfec = DateTime.Now";
if (_desfec==0) { 
_desfec = anywheresoftware.b4a.keywords.Common.DateTime.getNow();};
 //BA.debugLine="If hasfec = 0 Then hasfec = DateTime.Now";
if (_hasfec==0) { 
_hasfec = anywheresoftware.b4a.keywords.Common.DateTime.getNow();};
 //BA.debugLine="If feccie = 0 Then feccie = DateTime.Now";
if (_feccie==0) { 
_feccie = anywheresoftware.b4a.keywords.Common.DateTime.getNow();};
 //BA.debugLine="If fecpri = 0 Then fecpri = DateTime.Now";
if (_fecpri==0) { 
_fecpri = anywheresoftware.b4a.keywords.Common.DateTime.getNow();};
 //BA.debugLine="If fecult = 0 Then fecult = DateTime.Now";
if (_fecult==0) { 
_fecult = anywheresoftware.b4a.keywords.Common.DateTime.getNow();};
 //BA.debugLine="Cursor.Position = 0";
_cursor.setPosition((int) (0));
 //BA.debugLine="If Cursor.GetString(\"Fecha\") <> Null Then";
if (_cursor.GetString("Fecha")!= null) { 
 //BA.debugLine="desfec  = DateTime.DateParse(Cursor.GetString";
_desfec = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_cursor.GetString("Fecha"));
 //BA.debugLine="hasfec  = desfec";
_hasfec = _desfec;
 //BA.debugLine="feccie  = desfec";
_feccie = _desfec;
 //BA.debugLine="fecpri  = DateTime.DateParse(Cursor.GetString";
_fecpri = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_cursor.GetString("Fecha"));
 //BA.debugLine="fecult  = fecpri";
_fecult = _fecpri;
 };
 };
 //BA.debugLine="Select tablac";
switch (BA.switchObjectToInt(mostCurrent._tablac,mostCurrent._notabc[(int) (0)],mostCurrent._notabc[(int) (1)],mostCurrent._notabc[(int) (2)])) {
case 0: {
 //BA.debugLine="tablac = notabc(1) : tablal = notabl(1) : lee";
mostCurrent._tablac = mostCurrent._notabc[(int) (1)];
mostCurrent._tablal = mostCurrent._notabl[(int) (1)];
_leelimites((int) (1));
 break; }
case 1: {
 //BA.debugLine="tablac = notabc(2) : tablal = notabl(2) : lee";
mostCurrent._tablac = mostCurrent._notabc[(int) (2)];
mostCurrent._tablal = mostCurrent._notabl[(int) (2)];
_leelimites((int) (1));
 break; }
case 2: {
 //BA.debugLine="tablac = notabc(0) : tablal = notabl(0) : lee";
mostCurrent._tablac = mostCurrent._notabc[(int) (0)];
mostCurrent._tablal = mostCurrent._notabl[(int) (0)];
_leelimites((int) (2));
 break; }
}
;
 break; }
// Id 2 with rows: the newest row gives the end of the range.
case 1: {
 //BA.debugLine="If tipoarqueo = 2 Then";
if (mostCurrent._main._tipoarqueo==2) { 
 //BA.debugLine="Cursor.Position = 0";
_cursor.setPosition((int) (0));
 //BA.debugLine="hasarq = Cursor.GetLong(\"NrArqueo\")";
_hasarq = _cursor.GetLong("NrArqueo");
 //BA.debugLine="DateTime.DateFormat = \"dd/MM/yyyy\"";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
 //BA.debugLine="Dim Now As Long";
_now = 0L;
 //BA.debugLine="Now = DateTime.DateParse(s.Left(Cursor.GetStri";
_now = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(mostCurrent._s._left(mostCurrent.activityBA,_cursor.GetString("Fecha"),(long) (10)));
 //BA.debugLine="Dim feclic As String";
_feclic = "";
 //BA.debugLine="feclic  = s.Right(s.Space(8) & NumberToString(";
_feclic = mostCurrent._s._right(mostCurrent.activityBA,mostCurrent._s._space(mostCurrent.activityBA,(int) (8))+BA.NumberToString(_hasarq),(long) (8));
 //BA.debugLine="DateTime.DateFormat = \"EEEE dd MMMM yyyy\"";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("EEEE dd MMMM yyyy");
 //BA.debugLine="lblf(1).Text = feclic & \" \" & DateTime.Date(Now).ToUpperCase";
mostCurrent._lblf[(int) (1)].setText(BA.ObjectToCharSequence(_feclic+" "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_now).toUpperCase()));
 //BA.debugLine="DateTime.DateFormat = \"dd/MM/yyyy\"";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
 //BA.debugLine="fecult = Now";
_fecult = _now;
 }else {
 //BA.debugLine="Cursor.Position = 0";
_cursor.setPosition((int) (0));
 //BA.debugLine="If Cursor.GetString(\"Fecha\") <> Null Then";
if (_cursor.GetString("Fecha")!= null) { 
 //BA.debugLine="hasfec = DateTime.DateParse(Cursor.GetString(";
_hasfec = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_cursor.GetString("Fecha"));
 };
 };
 //BA.debugLine="Select tablac";
switch (BA.switchObjectToInt(mostCurrent._tablac,mostCurrent._notabc[(int) (0)],mostCurrent._notabc[(int) (1)],mostCurrent._notabc[(int) (2)])) {
case 0: {
 //BA.debugLine="tablac = notabc(1) : tablal = notabl(1) : lee";
mostCurrent._tablac = mostCurrent._notabc[(int) (1)];
mostCurrent._tablal = mostCurrent._notabl[(int) (1)];
_leelimites((int) (2));
 break; }
case 1: {
 //BA.debugLine="tablac = notabc(2) : tablal = notabl(2) : lee";
mostCurrent._tablac = mostCurrent._notabc[(int) (2)];
mostCurrent._tablal = mostCurrent._notabl[(int) (2)];
_leelimites((int) (2));
 break; }
case 2: {
 //BA.debugLine="tablac = notabc(0) : tablal = notabl(0) : lee";
mostCurrent._tablac = mostCurrent._notabc[(int) (0)];
mostCurrent._tablal = mostCurrent._notabl[(int) (0)];
_leelimites((int) (3));
 break; }
}
;
 break; }
case 2: {
 //BA.debugLine="calculo_0 (Cursor)";
_calculo_0(_cursor);
 break; }
// Report data (id 4) goes to the sub for the current step; step 6 counts drawer openings as rows
// minus 1 and builds the report.
case 3: {
 //BA.debugLine="Select nrcal";
switch (BA.switchObjectToInt(_nrcal,(int) (2),(int) (3),(int) (4),(int) (5),(int) (6))) {
case 0: {
 //BA.debugLine="calculo_1 (Cursor)";
_calculo_1(_cursor);
 break; }
case 1: {
 //BA.debugLine="calculo_3 (Cursor)";
_calculo_3(_cursor);
 break; }
case 2: {
 //BA.debugLine="calculo_4 (Cursor)";
_calculo_4(_cursor);
 break; }
case 3: {
 //BA.debugLine="calculo_5 (Cursor)";
_calculo_5(_cursor);
 break; }
case 4: {
 //BA.debugLine="sumanov = sumanov + Cursor.RowCount -1";
_sumanov = (long) (_sumanov+_cursor.getRowCount()-1);
 //BA.debugLine="imprimesub";
_imprimesub();
 break; }
}
;
 break; }
case 4: {
 //BA.debugLine="Select nrcal";
switch (BA.switchObjectToInt(_nrcal,(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8))) {
case 0: {
 //BA.debugLine="exporta_1 (Cursor)";
_exporta_1(_cursor);
 break; }
case 1: {
 //BA.debugLine="exporta_2 (Cursor)";
_exporta_2(_cursor);
 break; }
case 2: {
 //BA.debugLine="exporta_3 (Cursor)";
_exporta_3(_cursor);
 break; }
case 3: {
 //BA.debugLine="exporta_4 (Cursor)";
_exporta_4(_cursor);
 break; }
case 4: {
 //BA.debugLine="exporta_5 (Cursor)";
_exporta_5(_cursor);
 break; }
case 5: {
 //BA.debugLine="exporta_6 (Cursor)";
_exporta_6(_cursor);
 break; }
case 6: {
 //BA.debugLine="exporta_7 (Cursor)";
_exporta_7(_cursor);
 break; }
case 7: {
 //BA.debugLine="exporta_8 (Cursor)";
_exporta_8(_cursor);
 break; }
}
;
 break; }
// Any pending table (id 6) stops the Z close.
case 5: {
 //BA.debugLine="Msgbox(IIf(Cursor.RowCount > 1, \"No es posible";
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence((_cursor.getRowCount()>1 ? "No es posible realizar el Cierre de Caja [Z], existen "+BA.NumberToString(_cursor.getRowCount())+" mesas pendientes de cobro" : "No es posible realizar el Cierre de Caja [Z], existe una mesa pendiente de cobro")),BA.ObjectToCharSequence(mostCurrent._main._ximes[(int) (3)]),mostCurrent.activityBA);
 //BA.debugLine="Activity.Finish";
mostCurrent._activity.Finish();
 break; }
// Fills the spinner with one line per count: the number right-aligned in 8 characters, a space and
// the long date in upper case.
case 6: {
 //BA.debugLine="spiarq.Clear";
mostCurrent._spiarq._clear();
 //BA.debugLine="For i = 0 To Cursor.RowCount - 1";
{
final int step70 = 1;
final int limit70 = (int) (_cursor.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit70 ;_i = _i + step70 ) {
 //BA.debugLine="Cursor.Position = i";
_cursor.setPosition(_i);
 //BA.debugLine="feclic  = s.Right(s.Space(8) & NumberToString(C";
_feclic = mostCurrent._s._right(mostCurrent.activityBA,mostCurrent._s._space(mostCurrent.activityBA,(int) (8))+BA.NumberToString(_cursor.GetLong("NrArqueo")),(long) (8));
 //BA.debugLine="DateTime.DateFormat = \"dd/MM/yyyy\"";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
 //BA.debugLine="Dim Now As Long";
_now = 0L;
 //BA.debugLine="Now = DateTime.DateParse(s.Left(Cursor.GetStri";
_now = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(mostCurrent._s._left(mostCurrent.activityBA,_cursor.GetString("Fecha"),(long) (10)));
 //BA.debugLine="DateTime.DateFormat = \"EEEE dd MMMM yyyy\"";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("EEEE dd MMMM yyyy");
 //BA.debugLine="spiarq.add(feclic & \" \" & DateTime.Date(Now).To";
mostCurrent._spiarq._add(_feclic+" "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_now).toUpperCase());
 }
};
 //BA.debugLine="DateTime.DateFormat = \"dd/MM/yyyy\"";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
 //BA.debugLine="leelimites (1)";
_leelimites((int) (1));
 break; }
// Id 8 loads payment means into slots by row index and resets their amounts; commissions come from
// the Comision column.
case 7: {
 //BA.debugLine="For i = 0 To Cursor.RowCount - 1";
{
final int step95 = 1;
final int limit95 = (int) (_cursor.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit95 ;_i = _i + step95 ) {
 //BA.debugLine="Cursor.Position = i";
_cursor.setPosition(_i);
 //BA.debugLine="mdcclav(i)  = s.val(NumberToString(Cursor.GetIn";
_mdcclav[_i] = (long) (mostCurrent._s._val(mostCurrent.activityBA,BA.NumberToString(_cursor.GetInt("Clave"))));
 //BA.debugLine="mdcdesc(i)  = Cursor.GetString(\"Descripcion\")";
mostCurrent._mdcdesc[_i] = _cursor.GetString("Descripcion");
 //BA.debugLine="mdcvalo(i)  = 0";
_mdcvalo[_i] = (double) (0);
 //BA.debugLine="mdccomi(i)  = Cursor.GetDouble(\"Comision\")";
_mdccomi[_i] = _cursor.GetDouble("Comision");
 }
};
 //BA.debugLine="sacafechas";
_sacafechas();
 break; }
}
;
 }
;
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Shows the database error and closes the screen; a missing table gets its own message with the
 * table name.
 */
public static String  _sql1_responseerror(String _response) throws Exception{
int _pt = 0;
String _tabla = "";
_pt = mostCurrent._s._at(mostCurrent.activityBA,_response,"no such table:");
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
/**
 * Adds an employee's sales into the first slot with the same key or the first free one (key 0);
 * when all 100 slots hold other keys, the amount is not kept. Example: cashier 3 selling 10 then 5
 * leaves one slot with 15.
 */
public static String  _sumaempl(long _clav,String _desc,double _valo) throws Exception{
int _ind = 0;
boolean _salgo = false;
_ind = (int) (0);
_salgo = anywheresoftware.b4a.keywords.Common.False;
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
/**
 * Stores each expense in its own slot, with no merging by key; after 100 entries further expenses
 * are not kept.
 */
public static String  _sumagas(long _clav,String _desc,double _valo) throws Exception{
int _ind = 0;
boolean _salgo = false;
_ind = (int) (0);
_salgo = anywheresoftware.b4a.keywords.Common.False;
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
/**
 * Same search as _sumaempl, applied to group totals.
 */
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
/**
 * Adds a line's net and taxes by tax index: index 0 keeps only the net as exempt; indexes 1 to 3
 * add net and tax to the main-tax sums, and a second-tax index up to 3 adds the same net with its
 * tax. Example: (1, 2, 100, 21, 5) adds 100 and 21 at index 1 and 100 and 5 at index 2.
 */
public static String  _sumaimpu(int _indne,int _indnec,double _neto,double _iva,double _con) throws Exception{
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
/**
 * Adds a payment-mean amount into the slot with its key or the first free one; the description is
 * set only when one is given, keeping the name loaded from the payment-means table.
 */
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
/**
 * Adds units and value to a product's slot, or takes the first free slot for a new product; a slot
 * whose units and value are back to 0 is freed. Example: 2 units for 5.00 then -2 for -5.00 free
 * the slot.
 */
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
for (int _libre = 0; _libre <= 999; _libre++) {
if (_proclav[_libre]==0) {
_proclav[_libre] = _clav;
if (_clav==999996) { 
_desc = "Descuentos";};
if (_clav==999995) { 
_desc = "Incrementos";};
// A description longer than 2 characters that starts with "-" loses its first and last characters.
// Example: "-Agua-" becomes "Agua".
if (_desc.length()>2 && mostCurrent._s._left(mostCurrent.activityBA,_desc,1).equals("-")) { 
_desc = _desc.substring((int) (1),(int) (_desc.length()-1));};
_prodesc[_libre] = _desc;
_prounid[_libre] = _unid;
_provalo[_libre] = _valo;
return "";
 };
 }
// With all 1000 slots taken, a new product is not kept.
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
/**
 * On success deletes the exported text files and starts the upload; on failure reports the problem
 * and closes the screen.
 */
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
for (;_i <= limit8 ;_i = _i + step8 ) {
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/TempMaitre/Exp",_arcexpo[_i]);
 }
};
_enviarftp();
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Problemas al comprimir los archivos del cierre de caja"),BA.ObjectToCharSequence(mostCurrent._main._ximes[(int) (3)]),mostCurrent.activityBA);
if (mostCurrent._espera.getVisible()) { 
mostCurrent._espera.setVisible(anywheresoftware.b4a.keywords.Common.False);};
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Shows the zip progress as a percent and file name.
 */
public static String  _zip_zipprogression(int _percent,String _filename) throws Exception{
mostCurrent._lblespera.setText(BA.ObjectToCharSequence("Comprime "+BA.NumberToString(_percent)+" "+_filename+"...."));
mostCurrent._lblespera.RequestFocus();
return "";
}

/**
 * Posted by onResume; raises activity_resume only when the instance it was made for is still
 * current at run time.
 */
private static class ResumeMessage implements  Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			// mostCurrent is read once so both checks use the same instance.
			osubcie mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
			BA.LogInfo("** Activity (osubcie) Resume **");
			if (mc != mostCurrent)
				return;
			    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
	}
    /**
     * Raises the item's click event with the item title as sender, which is the value _menu_click
     * switches on.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;
        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }
        public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }
    /**
     * Polls every 5 ms until the layout has a width, fixes its size in the layout params and runs
     * afterFirstLayout once.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout || mostCurrent == null)
                return;
            // Waits until the layout has been measured
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
            }
            else {
                // The measured size is fixed in the layout params so later changes do not resize
                // the layout.
                mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
                mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
              
                afterFirstLayout = true;
                mostCurrent.afterFirstLayout();
            }
        }
    }
/**
 * Raises activity_keypress for a key; a null or true result consumes it, and a false result for
 * back finishes the activity.
 */
private class HandleKeyDelayed implements Runnable {
		/**
		 * Key code carried to run when the back key is posted.
		 */
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
		    Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
