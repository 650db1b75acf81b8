/*
 * Opens in MFTopicContentActivity only .html URLs whose path starts with <digits>_<digits>, such
 * as 12_345.html or 12_345_2.html, and returns true for every URL.
 */
package com.jalletia.qjll.topic;

import com.jalletia.util.MyWebView;

class MFTopicUrlListener implements MyWebView.UrlListener {

	final MFTopicContentActivity activity;

	MFTopicUrlListener(MFTopicContentActivity a) {
		this.activity = a;
	}

	@Override
	public boolean onUrl(String url) {
		if (url.matches("http://qjnn.mofang.com/[\\d]+_[\\d]+[\\d\\D]*\\.html"))
			activity.openUrl(url);
		return true;
	}

}
