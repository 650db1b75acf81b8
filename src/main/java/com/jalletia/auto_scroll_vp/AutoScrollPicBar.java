/*
 * Shows one slide at a time from a list that the subclass parses from a url off the main thread;
 * each slide is a cropped image with a one-line title strip at its bottom, and a tap calls
 * onItemClick. The flip runnable advances the slide and reposts itself, while restart,
 * onAttachedToWindow and onDetachedFromWindow decide when that loop runs.
 */
package com.jalletia.auto_scroll_vp;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalletia.util.AppHelper;
import com.jalletia.util.ImageLoader;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

/** Picture slides with a title overlay that switch on their own every few seconds. */
public abstract class AutoScrollPicBar extends FrameLayout {
	/**
	 * Milliseconds between slide changes.
	 */
	static final int INTERVAL = 4000;
	int current;

	final Runnable flip = new Runnable() {
		@Override
		public void run() {
			// Wraps around: with 3 slides, index 2 goes to 0. restart posts this only when there
			// is more than one slide, which keeps the modulo off zero.
			showSlide((current + 1) % getChildCount());
			postDelayed(this, INTERVAL);
		}
	};

	public AutoScrollPicBar(Context context) {
		super(context);
	}

	public abstract void onItemClick(PicItem item);

	public abstract ArrayList<PicItem> parse(String url) throws Exception;

	/** Parses url off the main thread, then shows its slides. */
	public void load(final String url) {
		AppHelper.runAsync(new Callable<ArrayList<PicItem>>() {
			@Override
			public ArrayList<PicItem> call() throws Exception {
				return parse(url);
			}
		}, new Consumer<ArrayList<PicItem>>() {
			@Override
			public void accept(ArrayList<PicItem> list) {
				show(list);
			}
		});
	}

	void show(ArrayList<PicItem> list) {
		// Old slides go first, so a second load replaces rather than appends.
		removeAllViews();
		if (list != null) {
			for (PicItem item : list) {
				addView(createSlide(item));
			}
		}
		// With an empty or null list this selects nothing, and restart posts no flip.
		showSlide(0);
		restart();
	}

	View createSlide(final PicItem item) {
		FrameLayout slide = new FrameLayout(getContext());
		ImageView image = new ImageView(getContext());
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		slide.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		ImageLoader.load(image, item.imageUrl);
		TextView title = new TextView(getContext());
		title.setText(item.title);
		title.setTextColor(Color.WHITE);
		// Half-transparent black behind the title so the white text stays readable over the image.
		title.setBackgroundColor(0x80000000);
		title.setSingleLine(true);
		title.setEllipsize(TextUtils.TruncateAt.END);
		int pad = AppHelper.dp(6);
		title.setPadding(pad, pad, pad, pad);
		slide.addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		slide.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onItemClick(item);
			}
		});
		return slide;
	}

	void showSlide(int index) {
		current = index;
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
		}
	}

	void restart() {
		// Removing first keeps at most one pending flip, however often restart runs.
		removeCallbacks(flip);
		if (isAttachedToWindow() && getChildCount() > 1) {
			postDelayed(flip, INTERVAL);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		restart();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops the loop while detached; onAttachedToWindow starts it again.
		removeCallbacks(flip);
		super.onDetachedFromWindow();
	}

	public static class PicItem {
		public String title, linkUrl, imageUrl;
	}
}
