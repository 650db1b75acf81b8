/*
 * Handles a link picked from the stage menu. An entry that carries data opens that data as a URL
 * in the web view, and an entry without data opens the drop list screen.
 */
package com.jalletia.qjll.game_data;

import com.jalletia.dialog.LinkDialog;
import com.jalletia.util.AppHelper;
import com.jalletia.util.MyWebViewActivity;

class StageListMenuItemListener implements LinkDialog.OnLinkClickListener {
	final StageListMenuClickListener parent;

	StageListMenuItemListener(StageListMenuClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onLinkClick(LinkDialog.Link linkItem) {
		if (linkItem.data != null) {
			// Non-null data must be a String, or this cast throws ClassCastException.
			String url = (String) linkItem.data;
			MyWebViewActivity.start(parent.activity, linkItem.title, url);
		}
		else {
			AppHelper.startActivity(parent.activity, StageDropListActivity.class, null);
		}
	}
}
