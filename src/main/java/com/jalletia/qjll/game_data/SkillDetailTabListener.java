package com.jalletia.qjll.game_data;

import android.view.View;

import com.jalletia.topic.LocalTopicNormalListActivity;
import com.jalletia.util.MyTabHost;

class SkillDetailTabListener implements MyTabHost.OnTabChangeListener {
	final SkillTypeActivity activity;

	SkillDetailTabListener(SkillTypeActivity activity) {
		this.activity = activity;
	}

	/**
	 * Loads only on the first selection. contentView must be a LocalTopicGridView, or the
	 * cast throws.
	 */
	@Override
	public void onTabChanged(View contentView, int position, boolean firstTime) {
		if (firstTime) {
			LocalTopicNormalListActivity.LocalTopicGridView v = (LocalTopicNormalListActivity.LocalTopicGridView) contentView;
			v.load("技能详解", 1);
		}
	}
}
