package com.jalletia.util;

import android.content.Context;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** A WebView with JavaScript that offers each followed link to a UrlListener first. */
public class MyWebView extends WebView {

	public interface UrlListener {
		boolean onUrl(String url);
	}

	UrlListener urlListener;

	public MyWebView(Context context) {
		super(context);
		getSettings().setJavaScriptEnabled(true);
		setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				return urlListener != null && urlListener.onUrl(request.getUrl().toString());
			}
		});
	}

	/** The listener returns true when it handled the url itself. */
	public void setUrlListener(UrlListener listener) {
		urlListener = listener;
	}
}
