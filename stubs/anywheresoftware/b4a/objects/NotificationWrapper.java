// Stand-in for the B4A runtime's Notification object (no registry serves it): builds the
// android Notification a service shows while it runs in the foreground.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class NotificationWrapper extends AbsObjectWrapper<Notification> {
	private Notification.Builder builder;

	public void Initialize() {
		builder = new Notification.Builder(BA.applicationContext, ServiceHelper.CHANNEL);
	}

	public void setIcon(String resourceName) {
		Context c = BA.applicationContext;
		builder.setSmallIcon(c.getResources().getIdentifier(resourceName, "drawable", c.getPackageName()));
	}

	public void SetInfoNew(BA ba, CharSequence title, CharSequence body, Object activity) {
		Context c = BA.applicationContext;
		Intent in = new Intent(c, (Class<?>) activity);
		builder.setContentTitle(title).setContentText(body)
				.setContentIntent(PendingIntent.getActivity(c, 0, in, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
		setObject(builder.build());
	}
}
