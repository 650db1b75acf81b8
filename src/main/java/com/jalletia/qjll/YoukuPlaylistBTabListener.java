package com.jalletia.qjll;

import android.view.View;

import com.jalletia.util.MyTabHost;
import com.jalletia.video_topic.YKVideoTopicListActivity;

class YoukuPlaylistBTabListener implements MyTabHost.OnTabChangeListener {
	final VideoTypeActivity activity;

	YoukuPlaylistBTabListener(VideoTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabChanged(View tabContent, int position, boolean firstTime) {
		// Loads only on the first selection. The tab content must be a VideoListAdapter.
		if (firstTime) {
			((YKVideoTopicListActivity.VideoListAdapter) tabContent)
					.loadUrl("http://www.youku.com/playlist_show/id_25920026.html?sf=10300");
		}
	}
}
