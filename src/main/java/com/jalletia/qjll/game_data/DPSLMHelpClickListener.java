/*
 * On click, builds a two-entry link list with no attached data. It shows the list in a full-width
 * popup dropped below the activity header and stores the popup on the activity.
 */
package com.jalletia.qjll.game_data;

import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.jalletia.dialog.LinkDialog;
import com.jalletia.util.AppHelper;

class DPSLMHelpClickListener implements View.OnClickListener {
	final DPSLMListActivity activity;

	DPSLMHelpClickListener(DPSLMListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		LinkDialog.LinkListBuilder builder = new LinkDialog.LinkListBuilder();
		builder.add("搭配师联盟玩法介绍", null);
		builder.add("联盟委托注意事项", null);
		LinkDialog dialog = new LinkDialog(v.getContext());
		dialog.setLinks(builder, new DPSLMHelpItemListener(this));
		// DPSLMHelpItemListener reads this field to dismiss the popup after a link is chosen.
		activity.popupWindow = AppHelper.createPopup(dialog, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		activity.popupWindow.showAsDropDown(activity.getHeaderView());
	}
}
