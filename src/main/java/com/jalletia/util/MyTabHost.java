/*
 * Lays out a vertical view with a bar of equal-width title TextViews on top and, below it, a frame
 * that stacks every tab's content with only the selected one visible. TabBuilder collects tabs in
 * order. init takes that list, rebuilds the bar and the frame in the same order so that bar child
 * i belongs to tab i, then selects the requested tab. Title clicks and direct calls both go
 * through setCurrentTab, which recolours the titles, shows the chosen content and tells that tab's
 * listener whether this is its first selection since init.
 */
package com.jalletia.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/** A row of tabs (child 0) over a frame (last child) showing the selected tab's view. */
public class MyTabHost extends LinearLayout {
	public interface OnTabChangeListener {
		void onTabChanged(View tabContent, int position, boolean firstTime);
	}

	static class Tab {
		String title;
		View content;
		OnTabChangeListener listener;
		/**
		 * False after init and true from the first setCurrentTab on; this decides the firstTime
		 * flag.
		 */
		boolean opened;
	}

	public static class TabBuilder {
		final ArrayList<Tab> tabs = new ArrayList<Tab>();

		/** flag is unused. */
		public void addListTab(boolean flag, String title, View content, OnTabChangeListener l) {
			Tab tab = new Tab();
			tab.title = title;
			tab.content = content;
			tab.listener = l;
			tabs.add(tab);
		}
	}

	final LinearLayout tabBar;
	final FrameLayout frame;
	ArrayList<Tab> tabs = new ArrayList<Tab>();

	public MyTabHost(Context context) {
		super(context);
		setOrientation(VERTICAL);
		tabBar = new LinearLayout(context);
		addView(tabBar, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		frame = new FrameLayout(context);
		addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
	}

	public void init(TabBuilder builder, int index) {
		// The builder's own list is kept, so the host and the builder share one list of tabs.
		tabs = builder.tabs;
		tabBar.removeAllViews();
		frame.removeAllViews();
		int pad = AppHelper.dp(10);
		for (int i = 0; i < tabs.size(); i++) {
			final int position = i;
			Tab tab = tabs.get(i);
			// Reset here so that a tab passed to init again reports firstTime on its next
			// selection.
			tab.opened = false;
			TextView title = new TextView(getContext());
			title.setText(tab.title);
			title.setGravity(Gravity.CENTER);
			title.setPadding(pad, pad, pad, pad);
			title.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					setCurrentTab(position);
				}
			});
			// Width 0 with weight 1 gives each title an equal share of the bar.
			tabBar.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			tab.content.setVisibility(GONE);
			frame.addView(tab.content, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		}
		// An index at or past the end selects nothing, so every content stays hidden.
		if (index < tabs.size()) {
			setCurrentTab(index);
		}
	}

	/** Shows tab index and tells its listener; firstTime is true on its first selection only. */
	public void setCurrentTab(int index) {
		for (int i = 0; i < tabs.size(); i++) {
			boolean on = i == index;
			// Bar child i is tab i's title because init adds both in the same loop.
			TextView title = (TextView) tabBar.getChildAt(i);
			title.setTextColor(on ? Color.WHITE : Color.DKGRAY);
			title.setBackgroundColor(on ? SkinManager.titleColor() : Color.TRANSPARENT);
			tabs.get(i).content.setVisibility(on ? VISIBLE : GONE);
		}
		Tab tab = tabs.get(index);
		// This is read before opened is set, so only the first selection sees true.
		boolean firstTime = !tab.opened;
		tab.opened = true;
		if (tab.listener != null) {
			tab.listener.onTabChanged(tab.content, index, firstTime);
		}
	}
}
