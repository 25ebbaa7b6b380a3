/*
 * _initialize stores the target module, event name and sizes, then adds a dark, slightly
 * transparent panel to the activity and hides it. After that, _additem stacks one label per item
 * inside that panel. _show and _hide switch the panel's visibility. Every label uses the "item"
 * event prefix, so any touch lands in _item_click, which forwards that label's tag to the module.
 * _initialize must run before _additem, because _additem reads _pnl, _textsize and _itemheight.
 */
package talrovia.ast;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * A menu panel at the left of the activity, one row (icon and text) per item. A touched row
 * raises <eventname>_Click(ReturnValue) in _module.
 */
public class slidemenu extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * The sub table is static, so it is loaded from the class once and then shared by every later
     * instance.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "talrovia.ast.slidemenu");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // class_globals runs on every initialize and replaces _pnl with a fresh wrapper, so
        // calling _initialize again starts an empty panel.
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
public java.lang.Object _module = null;
public java.lang.String _eventname = "";
public int _textsize = 0;
public int _itemheight = 0;
public java.lang.String  _additem(String _text,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon,Object _returnvalue) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
// The shared "item" prefix routes the clicks of every row to _item_click.
_lbl.Initialize(ba,"item");
_lbl.setText(BA.ObjectToCharSequence(_text));
_lbl.setTextSize((float) (_textsize));
_lbl.setTextColor(__c.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255)));
_lbl.setGravity((int) (__c.Gravity.LEFT+__c.Gravity.CENTER_VERTICAL));
// The tag carries the value that _item_click passes back to the module.
_lbl.setTag(_returnvalue);
// The icon is drawn left of the text at the bitmap's own size.
_lbl.getObject().setCompoundDrawablesWithIntrinsicBounds(new android.graphics.drawable.BitmapDrawable(_lbl.getObject().getResources(),_icon.getObject()),null,null,null);
// The row's top is the number of rows already added times _itemheight, so rows stack in the order
// they are added. For example, with _itemheight 60 the third item sits at top 120.
_pnl.AddView((android.view.View)(_lbl.getObject()),(int) (0),(int) (_pnl.getNumberOfViews()*_itemheight),(int) (-1),_itemheight);
return "";
}
public java.lang.String  _class_globals() throws Exception{
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_module = new Object();
_eventname = "";
_textsize = 0;
_itemheight = 0;
return "";
}
public java.lang.String  _hide() throws Exception{
// A clickable view consumes the touches it receives, so touches on the menu do not reach the views
// beneath it.
_pnl.getObject().setClickable(__c.True);
_pnl.setVisible(__c.False);
return "";
}
public java.lang.String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,Object _module,String _eventname,int _top,int _width,int _textsize,int _itemheight) throws Exception{
innerInitialize(_ba);
this._module = _module;
this._eventname = _eventname;
this._textsize = _textsize;
this._itemheight = _itemheight;
_pnl.Initialize(ba,"");
_pnl.setColor(__c.Colors.ARGB((int) (230),(int) (40),(int) (40),(int) (40)));
// The panel is added at the left edge, starting at _top.
_activity.AddView((android.view.View)(_pnl.getObject()),(int) (0),_top,_width,(int) (-1));
_pnl.getObject().setClickable(__c.True);
_pnl.setVisible(__c.False);
return "";
}
public boolean  _isvisible() throws Exception{
return _pnl.getVisible();
}
public java.lang.String  _item_click() throws Exception{
android.view.View _v = (android.view.View)(__c.Sender(ba));
// The sub named <eventname>_Click in _module is called with the touched label's tag as its
// argument.
__c.CallSubNew2(ba,_module,_eventname+"_Click",_v.getTag());
return "";
}
public java.lang.String  _show() throws Exception{
_pnl.setVisible(__c.True);
// Bringing the panel to the front keeps it drawn above views added after it.
_pnl.BringToFront();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is recorded, then SubNotFound is returned, so events are dispatched through the
// htSubs reflection table.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
