/*
 * Keeps saved topic pages as one JSON array string under a single key in private shared
 * preferences. save reads the whole array, appends one object, writes it back and shows a toast.
 * SavedAdapter rebuilds its rows from that array on refresh; on a tap it loads the stored page
 * class by name and opens it through TopicContentActivity.start.
 */
package com.jalletia.topic;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.util.ToastUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The saved topics: a JSON array of {title, url, page} in the SharedPreferences "saved_topics". */
public final class SavedTopicListActivity {
	static final String PREFS = "saved_topics", KEY = "topics";

	static JSONArray read(Context ctx) {
		try {
			// A missing key reads as "[]". Stored text that fails to parse also gives an empty
			// array, so the next save overwrites it with a one-entry array.
			return new JSONArray(prefs(ctx).getString(KEY, "[]"));
		} catch (JSONException e) {
			return new JSONArray();
		}
	}

	/** Saves a topic page: its title, url and page class name. */
	static void save(Context ctx, String title, String url, String page) {
		JSONArray topics = read(ctx);
		try {
			topics.put(new JSONObject().put("title", title).put("url", url).put("page", page));
		} catch (JSONException e) {
			return;
		}
		// The full array is rewritten each time, and saving the same page twice keeps two entries.
		prefs(ctx).edit().putString(KEY, topics.toString()).apply();
		ToastUtil.show(ctx, "收藏成功");
	}

	static SharedPreferences prefs(Context ctx) {
		return ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	/** The list of saved topics; a tap opens the saved page. */
	public static class SavedAdapter extends TopicListAdapter {
		/**
		 * Kept from the last refresh so that onTopicClick reads the page class at the same index
		 * as the tapped row.
		 */
		JSONArray topics = new JSONArray();

		public SavedAdapter(Context context) {
			super(context);
			setTextOnly(true);
		}

		public void refresh() {
			topics = read(getContext());
			ArrayList<TopicListItem> list = new ArrayList<TopicListItem>();
			for (int i = 0; i < topics.length(); i++) {
				TopicListItem item = new TopicListItem();
				item.title = topics.optJSONObject(i).optString("title");
				item.url = topics.optJSONObject(i).optString("url");
				list.add(item);
			}
			showItems(list);
		}

		@Override
		public Object loadPage(String url, int index) {
			return null;
		}

		@Override
		public void onTopicClick(AdapterView<?> parent, View view, int position, long id) {
			TopicListItem item = (TopicListItem) getItemAt(position);
			try {
				// position counts header rows, so subtracting getHeaderViewsCount() gives the
				// array index; with one header, position 1 is entry 0.
				Class<?> page = Class.forName(topics.optJSONObject(position - getHeaderViewsCount()).optString("page"));
				TopicContentActivity.start(getContext(), item.title, item.url, page);
			} catch (ClassNotFoundException e) {
				ToastUtil.show(getContext(), "页面不存在");
			}
		}
	}
}
