package com.jalletia.qjll.game_data;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;

import java.util.ArrayList;

/**
 * Appends each row's id to the caller's list in cursor order.
 */
class StageContentIdCollector implements MyDBManager.RowCallback {
	final StageContentActvtivity activity;
	private final ArrayList<Integer> ids;

	StageContentIdCollector(StageContentActvtivity activity, ArrayList<Integer> ids) {
		this.activity = activity;
		this.ids = ids;
	}

	@Override
	public void onRow(Cursor c) {
		ids.add(MyDBManager.getInt(c, "id"));
	}
}
