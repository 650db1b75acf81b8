package com.jalletia.activity;

/** The screen of one main tab; its title bar shows the tab's label. */
public class MyMainSubActvity extends MyActivity {
	/** Called once the content view is in place. */
	protected void finishContentSetup(boolean ready) {
	}
}
