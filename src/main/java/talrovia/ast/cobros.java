/*
 * Logs the result of a Bluetooth connection; nothing else reacts to it.
 */
package talrovia.ast;

import anywheresoftware.b4a.BA;

/**
 * Charge screen: only its Bluetooth callback.
 */
public class cobros {
    public static Class<?> getObject() {
		return cobros.class;
	}
public static String  _bt_afterconnect(boolean _success) throws Exception{
// String.valueOf turns the flag into "true" or "false".
anywheresoftware.b4a.keywords.Common.LogImpl("1","Bluetooth conectado: "+String.valueOf(_success),0);
return "";
}
}
