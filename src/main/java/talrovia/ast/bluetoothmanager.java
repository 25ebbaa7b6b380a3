/*
 * Manages the Bluetooth adapter, device discovery and a serial connection whose output is used for
 * printing. _initialize must run first: it builds the BA context, creates the adapter, serial and
 * stream objects through _class_globals, and binds their events to the _adminbt_*, _serialbt_* and
 * _astream_* subs. Discovery results go into terminal's two lists, connection results go to
 * imprimir, cobros or pedidos depending on _main._desdebt, and every state change is reported to
 * imprimir through Bt_UpdateState. _bluetoothstate, _connectionstate and _adr are the state shared
 * across these event handlers.
 */
package talrovia.ast;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class bluetoothmanager extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every instance; the first instance fills it and later instances
     * reuse it.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates the BA context only on the first call, then runs _class_globals, by reflection in
     * shell mode and as a raised event otherwise, so the field objects exist before _initialize
     * uses them.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "talrovia.ast.bluetoothmanager");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", talrovia.ast.bluetoothmanager.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.randomaccessfile.AsyncStreams _astream = null;
public anywheresoftware.b4a.objects.Serial _serialbt = null;
public anywheresoftware.b4a.objects.Serial.BluetoothAdmin _adminbt = null;
public anywheresoftware.b4a.objects.collections.List _adr = null;
/**
 * True only while the adapter reports STATE_ON, or when it was already enabled at _initialize.
 */
public boolean _bluetoothstate = false;
/**
 * Set by the connect result and cleared when the stream fails or terminates.
 */
public boolean _connectionstate = false;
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

/**
 * Only Mac is read by _connectto; Initialize sets both strings to empty.
 */
