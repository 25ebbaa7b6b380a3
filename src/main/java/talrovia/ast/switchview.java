/*
 * Wraps an android.widget.Switch in _switch. _initialize creates the Switch in the BA's context
 * with its on/off text shown, and the module adds _switch to its layout. Every getter and setter
 * casts _switch's view to Switch, so _initialize must come first.
 */
package talrovia.ast;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * An on/off switch; _switch is the view the module adds to its layout.
 */
public class switchview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "talrovia.ast.switchview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // class_globals runs on each initialize, so _switch becomes a new empty wrapper before the
        // Switch is set into it.
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ConcreteViewWrapper _switch = null;
public java.lang.String  _class_globals() throws Exception{
_switch = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
return "";
}
public boolean  _getchecked() throws Exception{
return ((android.widget.Switch)(_switch.getObject())).isChecked();
}
public java.lang.String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
android.widget.Switch _sw = new android.widget.Switch(ba.context);
// With showText on, the strings from _settexton and _settextoff are drawn on the switch.
_sw.setShowText(true);
_switch.setObject((android.view.View)(_sw));
return "";
}
public java.lang.String  _setchecked(boolean _checked) throws Exception{
((android.widget.Switch)(_switch.getObject())).setChecked(_checked);
return "";
}
public java.lang.String  _settextoff(String _text) throws Exception{
((android.widget.Switch)(_switch.getObject())).setTextOff(_text);
return "";
}
public java.lang.String  _settexton(String _text) throws Exception{
((android.widget.Switch)(_switch.getObject())).setTextOn(_text);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is recorded and SubNotFound is returned; subs go through htSubs.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
