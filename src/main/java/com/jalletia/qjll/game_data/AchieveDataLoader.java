/*
 * Builds one AchieveEntry per cursor row, appends it to the owning query's achieve list, and then
 * fills it from the row.
 */
package com.jalletia.qjll.game_data;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;

class AchieveDataLoader implements MyDBManager.RowCallback {
	private final AchieveTypeActivity.AchieveQuery owner;

	AchieveDataLoader(AchieveTypeActivity.AchieveQuery owner) {
		this.owner = owner;
	}

	@Override
	public void onRow(Cursor itemCursor) {
		AchieveTypeActivity.AchieveEntry info = new AchieveTypeActivity.AchieveEntry();
		owner.achieves.add(info);
		info.readCursor(itemCursor);
		// Each row overwrites this, so after a query the group holds the group of the last row
		// read.
		owner.group = info.group;
	}
}
