/*
 * Shows two list tabs in a tab host that opens on the first tab. The first holds a local topic
 * grid for skill details and the second a SkillTypeView, each with its own tab listener.
 */
package com.jalletia.qjll.game_data;

import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.topic.LocalTopicNormalListActivity;
import com.jalletia.util.MyTabHost;

public class SkillTypeActivity extends MyPageActivity {

	@Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	MyTabHost.TabBuilder tabs = new MyTabHost.TabBuilder();
		tabs.addListTab(false, "技能详解", new LocalTopicNormalListActivity.LocalTopicGridView(this), new SkillDetailTabListener(this));
		tabs.addListTab(false, "技能图鉴", new SkillTypeView(this), new SkillViewTabListener(this));
		MyTabHost tabHost = new MyTabHost(this);
		tabHost.init(tabs, 0);
		this.setContentView(tabHost);
    }

}
