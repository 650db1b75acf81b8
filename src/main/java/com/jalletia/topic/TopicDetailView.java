package com.jalletia.topic;

import android.content.Context;
import android.widget.LinearLayout;

import com.jalletia.util.AppHelper;
import com.jalletia.util.MyWebView;

import java.util.concurrent.Callable;
import java.util.function.Consumer;

/** Shows one topic: parseContent(id, 0) runs off the main thread, then its title, date and content are shown. */
public class TopicDetailView extends LinearLayout {
	final MyWebView webView;

	public TopicDetailView(Context context) {
		super(context);
		webView = new MyWebView(context);
		addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void loadTopic(final String id) {
		AppHelper.runAsync(new Callable<TopicResult.TopicContent>() {
			@Override
			public TopicResult.TopicContent call() throws Exception {
				return parseContent(id, 0);
			}
		}, new Consumer<TopicResult.TopicContent>() {
			@Override
			public void accept(TopicResult.TopicContent tc) {
				if (tc != null)
					webView.loadDataWithBaseURL(null, TopicResult.toHtml(tc), "text/html", "utf-8", null);
			}
		});
	}

	/** The topic with this id (or url); subclasses override it. */
	public TopicResult.TopicContent parseContent(String s, int page) throws Exception {
		return new TopicResult.TopicContent();
	}
}
