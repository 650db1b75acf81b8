/*
 * Fills a TopicGridView tab from one fixed page, loading it only the first time the tab is
 * selected.
 */
package com.jalletia.qjll;

import android.view.View;

import com.jalletia.video_topic.TopicGridView;
import com.jalletia.util.MyTabHost;

class TaozhuangTabListener implements MyTabHost.OnTabChangeListener {
	final TopicTypeActivity activity;

	TaozhuangTabListener(TopicTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabChanged(View tabContent, int position, boolean firstTime) {
		// A content view of any other type makes the cast throw.
		if (firstTime) {
			((TopicGridView) tabContent)
					.loadUrl("http://www.gamedog.cn/qjnn/taozhuang.html");
		}
	}
}
