/*
 * Whenever the tab page is built, creates a chapter grid for the activity. It loads stage_type
 * rows of one type into it, passing 2 to loadData.
 */
package com.jalletia.qjll.game_data;

import android.view.View;

import com.jalletia.util.TabPageView;

class StageGirlChapterProvider implements TabPageView.PageFactory {
	final StageCharpterActivity activity;

	StageGirlChapterProvider(StageCharpterActivity activity) {
		this.activity = activity;
	}

	@Override
	public View createPage() {
		StageCharpterActivity.ChapterGridView v = new StageCharpterActivity.ChapterGridView(activity);
		String sql = "select * from stage_type where type = \"少女级\"";
		v.loadData(sql, 2);
		return v;
	}
}
