package com.jalletia.topic;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.util.AppHelper;
import com.jalletia.util.MyWebViewActivity;
import com.jalletia.util.R;

/** The gifts of a game ("ul.gifts li a" of R.string.gift_list_url); a tap opens the gift's page. */
public class GiftListView extends TopicListAdapter {

	public GiftListView(Context context) {
		super(context);
		setTextOnly(true);
	}

	/** Loads the gift list of this game. */
	public void setGameName(String name) {
		loadUrl(String.format(AppHelper.getString(R.string.gift_list_url), Uri.encode(name)));
	}

	@Override
	public Object loadPage(String url, int index) {
		setLastPage();
		return parseLinks(url, "ul.gifts li a");
	}

	@Override
	public void onTopicClick(AdapterView<?> parent, View view, int position, long id) {
		TopicListItem item = (TopicListItem) getItemAt(position);
		MyWebViewActivity.start(getContext(), item.title, item.url);
	}
}
