package com.jalletia.qjll.game_data;

import android.view.View;

import com.jalletia.util.MyTabHost;

/**
 * Each tab carries one topic id. The topic loads only when its tab is first selected, so 12 is
 * passed as "12".
 */
class StageContentTabListener implements MyTabHost.OnTabChangeListener {
	final StageContentActvtivity activity;
	private final Integer topicId;

	StageContentTabListener(StageContentActvtivity activity, Integer topicId) {
		this.activity = activity;
		this.topicId = topicId;
	}

	@Override
	public void onTabChanged(View contentView, int position, boolean firstTime) {
		if (firstTime) {
			StageContentActvtivity.StageContentView v = (StageContentActvtivity.StageContentView) contentView;
			v.loadTopic(String.valueOf(topicId));
		}
	}
}
