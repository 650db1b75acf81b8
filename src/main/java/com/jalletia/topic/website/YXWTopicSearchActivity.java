/*
 * Builds the result URL by filling the topic_search_url format string with the URL-encoded game
 * name, then the URL-encoded typed words, in that order.
 */
package com.jalletia.topic.website;

import android.net.Uri;

import com.jalletia.topic.TopicSearchActivity;
import com.jalletia.util.AppHelper;
import com.jalletia.util.R;

/** The guide search of the game site (R.string.topic_search_url). */
public class YXWTopicSearchActivity extends TopicSearchActivity {

	@Override
	protected String getSearchUrl(String gameName, String words) {
		return String.format(AppHelper.getString(R.string.topic_search_url), Uri.encode(gameName), Uri.encode(words));
	}
}
