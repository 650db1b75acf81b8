/*
 * Applies the checked attribute styles when the popup's confirm button is pressed. More than two
 * checked choices only shows a toast and leaves the popup open. Otherwise the popup is dismissed,
 * up to two style ids go into the activity's two selected-style fields, and the filter panel
 * reruns its query.
 */
package com.jalletia.qjll.cloth;

import android.view.View;
import android.view.View.OnClickListener;

import com.jalletia.util.MultipleChoiceView;
import com.jalletia.util.ToastUtil;

import java.util.ArrayList;

class ConfirmChoiceClickListener implements OnClickListener {

	private final ClothTypeActivity.EquipmentSearchPanel filter;
	
	private final MultipleChoiceView choiceView;
	
	final AttributePopupClickListener owner;
	
	ConfirmChoiceClickListener(AttributePopupClickListener owner, MultipleChoiceView choiceView, ClothTypeActivity.EquipmentSearchPanel filter) {
		this.owner = owner;
		this.choiceView = choiceView;
		this.filter = filter;
	}
	
	@Override
	public void onClick(View v) {
		ArrayList<MultipleChoiceView.Choice> checked = this.choiceView.getCheckedChoices();
		if (checked.size() > 2) {
			ToastUtil.show(v.getContext(), "最多只能选择2个属性哦!");
		} else {
			this.owner.activity.popup.dismiss();
			this.owner.activity.popup = null;
			// Both fields reset to 0 first, so fewer choices clear the unused slots. For example,
			// a single checked choice with index 3 sets A to styles[3].id and leaves B at 0, and
			// no choice leaves both at 0.
			this.owner.activity.selectedStyleA = this.owner.activity.selectedStyleB = 0;
			if (checked.size() > 0) {
				this.owner.activity.selectedStyleA = ClothTypeActivity.AttrStat.styles[checked.get(0).index].id;
			}
			if (checked.size() > 1) {
				this.owner.activity.selectedStyleB = ClothTypeActivity.AttrStat.styles[checked.get(1).index].id;
			}
			// The query runs only after both style fields are set, so buildQuery sees the new
			// selection.
			this.filter.list.query(this.filter.buildQuery());
		}
	}

}
