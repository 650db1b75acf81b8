package com.jalletia.qjll.game_data;

import android.view.View;

import com.jalletia.dialog.LinkDialog;
import com.jalletia.util.AppHelper;

/**
 * Opens the stage link dialog in a popup under the header.
 */
class StageListMenuClickListener implements android.view.View.OnClickListener {
	final StageListActivity activity;
	private final LinkDialog.LinkListBuilder content;

	StageListMenuClickListener(StageListActivity activity, LinkDialog.LinkListBuilder content) {
		this.activity = activity;
		this.content = content;
	}

	@Override
	public void onClick(View v) {
		LinkDialog dialog = new LinkDialog(activity);
		dialog.setLinks(content, new StageListMenuItemListener(this));
		// -1 and -2 are the values of MATCH_PARENT and WRAP_CONTENT. The popup is kept on the
		// activity.
		activity.popupWindow = AppHelper.createPopup(dialog, -1, -2);
		activity.popupWindow.showAsDropDown(activity.getHeaderView());
	}
}
