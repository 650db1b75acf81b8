/*
 * Opens in GQTopicContentActivity only URLs of the form detail-<digits>.shtm on the list site, and
 * returns true for every URL.
 */
package com.jalletia.qjll.topic;

import com.jalletia.util.MyWebView;

class GQTopicUrlListener implements MyWebView.UrlListener {

	final GQTopicContentActivity activity;

	GQTopicUrlListener(GQTopicContentActivity a) {
		this.activity = a;
	}

	@Override
	public boolean onUrl(String url) {
		if (url.matches("http://gl.gao7.com/sy/qj/detail-[0-9]*\\.shtm"))
			activity.openUrl(url);
		return true;
	}

}
