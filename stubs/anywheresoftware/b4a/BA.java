// Stand-in for the B4A runtime's BA (no registry serves it): the event dispatcher of activities,
// services and classes, plus the conversion helpers the generated code calls.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static Handler handler = new Handler(Looper.getMainLooper());
	public static Context applicationContext;
	public static final Locale cul = Locale.US;
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	/** The BA whose event is running (Common.ExitApplication finishes its activity). */
	public static BA running;

	public final Context context;
	public final Activity activity;
	public final BALayout vg;
	public final BA processBA;
	public Service service;
	public HashMap<String, Method> htSubs;
	public final SharedProcessBA sharedProcessBA;
	private final Object classInstance;
	private boolean paused;
	/** Events from other threads that came while the activity was paused, raised when it resumes. */
	private final ArrayList<Runnable> pausedEvents = new ArrayList<Runnable>();
	private Exception lastException;

	public interface SubDelegator {
		Object SubNotFound = new Object();
		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
	}

	public BA(Context ctx, BALayout vg, BA processBA, String packageName, String className) {
		if (ctx != null)
			applicationContext = ctx.getApplicationContext();
		this.context = ctx;
		this.activity = ctx instanceof Activity ? (Activity) ctx : null;
		this.vg = vg;
		this.processBA = processBA == null ? this : processBA;
		this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
		this.htSubs = processBA == null ? null : processBA.htSubs;
		this.classInstance = null;
	}

	public BA(BA parentBA, Object classInstance, HashMap<String, Method> htSubs, String className) {
		this.context = parentBA.context;
		this.activity = parentBA.activity;
		this.vg = parentBA.vg;
		this.processBA = parentBA.processBA;
		this.sharedProcessBA = parentBA.sharedProcessBA;
		this.htSubs = htSubs;
		this.classInstance = classInstance;
	}

	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<String, Method>();
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_")) {
				m.setAccessible(true);
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
			}
		}
	}

	public boolean subExists(String sub) {
		return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public Object raiseEventFromUI(Object sender, String event, Object... params) {
		return raiseEvent(sender, event, params);
	}

	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		Method m = htSubs == null ? null : htSubs.get(event.toLowerCase(cul));
		if (m == null) {
			if (throwErrorIfMissingSub)
				throw new RuntimeException("Sub " + event + " was not found.");
			return null;
		}
		if (processBA.paused && !allowDuringPause) {
			LogInfo("ignoring event: " + event);
			return null;
		}
		Object oldSender = senderHolder.get();
		BA oldRunning = running;
		senderHolder.set(sender);
		running = this;
		// An exception thrown by the sub reaches the caller here, unwrapped when it is a
		// RuntimeException; the B4A runtime instead catches it and shows an error dialog naming
		// the sub, with an option to continue.
		try {
			return m.invoke(classInstance, params);
		} catch (InvocationTargetException e) {
			Throwable c = e.getCause();
			throw c instanceof RuntimeException ? (RuntimeException) c : new RuntimeException(c);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} finally {
			senderHolder.set(oldSender);
			running = oldRunning;
		}
	}

	public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
			final boolean throwErrorIfMissingSub, final Object[] params) {
		handler.post(new Runnable() {
			public void run() {
				if (processBA.paused)
					processBA.pausedEvents.add(this);
				else
					raiseEvent2(sender, false, event, throwErrorIfMissingSub, params);
			}
		});
	}

	public void setActivityPaused(boolean paused) {
		this.paused = paused;
		if (!paused) {
			for (Runnable r : pausedEvents)
				handler.post(r);
			pausedEvents.clear();
		}
	}

	public void setLastException(Exception e) {
		processBA.lastException = e;
	}

	public Exception getLastException() {
		return processBA.lastException;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		LogInfo("activity result " + requestCode + ": " + resultCode);
	}

	public boolean runHook(String hookName, Object target, Object[] args) {
		return false;
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static void LogInfo(String msg) {
		Log.i("B4A", msg);
	}

	private static Field fMessages, fNext, fTarget;
	private static Method mNext;

	/** One turn of the main looper: dispatches the next due message, else waits 10 ms. */
	public static void pumpOnce() {
		try {
			if (mNext == null) {
				fMessages = MessageQueue.class.getDeclaredField("mMessages");
				fNext = Message.class.getDeclaredField("next");
				fTarget = Message.class.getDeclaredField("target");
				fMessages.setAccessible(true);
				fNext.setAccessible(true);
				fTarget.setAccessible(true);
				Method m = MessageQueue.class.getDeclaredMethod("next");
				m.setAccessible(true);
				mNext = m;
			}
			MessageQueue q = Looper.getMainLooper().getQueue();
			Message head;
			synchronized (q) {
				head = (Message) fMessages.get(q);
				if (head != null && fTarget.get(head) == null) {
					while (head != null && !head.isAsynchronous())
						head = (Message) fNext.get(head);
				}
			}
			if (head == null || head.getWhen() > SystemClock.uptimeMillis()) {
				SystemClock.sleep(10);
				return;
			}
			Message msg = (Message) mNext.invoke(q);
			if (msg != null)
				msg.getTarget().dispatchMessage(msg);
		} catch (InvocationTargetException e) {
			Throwable c = e.getCause();
			throw c instanceof RuntimeException ? (RuntimeException) c : new RuntimeException(c);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	public static String NumberToString(int value) {
		return String.valueOf(value);
	}

	public static String NumberToString(long value) {
		return String.valueOf(value);
	}

	public static String NumberToString(double value) {
		if (Double.isNaN(value) || Double.isInfinite(value))
			return String.valueOf(value);
		if (value == Math.rint(value) && Math.abs(value) < 1e15)
			return String.valueOf((long) value);
		return new BigDecimal(Double.toString(value)).stripTrailingZeros().toPlainString();
	}

	public static String ObjectToString(Object o) {
		if (o instanceof Double || o instanceof Float)
			return NumberToString(((Number) o).doubleValue());
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		if (o instanceof CharSequence)
			return (CharSequence) o;
		return ObjectToString(o);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		if (o instanceof Character)
			return (Character) o;
		return Double.parseDouble(String.valueOf(o).trim());
	}

	public static char ObjectToChar(Object o) {
		if (o instanceof Character)
			return (Character) o;
		return String.valueOf(o).charAt(0);
	}

	public static String TypeToString(Object o, boolean something) {
		StringBuilder sb = new StringBuilder("[");
		for (Field f : o.getClass().getFields()) {
			if (java.lang.reflect.Modifier.isStatic(f.getModifiers()))
				continue;
			try {
				if (sb.length() > 1)
					sb.append(", ");
				sb.append(f.getName()).append('=').append(ObjectToString(f.get(o)));
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return sb.append(']').toString();
	}

	public static <T extends Enum<T>> T getEnumFromString(Class<T> enumType, String name) {
		return Enum.valueOf(enumType, name);
	}

	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++) {
			Object v = values[i];
			if (test instanceof Number && v instanceof Number) {
				if (((Number) test).doubleValue() == ((Number) v).doubleValue())
					return i;
			} else if (test instanceof CharSequence && v instanceof CharSequence) {
				if (test.toString().equals(v.toString()))
					return i;
			} else if (test == null ? v == null : test.equals(v))
				return i;
		}
		return -1;
	}
}
