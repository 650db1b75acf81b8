/*
 * Opens the local topic named by the clicked link's title within a fixed category. It then
 * dismisses and forgets the popup that JJCHelpClickListener stored on the activity.
 */
package com.jalletia.qjll.game_data;

import com.jalletia.dialog.LinkDialog;
import com.jalletia.topic.LocalTopicNormalContentActivity;

class JJCHelpItemListener implements LinkDialog.OnLinkClickListener {
	final JJCHelpClickListener parent;

	JJCHelpItemListener(JJCHelpClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onLinkClick(LinkDialog.Link linkItem) {
		LocalTopicNormalContentActivity.start(parent.activity, "JJC总攻略", linkItem.title, false);
		// popupWindow must still be set here, or dismiss throws NullPointerException.
		parent.activity.popupWindow.dismiss();
		parent.activity.popupWindow = null;
	}
}
