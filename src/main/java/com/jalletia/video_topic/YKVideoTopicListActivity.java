package com.jalletia.video_topic;

import android.content.Context;

import com.jalletia.topic.TopicListAdapter;
import com.jalletia.util.HtmlParser;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.util.ArrayList;

/** Holds the Youku video list. */
public class YKVideoTopicListActivity {

	/** A paged list of the videos of a Youku album or playlist page. */
	public static class VideoListAdapter extends TopicListAdapter {
		String pageUrl;

		public VideoListAdapter(Context context) {
			super(context);
		}

		/** Page 0 reads url; later pages follow the next link of the previous page. */
		@Override
		public Object loadPage(String url, int index) {
			if (index == 0) {
				pageUrl = url;
			}
			ArrayList<TopicListItem> list = new ArrayList<TopicListItem>();
			Document doc = new HtmlParser(pageUrl).parse();
			doc.setBaseUri(pageUrl);
			for (Element v : doc.select("div.v")) {
				Element a = v.select("div.v-link a[href]").first();
				if (a == null) {
					continue;
				}
				TopicListItem item = new TopicListItem();
				item.url = a.absUrl("href");
				item.title = a.attr("title").isEmpty() ? a.text() : a.attr("title");
				item.imageUrl = findImageUrl(v);
				list.add(item);
			}
			Element next = doc.select("a.next[href], li.next a[href]").first();
			if (next != null) {
				pageUrl = next.absUrl("href");
			} else {
				setLastPage();
			}
			return list;
		}
	}
}
