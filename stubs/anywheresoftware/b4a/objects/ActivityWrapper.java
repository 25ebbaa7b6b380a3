// Stand-in for the B4A runtime's Activity object (no registry serves it): the activity's BALayout,
// with layout loading, menu items and the activity's title.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ActivityWrapper extends PanelWrapper {
	private BA ba;

	public ActivityWrapper(BA ba, String eventName) {
		reinitializeForShell(ba, eventName);
	}

	public void reinitializeForShell(BA ba, String eventName) {
		this.ba = ba;
		setObject(ba.vg);
	}

	// Inflates res/layout/<name>.xml into the activity and binds each view with an id x to the
	// activity's field _x, with event prefix x; then runs designerscripts.LS_<name>.
	public void LoadLayout(String layoutName, BA ba) throws Exception {
		String name = layoutName.toLowerCase(BA.cul);
		Context ctx = ba.context;
		final ArrayList<int[]> margins = new ArrayList<int[]>();
		LayoutInflater inflater = LayoutInflater.from(ctx).cloneInContext(ctx);
		inflater.setFactory2(new LayoutInflater.Factory2() {
			public View onCreateView(View parent, String tag, Context c, AttributeSet attrs) {
				TypedArray a = c.obtainStyledAttributes(attrs, new int[] { android.R.attr.id, android.R.attr.background,
						android.R.attr.visibility, android.R.attr.layout_marginLeft, android.R.attr.layout_marginTop });
				margins.add(new int[] { a.getDimensionPixelSize(3, 0), a.getDimensionPixelSize(4, 0) });
				BALayout panel = null;
				// BALayout takes no attributes, so a panel gets its id, background and visibility here.
				if (tag.equals(BALayout.class.getName())) {
					panel = new BALayout(c);
					panel.setId(a.getResourceId(0, View.NO_ID));
					panel.setBackground(a.getDrawable(1));
					panel.setVisibility(new int[] { View.VISIBLE, View.INVISIBLE, View.GONE }[a.getInt(2, 0)]);
				}
				a.recycle();
				return panel;
			}

			public View onCreateView(String tag, Context c, AttributeSet attrs) {
				return onCreateView(null, tag, c, attrs);
			}
		});
		ViewGroup vg = getObject();
		int first = vg.getChildCount();
		inflater.inflate(ctx.getResources().getIdentifier(name, "layout", ctx.getPackageName()), vg, true);
		LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>();
		int[] next = { 0 };
		for (int i = first; i < vg.getChildCount(); i++)
			bind(vg.getChildAt(i), margins, next, views, ba);
		Class<?> script;
		try {
			script = Class.forName(BA.applicationContext.getPackageName() + ".designerscripts.LS_" + name);
		} catch (ClassNotFoundException e) {
			return;
		}
		script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class).invoke(null, views,
				vg.getWidth(), vg.getHeight(), BALayout.getDeviceScale());
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static void bind(View v, ArrayList<int[]> margins, int[] next,
			LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, BA ba) throws Exception {
		int[] m = margins.get(next[0]++);
		if (v.getLayoutParams() instanceof BALayout.LayoutParams) {
			((BALayout.LayoutParams) v.getLayoutParams()).left = m[0];
			((BALayout.LayoutParams) v.getLayoutParams()).top = m[1];
		}
		if (v.getId() != View.NO_ID) {
			String x = v.getResources().getResourceEntryName(v.getId()).toLowerCase(BA.cul);
			Field f = null;
			try {
				f = ba.activity.getClass().getField("_" + x);
			} catch (NoSuchFieldException e) {
			}
			ViewWrapper w = f == null ? new ConcreteViewWrapper()
					: (ViewWrapper) f.getType().getDeclaredConstructor().newInstance();
			w.setObject(v);
			w.innerInitialize(ba, x, true);
			if (f != null)
				f.set(ba.activity, w);
			views.put(x, new LayoutBuilder.ViewWrapperAndAnchor(w));
		}
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				bind(((ViewGroup) v).getChildAt(i), margins, next, views, ba);
	}

	public void AddMenuItem3(CharSequence title, String eventName, Bitmap bitmap, boolean addToActionBar) {
		((B4AActivity) ba.activity).addMenuItem(new B4AMenuItem(title,
				new BitmapDrawable(ba.context.getResources(), bitmap), eventName, addToActionBar));
	}

	public void setTitle(CharSequence title) {
		ba.activity.setTitle(title);
	}

	public void Finish() {
		ba.activity.finish();
	}
}
