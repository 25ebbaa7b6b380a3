// Stand-in for the B4A runtime's ServiceHelper (no registry serves it): foreground state of a
// service, and the start glue that services and activities call.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	static final String CHANNEL = "service";
	private final Service service;

	public ServiceHelper(Service service) {
		this.service = service;
	}

	/** Creates the notification channel of the foreground notifications. */
	public static void init() {
		NotificationManager nm = (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.createNotificationChannel(new NotificationChannel(CHANNEL, "Service", NotificationManager.IMPORTANCE_LOW));
	}

	public void StartForeground(int id, Notification n) {
		service.startForeground(id, n);
	}

	public void StopForeground(int id) {
		service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
	}

	public static class StarterHelper {
		private static Runnable waiting;

		public static boolean startFromActivity(Activity a, BA processBA, Runnable waitForLayout, boolean something) {
			try {
				a.startService(new Intent(a, Class.forName(a.getPackageName() + ".starter")));
			} catch (ClassNotFoundException e) {
			}
			return true;
		}

		public static void startServiceFromReceiver(Context ctx, Intent in, boolean something, Class<?> baClass) {
			ctx.startService(in);
		}

		public static boolean startFromServiceCreate(BA processBA, boolean something) {
			return true;
		}

		public static boolean onStartCommand(BA processBA, Runnable handleStart) {
			handleStart.run();
			return true;
		}

		public static void addWaitForLayout(Runnable r) {
			waiting = r;
			BA.handler.post(r);
		}

		public static void removeWaitForLayout() {
			BA.handler.removeCallbacks(waiting);
			waiting = null;
		}

		public static IntentWrapper handleStartIntent(Intent in, ServiceHelper sh, BA processBA) {
			IntentWrapper w = new IntentWrapper();
			if (in != null && in.hasExtra("b4a_internal_intent"))
				in = in.getParcelableExtra("b4a_internal_intent");
			w.setObject(in);
			return w;
		}
	}
}
