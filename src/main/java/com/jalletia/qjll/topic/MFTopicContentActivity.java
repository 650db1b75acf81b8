/*
 * Parses an article page into a TopicContent, with the pagination block appended to the body, and
 * registers an MFTopicUrlListener on creation; processHtml returns the HTML unchanged.
 */
package com.jalletia.qjll.topic;

import android.os.Bundle;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicResult.TopicContent;
import com.jalletia.util.HtmlParser;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class MFTopicContentActivity extends TopicContentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setUrlListener(new MFTopicUrlListener(this));
	}

	@Override
	public String processHtml(String html) {
		return html;
	}

	@Override
	public TopicContent parseContent(String html, int n) throws Exception {
		TopicContent tc = new TopicContent();
		Document document = new HtmlParser(html,true).parse();
		Element infoMain = document.select("div.publicTitle").first();
		// If the h1 or the date span is missing, the catch replaces the title with getTopicTitle()
		// and the date stays unset.
		try {
			tc.title = infoMain.select("h1").first().text();
			tc.date = infoMain.select("span:contains(时间)").first().text();
		} catch (Exception e) {
			tc.title = getTopicTitle();
		}
		Element body = document.select("div.article-conts").first();
		// Matches only the elements whose own text contains 魔方网QQ, not their ancestors.
		Elements qqLines = body.select(":containsOwn(魔方网QQ)");
		if(qqLines!=null)
			qqLines.remove();
		// The HTML of the first div.page-wrapper follows the body, so the page links stay in the
		// content; a missing wrapper makes this line throw.
		tc.content = body.html()+document.select("div.page-wrapper").first().html();
		return tc;
	}
}
