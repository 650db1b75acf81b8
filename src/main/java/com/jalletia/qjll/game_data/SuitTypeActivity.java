/*
 * Shows suit topics in a three-column grid filled by downloading and parsing a listing page.
 * Clicking a suit looks up a locally stored article by its title and opens it, or falls back to
 * the web page when no article is stored. SuitContentLoader writes the lookup result into the list
 * view's content field, which onTopicClick clears first and then reads. A menu container variant
 * wires a type menu to SuitTypeMenuRefresher, which reloads the same page.
 */
package com.jalletia.qjll.game_data;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.LinearLayout;

import com.hj.qjll.zs.R;
import com.jalletia.activity.MyPageActivity;
import com.jalletia.qjll.topic.MFTopicContentActivity;
import com.jalletia.qjll.topic.SSJJTopicContentActivity;
import com.jalletia.topic.TopicListAdapter.TopicListItem;
import com.jalletia.util.AppHelper;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.ImageTextGridView;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyMenu;
import com.jalletia.util.MyMenuContainer;
import com.jalletia.util.StringUtil;
import com.jalletia.video_topic.TopicGridView;

import org.jsoup.nodes.Element;

import java.util.ArrayList;

public class SuitTypeActivity extends MyPageActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SuitTypeListView listView = new SuitTypeListView(this);
		listView.setColumnCount(3);
		listView.loadUrl("http://news.4399.com/gonglue/qjnn/taozhuang/");
		setContentView(listView);
	}

	class SuitTypeMenuView extends MyMenuContainer {
		String menuKey;
		SuitTypeListView listView;

		public SuitTypeMenuView(Context context) {
			super(context);
			ArrayList<MyMenu.MenuGroup> menus = new ArrayList<MyMenu.MenuGroup>();
			menus.add(null);
			MyMenu.MenuGroup typeMenu = new MyMenu.MenuGroup("\u7c7b\u578b", "type");
			typeMenu.addItems("\u4e03\u5927\u56fd\u7eaa");
			typeMenu.addItems("\u5341\u4e8c\u6708\u5267\u56e2");
			typeMenu.addItems("\u4e8c\u5341\u56db\u8282\u6c14");
			typeMenu.addItems("\u8282\u65e5\u76db\u5178");
			typeMenu.addItems("\u6ee1\u5929\u7e41\u661f");
			typeMenu.addItems("\u68a6\u604b\u5947\u8ff9");
			typeMenu.addItems((String) null);
			menus.add(typeMenu);
			// This list view belongs to the menu container and is the one SuitTypeMenuRefresher
			// reloads.
			listView = new SuitTypeListView(getContext());
			initMenu(listView, menus, new SuitTypeMenuRefresher(this));
		}
	}

	public class SuitTypeListView extends TopicGridView {
		int itemWidth = AppHelper.getDimen(R.dimen.dp80);
		/**
		 * The height starts from a 128:197 width-to-height ratio before scaleHeight adjusts it.
		 * For example, if dp80 resolves to 160 px, 160*197/128 gives 246 by integer division.
		 */
		int itemHeight = ImageTextGridView.scaleHeight(itemWidth, itemWidth * 197 / 128);
		int titleHeight = AppHelper.getDimen(R.dimen.dp50);
		/**
		 * SuitContentLoader sets this during onTopicClick. An empty value means the title has no
		 * local article.
		 */
		String content;

		public SuitTypeListView(Context context) {
			super(context);
		}

		@Override
		public void onTopicClick(int position, TopicListItem listItem) {
			// Reset before the query, so the article from a previous click is not reused when this
			// title has no row.
			content = "";
			String groupTitle = listItem.title;
			// The title goes through MyDBManager.quote before it is placed in the query.
			String sql = "select content from local_topic where type = \"TZJS\" and title = "
					+ MyDBManager.quote(groupTitle);
			// content is read right after this call returns, so this relies on the callback
			// running within the call.
			MyDBManager.query(sql, new SuitContentLoader(this));
			// Without a local copy the article is opened from the web page
			if (StringUtil.isEmpty(content)) {
				SSJJTopicContentActivity.start(getContext(), listItem.title, listItem.url, SSJJTopicContentActivity.class);
			}
			else {
				MFTopicContentActivity.start(getContext(), listItem.title, false, "", content,
						MFTopicContentActivity.class);
			}
		}

		@Override
		public void initViewHolder(ViewHolder holder) {
			// Views are reset before sizing. Then the title gets a fixed height and brown 14sp
			// text, and the image gets the computed item size.
			holder.resetViews();
			holder.getTitleView().setLayoutParams(
					new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, titleHeight));
			holder.getTitleView().setTextColor(AppHelper.getColor(R.color.brown));
			holder.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			holder.getImageView().setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemHeight));
		}

		/**
		 * One item per li under ul#daquan_list. numsPerPage is not used, and no match yields an
		 * empty list. setLoadFinished runs in both cases.
		 */
		@Override
		public Object parseTopics(String urlText, int numsPerPage) {
			ArrayList<TopicListItem> items = new ArrayList<TopicListItem>();
			HtmlParser parser = new HtmlParser(urlText);
			String selector = "ul[id=daquan_list] > li";
			for (Element node : parser.parse().select(selector)) {
				TopicListItem listItem = new TopicListItem();
				items.add(listItem);
				listItem.imageUrl = PXSListActivity.getCoverUrl(node);
				// first() returns null when an li has no anchor, and the next line would then
				// throw NullPointerException.
				Element anchor = node.select("a").first();
				listItem.title = anchor.text();
				listItem.url = anchor.attr("href");
			}
			setLoadFinished();
			return items;
		}
	}
}
