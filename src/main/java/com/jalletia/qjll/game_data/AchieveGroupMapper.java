/*
 * Reduces each cursor row to its achieve_group string. This matches the grouped query that the
 * filter listener issues, which returns only that column and an id.
 */
package com.jalletia.qjll.game_data;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyGridView;

class AchieveGroupMapper implements MyGridView.ItemMapper {
	final AchieveTypeActivity.AchieveListView gridView;

	AchieveGroupMapper(AchieveTypeActivity.AchieveListView gridView) {
		this.gridView = gridView;
	}

	@Override
	public Object map(Cursor itemCursor) {
		return MyDBManager.getString(itemCursor, "achieve_group");
	}
}
