package com.jalletia.topic;

import android.content.Context;
import android.net.Uri;

import com.jalletia.util.AppHelper;
import com.jalletia.util.R;

/** The gifts of a game ("ul.gifts li a" of R.string.gift_list_url); a tap opens the gift's page. */
public class GiftListView extends TopicListAdapter.LinkList {

	public GiftListView(Context context) {
		super(context, "ul.gifts li a");
	}

	/** Loads the gift list of this game. */
	public void setGameName(String name) {
		loadUrl(String.format(AppHelper.getString(R.string.gift_list_url), Uri.encode(name)));
	}
}
