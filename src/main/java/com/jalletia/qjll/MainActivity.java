/*
 * Sets up the main tab screen. It adds guide, clothes, news and video tabs, then whatever
 * AdPacketMainActivity.addAdTab puts on the builder, then a community tab whose Bundle carries
 * board settings and a partner form. setupTabs is called once, after every tab is on the builder.
 */
package com.jalletia.qjll;

import android.os.Bundle;

import com.jalletia.activity.MainTabHelper;
import com.jalletia.activity.MyMainTabActivity;
import com.jalletia.community.MyCommunityFeedListLoader;
import com.jalletia.community.MyCommunityMainSubActivity;
import com.jalletia.diy.SeekPartnerListActivity;
import com.jalletia.diy.SeekPartnerListLoadder;
import com.jalletia.game_about.AdPacketMainActivity;
import com.jalletia.qjll.cloth.ClothTypeActivity;
import com.jalletia.util.TabIcons;

public class MainActivity extends MyMainTabActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MainTabHelper.TabBuilder tab_initer = new MainTabHelper.TabBuilder();
		tab_initer.addTab(false, "宝典", TabIcons.guideIcon(this), GameDataTypeActivity.class,
				null);
		tab_initer.addTab(false, "衣库", TabIcons.clothIcon(this), ClothTypeActivity.class,
				null);
		tab_initer.addTab(false, "资讯", TabIcons.newsIcon(this), TopicTypeActivity.class,
				null);
		tab_initer.addTab(true, "视频", TabIcons.videoIcon(this), VideoTypeActivity.class, null);
		
		AdPacketMainActivity.addAdTab(tab_initer);
		// The partner form has four lines. The two contact lines pass an extra true flag, and the
		// QQ line is also typed NUM.
		SeekPartnerListActivity.PartnerTask partner_task = new SeekPartnerListActivity.PartnerTask(
				"hyyqm");
		partner_task.lines.addLine("微信号", false, true);
		partner_task.lines.addLine("QQ",
				false, true,
				SeekPartnerListLoadder.SeekPartnerLineAttr.SeekPartnerLineType.NUM);
		partner_task.lines.addLine("游戏昵称", false);
		partner_task.lines.addLine("我想说", false);
		partner_task.title = "玩家资料创建";
		
		Bundle bundle_community = MyCommunityMainSubActivity.createArgs("玩友圈",
				MyCommunityFeedListLoader.FeedFindType.FETCH,
				"qjll");
		// addBoards takes pairs of board title and board id, four pairs here, added to the same
		// Bundle after the partner board.
		MyCommunityMainSubActivity.addPartnerBoard(bundle_community, "水区",
				"奇迹暖暖助手_shuiqu", "送心", partner_task);
		MyCommunityMainSubActivity.addBoards(bundle_community, "有话来说",
				"qjll", "高分攻略",
				"qjll_gl", "不懂来问", "qjll_wd",
				"美图分享", "qjll_mt");
		
		tab_initer.addTab(true, "玩友圈",
				TabIcons.communityIcon(this),
				MyCommunityMainSubActivity.class,
				bundle_community);
		
		setupTabs(tab_initer);
	}
}
