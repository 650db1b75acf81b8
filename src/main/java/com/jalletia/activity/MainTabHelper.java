package com.jalletia.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.util.AppHelper;
import com.jalletia.util.SkinManager;

import java.util.ArrayList;

/** Main tabs (each opens its activity as its own screen) and the one tab bar used by main and page tabs. */
public class MainTabHelper {
	/** The main tabs set up last by MyMainTabActivity.setupTabs. */
	static TabBuilder current;

	public static class TabBuilder {
		final ArrayList<Tab> tabs = new ArrayList<Tab>();

		public void addTab(boolean flag, String label, int icon, Class<?> cls, Bundle args) {
			tabs.add(new Tab(label, icon, cls, args));
		}
	}

	/** One tab or page: label, icon (0 for none) and the activity it opens with its args. */
	static class Tab {
		final String label;
		final int icon;
		final Class<?> cls;
		final Bundle args;

		Tab(String label, int icon, Class<?> cls, Bundle args) {
			this.label = label;
			this.icon = icon;
			this.cls = cls;
			this.args = args;
		}

		void open(Context ctx, int flags) {
			Intent intent = new Intent(ctx, cls);
			if (args != null)
				intent.putExtras(args);
			intent.addFlags(flags);
			ctx.startActivity(intent);
		}
	}

	static int indexOf(ArrayList<Tab> tabs, Class<?> cls) {
		for (int i = 0; tabs != null && i < tabs.size(); i++)
			if (tabs.get(i).cls == cls)
				return i;
		return -1;
	}

	/** A row of tabs, the selected one highlighted; a tap on another tab brings its activity to the front. */
	static LinearLayout createBar(final Activity activity, ArrayList<Tab> tabs, int selected) {
		LinearLayout bar = new LinearLayout(activity);
		bar.setBackgroundColor(Color.WHITE);
		int pad = AppHelper.dp(4), size = AppHelper.dp(24);
		for (int i = 0; i < tabs.size(); i++) {
			final Tab tab = tabs.get(i);
			TextView view = new TextView(activity);
			view.setText(tab.label);
			view.setGravity(Gravity.CENTER);
			view.setPadding(0, pad * 2, 0, pad * 2);
			view.setCompoundDrawablePadding(pad);
			view.setTextColor(i == selected ? SkinManager.titleColor() : Color.GRAY);
			if (tab.icon != 0) {
				Drawable icon = activity.getDrawable(tab.icon);
				icon.setBounds(0, 0, size, size);
				view.setCompoundDrawables(null, icon, null, null);
			}
			if (i != selected)
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						tab.open(activity, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					}
				});
			bar.addView(view, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}
		return bar;
	}
}
