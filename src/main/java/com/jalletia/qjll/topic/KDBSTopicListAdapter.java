/*
 * Loads an article list page by page: each loadPage call parses every div.item under
 * div#topic_common_main_v2 into a TopicListItem and keeps the next-page href in pageUrl for the
 * following call. formatInfo also formats dates for KDBSTopicDetailActivity, which a tap opens.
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

public class KDBSTopicListAdapter extends TopicListAdapter {

	public KDBSTopicListAdapter(Context context) {
		super(context);
	}

	@Override
	public void onTopicClick(AdapterView<?> parent, View view, int position, long id) {
		TopicListItem listItem=(TopicListItem) getItemAt(position);
		Bundle b=KDBSTopicDetailActivity.createArgs(listItem.title);
		b.putString(AppHelper.getString(R.string.url), listItem.url);
		AppHelper.startActivity(getContext(), KDBSTopicDetailActivity.class, b);
	}
	public static final String baseUrl="http://www.ptbus.com/qjnn";
	String pageUrl;

	@Override
	public Object loadPage(String url, int index) {
		// Index 0 takes url; later calls reuse the pageUrl saved by the previous call, so pages
		// must load in order.
		if(index==0)
			pageUrl=url;
		Document document=new HtmlParser(pageUrl).parse();
		Elements items=document.select("div[id=topic_common_main_v2]").first().select("div.item");
		int count=items.size();
		List<TopicListItem> itemList=new ArrayList<TopicListItem>();
		for(int i=0; i<count; i++){
			itemList.add(parseItem(items.get(i)));
		}
		// A next-page link's href is stored as it stands, without baseUrl; no link marks the last
		// page.
		Element pageElement=document.select("a:contains(下一页)").first();
		if(pageElement==null)
			setLastPage();
		else
			pageUrl=pageElement.attr("href");
		return itemList;
	}

	TopicListItem parseItem(Element itemElement){
		TopicListItem tli=new TopicListItem();
		Element eTitle=itemElement.select("h2 > a").first();
		tli.url=eTitle.attr("href");
		tli.title=eTitle.text();
		tli.imageUrl=itemElement.select("img").first().attr("src");
		tli.summary=itemElement.select("p").first().text();
		tli.date=formatInfo(itemElement.select("p.info").first().text());
		return tli;
	}
	public static String formatInfo(String s){
		try {
			String[] parts=s.split("　");
			s=String.format("%s　　%s", parts[0], parts[1]);
		} catch (Exception e) {}
		return s;
	}
}
