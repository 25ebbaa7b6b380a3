/*
 * An Android service whose onCreate builds the process-wide BA on first creation. It then runs
 * main's initializeProcessGlobals by reflection and loads this class's subs. When the starter
 * helper allows it, onCreate raises service_create, which creates a bluetoothmanager, initializes
 * it with processBA and stores it in the static _managerbt for other modules to use.
 */
package talrovia.ast;

import android.app.Service;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * The service that runs first in the process; it holds the Bluetooth printer link.
 */
public class starter extends Service {
    static starter mostCurrent;
	public static BA processBA;
    public static Class<?> getObject() {
		return starter.class;
	}
    @Override
    public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Only the first creation in the process builds processBA. A later re-creation reuses it
        // and just re-attaches the service.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "talrovia.ast", "talrovia.ast.starter");
            try {
                // Any failure to find or run <package>.main.initializeProcessGlobals is rethrown,
                // which aborts the service creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
        }
        processBA.service = this;
        // service_create is raised only when the helper returns true.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (starter) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
    }
@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
/**
 * The field is static so other modules can reach the Bluetooth manager; it stays null until
 * service_create runs.
 */
public static talrovia.ast.bluetoothmanager _managerbt = null;
public static String  _service_create() throws Exception{
_managerbt = new talrovia.ast.bluetoothmanager();
_managerbt._initialize(processBA);
return "";
}
}
