/*
 * Loads a text-only article list page by page: each loadPage call parses every li in the first
 * div.newslefttingty into a TopicListItem and keeps the next page's URL in pageUrl for the
 * following call; a tap opens the item in YXGTopicContentActivity.
 */
package com.jalletia.qjll.topic;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.hj.qjll.zs.R;
import com.jalletia.topic.TopicListAdapter;
import com.jalletia.util.AppHelper;
import com.jalletia.util.HtmlParser;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class YXGTopicListAdapter extends TopicListAdapter {

	public YXGTopicListAdapter(Context context) {
		super(context);
		// Items show no image, and parseItem never sets imageUrl.
		setTextOnly(true);
	}

	@Override
	public void onTopicClick(AdapterView<?> parent, View view, int position, long id) {
		TopicListItem listItem = (TopicListItem) getItemAt(position);
		Bundle b = YXGTopicContentActivity
				.createArgs(listItem.title);
		b.putString(AppHelper.getString(R.string.url), listItem.url);
		AppHelper.startActivity(getContext(),
				YXGTopicContentActivity.class, b);
	}
	public static final String baseUrl="http://www.gamedog.cn/qjnn";
	String pageUrl;

	@Override
	public Object loadPage(String url, int index) {
		// Only index 0 takes url; later calls reuse pageUrl from the previous call, so pages must
		// load in order.
		if (index == 0) {
			pageUrl = url;
		}
		Document document = new HtmlParser(pageUrl).parse();
		Elements items = document.select("div.newslefttingty").first().select("ul > li");
		int count = items.size();
		List<TopicListItem> itemList = new ArrayList<TopicListItem>();
		for (int i = 0; i < count; i++) {
			itemList.add(parseItem(items.get(i)));
		}
		Element pageElement=document.select("a:contains(下一页)").first();
		// A next href is joined to baseUrl with a slash, so 2.html gives baseUrl/2.html; without
		// one, this page is marked as the last.
		if(pageElement!=null&&pageElement.hasAttr("href"))
			pageUrl=String.format("%s/%s", baseUrl, pageElement.attr("href"));
		else
			setLastPage();
		return itemList;
	}

	TopicListItem parseItem(Element itemElement) {
		TopicListItem tli = new TopicListItem();
		Element eTitle = itemElement.select("a").first();
		tli.url = eTitle.attr("href");
		tli.title = eTitle.text();
		tli.date=itemElement.select("span.newstime").first().text();
		return tli;
	}
}
