/*
 * Parses a fetched article page into a TopicContent, and on creation registers a
 * GQTopicUrlListener so that in-page links go through it; processHtml passes the HTML through
 * unchanged.
 */
package com.jalletia.qjll.topic;

import android.os.Bundle;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicResult.TopicContent;
import com.jalletia.util.HtmlParser;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class GQTopicContentActivity extends TopicContentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setUrlListener(new GQTopicUrlListener(this));
	}

	@Override
	public String processHtml(String html) {
		return html;
	}

	@Override
	public TopicContent parseContent(String html, int n) throws Exception {
		TopicContent tc = new TopicContent();
		Document document = new HtmlParser(html,true).parse();
		Element infoMain = document.select("div.info-main").first();
		// The title is assigned before the date, so a missing date span still reaches the catch,
		// which replaces the title with getTopicTitle() and leaves the date unset.
		try {
			tc.title = infoMain.select("h1").first().text();
			tc.date = infoMain.select("span:contains(时间)").first().text();
		} catch (Exception e) {
			tc.title = getTopicTitle();
		}
		Element body = document.select("div.info-main-c").first();
		// Tables inside the body are dropped before its HTML is taken as the content.
		Elements eTable = body.select("table");
		if(eTable!=null)
			eTable.remove();
		tc.content = body.html();
		return tc;
	}
}
