/*
 * Runs an Android background service that hosts an embedded HTTP server over the app's local SQL
 * database. onCreate and onStartCommand pass the service lifecycle on to the runtime as the events
 * service_create, service_start and service_destroy. _service_create starts the server on the port
 * from main, shows a foreground notification and opens the database. Each request reaches
 * _server_handlerequest, which routes by URI to HTML pages built from cached asset templates, to
 * file downloads from the Platos folder, or to SQL run for registered devices. _process_globals
 * must create the static objects before _service_create initialises them, and _querycl and
 * _tablecl are shared by every request.
 */
package talrovia.ast;

import android.app.Notification;
import android.app.Service;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Servlet;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

public class serverservice extends Service {

/**
 * Receives broadcasts for this service and starts it through the runtime's starter helper, with
 * the broadcast intent wrapped as the b4a_internal_intent extra.
 */
static public class serverservice_BR extends android.content.BroadcastReceiver {

	@Override
	public void onReceive(android.content.Context context, android.content.Intent intent) {
		BA.LogInfo("** Receiver (serverservice) OnReceive **");
		android.content.Intent in = new android.content.Intent(context, serverservice.class);
		if (intent != null)
			in.putExtra("b4a_internal_intent", intent);
		ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
	}

}
    /**
     * Points to the running instance from onCreate until onDestroy; the static handlers reach
     * _main, _s, _dbutils and _service through it, so they need a live instance.
     */
    static serverservice mostCurrent;
	/**
	 * Created once per process and kept across service restarts, so the subs loaded into it stay
	 * registered.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return serverservice.class;
	}
    @Override
    public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Only the first creation in a process builds the runtime object, runs main's process
        // globals and loads the subs; later creations reuse them.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "talrovia.ast", "talrovia.ast.serverservice");

            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Process globals are initialised by reflection on the main class; any failure
                // aborts service creation as a RuntimeException.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Registers this class's subs by name, so that raiseEvent and the htSubs lookup in
            // handleStart can find service_create, service_start and service_destroy.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "talrovia.ast.serverservice", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When the starter helper allows it, service_create is raised here; otherwise the queued
        // runnable in onStartCommand raises it just before the start.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (serverservice) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The older onStart callback is routed to onStartCommand with zero flags and id.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If the helper accepts the start it runs handleStart itself; if not, the else branch
    	// queues a runnable that raises service_create, then the start, and then removes its wait
    	// entry.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (serverservice) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY means Android does not recreate the service after killing it unless a
		// new start intent arrives.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    /**
     * Raises service_start only if such a sub is registered, passing an IntentWrapper only when
     * that sub declares a parameter, as _service_start does.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (serverservice) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
    
    @Override
    public void onDestroy() {
        // The destroy event is raised before mostCurrent is cleared, because _service_destroy
        // reads mostCurrent._main and mostCurrent._service.
        super.onDestroy();
        BA.LogInfo("** Service (serverservice) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The server, template cache, string helper and database connection are static, so every request
 * handler shares the same objects.
 */
public static anywheresoftware.b4a.objects.HttpServer _server = null;
public static anywheresoftware.b4a.objects.collections.Map _templates = null;
public static anywheresoftware.b4a.objects.StringUtils _su = null;
public static anywheresoftware.b4a.sql.SQL _sql = null;
/**
 * _querycl and _tablecl are written by the /Mesa/ branch of the request handler and read back by
 * _handlecomanda in the same request.
 */
public static String _querycl = "";
public static String _tablecl = "";
public b4a.example.dateutils _dateutils = null;
/**
 * Module references that the handlers read through mostCurrent; _main supplies the business name,
 * settings and registered devices.
 */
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
public talrovia.ast.starter _starter = null;
public talrovia.ast.usbdetails _usbdetails = null;
/**
 * URL-decodes a path as UTF-8, so that for example Mis%20Platos becomes Mis Platos.
 */
public static String  _decodepath(String _path) throws Exception{
return _su.DecodeUrl(_path,"UTF8");
}
// true when the file, with its folders resolved, lies inside this device's Platos folder
public static boolean  _enplatos(String _file) throws Exception{
// Canonical paths resolve .. and links before the comparison, and the appended slash keeps a
// sibling folder such as PlatosX, or the Platos folder itself, from matching.
return new java.io.File(_file).getCanonicalPath().startsWith(new java.io.File(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"Platos").getCanonicalPath()+"/");
}
/**
 * Names are asset file names; the cache is emptied when _service_create initialises it and nothing
 * else removes entries. A missing asset makes ReadString throw to the caller.
 */
public static String  _gettemplate(String _name) throws Exception{
String _text = "";
// templates are read from the assets once and then served from the cache
if ((_templates.ContainsKey((Object)(_name)))) { 
_text = BA.ObjectToString(_templates.Get((Object)(_name)));
 }else {
_text = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_name);
_templates.Put((Object)(_name),(Object)(_text));
 };
return _text;
}
/**
 * Sends the welcome page, titled with main._emp_reg or with the demo name when that is empty.
 */
