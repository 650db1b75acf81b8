/*
 * Tabbed page with a text-question list tab and a picture-question tab; the second tab loads a
 * fixed article in a topic content sub-activity. QAndAContentLoader parses an article page. It
 * keeps the body text minus one marker paragraph, cleans it, and appends the page navigation block
 * with its links made absolute against the base URL.
 */
package com.jalletia.qjll.game_data;

import android.content.Context;
import android.os.Bundle;

import com.hj.qjll.zs.R;
import com.jalletia.activity.MyPageTabActivity;
import com.jalletia.activity.PageTabs;
import com.jalletia.qjll.topic.SSJJTopicContentTabSubActivity;
import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicDetailView;
import com.jalletia.topic.TopicListAdapter;
import com.jalletia.topic.TopicResult;
import com.jalletia.util.AppHelper;
import com.jalletia.util.HtmlParser;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class QAndAActivity extends MyPageTabActivity {

	class QAndAContentLoader extends TopicDetailView {
	
		String baseUrl;
		
		public QAndAContentLoader(Context context) {
			super(context);
		}
		
		@Override
		public TopicResult.TopicContent parseContent(String bottomUrl, int page) throws Exception {
			baseUrl = TopicListAdapter.getBaseUrl(bottomUrl);
			TopicResult.TopicContent content = new TopicResult.TopicContent();
			HtmlParser parser = new HtmlParser(bottomUrl);
			Document document = parser.parse();
			Element body = document.select("div.wz_text").first();
			// Removes the first paragraph whose bold font text contains the marker string; when
			// none matches, the body is left untouched.
			Element target = body.select("p:has(font:has(strong:contains(传送门)))").first();
			if (target != null)
				target.remove();
			Element bottom = document.select("div.page").first();
			// Every href=" in the navigation block gets baseUrl inserted after the quote. For
			// example, href="x_2.html" becomes href="<baseUrl>x_2.html".
			content.content = TopicContentActivity.cleanHtml(body.html()) + bottom.html().replace("href=\"", "href=\"" + baseUrl);
			return content;
		}
		
	}
	
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	PageTabs.PageList tabs = new PageTabs.PageList();
    	tabs.addPage(false, "文字题", QAndATextListActivity.class);
    	Bundle arg = new Bundle();
    	arg.putString(AppHelper.getString(R.string.url), "http://news.4399.com/gonglue/qjnn/xinde/m/578700.html");
    	tabs.addPage(false, "图形题", SSJJTopicContentTabSubActivity.class, arg);
    	this.setPages(tabs);
    }
	
}
