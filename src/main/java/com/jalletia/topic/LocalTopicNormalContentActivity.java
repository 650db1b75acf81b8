/*
 * Looks up the content column of the local_topic row that matches the type extra and the page
 * argument as title, and renders it as HTML in a web view. start packs the title and type into the
 * launch arguments.
 */
package com.jalletia.topic;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppHelper;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyWebView;
import com.jalletia.util.R;

/** Shows the content of the local_topic row with a given type and title. */
public class LocalTopicNormalContentActivity extends MyPageActivity {

	public static void start(Context ctx, String topicType, String title, boolean flag) {
		AppHelper.startActivity(ctx, LocalTopicNormalContentActivity.class, createArgs(title, topicType));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String type = getIntent().getStringExtra(AppHelper.getString(R.string.type));
		final StringBuilder content = new StringBuilder();
		MyDBManager.query("select content from local_topic where type = ? and title = ?", new String[] { type, getArgument() },
				new MyDBManager.RowCallback() {
					@Override
					public void onRow(Cursor c) {
						// Only the first matching row is used. With no match the builder stays
						// empty and the web view shows a blank page.
						if (c.isFirst())
							content.append(MyDBManager.getString(c, "content"));
					}
				});
		MyWebView webView = new MyWebView(this);
		// A null base URL leaves relative links in the stored HTML without a base to resolve
		// against.
		webView.loadDataWithBaseURL(null, content.toString(), "text/html", "utf-8", null);
		setContentView(webView);
	}
}
