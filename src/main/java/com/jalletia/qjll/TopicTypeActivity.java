/*
 * Builds a news screen of six list tabs under a search bar. Two tabs are fed from site urls, three
 * have their own adapters and listeners, and one shows saved topics. The saved-topic adapter is
 * shared by its tab and that tab's listener. The search bar goes into the tab host before init
 * runs.
 */
package com.jalletia.qjll;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.hj.qjll.zs.R;
import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.topic.SavedTopicListActivity;
import com.jalletia.topic.TopicListAdapter;
import com.jalletia.topic.TopicSearchActivity;
import com.jalletia.topic.website.WendaTopicAdapter;
import com.jalletia.video_topic.TopicGridView;
import com.jalletia.topic.website.YXWTopicSearchActivity;
import com.jalletia.util.AppHelper;
import com.jalletia.util.MyEditText;
import com.jalletia.util.MyTabHost;

public class TopicTypeActivity extends MyMainSubActvity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// AppHelper.getString is static, so the game name can be read before super.onCreate. It is
		// used only for the search bar.
		final String game_name = AppHelper.getString(R.string.game_name);
		super.onCreate(savedInstanceState);
		MyTabHost.TabBuilder tab_initer = new MyTabHost.TabBuilder();
		addTopicTab(tab_initer, true, "综合",
				"http://www.gamedog.cn/qjnn/jingyan.html");
		addTopicTab(tab_initer, false, "新闻",
				"http://www.gamedog.cn/qjnn/news.html");

		tab_initer
				.addListTab(false, "套装", new TopicGridItem(this,
						this),
						new TaozhuangTabListener(this));
		tab_initer
				.addListTab(false, "竞技", new TopicGridView(
						this),
						new JingjichangTabListener(this));
		tab_initer.addListTab(false, "新手",
				new WendaTopicAdapter(this),
				new WendaTabListener(this));
		SavedTopicListActivity.SavedAdapter saved_adapter = new SavedTopicListActivity.SavedAdapter(
				this);
		tab_initer.addListTab(false, "收藏", saved_adapter,
				new SavedTopicTabListener(this, saved_adapter));

		MyEditText.SearchBar header = TopicSearchActivity
				.createSearchBar(
						this,
						"攻略搜索",
						game_name,
						null,
						YXWTopicSearchActivity.class);

		MyTabHost tab_host = new MyTabHost(this);
		// Index 1 makes the bar the tab host's second child, at full width and only as tall as its
		// content.
		tab_host.addView(header, 1, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		tab_host.init(tab_initer, 0);
		setContentView(tab_host);
		finishContentSetup(true);
	}

	void addTopicTab(MyTabHost.TabBuilder tab_initer,
			boolean withSlideBar, String title,
			String url) {
		// Pick the list parser that matches the site of the url; other sites get no tab
		TopicListAdapter adapter = null;
		if (url.contains("http://www.gamedog.cn/qjnn"))
			adapter = new com.jalletia.qjll.topic.YXGTopicListAdapter(
					this);
		else if (url.contains("http://qjnn.mofang.com"))
			adapter = new com.jalletia.qjll.topic.MFTopicListAdapter(
					this);
		else if (url.contains("http://gl.gao7.com"))
			adapter = new com.jalletia.qjll.topic.GQTopicListAdapter(
					this);
		else
			return;

		// Only the 综合 tab asks for a header. The second value is screen width times 15/32,
		// multiplied first so integer division loses less: 1080 px wide gives 16200 / 32 = 506.
		if (withSlideBar) {
			adapter.setHeaderView(new TopicSlideBar(this, this),
					AppHelper.getScreenWidth() * 15 / 32);
		}
		tab_initer.addListTab(false, title, adapter,
				new TopicUrlTabListener(this,
						url));
	}

}
