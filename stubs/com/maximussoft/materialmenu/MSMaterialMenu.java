// Stand-in for the MSMaterialMenu library (no registry serves it): a plain square drawable of the
// set colour, 24dp times the scale.
package com.maximussoft.materialmenu;

import android.graphics.drawable.GradientDrawable;

import anywheresoftware.b4a.BA;

public class MSMaterialMenu {
	private int color;
	private int size;

	public void Initialize(BA ba, String eventName) {
		size = (int) (24 * ba.context.getResources().getDisplayMetrics().density);
	}

	public void setColor(int color) {
		this.color = color;
	}

	public void setScaleAndStroke(BA ba, int scale, int stroke) {
		size = (int) (24 * scale * ba.context.getResources().getDisplayMetrics().density);
	}

	public Object getDrawable() {
		GradientDrawable d = new GradientDrawable();
		d.setColor(color);
		d.setSize(size, size);
		return d;
	}
}
