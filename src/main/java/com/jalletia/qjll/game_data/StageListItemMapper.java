/*
 * Builds one icon-text item for each cursor row from its name and type columns. Every item uses
 * the same stage drawable, and the held view is not needed to build it.
 */
package com.jalletia.qjll.game_data;

import android.database.Cursor;

import com.hj.qjll.zs.R;
import com.jalletia.util.IconTextListView;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyGridView;

class StageListItemMapper implements MyGridView.ItemMapper {
	final StageListActivity.StageListView view;

	StageListItemMapper(StageListActivity.StageListView view) {
		this.view = view;
	}

	@Override
	public Object map(Cursor cursor) {
		String name = MyDBManager.getString(cursor, "name");
		String type = MyDBManager.getString(cursor, "type");
		return new IconTextListView.Item(name, R.drawable.guanka, type);
	}
}
