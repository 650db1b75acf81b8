/*
 * Starts and shows a full-screen MyWebView. start puts the title in via createArgs and stores the
 * url under the R.string.url key. onCreate reads the url back under that same key and loads it, so
 * the two keys must stay the same.
 */
package com.jalletia.util;

import android.content.Context;
import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;

/** Shows the page title over a web page; the url comes under R.string.url. */
public class MyWebViewActivity extends MyPageActivity {

	public static void start(Context context, String title, String url) {
		Bundle args = createArgs(title);
		args.putString(AppHelper.getString(R.string.url), url);
		AppHelper.startActivity(context, MyWebViewActivity.class, args);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyWebView webView = new MyWebView(this);
		setContentView(webView);
		webView.loadUrl(getIntent().getStringExtra(getString(R.string.url)));
	}
}
