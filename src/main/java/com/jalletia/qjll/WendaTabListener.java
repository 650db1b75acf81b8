package com.jalletia.qjll;

import android.view.View;

import com.jalletia.topic.website.WebTopicListView;
import com.jalletia.util.MyTabHost;

class WendaTabListener implements MyTabHost.OnTabChangeListener {
	final TopicTypeActivity activity;

	WendaTabListener(TopicTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabChanged(View tabContent, int position, boolean firstTime) {
		// Loads only on the first selection. The tab content must be a WebTopicListView.
		if (firstTime) {
			((WebTopicListView) tabContent)
					.loadUrl("http://www.18183.com/qjnn/wenda/");
		}
	}
}
