/*
 * Wraps a panel whose height is animated by a timer between a minimum and a maximum, and forwards
 * the panel's clicks and every resize step to the owning module as events. Initialize sets up the
 * runtime and the panel. SetSpeed must run before any resize, because it is what creates the timer
 * with its interval and step size. ResizeTo stores the target and direction and starts the timer;
 * each tick then moves the height one step, clamps and stops at the target, and raises Resize.
 * Expand, Collapse and ToggleHeight all go through ResizeTo using the public max and min height
 * fields, which nothing here sets beyond zero.
 */
package talrovia.ast;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class expandablepanel extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Cache from sub name to method, shared by every instance: the first instance loads it from
     * the class and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
	/**
	 * The BA is created only on the first call for an instance. Class_globals is then run each
	 * time, which resets every field to its default.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "talrovia.ast.expandablepanel");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is called by reflection; otherwise it is raised as an event
        // through the BA.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", expandablepanel.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
public java.lang.String _eventname = "";
public java.lang.Object _module = null;
public anywheresoftware.b4a.objects.Timer _tmr = null;
/**
 * Pixels added or removed per tick, set by SetSpeed. With zero the height never changes, so the
 * timer only stops if the panel already sits at the target.
 */
public int _sizestep = 0;
public int _finalheight = 0;
/**
 * Either -1 (shrinking) or 1 (growing), chosen by ResizeTo and read by each tick.
 */
public int _direction = 0;
public int _maxheight = 0;
public int _minheight = 0;
public int _tag = 0;
public b4a.example.dateutils _dateutils = null;
public talrovia.ast.main _main = null;
public talrovia.ast.facemitidas _facemitidas = null;
public talrovia.ast.terminal _terminal = null;
public talrovia.ast.parametros _parametros = null;
public talrovia.ast.pedidos _pedidos = null;
public talrovia.ast.s _s = null;
public talrovia.ast.imprimir _imprimir = null;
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
public anywheresoftware.b4a.objects.PanelWrapper  _aspanel() throws Exception{
return _pnl;
}
public java.lang.String  _class_globals() throws Exception{
// The timer is created here but not initialized; SetSpeed does that.
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_eventname = "";
_module = new Object();
_tmr = new anywheresoftware.b4a.objects.Timer();
_sizestep = 0;
_finalheight = 0;
_direction = 0;
_maxheight = 0;
_minheight = 0;
_tag = 0;
return "";
}
public java.lang.String  _collapse() throws Exception{
_resizeto(_minheight);
return "";
}
public java.lang.String  _expand() throws Exception{
_resizeto(_maxheight);
return "";
}
public java.lang.String  _initialize(anywheresoftware.b4a.BA _ba,java.lang.String _eventname,java.lang.Object _module) throws Exception{
innerInitialize(_ba);
this._module = _module;
this._eventname = _eventname;
// The "pnl" prefix is what routes the panel's click to _pnl_click.
_pnl.Initialize(ba,"pnl");
return "";
}
public boolean  _isexpanded() throws Exception{
// Exact equality, so a panel stopped at any other height, including partway through an animation,
// counts as not expanded and ToggleHeight expands it.
return _pnl.getHeight()==_maxheight;
}
public java.lang.String  _pnl_click() throws Exception{
// With event name "Ep", this calls "Ep_Click" on the module and passes this object.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_module,_eventname+"_Click",this);
return "";
}
public java.lang.String  _resizeto(int _height) throws Exception{
// Height 300 and target 100 give direction -1. An equal height gives direction 1: with height 100,
// target 100 and step 20, the first tick reaches 120, which is at least 100, so it clamps back to
// 100, stops and raises Resize once.
_finalheight = _height;
// the timer moves the height one step per tick towards the target
if (_pnl.getHeight()>_height) { 
_direction = (int) (-1);
 }else {
_direction = (int) (1);
 };
_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public java.lang.String  _setspeed(long _interval,int _stepsize) throws Exception{
// The timer is re-initialized with the new interval, and its event prefix "tmr" routes ticks to
// _tmr_tick.
_tmr.Initialize(ba,"tmr",_interval);
_sizestep = _stepsize;
return "";
}
public java.lang.String  _tmr_tick() throws Exception{
// Height 100, target 250, step 40: the ticks give 140, 180, 220 and 260, and the last is clamped
// to 250. That makes four ticks and four Resize events.
_pnl.setHeight((int) (_pnl.getHeight()+_direction*_sizestep));
// clamp to the target height and stop once it is reached
if (_direction==-1) { 
if (_pnl.getHeight()<=_finalheight) { 
_pnl.setHeight(_finalheight);
_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
if (_pnl.getHeight()>=_finalheight) { 
_pnl.setHeight(_finalheight);
_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 };
// Raised on every tick, including the final clamped one.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_module,_eventname+"_Resize",this);
return "";
}
public java.lang.String  _toggleheight() throws Exception{
if (_isexpanded()) { 
_collapse();
 }else {
_expand();
 };
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is stored, and SubNotFound is returned for every sub name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
