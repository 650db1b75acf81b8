/*
 * Grid item mapper that creates a fresh SpecialStageInfo for each cursor row. It has the info fill
 * itself from the cursor and returns it as the grid item.
 */
package com.jalletia.qjll.game_data;

import android.database.Cursor;

import com.jalletia.util.MyGridView;

class SpecialStageGridMapper implements MyGridView.ItemMapper {
	final SpecialStageListActivity.SpecialStageListView view;

	SpecialStageGridMapper(SpecialStageListActivity.SpecialStageListView view) {
		this.view = view;
	}

	@Override
	public Object map(Cursor cursor) {
		SpecialStageListActivity.SpecialStageInfo item = new SpecialStageListActivity.SpecialStageInfo();
		item.readCursor(cursor);
		return item;
	}
}
