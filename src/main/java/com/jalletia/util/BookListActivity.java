package com.jalletia.util;

import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.topic.LocalTopicNormalListActivity;

/** Lists the local topics whose type is the page title; a tap opens the topic. */
public class BookListActivity extends MyPageActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LocalTopicNormalListActivity.LocalTopicGridView grid = new LocalTopicNormalListActivity.LocalTopicGridView(this);
		grid.load(getArgument(), 1);
		setContentView(grid);
	}
}
