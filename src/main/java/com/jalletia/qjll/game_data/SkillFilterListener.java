/*
 * Turns the selected menu tags into a condition and appends it to a skill-table query. The skill
 * list is then reloaded with that query.
 */
package com.jalletia.qjll.game_data;

import android.widget.TextView;

import com.jalletia.util.AppHelper;
import com.jalletia.util.MyMenu;

import java.util.ArrayList;

class SkillFilterListener implements MyMenu.OnMenuChangedListener {
	final SkillTypeView view;

	SkillFilterListener(SkillTypeView view) {
		this.view = view;
	}

	@Override
	public void onMenuChanged(TextView menuItem, ArrayList<AppHelper.Tag> selectedTags) {
		String condition = MyMenu.buildCondition(selectedTags);
		// No space is inserted before the condition, so the output of buildCondition must supply
		// its own leading space.
		String sql = "select * from skill" + condition;
		view.skillListView.loadSkills(sql);
	}
}