public static String  _handlebienvenido(Servlet.ServletResponseWrapper _resp) throws Exception{
String _template = "";
String _text = "";
_template = _gettemplate("main_bienvenido.html");
if ((mostCurrent._main._emp_reg).equals("") == false) { 
_text = _template.replace("$TITULO$",mostCurrent._main._emp_reg);
 }else {
_text = _template.replace("$TITULO$","Restaurante Demo");
 };
_resp.SetContentType("text/html");
_resp.SendString(_text);
return "";
}
/**
 * Builds the bill page for a table from the JSON rows left in _tablecl by the request handler; any
 * parse failure propagates to the caller's catch, which answers 500.
 */
public static String  _handlecomanda(Servlet.ServletResponseWrapper _resp,String _clmesa) throws Exception{
String _text = "";
String _title = "";
String _tabla = "";
String _nomesa = "";
StringBuilderWrapper _temp = null;
JSONParser _parser = null;
List _li = null;
Map _one = null;
boolean _avisa = false;
int _nlin = 0;
int _i = 0;
String _cantidad = "";
String _precio = "";
double _importe = 0;
double _totalcom = 0;
_resp.SetContentType("text/html");
_nomesa = BA.NumberToString(0);
_temp = new StringBuilderWrapper();
_li = new List();
if ((mostCurrent._main._emp_reg).equals("") == false) { 
_title = mostCurrent._main._emp_reg;
 }else {
_title = "Restaurante Demo";
 };
// The JSON text handed to the parser is cut out of _tablecl by _s._mid with offsets 10 and length
// minus 10, and it must be a JSON array for NextArray to succeed.
_tabla = mostCurrent._s._mid(processBA,_tablecl,10,_tablecl.length()-10);
_parser = new JSONParser();
_parser.Initialize(_tabla);
_temp.Initialize();
_li.Initialize();
_li = _parser.NextArray();
// _nlin is the last row index, so an empty result gives -1 and the else branch below handles it.
_nlin = _li.getSize()-1;
// A bill is shown only when there is at least one row and a table key was given; the mark is read
// from the first row.
if (_li.getSize()>0 && _clmesa.equals("") == false) { 
_one = new Map();
_one.setObject((Map.MyMap)(_li.Get(0)));
// an unmarked table, with notices allowed, gets the page with the call buttons
_avisa = (int) mostCurrent._s._val(processBA,BA.ObjectToString(_one.Get((Object)("Marcado"))))==0 && mostCurrent._main._permiteavisos==1;
_text = _gettemplate(_avisa ? "main_cosavisa.html" : "main_conavisa.html").replace("$TITULO$",_title);
for (_i = 0; _i <= _nlin; _i++) {
_one = new Map();
_one.setObject((Map.MyMap)(_li.Get(_i)));
// NumberFormat2 prints the quantity with no decimals and no grouping (2.0 gives 2) and the amount
// with main._ndec decimals (12.5 with _ndec 2 gives 12.50).
_cantidad = mostCurrent._s._right(processBA,mostCurrent._s._space(processBA,3)+Common.NumberFormat2(BA.ObjectToNumber(_one.Get((Object)("Cantidad"))),1,0,0,false),3L);
_importe = BA.ObjectToNumber(_one.Get((Object)("Importe")));
_precio = mostCurrent._s._right(processBA,mostCurrent._s._space(processBA,7)+Common.NumberFormat2(_importe,1,mostCurrent._main._ndec,mostCurrent._main._ndec,false),7L);
// Each item name goes through _mte, so the page line holds plain ASCII; lines are separated by
// <br/>.
_temp.Append(_cantidad+" "+_mte(mostCurrent._s._left(processBA,BA.ObjectToString(_one.Get((Object)("Nombre")))+mostCurrent._s._space(processBA,22),22L))+" ").Append(_precio).Append("<br/>");
_totalcom = _totalcom+_importe;
// _nomesa starts as 0 and takes the NrMesa of the last row whose value is nonzero.
if (mostCurrent._s._val(processBA,BA.ObjectToString(_one.Get((Object)("NrMesa"))))!=0) { 
_nomesa = BA.ObjectToString(_one.Get((Object)("NrMesa")));};
 }
_text = _text.replace("$MESA$","Su mesa es la "+_nomesa);
_text = _text.replace("$CAMARERO$","");
// The time format is a static setting, so it is switched to hours and minutes only for this page
// and set back to HH:mm:ss afterwards.
DateTime.setTimeFormat("HH:mm");
_text = _text.replace("$HORA$","Su cuenta hasta las "+DateTime.Time(DateTime.getNow()));
DateTime.setTimeFormat("HH:mm:ss");
if (_avisa) { 
_text = _text.replace("$AVISA$","AVISA A CAMARERO");
_text = _text.replace("$PIDE$","PIDE LA CUENTA");
 };
_text = _text.replace("$NUMESA$",_nomesa);
_text = _text.replace("$NUDISP$","1234");
_text = _text.replace("$COMANDA$",BA.ObjectToString(_temp));
// The total is the sum of every row's Importe, formatted with the same decimals as the lines.
_text = _text.replace("$ITOTAL$","TOTAL "+Common.NumberFormat2(_totalcom,1,mostCurrent._main._ndec,mostCurrent._main._ndec,false));
 }else {
// The free-table page tells a guest to retry later when a key was given but no rows came back, or
// to ask for the key when none was given.
_text = _gettemplate("main_libre.html").replace("$TITULO$",_title);
if (_clmesa.equals("") == false) { 
_text = _text.replace("$MESA$","Su cuenta no se encuentra disponible, por favor reintente pasado unos minutos. Gracias");}
else {
_text = _text.replace("$MESA$","Solicite la clave de la mesa al camarero.");};
_text = _text.replace("$CAMARERO$","");
_text = _text.replace("$HORA$","");
_text = _text.replace("$NUMESA$","");
_text = _text.replace("$NUDISP$","");
_text = _text.replace("$COMANDA$","");
_text = _text.replace("$ITOTAL$","");
 };
_resp.SetContentType("text/html");
_resp.SendString(_text);
return "";
}
/**
 * Answers /Cuenta/ (marca 2, bill requested) and /Llama/ (marca 1, waiter called) with a
 * confirmation page, then stores marca in Marcado for that table number.
 */
