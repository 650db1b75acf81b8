/*
 * Converts each row of the skill query into a SkillTypeInfo through its fromCursor factory, giving
 * the items the skill grid shows.
 */
package com.jalletia.qjll.game_data;

import android.database.Cursor;

import com.jalletia.util.MyGridView;

class SkillGridMapper implements MyGridView.ItemMapper {
	final SkillTypeView.SkillListView view;

	SkillGridMapper(SkillTypeView.SkillListView view) {
		this.view = view;
	}

	@Override
	public Object map(Cursor cursor) {
		return SkillTypeView.SkillTypeInfo.fromCursor(cursor);
	}
}
