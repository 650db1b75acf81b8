/*
 * Opens in YXGTopicContentActivity only URLs like /qjnn/12/345_2.html, with digits and then digits
 * or underscores, and returns true for every URL.
 */
package com.jalletia.qjll.topic;

import com.jalletia.util.MyWebView;

class YXGTopicUrlListener implements MyWebView.UrlListener {

	final YXGTopicContentActivity activity;

	YXGTopicUrlListener(YXGTopicContentActivity a) {
		this.activity = a;
	}

	@Override
	public boolean onUrl(String url) {
		if(url.matches("http://www.gamedog.cn/qjnn/[\\d]+/[\\d_]+\\.html"))
			activity.openUrl(url);
		return true;
	}

}
