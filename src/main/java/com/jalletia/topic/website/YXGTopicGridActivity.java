package com.jalletia.topic.website;

import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppHelper;
import com.jalletia.util.R;
import com.jalletia.video_topic.TopicGridView;

/** A page showing the topic grid of the url under R.string.url. */
public class YXGTopicGridActivity extends MyPageActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TopicGridView grid = createGridView();
		setContentView(grid);
		grid.loadUrl(getIntent().getStringExtra(AppHelper.getString(R.string.url)));
	}

	/** The grid this page shows; subclasses return their own. */
	protected TopicGridView createGridView() {
		return new TopicGridView(this);
	}
}
