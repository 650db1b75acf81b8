package com.jalletia.topic;

import android.content.Context;
import android.widget.LinearLayout;

import com.jalletia.util.AppHelper;
import com.jalletia.util.MyWebView;

/** Shows one topic: parseContent(id, 0) runs off the main thread, then its title, date and content are shown. */
public class TopicDetailView extends LinearLayout {
	final MyWebView webView;

	public TopicDetailView(Context context) {
		super(context);
		webView = new MyWebView(context);
		addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void loadTopic(String id) {
		AppHelper.runAsync(() -> parseContent(id, 0), tc -> {
			if (tc != null)
				webView.loadDataWithBaseURL(null, TopicResult.toHtml(tc), "text/html", "utf-8", null);
		});
	}

	/** The topic with this id (or url); subclasses override it. */
	public TopicResult.TopicContent parseContent(String s, int page) throws Exception {
		return new TopicResult.TopicContent();
	}
}
