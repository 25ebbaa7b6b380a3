package talrovia.ast;

import anywheresoftware.b4a.BA;

/**
 * Order screen: only its row text size and its Bluetooth callback.
 */
public class pedidos {
    public static Class<?> getObject() {
		return pedidos.class;
	}
public static float _fonzi = 16;
public static String  _bt_afterconnect(boolean _success) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("1","Bluetooth conectado: "+String.valueOf(_success),0);
return "";
}
}
