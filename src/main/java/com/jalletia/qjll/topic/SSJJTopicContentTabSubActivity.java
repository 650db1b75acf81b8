package com.jalletia.qjll.topic;

import android.os.Bundle;

import com.jalletia.activity.ThemeHelper;

/**
 * Extends the SSJJTopicContentActivity in com.jalletia.topic.website, not the class of that name in
 * this package.
 */
public class SSJJTopicContentTabSubActivity extends
		com.jalletia.topic.website.SSJJTopicContentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme is applied before super.onCreate so it is in place when the base class builds
		// its views.
		ThemeHelper.applyTheme(this);
		super.onCreate(savedInstanceState);
		setTitleVisible(false);
		setTabMode(true);
	}
}
