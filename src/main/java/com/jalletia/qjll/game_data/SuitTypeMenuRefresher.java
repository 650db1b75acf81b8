/*
 * Ignores which tags were selected. It reloads the menu's list view in three columns from the same
 * fixed listing page that the activity uses.
 */
package com.jalletia.qjll.game_data;

import android.widget.TextView;

import com.jalletia.util.AppHelper;
import com.jalletia.util.MyMenu;

import java.util.ArrayList;

class SuitTypeMenuRefresher implements MyMenu.OnMenuChangedListener {
	final SuitTypeActivity.SuitTypeMenuView menu;

	SuitTypeMenuRefresher(SuitTypeActivity.SuitTypeMenuView menu) {
		this.menu = menu;
	}

	@Override
	public void onMenuChanged(TextView menuItem, ArrayList<AppHelper.Tag> selectedTags) {
		// The column count is set again before each reload.
		menu.listView.setColumnCount(3);
		menu.listView.loadUrl("http://news.4399.com/gonglue/qjnn/taozhuang/");
	}
}
