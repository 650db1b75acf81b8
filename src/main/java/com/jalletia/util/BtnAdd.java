/*
 * A centred, clickable horizontal row with an icon followed by a label, padded AppHelper.dp(8) on
 * every side; callers fill it through setIcon and setLabel after construction.
 */
package com.jalletia.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A clickable button with an icon and a label. */
public class BtnAdd extends LinearLayout {
	private final ImageView iconView;
	private final TextView labelView;

	public BtnAdd(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
		setClickable(true);
		int pad = AppHelper.dp(8);
		setPadding(pad, pad, pad, pad);
		iconView = new ImageView(context);
		labelView = new TextView(context);
		// Left padding only, so the label sits one pad to the right of the icon while both stay
		// centred in the row.
		labelView.setPadding(pad, 0, 0, 0);
		addView(iconView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addView(labelView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	public void setIcon(int resId) {
		iconView.setImageResource(resId);
	}

	public void setLabel(String label) {
		labelView.setText(label);
	}
}
