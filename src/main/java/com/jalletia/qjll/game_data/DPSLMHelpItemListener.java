/*
 * Opens the local topic whose title matches the clicked link under a fixed category, then
 * dismisses the activity's popup.
 */
package com.jalletia.qjll.game_data;

import com.jalletia.dialog.LinkDialog;
import com.jalletia.topic.LocalTopicNormalContentActivity;

class DPSLMHelpItemListener implements LinkDialog.OnLinkClickListener {
	final DPSLMHelpClickListener parent;

	DPSLMHelpItemListener(DPSLMHelpClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onLinkClick(LinkDialog.Link linkItem) {
		LocalTopicNormalContentActivity.start(parent.activity, "搭配师联盟汇总", linkItem.title, false);
		parent.activity.popupWindow.dismiss();
		// Clearing the field leaves the activity holding no reference to a dismissed popup.
		parent.activity.popupWindow = null;
	}
}
