// Stand-in for the B4A runtime's Common keywords (no registry serves it): the built-in functions
// of the language (dialogs, formatting, CallSub, StartActivity, ...).
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.InputStream;
import java.math.RoundingMode;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Random;

public class Common {
	public static final boolean True = true, False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static float Density = Resources.getSystem().getDisplayMetrics().density;
	public static final Colors Colors = null;
	public static final DateTime DateTime = null;
	public static final File File = null;
	public static final Gravity Gravity = null;
	public static final KeyCodes KeyCodes = null;
	public static final DialogResponse DialogResponse = null;
	public static final TypefaceWrapper Typeface = null;
	public static final Regex Regex = null;
	private static final Random random = new Random();
	private static ProgressDialog progress;

	private static Activity activityOf(BA ba) {
		if (ba == null)
			return null;
		if (ba.activity != null)
			return ba.activity;
		BA a = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
		return a == null ? null : a.activity;
	}

	public static boolean Not(boolean b) {
		return !b;
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static int Asc(char c) {
		return c;
	}

	public static String BytesToString(byte[] data, int offset, int length, String charset) {
		return new String(data, offset, length, Charset.forName(charset));
	}

	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static long Round(double d) {
		return Math.round(d);
	}

	public static String NumberFormat(double n, int minIntegers, int maxFractions) {
		return NumberFormat2(n, minIntegers, maxFractions, 0, true);
	}

	public static String NumberFormat2(double n, int minIntegers, int maxFractions, int minFractions, boolean grouping) {
		DecimalFormat f = new DecimalFormat("", DecimalFormatSymbols.getInstance(BA.cul));
		f.setRoundingMode(RoundingMode.HALF_UP);
		f.setMinimumIntegerDigits(minIntegers);
		f.setMaximumFractionDigits(maxFractions);
		f.setMinimumFractionDigits(minFractions);
		f.setGroupingUsed(grouping);
		f.setGroupingSize(3);
		return f.format(n);
	}

	public static int DipToCurrent(int dips) {
		return (int) (dips * anywheresoftware.b4a.BALayout.getDeviceScale());
	}

	public static int PerXToCurrent(float percent, BA ba) {
		BA a = ba.vg != null ? ba : ba.sharedProcessBA.activityBA.get();
		return (int) (percent / 100 * a.vg.getWidth());
	}

	public static int PerYToCurrent(float percent, BA ba) {
		BA a = ba.vg != null ? ba : ba.sharedProcessBA.activityBA.get();
		return (int) (percent / 100 * a.vg.getHeight());
	}

	public static void LogImpl(String id, String msg, int color) {
		Log.i("B4A", msg);
	}

	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}

	public static B4AException LastException(BA ba) {
		B4AException e = new B4AException();
		e.setObject(ba.getLastException());
		return e;
	}

	/**
	 * Runs five looper turns, and each turn either dispatches one due message or sleeps 10 ms, so
	 * messages beyond those five can stay queued; B4A's DoEvents processes the messages that are
	 * waiting.
	 */
	public static void DoEvents() {
		for (int i = 0; i < 5; i++)
			BA.pumpOnce();
	}

	/**
	 * Only finishes the activity of the running BA, or of its process's activity, and does nothing
	 * when there is none; B4A's ExitApplication ends the application and stops the process.
	 */
	public static void ExitApplication() {
		Activity a = activityOf(BA.running);
		if (a != null)
			a.finish();
	}

	public static void ToastMessageShow(CharSequence text, boolean longDuration) {
		Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void ProgressDialogShow(BA ba, CharSequence text) {
		ProgressDialogHide();
		progress = new ProgressDialog(activityOf(ba));
		progress.setMessage(text);
		progress.show();
	}

	public static void ProgressDialogHide() {
		if (progress != null)
			progress.dismiss();
		progress = null;
	}

	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		Msgbox2(message, title, "OK", "", "", null, ba);
	}

	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative,
			Bitmap icon, BA ba) {
		Activity act = activityOf(ba);
		final int[] result = {DialogInterface.BUTTON_NEUTRAL};
		DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				result[0] = which;
			}
		};
		AlertDialog.Builder b = new AlertDialog.Builder(act).setTitle(title).setMessage(message);
		if (positive.length() > 0)
			b.setPositiveButton(positive, l);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, l);
		if (negative.length() > 0)
			b.setNegativeButton(negative, l);
		if (icon != null)
			b.setIcon(new BitmapDrawable(act.getResources(), icon));
		Msgbox.showAndWait(b.create());
		return result[0];
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String file) throws IOException {
		InputStream in = File.OpenInput(dir, file).getObject();
		try {
			CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
			b.setObject(BitmapFactory.decodeStream(in));
			return b;
		} finally {
			in.close();
		}
	}

	public static void StartActivity(BA ba, Object activity) throws Exception {
		if (activity instanceof String)
			activity = Class.forName(BA.applicationContext.getPackageName() + "." + ((String) activity).toLowerCase(BA.cul));
		else if (!(activity instanceof Class))
			activity = activity.getClass().getMethod("getObject").invoke(activity);
		Context ctx = activityOf(ba);
		if (ctx == null)
			ctx = BA.applicationContext;
		Intent in = new Intent(ctx, (Class<?>) activity);
		if (!(ctx instanceof Activity))
			in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ctx.startActivity(in);
	}

	public static void StartService(BA ba, Object service) {
		BA.applicationContext.startService(new Intent(BA.applicationContext, (Class<?>) service));
	}

	private static BA targetOf(Object component) throws Exception {
		if (component instanceof B4AClass.ImplB4AClass)
			return ((B4AClass.ImplB4AClass) component).ba;
		for (java.lang.reflect.Field f : ((Class<?>) component).getDeclaredFields()) {
			if (f.getName().equals("processBA") && java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
				f.setAccessible(true);
				return (BA) f.get(null);
			}
		}
		return null;
	}

	public static Object CallSubNew(BA ba, Object component, String sub) throws Exception {
		BA t = targetOf(component);
		return t == null ? null : t.raiseEvent(null, sub);
	}

	public static Object CallSubNew2(BA ba, Object component, String sub, Object arg) throws Exception {
		BA t = targetOf(component);
		return t == null ? null : t.raiseEvent(null, sub, arg);
	}

	/**
	 * The posted call is dropped when the target has no BA yet or when its activity is paused,
	 * because raiseEvent ignores events during a pause; B4A's CallSubDelayed starts a target that
	 * is not running and delivers to a paused activity once it resumes.
	 */
	public static void CallSubDelayed(final BA ba, final Object component, final String sub) {
		BA.handler.post(new Runnable() {
			public void run() {
				try {
					CallSubNew(ba, component, sub);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
	}
}
