/*
 * Copies each row's content column into the list view's content field. With several rows the last
 * one wins, and with none the field keeps its earlier value.
 */
package com.jalletia.qjll.game_data;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;

class SuitContentLoader implements MyDBManager.RowCallback {
	final SuitTypeActivity.SuitTypeListView listView;

	SuitContentLoader(SuitTypeActivity.SuitTypeListView listView) {
		this.listView = listView;
	}

	@Override
	public void onRow(Cursor cursor) {
		listView.content = MyDBManager.getString(cursor, "content");
	}
}
