/*
 * Database row callback that passes each row's cursor to the readCursor of one equipment item.
 */
package com.jalletia.qjll.cloth;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;

class CursorLoadListener implements MyDBManager.RowCallback {

	private final ClothTypeActivity.EquipmentItem item;
	
	CursorLoadListener (ClothTypeActivity.EquipmentItem item) {
		this.item = item;
	}
	
	@Override
	public void onRow(Cursor c) {
		this.item.readCursor(c);
	}

}
