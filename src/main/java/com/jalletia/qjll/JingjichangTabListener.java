/*
 * Fills a TopicGridView tab from one fixed page.
 */
package com.jalletia.qjll;

import android.view.View;

import com.jalletia.video_topic.TopicGridView;
import com.jalletia.util.MyTabHost;

class JingjichangTabListener implements MyTabHost.OnTabChangeListener {
	final TopicTypeActivity activity;

	JingjichangTabListener(TopicTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabChanged(View tabContent, int position, boolean firstTime) {
		// Loads only on the first selection, so later visits keep the loaded grid. The content
		// must be a TopicGridView or the cast throws.
		if (firstTime) {
			((TopicGridView) tabContent)
					.loadUrl("http://www.gamedog.cn/qjnn/jingjichang.html");
		}
	}
}
