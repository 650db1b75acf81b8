/*
 * Loads an article list page by page: each loadPage call parses every li in the first
 * ul.ty-mainList into a TopicListItem and keeps the next page's href in pageUrl for the following
 * call; a tap opens the item in MFTopicContentActivity.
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

public class MFTopicListAdapter extends TopicListAdapter {

	public MFTopicListAdapter(Context context) {
		super(context);
	}

	@Override
	public void onTopicClick(AdapterView<?> parent, View view, int position, long id) {
		TopicListItem listItem = (TopicListItem) getItemAt(position);
		Bundle b = MFTopicContentActivity
				.createArgs(listItem.title);
		b.putString(AppHelper.getString(R.string.url), listItem.url);
		AppHelper.startActivity(getContext(),
				MFTopicContentActivity.class, b);
	}
	public static final String baseUrl="http://qjnn.mofang.com";
	String pageUrl;

	@Override
	public Object loadPage(String url, int index) {
		// Only index 0 takes url; later calls reuse pageUrl from the previous call, so pages must
		// load strictly in order.
		if (index == 0) {
			pageUrl = url;
		}
		Document document = new HtmlParser(pageUrl,true).parse();
		Elements items = document.select("ul.ty-mainList").first().select("li");
		int count = items.size();
		List<TopicListItem> itemList = new ArrayList<TopicListItem>();
		for (int i = 0; i < count; i++) {
			itemList.add(parseItem(items.get(i)));
		}
		Element pageElement=document.select("a:contains(下一页)").first();
		// No link, or a link without href, ends paging; otherwise the href is stored as it stands,
		// with no baseUrl prefix.
		if(pageElement==null||!pageElement.hasAttr("href"))
			setLastPage();
		else
			pageUrl=pageElement.attr("href");
		return itemList;
	}

	TopicListItem parseItem(Element itemElement) {
		TopicListItem tli = new TopicListItem();
		Element eTitle = itemElement.select("h2 > a").first();
		tli.url = eTitle.attr("href");
		tli.title = eTitle.text();
		// Every item gets this same fixed image.
		tli.imageUrl = "http://ww2.sinaimg.cn/bmiddle/6d98ec79gw1ex2zdrn8b7j20m83i04k2.jpg";
		tli.summary = itemElement.select("p").get(0).text();
		try {
			// The date joins the first two spans with a full-width space; with fewer than two
			// spans, get(1) throws, the catch swallows it and the date stays unset.
			Elements es=itemElement.select("span");
			tli.date=String.format("%s　%s", es.get(0).text(), es.get(1).text());
		} catch (Exception e) {
			
		}
		return tli;
	}
}
