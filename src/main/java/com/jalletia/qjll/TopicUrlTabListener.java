/*
 * Loads a TopicListAdapter tab once, on its first selection, from a URL given at construction.
 */
package com.jalletia.qjll;

import android.view.View;

import com.jalletia.topic.TopicListAdapter;
import com.jalletia.util.MyTabHost;

class TopicUrlTabListener implements MyTabHost.OnTabChangeListener {
	final TopicTypeActivity activity;
	private final String url;

	TopicUrlTabListener(TopicTypeActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void onTabChanged(View tabContent, int position, boolean firstTime) {
		if (firstTime) {
			TopicListAdapter list = ((TopicListAdapter) tabContent);
			list.loadUrl(url);
			// The adapter may have no loader, so the fixed base URL is set only when one exists.
			if (list.getLoader() != null) {
				list.getLoader().setBaseUrl("http://qjnn.mofang.com/");
			}
		}
	}
}