public static String  _handlecuentallama(Servlet.ServletResponseWrapper _resp,String _numesa,String _nudis,int _marca) throws Exception{
String _text = "";
List _args = null;
String _sql1 = "";
_text = _gettemplate("main_cuenta.html");
anywheresoftware.b4a.keywords.Common.LogImpl("3107347973",_nudis,0);
if ((mostCurrent._main._emp_reg).equals("") == false) { 
_text = _text.replace("$TITULO$",mostCurrent._main._emp_reg);
 }else {
_text = _text.replace("$TITULO$","Restaurante Demo");
 };
if (_marca==2) { 
// The table number comes from the request, so it is HTML-encoded before it goes into the page.
_text = _text.replace("$MESA$","Se ha pedido la cuenta de la mesa "+android.text.TextUtils.htmlEncode(_numesa));
_text = _text.replace("$CAMARERO$","Gracias por su visita");
 }else {
_text = _text.replace("$MESA$","Hemos avisado al camarero para que pase por su mesa.");
_text = _text.replace("$CAMARERO$","");
 };
_resp.SetContentType("text/html");
_resp.SendString(_text);
// The mark is built into the statement as a number, while the table number is bound as the single
// parameter.
_sql1 = "UPDATE RestMe01 SET Marcado = "+BA.NumberToString(_marca)+" Where NrMesa = ?";
_args = new List();
_args.Initialize();
_args.Add((Object)(_numesa));
_sql.ExecNonQuery2(_sql1,_args);
return "";
}
// Replaces accented letters and a few symbols with plain ASCII characters
public static String  _mte(String _temp) throws Exception{
int _nc = 0;
int _i = 0;
String _cartemp = "";
String _result = "";
// Appending an empty string turns a null input into the text null rather than failing.
_temp = _temp+"";
_nc = _temp.length();
_result = "";
{
final int step193 = 1;
final int limit193 = _nc;
for (_i = (int) (1) ; (step193 > 0 && _i <= limit193) || (step193 < 0 && _i >= limit193); _i = ((int)(0 + _i + step193)) ) {
_cartemp = mostCurrent._s._mid(processBA,_temp,_i,1);
// Indexes 0 to 3 cover ñ, Ñ, Ç and ç, then groups of three accented forms map to each vowel, and
// the two characters given by code at the end become spaces.
switch (BA.switchObjectToInt(_cartemp,"\u00f1","\u00d1","\u00c7","\u00e7","\u00e1","\u00e0","\u00e2","\u00e9","\u00e8","\u00ea","\u00ed","\u00ec","\u00ee","\u00f3","\u00f2","\u00f4","\u00fa","\u00f9","\u00fb",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (187))),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (149))))) {
case 0: {
_cartemp = "n";
 break; }
case 1: {
_cartemp = "N";
 break; }
case 2: {
_cartemp = "C";
 break; }
case 3: {
_cartemp = "c";
 break; }
case 4: 
case 5: 
case 6: {
_cartemp = "a";
 break; }
case 7: 
case 8: 
case 9: {
_cartemp = "e";
 break; }
case 10: 
case 11: 
case 12: {
_cartemp = "i";
 break; }
case 13: 
case 14: 
case 15: {
_cartemp = "o";
 break; }
case 16: 
case 17: 
case 18: {
_cartemp = "u";
 break; }
case 19: {
_cartemp = " ";
 break; }
case 20: {
_cartemp = " ";
 break; }
}
;
_result = _result+_cartemp;
 }
};
return _result;
}
/**
 * Creates the shared objects in their uninitialised state and clears both shared query strings;
 * _service_create initialises them later.
 */
