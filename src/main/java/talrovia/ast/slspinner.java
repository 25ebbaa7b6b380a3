/*
 * Draws a spinner as a label (_btn) plus a ScrollView list (_lst). The list is hidden below the
 * label and its rows are stacked on the ScrollView's inner panel. The call order is _initialize,
 * then _setup, then _add. Each _add reads the current _textsize, _gravity, _dropdowntextcolor and
 * _height, so setters affect only rows added after them. Touching the label toggles the list only
 * when _buttontouchselect is true. Touching a row puts its text on the label, hides the list and
 * raises the event through _modba with the row's position and text.
 */
package talrovia.ast;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * A spinner: a label showing the choice and a drop-down list below it. A chosen item raises
 * <eventname>_ItemClick(Position As Int, Value As Object) in the module.
 */
public class slspinner extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * The sub table is static and loaded once, so every instance shares it.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "talrovia.ast.slspinner");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // class_globals recreates _btn and _lst, so _initialize must come before _setup; calling
        // it afterwards would drop the wrappers that _setup placed.
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.BA _modba = null;
public java.lang.String _eventname = "";
public anywheresoftware.b4a.objects.LabelWrapper _btn = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _lst = null;
public int _height = 0;
public float _textsize = 0f;
public int _dropdowntextcolor = 0;
public int _gravity = 0;
public boolean _buttontouchselect = false;
public java.lang.String  _add(String _item) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_p = _lst.getPanel();
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(ba,"item");
_lbl.setText(BA.ObjectToCharSequence(_item));
_lbl.setTextColor(_dropdowntextcolor);
_lbl.setTextSize(_textsize);
_lbl.setGravity(_gravity);
// The tag is the count taken before this row is added, so it is a 0-based position; the third item
// gets 2.
_lbl.setTag((Object)(_p.getNumberOfViews()));
// The row count is read before AddView runs, so the first row's top is 0. With _height 40, the
// third row goes at top 80.
_p.AddView((android.view.View)(_lbl.getObject()),(int) (0),(int) (_p.getNumberOfViews()*_height),(int) (-1),_height);
// The inner panel grows to hold every row (120 for three rows of 40), so the ScrollView scrolls
// once there are more than its five visible rows.
_p.setHeight((int) (_p.getNumberOfViews()*_height));
return "";
}
public java.lang.String  _btn_click() throws Exception{
// _buttontouchselect starts false, so touching the label does nothing until
// _setbuttontouchselect(true) is called.
if (_buttontouchselect) { 
_togglelist();};
return "";
}
public java.lang.String  _class_globals() throws Exception{
_modba = null;
_eventname = "";
_btn = new anywheresoftware.b4a.objects.LabelWrapper();
_lst = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_height = 0;
_textsize = 0f;
_dropdowntextcolor = 0;
_gravity = 0;
_buttontouchselect = false;
return "";
}
public java.lang.String  _clear() throws Exception{
// Removing all rows also resets the count, so the tags of later _add calls restart at 0.
_lst.getPanel().getObject().removeAllViews();
_lst.getPanel().setHeight((int) (0));
_btn.setText(BA.ObjectToCharSequence(""));
return "";
}
/**
 * The event goes to the module through the BA it was created with (the module's own subs).
 */
public java.lang.String  _initialize(anywheresoftware.b4a.BA _ba,Object _module,String _eventname) throws Exception{
innerInitialize(_ba);
// Events are raised on the caller's BA, not on this class's own BA.
_modba = _ba;
this._eventname = _eventname;
return "";
}
public java.lang.String  _item_click() throws Exception{
android.widget.TextView _v = (android.widget.TextView)(__c.Sender(ba));
_btn.setText(_v.getText());
_lst.setVisible(__c.False);
// The sender is this spinner. The arguments are the position tag and the row text as a String.
_modba.raiseEvent(this,_eventname+"_ItemClick",_v.getTag(),(Object)(_v.getText().toString()));
return "";
}
public java.lang.String  _setbuttontouchselect(boolean _value) throws Exception{
_buttontouchselect = _value;
return "";
}
public java.lang.String  _setdropdowntextcolor(int _color) throws Exception{
// The new colour applies only to rows added from now on.
_dropdowntextcolor = _color;
return "";
}
public java.lang.String  _setgravity(int _value) throws Exception{
// _add reads the stored value, so only rows added later get it; the label's gravity changes at
// once.
_gravity = _value;
_btn.setGravity(_value);
return "";
}
public java.lang.String  _setlistbordersize(int _size) throws Exception{
// The padding shows the list colour around the rows, like a border _size pixels wide.
_lst.getObject().setPadding(_size,_size,_size,_size);
return "";
}
public java.lang.String  _setlistcolor(int _color) throws Exception{
_lst.setColor(_color);
return "";
}
public java.lang.String  _settextcolor(int _color) throws Exception{
_btn.setTextColor(_color);
return "";
}
public java.lang.String  _settextsize(float _size) throws Exception{
// The label changes at once, but existing rows keep their old size.
_textsize = _size;
_btn.setTextSize(_size);
return "";
}
public java.lang.String  _settop(int _top) throws Exception{
_btn.setTop(_top);
// The list stays directly under the label. This uses _height from _setup, so _settop must be
// called after _setup.
_lst.setTop((int) (_top+_height));
return "";
}
/**
 * The list (five rows high) is added below the label, to _parent or, when _parent is not
 * initialized, to the activity.
 */
public java.lang.String  _setup(anywheresoftware.b4a.objects.ActivityWrapper _activity,anywheresoftware.b4a.objects.PanelWrapper _parent,int _left,int _top,int _width,int _height) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _host = null;
// When _parent is not initialized, the activity is used as the host instead.
_host = (_parent.IsInitialized() ? _parent : _activity);
this._height = _height;
_btn.Initialize(ba,"btn");
_host.AddView((android.view.View)(_btn.getObject()),_left,_top,_width,_height);
// The inner height starts at 0; each _add grows it.
_lst.Initialize(ba,(int) (0));
_host.AddView((android.view.View)(_lst.getObject()),_left,(int) (_top+_height),_width,(int) (5*_height));
_lst.setVisible(__c.False);
return "";
}
public java.lang.String  _setvisible(boolean _visible) throws Exception{
_btn.setVisible(_visible);
// Hiding the spinner also hides an open list. Showing it again leaves the list closed.
if (_visible==__c.False) { 
_lst.setVisible(__c.False);};
return "";
}
public java.lang.String  _togglelist() throws Exception{
_lst.setVisible(__c.Not(_lst.getVisible()));
// Bringing the list to the front draws it over the views under the label that it overlaps.
_lst.BringToFront();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is recorded and SubNotFound is returned, so subs are reached through htSubs.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
