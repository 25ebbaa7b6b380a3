// Stand-in for the B4A runtime's Timer (no registry serves it): while enabled, raises <event>_tick
// every interval, posted on BA.handler.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer implements Runnable {
	private BA ba;
	private String event;
	private long interval;
	private boolean enabled;

	public void Initialize(BA ba, String eventName, long interval) {
		setEnabled(false);
		this.ba = ba;
		this.event = eventName.toLowerCase(BA.cul) + "_tick";
		this.interval = interval;
	}

	public void setEnabled(boolean enabled) {
		if (enabled == this.enabled)
			return;
		this.enabled = enabled;
		if (enabled)
			BA.handler.postDelayed(this, interval);
		else
			BA.handler.removeCallbacks(this);
	}

	public void run() {
		BA.handler.postDelayed(this, interval);
		// a tick pumped by a running sub's DoEvents reaches it, also while its activity is being created
		ba.raiseEvent2(this, BA.running != null, event, false);
	}
}
