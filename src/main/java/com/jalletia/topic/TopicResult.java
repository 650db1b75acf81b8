package com.jalletia.topic;

import android.text.TextUtils;

/** The result of parsing one topic page. */
public class TopicResult {

	public static class TopicContent {
		public String title, date, content = "";
	}

	/** The page shown for tc: title, date, then the content html. */
	static String toHtml(TopicContent tc) {
		StringBuilder sb = new StringBuilder();
		if (!TextUtils.isEmpty(tc.title))
			sb.append("<h3>").append(TextUtils.htmlEncode(tc.title)).append("</h3>");
		if (!TextUtils.isEmpty(tc.date))
			sb.append("<p style=\"color:gray\">").append(TextUtils.htmlEncode(tc.date)).append("</p>");
		return sb.append(tc.content == null ? "" : tc.content).toString();
	}
}
