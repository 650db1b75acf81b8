/*
 * A vertical, centred layout with an ImageView above a centred TextView, both wrap-content. The
 * setters forward to those two children, and setItem fills both from an Item.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** An image above a line of text, centred. */
public class ImageText extends LinearLayout {
	private ImageView imageView;
	private TextView textView;

	public static class Item {
		public String text;
		public int icon;
	}

	public ImageText(Context context) {
		super(context);
		init();
	}

	/**
	 * Inflation from XML also ends in init, so both constructors produce the same two children.
	 */
	public ImageText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		imageView = new ImageView(getContext());
		textView = new TextView(getContext());
		textView.setGravity(Gravity.CENTER);
		addView(imageView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addView(textView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	public void setImageResId(int resId) {
		imageView.setImageResource(resId);
	}

	public void setText(CharSequence text) {
		textView.setText(text);
	}

	public void setTextColor(int color) {
		textView.setTextColor(color);
	}

	/**
	 * The size is in raw pixels (COMPLEX_UNIT_PX), so callers must pass pixels, not sp.
	 */
	public void setTextSize(int px) {
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
	}

	public void setInnerPadding(int px) {
		setPadding(px, px, px, px);
	}

	public void setImageSize(int w, int h) {
		// The cast holds because init adds imageView to this LinearLayout, which gives it
		// LinearLayout.LayoutParams. Setting them again makes the new size take effect.
		LayoutParams lp = (LayoutParams) imageView.getLayoutParams();
		lp.width = w;
		lp.height = h;
		imageView.setLayoutParams(lp);
	}

	public void setItem(Item item) {
		setText(item.text);
		setImageResId(item.icon);
	}
}
