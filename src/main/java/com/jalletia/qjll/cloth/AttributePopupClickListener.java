/*
 * Builds and shows a drop-down popup of attribute styles on click. Each entry of the activity's
 * static style table becomes one choice, pre-checked when the activity reports that style id as
 * selected. A confirm button below the grid goes to ConfirmChoiceClickListener. The popup is
 * stored on the activity so that handler can dismiss it.
 */
package com.jalletia.qjll.cloth;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;

import com.jalletia.util.AppHelper;
import com.jalletia.util.BtnAdd;
import com.jalletia.util.MultipleChoiceView;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;

import java.util.ArrayList;

class AttributePopupClickListener implements OnClickListener {

	private final ClothTypeActivity.EquipmentSearchPanel filter;
	
	final ClothTypeActivity activity;
	
	AttributePopupClickListener(ClothTypeActivity activity, ClothTypeActivity.EquipmentSearchPanel filter) {
		this.activity = activity;
		this.filter = filter;
	}

	@Override
	public void onClick(View v) {
		ArrayList<MultipleChoiceView.Choice> data = new ArrayList<MultipleChoiceView.Choice>();
		for (int i = 0; i < ClothTypeActivity.AttrStat.styles.length; i++) {
			ClothTypeActivity.StyleOption option = ClothTypeActivity.AttrStat.styles[i];
			// The stored value is the array index i, not the style id. The confirm handler looks
			// up styles[index] with it to recover the id.
			data.add(new MultipleChoiceView.Choice(option.name, null, this.activity.isSelected(option.id), i));
		}
		MultipleChoiceView view = new MultipleChoiceView(v.getContext());
		view.setChoices(data, 4, new AttributeChoiceListener(this));
		
		BtnAdd confirmBtn = new BtnAdd(v.getContext());
		confirmBtn.setIcon(R.drawable.yes_arrow);
		confirmBtn.setLabel("确定");
		// The confirm handler receives this listener to reach the activity, the choice view to
		// read what is checked, and the filter to rerun the query.
		confirmBtn.setOnClickListener(new ConfirmChoiceClickListener(this, view, this.filter));
		
		MyLinearLayout container = new MyLinearLayout(v.getContext());
		container.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		container.addView(confirmBtn, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		// The popup width matches the header view so it drops flush beneath it. The reference is
		// kept on the activity because the confirm handler dismisses it and clears it to null.
		this.activity.popup = AppHelper.createPopup(container, this.activity.getHeaderView().getWidth(), LayoutParams.WRAP_CONTENT);
		this.activity.popup.showAsDropDown(this.activity.getHeaderView());
	}

}
