/*
 * Builds a condition from the selected drop-type menu tags and reloads the menu's drop list with a
 * stage_drop query.
 */
package com.jalletia.qjll.game_data;

import android.widget.TextView;

import com.jalletia.util.AppHelper;
import com.jalletia.util.MyMenu;

import java.util.ArrayList;

class StageDropFilterListener implements MyMenu.OnMenuChangedListener {
	final StageDropTypeActivity.DropTypeMenu view;

	StageDropFilterListener(StageDropTypeActivity.DropTypeMenu view) {
		this.view = view;
	}

	@Override
	public void onMenuChanged(TextView menuItem, ArrayList<AppHelper.Tag> selectedTags) {
		String condition = MyMenu.buildCondition(selectedTags);
		// As in the skill filter, the condition follows the table name with no separating space.
		String sql = "select * from stage_drop" + condition;
		view.dropListView.loadData(sql);
	}
}
