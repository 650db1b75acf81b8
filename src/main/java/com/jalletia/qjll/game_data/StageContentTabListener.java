package com.jalletia.qjll.game_data;

import android.view.View;

import com.jalletia.util.MyTabHost;

/**
 * Each tab carries one stage id. The stage loads only when its tab is selected, so 12 is passed as
 * "12".
 */
class StageContentTabListener implements MyTabHost.OnTabChangeListener {
	final StageContentActvtivity activity;
	private final Integer value;

	StageContentTabListener(StageContentActvtivity activity, Integer value) {
		this.activity = activity;
		this.value = value;
	}

	@Override
	public void onTabChanged(View contentView, int position, boolean selected) {
		if (selected) {
			StageContentActvtivity.StageContentView v = (StageContentActvtivity.StageContentView) contentView;
			v.loadTopic(String.valueOf(value));
		}
	}
}
