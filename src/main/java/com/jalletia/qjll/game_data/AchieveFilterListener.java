/*
 * Turns the selected filter menu labels into numeric codes and builds a where-condition from the
 * tags. It then reruns a grouped query on the achieve table through the container's list view.
 */
package com.jalletia.qjll.game_data;

import android.widget.TextView;

import com.jalletia.util.AppHelper;
import com.jalletia.util.MyMenu;

import java.util.ArrayList;

class AchieveFilterListener implements MyMenu.OnMenuChangedListener {
	final AchieveTypeActivity.AchieveMenuContainer filterView;

	AchieveFilterListener(AchieveTypeActivity.AchieveMenuContainer filterView) {
		this.filterView = filterView;
	}

	@Override
	public void onMenuChanged(TextView menuItem, ArrayList<AppHelper.Tag> selectedTags) {
		// Menu labels are replaced by the numeric codes stored in the achieve table
		for (AppHelper.Tag tag : selectedTags) {
			// A label with no listed match keeps its text unchanged and goes into the condition as
			// it is.
			if (tag.key.equals("achieve_type")) {
				if (tag.value.equals("我的成长")) {
					tag.value = "1";
				}
				else if (tag.value.equals("服装收集")) {
					tag.value = "2";
				}
				else if (tag.value.equals("暖暖旅程")) {
					tag.value = "3";
				}
				else if (tag.value.equals("竞技搭配")) {
					tag.value = "4";
				}
			}
			else if (tag.key.equals("reward_type")) {
				if (tag.value.equals("钻石")) {
					tag.value = "1";
				}
				else if (tag.value.equals("金币")) {
					tag.value = "2";
				}
				else if (tag.value.equals("衣服")) {
					tag.value = "3";
				}
			}
		}
		// The condition is kept on the activity as well as spliced into the query below.
		filterView.activity.searchKeyword = MyMenu.buildCondition(selectedTags);
		// Each achieve group yields one row, keyed by its smallest id. Ordering by that id lists
		// the groups in the order their first achieve appears.
		String sql = "select min(id) as my_id, achieve_group from achieve " + filterView.activity.searchKeyword
				+ " group by achieve_group order by my_id";
		// The second argument is false here, while the keyword search passes true with raw text.
		filterView.listView.search(sql, false);
	}
}
