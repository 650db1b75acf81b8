/*
 * Registered by SSJJTopicContentActivity; onUrl opens nothing and returns true for every URL.
 */
package com.jalletia.qjll.topic;

import com.jalletia.util.MyWebView;

class SSJJTopicUrlListener implements MyWebView.UrlListener {

	final SSJJTopicContentActivity activity;

	SSJJTopicUrlListener(SSJJTopicContentActivity a) {
		this.activity = a;
	}

	@Override
	public boolean onUrl(String url) {
		return true;
	}

}
