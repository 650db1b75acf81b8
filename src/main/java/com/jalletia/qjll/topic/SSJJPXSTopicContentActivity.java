/*
 * Turns a cleaned article page into a TopicContent whose title is hidden and is taken from
 * getTopicTitle() rather than from the page; only the HTML of div.wz_text is kept.
 */
package com.jalletia.qjll.topic;

import android.os.Bundle;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicResult.TopicContent;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.StringUtil;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class SSJJPXSTopicContentActivity extends TopicContentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleVisible(false);
		setUrlListener(new SSJJPXSTopicUrlListener(this));
	}

	@Override
	public String processHtml(String html) {
		return cleanHtml(html);
	}

	@Override
	public TopicContent parseContent(String html, int n) throws Exception {
		TopicContent tc = new TopicContent();
		Document document = new HtmlParser(html).parse();
		tc.title = getTopicTitle();
		Element body = document.select("div.wz_text").first();
		// Paragraphs whose strong text contains 往期主题汇 are removed as elements before the HTML is
		// read.
		Elements eWenzhang = body.select("p:has(strong:contains(往期主题汇))");
		if(eWenzhang!=null)
			eWenzhang.remove();
		tc.content = body.html();
		// cutAt runs only when 传送门 occurs, and it works on the serialized HTML rather than on
		// elements.
		if(tc.content.contains("传送门"))
			tc.content = StringUtil.cutAt(tc.content, "传送门");
		return tc;
	}
}
