package com.jalletia.topic;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppHelper;
import com.jalletia.util.MyWebView;
import com.jalletia.util.R;

import java.util.concurrent.Callable;
import java.util.function.Consumer;

/** A web topic page: parseContent(url, 0) runs off the main thread and processHtml(content) is shown in a web view. */
public abstract class TopicContentActivity extends MyPageActivity {
	static final String EXTRA_CONTENT = "topic_content";
	MyWebView webView;
	String url, shownTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		webView = new MyWebView(this);
		setContentView(webView);
		url = getIntent().getStringExtra(AppHelper.getString(R.string.url));
		String content = getIntent().getStringExtra(EXTRA_CONTENT);
		if (content != null) {
			TopicResult.TopicContent tc = new TopicResult.TopicContent();
			tc.title = getTopicTitle();
			tc.content = content;
			show(tc);
			return;
		}
		addTitleButton(R.drawable.save, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SavedTopicListActivity.save(TopicContentActivity.this,
						shownTitle != null ? shownTitle : getTopicTitle(), url, TopicContentActivity.this.getClass().getName());
			}
		});
		openUrl(url);
	}

	public abstract String processHtml(String html);

	/** Parses page n of the topic at url. */
	public abstract TopicResult.TopicContent parseContent(String url, int n) throws Exception;

	/** Loads and shows the topic at url in this page. */
	public void openUrl(final String url) {
		this.url = url;
		AppHelper.runAsync(new Callable<TopicResult.TopicContent>() {
			@Override
			public TopicResult.TopicContent call() throws Exception {
				TopicResult.TopicContent tc = parseContent(url, 0);
				tc.content = processHtml(tc.content);
				return tc;
			}
		}, new Consumer<TopicResult.TopicContent>() {
			@Override
			public void accept(TopicResult.TopicContent tc) {
				if (tc != null) {
					shownTitle = tc.title;
					show(tc);
				}
			}
		});
	}

	void show(TopicResult.TopicContent tc) {
		webView.loadDataWithBaseURL(url, TopicResult.toHtml(tc), "text/html", "utf-8", null);
	}

	public void setUrlListener(MyWebView.UrlListener l) {
		webView.setUrlListener(l);
	}

	/** The page title the page was opened with. */
	public String getTopicTitle() {
		return getArgument();
	}

	/** html without its script and style elements. */
	public static String cleanHtml(String html) {
		return html.replaceAll("(?is)<(script|style)\\b[^>]*>.*?</\\1\\s*>", "");
	}

	public static void start(Context ctx, String title, String url, Class<?> cls) {
		Bundle b = createArgs(title);
		b.putString(AppHelper.getString(R.string.url), url);
		AppHelper.startActivity(ctx, cls, b);
	}

	/** Opens cls showing the given html content as is (nothing is fetched). */
	public static void start(Context ctx, String title, boolean flag, String url, String content, Class<?> cls) {
		Bundle b = createArgs(title);
		b.putString(AppHelper.getString(R.string.url), url);
		b.putString(EXTRA_CONTENT, content);
		AppHelper.startActivity(ctx, cls, b);
	}
}
