package com.jalletia.qjll.game_data;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;

import java.util.ArrayList;

/**
 * Appends each row's id to the caller's list in cursor order. The raw list ends up holding
 * Integers.
 */
class StageContentIdCollector implements MyDBManager.RowCallback {
	final StageContentActvtivity activity;
	private final ArrayList ids;

	StageContentIdCollector(StageContentActvtivity activity, ArrayList ids) {
		this.activity = activity;
		this.ids = ids;
	}

	@Override
	public void onRow(Cursor c) {
		Integer id = MyDBManager.getInt(c, "id");
		ids.add(id);
	}
}
