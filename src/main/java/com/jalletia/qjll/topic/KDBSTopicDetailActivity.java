/*
 * Parses an article page, which processHtml first passes through the inherited cleanHtml, into a
 * TopicContent, and registers a KDBSTopicUrlListener on creation.
 */
package com.jalletia.qjll.topic;

import android.os.Bundle;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicResult.TopicContent;
import com.jalletia.util.HtmlParser;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class KDBSTopicDetailActivity extends TopicContentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setUrlListener(new KDBSTopicUrlListener(this));
	}

	@Override
	public String processHtml(String html) {
		return cleanHtml(html);
	}

	@Override
	public TopicContent parseContent(String html, int n) throws Exception {
		TopicContent tc=new TopicContent();
		Document document=new HtmlParser(html).parse();
		Element mainBlock=document.select("div[id=topic_common_main_v2]").first();
		// Only the title falls back to getTopicTitle(); the div.info lookup below is outside the
		// try, so a missing div.info throws.
		try {
			tc.title=mainBlock.select("h1").first().text();
		} catch (Exception e) {
			tc.title=getTopicTitle();
		}
		tc.date=KDBSTopicListAdapter.formatInfo(mainBlock.select("div.info").first().text());
		Element body=mainBlock.select("div.body").first();
		// Tables holding a cell with that colour and paragraphs containing 以上就是 are removed before
		// the HTML is read, so they never reach the content.
		body.select("table:has(td[bgcolor=#f58eab]), p:contains(以上就是)").remove();
		tc.content=body.html();
		return tc;
	}
}
