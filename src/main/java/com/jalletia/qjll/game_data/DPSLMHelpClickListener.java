package com.jalletia.qjll.game_data;

import android.content.Context;
import android.view.View;

import com.jalletia.dialog.LinkDialog;
import com.jalletia.util.AppHelper;

/**
 * Two help titles with no link data. The item listener uses only the title.
 */
class DPSLMHelpClickListener implements android.view.View.OnClickListener {
	final DPSLMListActivity activity;

	DPSLMHelpClickListener(DPSLMListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		LinkDialog.LinkListBuilder builder = new LinkDialog.LinkListBuilder();
		String title = "搭配师联盟玩法介绍";
		// Each title is handed to LocalTopicNormalContentActivity under the 搭配师联盟汇总 topic.
		builder.add(title, null);
		title = "联盟委托注意事项";
		builder.add(title, null);
		Context context = v.getContext();
		LinkDialog dialog = new LinkDialog(context);
		dialog.setLinks(builder, new DPSLMHelpItemListener(this));
		activity.popupWindow = AppHelper.createPopup(dialog, -1, -2);
		activity.popupWindow.showAsDropDown(activity.getHeaderView());
	}
}
