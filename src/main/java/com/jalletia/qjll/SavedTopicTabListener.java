/*
 * Refreshes the saved-topic adapter whenever its tab is selected.
 */
package com.jalletia.qjll;

import android.view.View;

import com.jalletia.topic.SavedTopicListActivity;
import com.jalletia.util.MyTabHost;

class SavedTopicTabListener implements MyTabHost.OnTabChangeListener {
	final TopicTypeActivity activity;
	private final SavedTopicListActivity.SavedAdapter topicList;

	SavedTopicTabListener(TopicTypeActivity activity, SavedTopicListActivity.SavedAdapter topicList) {
		this.activity = activity;
		this.topicList = topicList;
	}

	@Override
	public void onTabChanged(View tabContent, int position, boolean firstTime) {
		// This ignores firstTime and refreshes on every selection, unlike the load-once tabs, so
		// topics saved since the last visit appear.
		topicList.refresh();
	}
}
