/*
 * Fills the video screen from SKVideoTypeActivity with a game name read from resources and three
 * list tabs, each given a new VideoListAdapter and its own listener class.
 */
package com.jalletia.qjll;

import com.hj.qjll.zs.R;
import com.jalletia.util.AppHelper;
import com.jalletia.util.MyTabHost;
import com.jalletia.video_topic.SKVideoTypeActivity;
import com.jalletia.video_topic.YKVideoTopicListActivity;

public class VideoTypeActivity extends SKVideoTypeActivity {
	@Override
	public String getGameName() {
		return AppHelper.getString(R.string.game_name);
	}

	@Override
	public void addVideoTabs(MyTabHost.TabBuilder tab_initer) {
		tab_initer
				.addListTab(false, "解说",
						new YKVideoTopicListActivity.VideoListAdapter(
								this),
						new YoukuAlbumTabListener(this));
		// No adapter is shared between tabs; each one gets a separate instance.
		tab_initer.addListTab(false, "Ｓ通关", new YKVideoTopicListActivity.VideoListAdapter(
				this),
				new YoukuPlaylistATabListener(this));
		tab_initer.addListTab(false, "其它", new YKVideoTopicListActivity.VideoListAdapter(
				this), new YoukuPlaylistBTabListener(this));
	}
}
