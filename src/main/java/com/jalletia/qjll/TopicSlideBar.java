/*
 * Auto-scrolling picture bar whose items are scraped from a page's slide list. parse turns each
 * list entry into a PicItem with a link, title and image. onItemClick passes that title and link
 * to MFTopicContentActivity as its start arguments.
 */
package com.jalletia.qjll;

import android.content.Context;
import android.os.Bundle;

import com.hj.qjll.zs.R;
import com.jalletia.auto_scroll_vp.AutoScrollPicBar;
import com.jalletia.qjll.topic.MFTopicContentActivity;
import com.jalletia.topic.TopicListAdapter;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.AppHelper;

import org.jsoup.nodes.Element;

import java.util.ArrayList;
import java.util.Iterator;

class TopicSlideBar extends AutoScrollPicBar {
	final TopicTypeActivity activity;

	TopicSlideBar(TopicTypeActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onItemClick(AutoScrollPicBar.PicItem item) {
		Bundle data = MFTopicContentActivity.createArgs(item.title);
		// The link goes under the key read from the R.string.url resource, next to the title
		// arguments from createArgs.
		data.putString(AppHelper.getString(R.string.url), item.linkUrl);
		AppHelper.startActivity(activity, MFTopicContentActivity.class, data);
	}

	@Override
	public ArrayList<AutoScrollPicBar.PicItem> parse(String url) throws Exception {
		ArrayList<AutoScrollPicBar.PicItem> list = new ArrayList<AutoScrollPicBar.PicItem>();
		HtmlParser parser = new HtmlParser(url, true);
		// Each li of the show_pic list directly inside the slideBox div becomes one item, in page
		// order. No matches give an empty list.
		for (Iterator<Element> iterator = parser.parse().select("div[id=slideBox] > ul[id=show_pic] > li").iterator(); iterator.hasNext();) {
			Element ele = iterator.next();
			AutoScrollPicBar.PicItem item = new AutoScrollPicBar.PicItem();
			list.add(item);
			Element link = ele.select("a").first();
			item.linkUrl = link.attr("href");
			item.title = link.attr("title");
			// The item is already in the list, so filling it after add still changes the returned
			// entry.
			item.imageUrl = TopicListAdapter.findImageUrl(ele);
		}
		return list;
	}
}
