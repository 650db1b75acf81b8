/*
 * Maps each local_topic row to an icon-text item holding that row's title and content columns.
 */
package com.jalletia.qjll.game_data;

import android.database.Cursor;

import com.hj.qjll.zs.R;
import com.jalletia.util.IconTextListView;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyGridView;

class StageDropItemMapper implements MyGridView.ItemMapper {
	final StageDropListActivity.DropListView view;

	StageDropItemMapper(StageDropListActivity.DropListView view) {
		this.view = view;
	}

	@Override
	public Object map(Cursor cursor) {
		IconTextListView.Item item = new IconTextListView.Item();
		item.title = MyDBManager.getString(cursor, "title");
		// Every row shares the same drawable, and no icon column is read from the cursor.
		item.iconId = R.drawable.diaoluo;
		item.content = MyDBManager.getString(cursor, "content");
		return item;
	}
}
