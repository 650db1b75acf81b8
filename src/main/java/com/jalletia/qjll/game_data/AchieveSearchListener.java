/*
 * Forwards the typed text straight to the container's list view with true as the second argument,
 * where the filter path passes a built SQL string with false.
 */
package com.jalletia.qjll.game_data;

import com.jalletia.util.MyEditText;

class AchieveSearchListener implements MyEditText.OnSearchListener {
	final AchieveTypeActivity.AchieveMenuContainer searchView;

	AchieveSearchListener(AchieveTypeActivity.AchieveMenuContainer searchView) {
		this.searchView = searchView;
	}

	@Override
	public void onSearch(String toSearch) {
		searchView.listView.search(toSearch, true);
	}
}
