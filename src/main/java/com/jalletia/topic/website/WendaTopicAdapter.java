package com.jalletia.topic.website;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.topic.TopicListAdapter;
import com.jalletia.util.MyWebViewActivity;

/** The questions of the wenda page ("ul.wenda li a"); a tap opens the question's page. */
public class WendaTopicAdapter extends TopicListAdapter {

	public WendaTopicAdapter(Context context) {
		super(context);
		setTextOnly(true);
	}

	@Override
	public Object loadPage(String url, int index) {
		setLastPage();
		return parseLinks(url, "ul.wenda li a");
	}

	@Override
	public void onTopicClick(AdapterView<?> parent, View view, int position, long id) {
		TopicListItem item = (TopicListItem) getItemAt(position);
		MyWebViewActivity.start(getContext(), item.title, item.url);
	}
}
