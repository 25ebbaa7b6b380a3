/*
 * Static code module whose language methods fill entries 1 to 5 of the ximes string array held on
 * main with fixed texts. Each of the five methods takes a BA it never reads and performs the same
 * five assignments, so calling any of them gives the same result. Slot 0 and any slot above 5 are
 * left as they were. The module keeps no state of its own, and process_globals does nothing.
 */
package talrovia.ast;

public class idio {
	/**
	 * The single static instance through which the static methods reach the module fields, main in
	 * particular.
	 */
	private static idio mostCurrent = new idio();
    
           /**
            * A code module has no object to return, so this call always throws.
            */
           public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
           }
    public anywheresoftware.b4a.keywords.Common __c = null;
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
 * The array on main needs at least six entries, or the assignment to index 5 throws an
 * out-of-bounds exception.
 */
public static String  _de(anywheresoftware.b4a.BA _ba) throws Exception{
mostCurrent._main._ximes[(int) (1)] = "Acerca de";
mostCurrent._main._ximes[(int) (2)] = "Continua";
mostCurrent._main._ximes[(int) (3)] = "Atención:";
mostCurrent._main._ximes[(int) (4)] = "Si";
mostCurrent._main._ximes[(int) (5)] = "No";
return "";
}
/**
 * Writes the same five values, in the same slots, as _de.
 */
public static String  _en(anywheresoftware.b4a.BA _ba) throws Exception{
mostCurrent._main._ximes[(int) (1)] = "Acerca de";
mostCurrent._main._ximes[(int) (2)] = "Continua";
mostCurrent._main._ximes[(int) (3)] = "Atención:";
mostCurrent._main._ximes[(int) (4)] = "Si";
mostCurrent._main._ximes[(int) (5)] = "No";
return "";
}
/**
 * Writes the same five values, in the same slots, as _de.
 */
public static String  _fr(anywheresoftware.b4a.BA _ba) throws Exception{
mostCurrent._main._ximes[(int) (1)] = "Acerca de";
mostCurrent._main._ximes[(int) (2)] = "Continua";
mostCurrent._main._ximes[(int) (3)] = "Atención:";
mostCurrent._main._ximes[(int) (4)] = "Si";
mostCurrent._main._ximes[(int) (5)] = "No";
return "";
}
/**
 * Writes the same five values, in the same slots, as _de.
 */
public static String  _it(anywheresoftware.b4a.BA _ba) throws Exception{
mostCurrent._main._ximes[(int) (1)] = "Acerca de";
mostCurrent._main._ximes[(int) (2)] = "Continua";
mostCurrent._main._ximes[(int) (3)] = "Atención:";
mostCurrent._main._ximes[(int) (4)] = "Si";
mostCurrent._main._ximes[(int) (5)] = "No";
return "";
}
/**
 * There are no process globals to set up.
 */
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Writes the same five values, in the same slots, as _de.
 */
public static String  _sp(anywheresoftware.b4a.BA _ba) throws Exception{
mostCurrent._main._ximes[(int) (1)] = "Acerca de";
mostCurrent._main._ximes[(int) (2)] = "Continua";
mostCurrent._main._ximes[(int) (3)] = "Atención:";
mostCurrent._main._ximes[(int) (4)] = "Si";
mostCurrent._main._ximes[(int) (5)] = "No";
return "";
}
}
