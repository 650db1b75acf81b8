package com.jalletia.qjll;

import android.view.View;

import com.jalletia.util.MyTabHost;
import com.jalletia.video_topic.YKVideoTopicListActivity;

class YoukuPlaylistATabListener implements MyTabHost.OnTabChangeListener {
	final VideoTypeActivity activity;

	YoukuPlaylistATabListener(VideoTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabChanged(View tabContent, int position, boolean firstTime) {
		// Loads only on the first selection. The tab content must be a VideoListAdapter.
		if (firstTime) {
			((YKVideoTopicListActivity.VideoListAdapter) tabContent)
					.loadUrl("http://www.youku.com/playlist_show/id_25814120.html?sf=10101");
		}
	}
}
