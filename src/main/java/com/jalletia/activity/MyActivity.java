/*
 * Builds every screen's frame in code: a colored title bar, then the page tab bar when this
 * activity's class is in PageTabs.current, then a content frame, then the main tab bar when the
 * class is in MainTabHelper.current. Subclasses call setContentView after super.onCreate, and the
 * override puts their view inside the content frame instead of replacing the frame. The shown
 * title comes from the page-title extra, else the main tab's label, else the activity's own title,
 * and onTitleChanged keeps the bar in step with later setTitle calls.
 */
package com.jalletia.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.util.ActionBarItem;
import com.jalletia.util.AppHelper;
import com.jalletia.util.R;
import com.jalletia.util.SkinManager;

/** Base activity: a title bar over the content, the page tab bar or main tab bar when this class is one of the current tabs. */
public class MyActivity extends Activity {
	LinearLayout titleBar;
	TextView titleView;
	FrameLayout content;
	View pageBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Null when the intent has no page-title extra; the tab label or the activity's own title
		// then applies below.
		String title = getIntent().getStringExtra(AppHelper.getString(R.string.page_title));
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		titleBar = new LinearLayout(this);
		titleBar.setGravity(Gravity.CENTER_VERTICAL);
		titleBar.setBackgroundColor(SkinManager.titleColor());
		titleView = new TextView(this);
		titleView.setTextColor(Color.WHITE);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		titleView.setSingleLine(true);
		titleView.setPadding(AppHelper.dp(12), 0, 0, 0);
		titleBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppHelper.dp(48)));
		// indexOf matches classes with ==, so a subclass of a listed page class gets no page bar;
		// -1 means this activity is not a page tab.
		int page = PageTabs.current == null ? -1 : MainTabHelper.indexOf(PageTabs.current.tabs, getClass());
		if (page >= 0) {
			pageBar = MainTabHelper.createBar(this, PageTabs.current.tabs, page);
			root.addView(pageBar);
		}
		content = new FrameLayout(this);
		// Height 0 with weight 1: the content takes whatever height the bars leave.
		root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		int tab = MainTabHelper.current == null ? -1 : MainTabHelper.indexOf(MainTabHelper.current.tabs, getClass());
		if (tab >= 0) {
			// Added after the content, so the main tab bar sits at the bottom of the screen.
			root.addView(MainTabHelper.createBar(this, MainTabHelper.current.tabs, tab));
			if (title == null)
				title = MainTabHelper.current.tabs.get(tab).label;
		}
		if (title != null)
			setTitle(title);
		titleView.setText(getTitle());
		// Calls super directly because the override below would put root inside the content frame.
		super.setContentView(root);
	}

	@Override
	protected void onTitleChanged(CharSequence title, int color) {
		super.onTitleChanged(title, color);
		// Guard for a title change reported before onCreate has built titleView.
		if (titleView != null)
			titleView.setText(title);
	}

	@Override
	public void setContentView(View view) {
		// Before onCreate has built the frame, the view goes to the window as usual.
		if (content == null) {
			super.setContentView(view);
			return;
		}
		// Each call replaces the previous content rather than stacking views.
		content.removeAllViews();
		content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/** The title bar, the anchor of drop-down popups. */
	public View getHeaderView() {
		return titleBar;
	}

	protected void addTitleButton(int drawableRes, View.OnClickListener l) {
		ImageView button = new ImageView(this);
		button.setImageResource(drawableRes);
		button.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		int pad = AppHelper.dp(10);
		button.setPadding(pad, pad, pad, pad);
		button.setOnClickListener(l);
		// Buttons go after the weighted title text, so they line up at the right end in call
		// order.
		titleBar.addView(button, new LinearLayout.LayoutParams(AppHelper.dp(48), ViewGroup.LayoutParams.MATCH_PARENT));
	}

	protected void addActionBarItem(ActionBarItem item) {
		item.setGravity(Gravity.CENTER);
		item.setTextColor(Color.WHITE);
		item.setPadding(AppHelper.dp(12), 0, AppHelper.dp(12), 0);
		titleBar.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	protected void setTitleVisible(boolean visible) {
		titleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/** A page tab shows no title bar, only the page tab bar. */
	protected void setTabMode(boolean tabMode) {
		setTitleVisible(!tabMode);
		if (pageBar != null)
			pageBar.setVisibility(tabMode ? View.VISIBLE : View.GONE);
	}
}
