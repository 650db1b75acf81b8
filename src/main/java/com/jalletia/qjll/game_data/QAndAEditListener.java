/*
 * Passes the entered text, together with a fixed page address, to the search view's loader.
 */
package com.jalletia.qjll.game_data;

import com.jalletia.util.MyEditText;

class QAndAEditListener implements MyEditText.OnSearchListener {
	final QAndATextListActivity.QAndASearchView view;

	QAndAEditListener(QAndATextListActivity.QAndASearchView view) {
		this.view = view;
	}

	@Override
	public void onSearch(String text) {
		String url = "http://news.4399.com/gonglue/qjnn/xinde/m/578445.html";
		view.loader.search(url, text);
	}
}