public static String  _process_globals() throws Exception{
_server = new anywheresoftware.b4a.objects.HttpServer();
_templates = new anywheresoftware.b4a.objects.collections.Map();
_su = new anywheresoftware.b4a.objects.StringUtils();
_sql = new anywheresoftware.b4a.sql.SQL();
_querycl = "";
_tablecl = "";
return "";
}
// /Mesa/ shows the bill of a table, /Cuenta/ and /Llama/ mark the table,
// /download/ serves the files of the Platos folder and any other path runs queries for authorised devices
public static String  _server_handlerequest(Servlet.ServletRequestWrapper _req,Servlet.ServletResponseWrapper _resp) throws Exception{
String _query = "";
String _noquery = "";
String _user = "";
String _dir = "";
String _clmesa = "";
JSONParser.JSONGenerator _json = null;
String _path = "";
String _ui = "";
String _platos = "";
String _pass = "";
String _nuserie = "";
int _tipodi = 0;
String _text = "";
int _ntidispos = 0;
boolean _valido = false;
int _i = 0;
try { 
switch (BA.switchObjectToInt(true,_req.getRequestURI().equals("/Mesa/"),_req.getRequestURI().startsWith("/Cuenta/"),_req.getRequestURI().startsWith("/Llama/"),_req.getRequestURI().startsWith("/download/"))) {
case 0: {
try { 
_clmesa = _req.GetParameter("clMesa");
_resp.SetContentType("text/html");
if (_clmesa.equals("") == false) { 
// Table names get main._gsnt as a prefix; with a prefix of Rest the query reads RestMl01 joined to
// RestMe01 on NrMesa.
_querycl = "Select Linea,"+mostCurrent._main._gsnt+"Ml01.NrMesa,Nombre,Cantidad,"+mostCurrent._main._gsnt+"Ml01.Importe,Cajero,"+mostCurrent._main._gsnt+"Me01.Marcado FROM "+mostCurrent._main._gsnt+"Ml01";
_querycl = _querycl+" Inner Join "+mostCurrent._main._gsnt+"Me01 On "+mostCurrent._main._gsnt+"Me01.NrMesa = "+mostCurrent._main._gsnt+"Ml01.NrMesa";
// the table key is sent as a quoted literal so it cannot change the query
_querycl = _querycl+" WHERE "+mostCurrent._main._gsnt+"Me01.Enlace = '"+_clmesa.replace("'","''")+"' Order by Linea";
_json = new JSONParser.JSONGenerator();
try { 
// On success _tablecl holds the rows as JSON; on failure it holds the error message with the SQL
// and client IP, which _handlecomanda then tries to parse.
_json.Initialize(mostCurrent._dbutils._executejson2(processBA,_sql,_querycl,(String[])(anywheresoftware.b4a.keywords.Common.Null),(int) (0)));
_tablecl = _json.ToString();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_tablecl = anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage()+" SQL:"+_querycl+" IP:"+_req.getRemoteAddress();
 };
_handlecomanda(_resp,_clmesa);
 }else {
_handlebienvenido(_resp);
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_resp.setStatus((int) (500));
_resp.SendString("(1):"+"Mensaje servidor: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)));
 };
 break; }
case 1: {
try { 
// /Cuenta/ marks the table with 2 and /Llama/ with 1; both read the nuMesa and nuDisp parameters.
_handlecuentallama(_resp,_req.GetParameter("nuMesa"),_req.GetParameter("nuDisp"),(int) (2));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_resp.setStatus((int) (500));
_resp.SendString("(C1):"+"Mensaje servidor: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)));
 };
 break; }
case 2: {
try { 
_handlecuentallama(_resp,_req.GetParameter("nuMesa"),_req.GetParameter("nuDisp"),(int) (1));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_resp.setStatus((int) (500));
_resp.SendString("(C2):"+"Mensaje servidor: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)));
 };
 break; }
case 3: {
// substring(9) keeps the slash after /download, so /download/sdcard/Platos/a.png gives _path
// /sdcard/Platos/a.png, which the loop splits into _dir /sdcard/Platos and _ui a.png.
_path = _req.getRequestURI().substring((int) (9));
_ui = "";
// split the path at its last slash into folder and file name
{
final int step167 = (int)(- 1);
final int limit167 = (int) (0);
// The path always starts with a slash, so the loop finds one; /download/a.png gives an empty _dir
// and _ui a.png.
for (_i = (int) (_path.length()-1) ; (step167 > 0 && _i <= limit167) || (step167 < 0 && _i >= limit167); _i = ((int)(0 + _i + step167)) ) {
if (_path.substring(_i,(int) (_i+1)).equals("/")) { 
_ui = _path.substring((int) (_i+1),_path.length());
_dir = _path.substring((int) (0),_i);
break;
 };
 }
};
// First the request path is tried as an absolute file path, which must resolve inside Platos and
// exist; it is then sent with an empty folder and the full decoded path.
if (_enplatos(_decodepath(_path)) && anywheresoftware.b4a.keywords.Common.File.Exists(_decodepath(_dir),_decodepath(_ui))) { 
_setcontenttype(_req.getRequestURI(),_resp);
_resp.SendFile("",_decodepath(_req.getRequestURI().substring((int) (9))));
 }else 
{ 
// Otherwise any folder containing ast/files/platos, in any letter case, is remapped to this
// device's Platos folder, keeping only the file name.
if (_dir.toLowerCase().indexOf("ast/files/platos")!=-1) { 
_platos = anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/Platos";
if (_enplatos(_decodepath(_platos+"/"+_ui)) && anywheresoftware.b4a.keywords.Common.File.Exists(_platos,_decodepath(_ui))) { 
_setcontenttype(_platos+"/"+_ui,_resp);
_resp.SendFile("",_decodepath(_platos+"/"+_ui));
 }else {
_resp.setStatus((int) (500));
_resp.SendString("(4):"+"Mensaje servidor: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)));
 };
 };
 }	;
 break; }
default: {
try { 
_resp.SetContentType("text/html");
_query = _req.GetParameter("query");
_noquery = _req.GetParameter("noquery");
_user = _req.GetParameter("user");
_pass = _req.GetParameter("password");
_nuserie = _req.GetParameter("nuserie");
// A tipodi that is missing or not numeric makes parseDouble throw, which sends the request to the
// catch below.
_tipodi = (int)(Double.parseDouble(_req.GetParameter("tipodi")));
_text = "";
// The last device index is the sum of the three registration counts minus one; counts 2, 3 and 1
// give indexes 0 to 5, and both device arrays need that many entries.
_ntidispos = (int) (mostCurrent._main._men_reg+mostCurrent._main._tab_reg+mostCurrent._main._tpv_reg-1);
_valido = false;
// the device must be registered with the same serial number and type
{
final int step225 = 1;
final int limit225 = _ntidispos;
for (_i = (int) (0) ; (step225 > 0 && _i <= limit225) || (step225 < 0 && _i >= limit225); _i = ((int)(0 + _i + step225)) ) {
if (mostCurrent._main._nudispos[_i].equals(_nuserie) && mostCurrent._main._tidispos[_i]==_tipodi) { 
_valido = anywheresoftware.b4a.keywords.Common.True;
break;
 };
 }
};
// An empty user or serial number is never accepted, even if a registered entry matched it.
if (_user.equals("") || _nuserie.equals("")) { 
_valido = anywheresoftware.b4a.keywords.Common.False;};
// Access needs the user and password from main as well as a registered device.
if (_user.equals(mostCurrent._main._usuario) && _pass.equals(mostCurrent._main._clave) && _valido==anywheresoftware.b4a.keywords.Common.True) { 
// A query returns its rows as JSON text; if it fails, the reply carries the error message, the SQL
// and the client IP instead.
if (_query.equals("") == false) { 
_json = new JSONParser.JSONGenerator();
try { 
_json.Initialize(mostCurrent._dbutils._executejson2(processBA,_sql,_query,(String[])(anywheresoftware.b4a.keywords.Common.Null),(int) (0)));
_text = _json.ToString();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_text = anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage()+" SQL:"+_query+" IP:"+_req.getRemoteAddress();
 };
 }else 
{ 
if (_noquery.equals("") == false) { 
// Any noquery other than cocina or factura runs as a statement; cocina runs _grabanropedmonitor
// and appends main._npedimonitor to its marker; factura leaves the reply empty, and all three
// answer status 200.
if (_noquery.equals("cocina") == false && _noquery.equals("factura") == false) { 
_sql.ExecNonQuery(_noquery);
_text = "{"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"noquery"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"}";
 }else if (_noquery.equals("cocina")) { 
mostCurrent._dbutils._grabanropedmonitor(processBA);
_text = "{"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"cocina"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"}"+BA.NumberToString(mostCurrent._main._npedimonitor);
 };
_resp.setStatus((int) (200));
 }else {
_text = "";
 }}
;
 }else {
// An unregistered device gets status 201 with sinaut and a wrong user or password gets 202 with
// sinper; both codes are in the success range, so clients must read the body.
if (_valido==anywheresoftware.b4a.keywords.Common.False) { 
_resp.setStatus((int) (201));
_text = "{"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"sinaut"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"}";
 }else {
_resp.setStatus((int) (202));
_text = "{"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"sinper"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+"}";
 };
 };
_resp.SendString(_text);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
// When main._qrc_reg is 1, a failure in this branch falls back to the welcome page; otherwise a
// 500 reply echoes the query, noquery and user.
if (mostCurrent._main._qrc_reg==1) { 
try { 
_handlebienvenido(_resp);
 } 
       catch (Exception e1) {
			processBA.setLastException(e1);
_resp.setStatus((int) (500));
_resp.SendString("(3.1): "+"Mensaje servidor: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA))+"["+_query+"]  ["+_noquery+"] ["+_user+"]");
 };
 }else {
_resp.setStatus((int) (500));
_resp.SendString("(3.2):"+"Mensaje servidor: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA))+"["+_query+"]  ["+_noquery+"] ["+_user+"]");
 };
 };
 break; }
}
;
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_resp.setStatus((int) (500));
_resp.SendString("(2.1):"+"Mensaje servidor:"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA))+"["+_req.getRequestURI()+"]");
 };
return "";
}
/**
 * The server is created with event name Server, so each request arrives at _server_handlerequest,
 * and it listens on main._port. The notification with id 1 keeps the service in the foreground and
 * opens main. The database file is opened only once, without being created if missing.
 */
public static String  _service_create() throws Exception{
NotificationWrapper _n = null;
_server.Initialize(processBA,"Server");
_server.Start(mostCurrent._main._port);
_templates.Initialize();
_n = new NotificationWrapper();
_n.Initialize();
_n.setIcon("iconse");
_n.SetInfoNew(processBA,BA.ObjectToCharSequence(mostCurrent._main._nprogram+" Server en ejecuci\u00f3n"),BA.ObjectToCharSequence(""),(Object)(main.getObject()));
mostCurrent._service.StartForeground((int) (1),(Notification)(_n.getObject()));
if (_sql.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"mMaestro_5.DbSql",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Clears main._seract, stops the server and removes the foreground notification with the same id 1
 * used at creation.
 */
public static String  _service_destroy() throws Exception{
mostCurrent._main._seract = anywheresoftware.b4a.keywords.Common.False;
_server.Stop();
mostCurrent._service.StopForeground((int) (1));
return "";
}
/**
 * The start intent is not used; all setup happens in _service_create.
 */
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
return "";
}
/**
 * The regex takes the text after the last dot, lowercased, so a.JPG gives jpg and image/jpeg, and
 * gif or png give image/gif or image/png. Unlisted endings get application/octet-stream, and a
 * name with no dot leaves the content type unset.
 */
public static String  _setcontenttype(String _file,Servlet.ServletResponseWrapper _resp) throws Exception{
String _ending = "";
Regex.MatcherWrapper _matcher = null;
_matcher = new Regex.MatcherWrapper();
_matcher = anywheresoftware.b4a.keywords.Common.Regex.Matcher("\\.([^\\.]*)$",_file);
if (_matcher.Find()) { 
_ending = _matcher.Group((int) (1)).toLowerCase();
switch (BA.switchObjectToInt(_ending,"html","htm","js","gif","png","jpeg","jpg","css","xml","ico","txt")) {
case 0: 
case 1: {
_resp.SetContentType("text/html");
 break; }
case 2: {
_resp.SetContentType("text/javascript");
 break; }
case 3: 
case 4: {
_resp.SetContentType("image/"+_ending);
 break; }
case 5: 
case 6: {
_resp.SetContentType("image/jpeg");
 break; }
case 7: 
case 8: {
_resp.SetContentType("text/"+_ending);
 break; }
case 9: {
_resp.SetContentType("image/vnd.microsoft.icon");
 break; }
case 10: {
_resp.SetContentType("text/plain");
 break; }
default: {
_resp.SetContentType("application/octet-stream");
 break; }
}
;
 };
return "";
}
}
