package talrovia.ast;

import anywheresoftware.b4a.BA;

/**
 * Terminal settings screen: only the Bluetooth device lists that bluetoothmanager fills.
 */
public class terminal {
    public static Class<?> getObject() {
		return terminal.class;
	}
// MACs and their "Bt: name" labels, same index for the same device
public static anywheresoftware.b4a.objects.collections.List _lisblue1 = new anywheresoftware.b4a.objects.collections.List();
public static anywheresoftware.b4a.objects.collections.List _lisblue2 = new anywheresoftware.b4a.objects.collections.List();
public static String  _discoverfinished() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("1","Dispositivos encontrados: "+BA.NumberToString(_lisblue2.getSize()),0);
return "";
}
}