public static class _nameandmac{
public boolean IsInitialized;
public String Name;
public String Mac;
public void Initialize() {
IsInitialized = true;
Name = "";
Mac = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public String  _adminbt_devicefound(String _name,String _mac) throws Exception{
// Skip devices already reported during this discovery
boolean _yafue = false;
{
final int step3 = 1;
final int limit3 = (int) (_adr.getSize()-1);
// With step 1 this walks indexes 0 to size-1; on an empty _adr the limit is -1, so the body never
// runs.
for (int i = (int) (0); (step3 > 0 && i <= limit3) || (step3 < 0 && i >= limit3); i = ((int)(0 + i + step3)) ) {
if ((_adr.Get(i)).equals((Object)(_mac))) { 
_yafue = __c.True;};
 }
};
if (_yafue==__c.False) { 
// _lisblue1 holds MACs and _lisblue2 the matching labels, so entries at the same index belong
// together.
_terminal._lisblue1.Add((Object)(_mac));
// A device with an empty name is labelled by its MAC, for example "Bt: " followed by the address.
if ((_name).equals("")) { 
_terminal._lisblue2.Add((Object)("Bt: "+_mac));
 }else {
_terminal._lisblue2.Add((Object)("Bt: "+_name));
 };
_adr.Add((Object)(_mac));
 };
return "";
}
public String  _adminbt_discoveryfinished() throws Exception{
// Lets terminal react once the adapter stops searching.
__c.CallSubNew(ba,(Object)(_terminal.getObject()),"DiscoverFinished");
return "";
}
public String  _adminbt_discoverystarted() throws Exception{
__c.LogImpl("344630017","iniciada busqueda",0);
return "";
}
public String  _adminbt_statechanged(int _newstate,int _oldstate) throws Exception{
// Intermediate states such as turning on count as off.
_bluetoothstate = _newstate==_adminbt.STATE_ON;
_notifyofstatechanged();
return "";
}
public String  _astream_error() throws Exception{
// _astream_terminated also comes here, so both paths clear _connectionstate and notify imprimir.
__c.ToastMessageShow(BA.ObjectToCharSequence("Conexion perdida con bluetooth."),__c.True);
_connectionstate = __c.False;
_notifyofstatechanged();
return "";
}
public String  _astream_newdata(byte[] _buffer) throws Exception{
// Returns 0 only when _desdebt equals 1; for any other value the received bytes are ignored.
switch (BA.switchObjectToInt(_main._desdebt,1)) {
case 0:
__c.CallSubNew2(ba,(Object)(_imprimir.getObject()),"Bt_NewMessage",(Object)(__c.BytesToString(_buffer,(int) (0),_buffer.length,"UTF8")));
 break;
}
;
return "";
}
public String  _astream_terminated() throws Exception{
_astream_error();
return "";
}
public String  _class_globals() throws Exception{
_astream = new anywheresoftware.b4a.randomaccessfile.AsyncStreams();
_serialbt = new anywheresoftware.b4a.objects.Serial();
_adminbt = new anywheresoftware.b4a.objects.Serial.BluetoothAdmin();
// Addresses already found in the current discovery
_adr = new anywheresoftware.b4a.objects.collections.List();
_bluetoothstate = false;
_connectionstate = false;
return "";
}
public String  _connectto(talrovia.ast.bluetoothmanager._nameandmac _item) throws Exception{
// Only starts the connection; the outcome arrives later in _serialbt_connected.
_serialbt.Connect(ba,_item.Mac);
return "";
}
public String  _disconnect() throws Exception{
// Closing is skipped when no stream was ever opened; the serial link is disconnected either way.
if (_astream.IsInitialized()) { 
_astream.Close();
 };
_serialbt.Disconnect();
return "";
}
public String  _imprintbt(String _texto) throws Exception{
if (_astream.IsInitialized()) { 
// ISO-8859-1 writes one byte per character, so "Hola" becomes 4 bytes; without an open stream the
// text is only logged.
_astream.Write(_texto.getBytes("ISO-8859-1"));
 }else {
__c.LogImpl("344171270","Estado "+BA.ObjectToString(_astream.IsInitialized()),0);
 };
return "";
}
/**
 * The "adminBt" and "serialBt" prefixes are what route adapter and serial events to the subs of
 * this class.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_adminbt.Initialize(ba,"adminBt");
_serialbt.Initialize("serialBt");
// If the adapter is off, Enable only requests it, and _bluetoothstate stays false until
// _adminbt_statechanged reports STATE_ON.
if (_adminbt.IsEnabled()==__c.False) { 
if (_adminbt.Enable()==__c.False) { 
__c.ToastMessageShow(BA.ObjectToCharSequence("Error al activar el adaptador de Bluetooth."),__c.True);
 }else {
__c.ToastMessageShow(BA.ObjectToCharSequence("Activando adaptador de Bluetooth..."),__c.False);
 };
 }else {
_bluetoothstate = __c.True;
 };
return "";
}
public String  _notifyofstatechanged() throws Exception{
__c.CallSubNew(ba,(Object)(_imprimir.getObject()),"Bt_UpdateState");
return "";
}
public boolean  _quedaporimprimir() throws Exception{
boolean _resultado = false;
// True while data is still waiting in the output queue
if (_serialbt.IsInitialized()==__c.False || _astream.IsInitialized()==__c.False) { 
if (true) return __c.False;
 }else {
if (_astream.getOutputQueueSize()!=0) { 
if (true) return __c.True;
 }else {
if (true) return __c.False;
 };
 };
return _resultado;
}
public boolean  _searchfordevices() throws Exception{
// Both lists are recreated and _adr is emptied, so each search starts without earlier results or
// duplicate filtering.
_terminal._lisblue1.Initialize();
_terminal._lisblue2.Initialize();
_adr.Initialize();
_adr.Clear();
// Returns whether the adapter accepted the discovery request; results arrive through
// _adminbt_devicefound.
if (true) return _adminbt.StartDiscovery();
return false;
}
public String  _serialbt_connected(boolean _success) throws Exception{
_connectionstate = _success;
if (__c.Not(_success)) { 
__c.LogImpl("344105735",__c.LastException(getActivityBA()).getMessage(),0);
__c.ToastMessageShow(BA.ObjectToCharSequence("Error de conexion con bluetooth : "+__c.LastException(getActivityBA()).getMessage()),__c.True);
 }else {
// An earlier stream is closed before a new one is opened on the streams of the new socket.
if (_astream.IsInitialized()) { 
_astream.Close();};
_astream.Initialize(ba,_serialbt.getInputStream(),_serialbt.getOutputStream(),"AStream");
 };
// Notify the module that requested the connection
switch (BA.switchObjectToInt(_main._desdebt,1,2,3)) {
case 0:
__c.CallSubNew2(ba,(Object)(_imprimir.getObject()),"Bt_AfterConnect",(Object)(_success));
 break;
case 1:
__c.CallSubNew2(ba,(Object)(_cobros.getObject()),"Bt_AfterConnect",(Object)(_success));
 break;
case 2:
__c.CallSubNew2(ba,(Object)(_pedidos.getObject()),"Bt_AfterConnect",(Object)(_success));
 break;
}
;
_notifyofstatechanged();
return "";
}
/**
 * Stores the sender and always answers SubNotFound, so no sub is dispatched through this path.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
