package com.jalletia.video_topic;

import android.os.Bundle;

import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.util.MyTabHost;

/** The video main tab: the subclass names the game and adds the video list tabs. */
public abstract class SKVideoTypeActivity extends MyMainSubActvity {
	public abstract String getGameName();

	public abstract void addVideoTabs(MyTabHost.TabBuilder tabs);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getGameName());
		MyTabHost.TabBuilder builder = new MyTabHost.TabBuilder();
		addVideoTabs(builder);
		MyTabHost host = new MyTabHost(this);
		host.init(builder, 0);
		setContentView(host);
		finishContentSetup(true);
	}
}
