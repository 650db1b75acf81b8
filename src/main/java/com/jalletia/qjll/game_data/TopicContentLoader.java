/*
 * Writes the content column of each row into the TopicContent supplied at construction. The last
 * row read sets the final value, and with no rows the content is left as it was.
 */
package com.jalletia.qjll.game_data;

import android.database.Cursor;

import com.jalletia.topic.TopicResult;
import com.jalletia.util.MyDBManager;

class TopicContentLoader implements MyDBManager.RowCallback {
	final StageContentActvtivity.StageContentView holder;
	private final TopicResult.TopicContent item;

	TopicContentLoader(StageContentActvtivity.StageContentView holder, TopicResult.TopicContent item) {
		this.holder = holder;
		this.item = item;
	}

	@Override
	public void onRow(Cursor cursor) {
		item.content = MyDBManager.getString(cursor, "content");
	}
}
