/*
 * Loads an article list page by page: each loadPage call parses every li in the first div.m-box
 * into a TopicListItem and saves the next page's URL in pageUrl for the following call; a tap
 * opens the item in GQTopicContentActivity.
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

public class GQTopicListAdapter extends TopicListAdapter {

	public GQTopicListAdapter(Context context) {
		super(context);
	}

	@Override
	public void onTopicClick(AdapterView<?> parent, View view, int position, long id) {
		TopicListItem listItem = (TopicListItem) getItemAt(position);
		Bundle b = GQTopicContentActivity
				.createArgs(listItem.title);
		b.putString(AppHelper.getString(R.string.url), listItem.url);
		AppHelper.startActivity(getContext(),
				GQTopicContentActivity.class, b);
	}
	public static final String baseUrl="http://gl.gao7.com";
	String pageUrl;

	@Override
	public Object loadPage(String url, int index) {
		// Only index 0 takes url; later calls ignore it and reuse the pageUrl left by the previous
		// call, so pages must load in order starting at 0.
		if (index == 0) {
			pageUrl = url;
		}
		Document document = new HtmlParser(pageUrl,true).parse();
		Elements items = document.select("div.m-box").first().select("ul > li");
		int count = items.size();
		List<TopicListItem> itemList = new ArrayList<TopicListItem>();
		for (int i = 0; i < count; i++) {
			itemList.add(parseItem(items.get(i)));
		}
		Element pageElement=document.select("a:contains(下一页)").first();
		// The next href is joined to baseUrl with a slash, so href p2.shtm gives baseUrl/p2.shtm;
		// no link, or a link without href, marks this page as the last.
		if(pageElement!=null&&pageElement.hasAttr("href"))
			pageUrl=String.format("%s/%s", baseUrl, pageElement.attr("href"));
		else
			setLastPage();
		return itemList;
	}

	TopicListItem parseItem(Element itemElement) {
		TopicListItem tli = new TopicListItem();
		Element eTitle = itemElement.select("h3 > a").first();
		// Item URLs are baseUrl plus the raw href, with no slash added.
		tli.url = baseUrl + eTitle.attr("href");
		tli.title = eTitle.text();
		tli.imageUrl = findImageUrl(itemElement);
		tli.summary = itemElement.select("p").last().text();
		tli.date = itemElement.select("span:contains(时间)").first().text();
		return tli;
	}
}
