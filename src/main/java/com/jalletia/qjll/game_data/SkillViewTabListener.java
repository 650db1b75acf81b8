package com.jalletia.qjll.game_data;

import android.view.View;

import com.jalletia.util.MyTabHost;

class SkillViewTabListener implements MyTabHost.OnTabChangeListener {
	final SkillTypeActivity activity;

	SkillViewTabListener(SkillTypeActivity activity) {
		this.activity = activity;
	}

	/**
	 * Builds the menu on the first selection. contentView must be a SkillTypeView.
	 */
	@Override
	public void onTabChanged(View contentView, int position, boolean firstTime) {
		if (firstTime) {
			((SkillTypeView) contentView).setupMenu();
		}
	}
}
