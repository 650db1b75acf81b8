package com.jalletia.activity;

import android.os.Bundle;

import com.jalletia.util.AppHelper;
import com.jalletia.util.R;

/** Sets up the page tabs, opens the first page and leaves; each page's activity draws the page tab bar. */
public class MyPageTabActivity extends MyPageActivity {
	/** Pages without a title of their own get this page's title. */
	protected void setPages(PageTabs.PageList pages) {
		String key = AppHelper.getString(R.string.page_title);
		String title = getIntent().getStringExtra(key);
		PageTabs.PageList list = new PageTabs.PageList();
		for (MainTabHelper.Tab tab : pages.tabs) {
			Bundle args = tab.args == null ? new Bundle() : new Bundle(tab.args);
			if (title != null && !args.containsKey(key))
				args.putString(key, title);
			list.addPage(false, tab.label, tab.cls, args);
		}
		PageTabs.current = list;
		if (!list.tabs.isEmpty())
			list.tabs.get(0).open(this, 0);
		finish();
	}
}
