package com.jalletia.activity;

import android.os.Bundle;

import java.util.ArrayList;

/** Page tabs: pages made of activities, drawn with the same tab bar as the main tabs. */
public class PageTabs {
	/** The pages set up last by MyPageTabActivity.setPages. */
	static PageList current;

	public static class PageList {
		final ArrayList<MainTabHelper.Tab> tabs = new ArrayList<MainTabHelper.Tab>();

		public void addPage(boolean flag, String title, Class<?> cls) {
			addPage(flag, title, cls, null);
		}

		public void addPage(boolean flag, String title, Class<?> cls, Bundle args) {
			tabs.add(new MainTabHelper.Tab(title, 0, cls, args));
		}
	}
}
