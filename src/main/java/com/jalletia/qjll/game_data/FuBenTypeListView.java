/*
 * A chapter grid whose item clicks send three named stages to special screens: one to a web page,
 * and two to SpecialStageListActivity with a per-stage code. Any other stage falls back to the
 * inherited chapter behaviour.
 */
package com.jalletia.qjll.game_data;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.util.AppHelper;
import com.jalletia.util.MyWebViewActivity;

class FuBenTypeListView extends StageCharpterActivity.ChapterGridView {
	final FuBenTypeActivity activity;

	FuBenTypeListView(FuBenTypeActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// The adapter items must be ChapterInfo, or this cast throws ClassCastException.
		StageCharpterActivity.ChapterInfo listItem = (StageCharpterActivity.ChapterInfo) getItemAtPosition(position);
		// Matching is exact string equality on the stage name, so a renamed stage takes the
		// default branch.
		if (listItem.stage.equals("最新活动顶配")) {
			String url = "http://guides.example/nikkiup2u3/html/3-DingPei/HD-ZuiXinHuoDong.html";
			MyWebViewActivity.start(getContext(), listItem.stage, url);
		}
		else if (listItem.stage.equals("蜜月圣地")) {
			Bundle bundle = SpecialStageListActivity.createBundle(listItem.stage, "mysd");
			AppHelper.startActivity(getContext(), SpecialStageListActivity.class, bundle);
		}
		else if (listItem.stage.equals("精灵月下舞会")) {
			Bundle bundle = SpecialStageListActivity.createBundle(listItem.stage, "JLDYXWH");
			AppHelper.startActivity(getContext(), SpecialStageListActivity.class, bundle);
		}
		else {
			super.onItemClick(parent, v, position, id);
		}
	}
}
