package com.jalletia.qjll;

import android.view.View;

import com.jalletia.util.MyTabHost;
import com.jalletia.video_topic.YKVideoTopicListActivity;

class YoukuAlbumTabListener implements MyTabHost.OnTabChangeListener {
	final VideoTypeActivity activity;

	YoukuAlbumTabListener(VideoTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabChanged(View tabContent, int position, boolean firstTime) {
		// Loads only on the first selection. The tab content must be a VideoListAdapter.
		if (firstTime) {
			((YKVideoTopicListActivity.VideoListAdapter) tabContent)
					.loadUrl("http://list.youku.com/albumlist/show/id_26790366.html?sf=10100&spm=a2h0k.8191403.0.0");
		}
	}
}
