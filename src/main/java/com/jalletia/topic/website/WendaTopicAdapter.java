package com.jalletia.topic.website;

import android.content.Context;

import com.jalletia.topic.TopicListAdapter;

/** The questions of the wenda page ("ul.wenda li a"); a tap opens the question's page. */
public class WendaTopicAdapter extends TopicListAdapter.LinkList {

	public WendaTopicAdapter(Context context) {
		super(context, "ul.wenda li a");
	}
}
