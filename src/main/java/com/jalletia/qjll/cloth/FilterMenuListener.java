/*
 * Rebuilds the filter panel's condition string from the selected menu tags and reruns the list
 * query. A tag keyed "type" becomes an equality on the type column with its value quoted. A tag
 * whose key contains the attribute label text is parsed by EquipmentItem.parseAttr into a column
 * and grade.
 */
package com.jalletia.qjll.cloth;

import android.widget.TextView;

import com.jalletia.util.AppHelper;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyMenu;

import java.util.ArrayList;

class FilterMenuListener implements MyMenu.OnMenuChangedListener {

	final ClothTypeActivity.EquipmentSearchPanel filter;
	
	FilterMenuListener(ClothTypeActivity.EquipmentSearchPanel filter) {
		this.filter = filter;
	}

	@Override
	public void onMenuChanged(TextView menuItem, ArrayList<AppHelper.Tag> selectedTags) {
		this.filter.keyword = "";
		boolean firstCondition = true;
		for (AppHelper.Tag condition : selectedTags) {
			// Conditions are joined with " and ". For example, a type tag then an attribute tag
			// gives type = <quoted value> and <key> = <grade>.
			if (!firstCondition) {
				this.filter.keyword += " and ";
			}
			if (condition.key.equals("type")) {
				this.filter.keyword += "type = " + MyDBManager.quote(condition.value);
				firstCondition = false;
			} else if (condition.key.contains("属性")) {
				ClothTypeActivity.AttrQuery attr = ClothTypeActivity.EquipmentItem.parseAttr(condition.value);
				this.filter.keyword += String.format("%s = %s", attr.key, attr.grade);
			}
			firstCondition = false;
		}
		// buildQuery reads the keyword assembled above, so it must run after the loop.
		this.filter.list.query(this.filter.buildQuery());
	}

}
