/*
 * Turns a cleaned article page into a TopicContent whose title is hidden and is taken from
 * getTopicTitle(); only the HTML of div.wz_text is kept.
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

public class SSJJTopicContentActivity extends TopicContentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleVisible(false);
		setUrlListener(new SSJJTopicUrlListener(this));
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
		// Paragraphs whose strong text contains 传送门 are removed as elements.
		Elements eWenzhang = body.select("p:has(strong:contains(传送门))");
		if(eWenzhang!=null)
			eWenzhang.remove();
		tc.content = body.html();
		// The two string cuts run in this order, each only when its marker occurs, so the second
		// one searches only what the first one left.
		if(tc.content.contains("猜你还想看"))
			tc.content = StringUtil.cutAt(tc.content, "猜你还想看");
		if(tc.content.contains("以上就是"))
			tc.content = StringUtil.cutAt(tc.content, "以上就是");
		return tc;
	}
}
