package com.jalletia.activity;

/** Sets up the main tabs, opens the first one and leaves; each tab's activity draws the tab bar. */
public class MyMainTabActivity extends MyActivity {
	protected void setupTabs(MainTabHelper.TabBuilder tabs) {
		MainTabHelper.current = tabs;
		if (!tabs.tabs.isEmpty())
			tabs.tabs.get(0).open(this, 0);
		finish();
	}
}
