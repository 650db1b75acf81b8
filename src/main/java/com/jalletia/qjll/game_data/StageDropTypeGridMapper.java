/*
 * Converts each stage_drop row into a DropInfo through its fromCursor factory, supplying the items
 * of the drop-type grid.
 */
package com.jalletia.qjll.game_data;

import android.database.Cursor;

import com.jalletia.util.MyGridView;

class StageDropTypeGridMapper implements MyGridView.ItemMapper {
	final StageDropTypeActivity.StageDropListView view;

	StageDropTypeGridMapper(StageDropTypeActivity.StageDropListView view) {
		this.view = view;
	}

	@Override
	public Object map(Cursor cursor) {
		return StageDropTypeActivity.DropInfo.fromCursor(cursor);
	}
}
