/*
 * Opens in KDBSTopicDetailActivity only URLs ending in /qjnn/<digits>/, with the trailing slash
 * required, and returns true for every URL.
 */
package com.jalletia.qjll.topic;

import com.jalletia.util.MyWebView;

class KDBSTopicUrlListener implements MyWebView.UrlListener {

	final KDBSTopicDetailActivity activity;

	KDBSTopicUrlListener(KDBSTopicDetailActivity a) {
		this.activity = a;
	}

	@Override
	public boolean onUrl(String url) {
		if (url.matches("http://www.ptbus.com/qjnn/[\\d]+/"))
			activity.openUrl(url);
		return true;
	}

}
