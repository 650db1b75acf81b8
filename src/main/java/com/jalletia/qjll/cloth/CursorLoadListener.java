package com.jalletia.qjll.cloth;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;

/**
 * Passes the cursor from the database manager straight to the item, which reads its own columns.
 */
class CursorLoadListener implements MyDBManager.RowCallback {

	private final ClothTypeActivity.EquipmentItem loader;
	
	CursorLoadListener (ClothTypeActivity.EquipmentItem loader) {
		this.loader = loader;
	}
	
	@Override
	public void onRow(Cursor c) {
		this.loader.readCursor(c);
	}

}
