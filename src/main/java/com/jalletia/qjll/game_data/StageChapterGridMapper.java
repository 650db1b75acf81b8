/*
 * Converts each stage_type cursor row into a ChapterInfo through its fromCursor factory, supplying
 * the items a ChapterGridView displays.
 */
package com.jalletia.qjll.game_data;

import android.database.Cursor;

import com.jalletia.util.MyGridView;

class StageChapterGridMapper implements MyGridView.ItemMapper {
	final StageCharpterActivity.ChapterGridView view;

	StageChapterGridMapper(StageCharpterActivity.ChapterGridView view) {
		this.view = view;
	}

	@Override
	public Object map(Cursor cursor) {
		return StageCharpterActivity.ChapterInfo.fromCursor(cursor);
	}
}
