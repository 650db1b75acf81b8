/*
 * Maps each grid row to the value of its id column, so grid items carry ids rather than whole
 * rows.
 */
package com.jalletia.qjll.cloth;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyGridView;

class GridIdMapper implements MyGridView.ItemMapper {
	
	final ClothTypeActivity.EquipmentListView gridView;
	
	GridIdMapper(ClothTypeActivity.EquipmentListView gridView) {
		this.gridView = gridView;
	}
	
	@Override
	public Object map(Cursor cursor) {
		return MyDBManager.getValue(cursor, "id");
	}

}
