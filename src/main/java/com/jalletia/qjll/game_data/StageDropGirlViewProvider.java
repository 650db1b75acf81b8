/*
 * Each time the page is built, creates a new drop list view tied to the activity and loads it with
 * local topics of one drop type.
 */
package com.jalletia.qjll.game_data;

import android.view.View;

import com.jalletia.util.TabPageView;

class StageDropGirlViewProvider implements TabPageView.PageFactory {
	final StageDropListActivity activity;

	StageDropGirlViewProvider(StageDropListActivity activity) {
		this.activity = activity;
	}

	@Override
	public View createPage() {
		// DropListView is an inner class, so it is created through the activity instance.
		StageDropListActivity.DropListView v = activity.new DropListView(activity);
		String sql = "select * from local_topic where type = \"少女级掉落\"";
		v.loadData(sql);
		return v;
	}
}
