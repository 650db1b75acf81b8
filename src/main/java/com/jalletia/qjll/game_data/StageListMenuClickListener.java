/*
 * Shows the link list given at construction in a full-width popup under the activity header. Link
 * clicks go to StageListMenuItemListener.
 */
package com.jalletia.qjll.game_data;

import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.jalletia.dialog.LinkDialog;
import com.jalletia.util.AppHelper;

class StageListMenuClickListener implements View.OnClickListener {
	final StageListActivity activity;
	/**
	 * The same list is reused on every click, and each click builds a new dialog from it.
	 */
	private final LinkDialog.LinkListBuilder content;

	StageListMenuClickListener(StageListActivity activity, LinkDialog.LinkListBuilder content) {
		this.activity = activity;
		this.content = content;
	}

	@Override
	public void onClick(View v) {
		// The dialog takes the activity as its context, where the help listeners use the clicked
		// view's context.
		LinkDialog dialog = new LinkDialog(activity);
		dialog.setLinks(content, new StageListMenuItemListener(this));
		// The popup is kept on the activity.
		activity.popupWindow = AppHelper.createPopup(dialog, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		activity.popupWindow.showAsDropDown(activity.getHeaderView());
	}
}
