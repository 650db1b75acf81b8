/*
 * Parses an article page into a TopicContent and registers a YXGTopicUrlListener on creation;
 * processHtml returns the HTML unchanged.
 */
package com.jalletia.qjll.topic;

import android.os.Bundle;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicResult.TopicContent;
import com.jalletia.util.HtmlParser;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class YXGTopicContentActivity extends TopicContentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setUrlListener(new YXGTopicUrlListener(this));
	}

	@Override
	public String processHtml(String html) {
		return html;
	}

	@Override
	public TopicContent parseContent(String html, int n) throws Exception {
		TopicContent tc = new TopicContent();
		Document document = new HtmlParser(html,true).parse();
		Element infoMain = document.select("div.wen").first();
		// A missing h1 or a missing div.newsa > span date sends control to the catch, which
		// replaces the title with getTopicTitle() and leaves the date unset.
		try {
			tc.title = infoMain.select("h1").first().text();
			tc.date = infoMain.select("div.newsa > span").first().text();
		} catch (Exception e) {
			tc.title = getTopicTitle();
		}
		Element body = document.select("div.news_neirong").first();
		// Tables with any descendant whose text contains 18183 are removed before the body HTML
		// becomes the content.
		Elements eAd=body.select("table:has(:contains(18183))");
		if(eAd!=null)
			eAd.remove();
		tc.content = body.html();
		return tc;
	}
}
