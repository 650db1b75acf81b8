package com.jalletia.qjll;

import android.view.View;

import com.jalletia.topic.website.WendaTopicAdapter;
import com.jalletia.util.MyTabHost;

class WendaTabListener implements MyTabHost.OnTabChangeListener {
	final TopicTypeActivity activity;

	WendaTabListener(TopicTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabChanged(View tabContent, int position, boolean firstTime) {
		// Loads only on the first selection. The tab content must be a WendaTopicAdapter.
		if (firstTime) {
			((WendaTopicAdapter) tabContent)
					.loadUrl("http://www.18183.com/qjnn/wenda/");
		}
	}
}
