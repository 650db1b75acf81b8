/*
 * Registered by SSJJPXSTopicContentActivity; onUrl opens nothing and returns true for every URL.
 */
package com.jalletia.qjll.topic;

import com.jalletia.util.MyWebView;

class SSJJPXSTopicUrlListener implements MyWebView.UrlListener {

	final SSJJPXSTopicContentActivity activity;

	SSJJPXSTopicUrlListener(SSJJPXSTopicContentActivity a) {
		this.activity = a;
	}

	@Override
	public boolean onUrl(String url) {
		return true;
	}

}
