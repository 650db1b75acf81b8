package com.jalletia.qjll.game_data;

import android.content.Context;
import android.view.View;

import com.jalletia.dialog.LinkDialog;
import com.jalletia.util.AppHelper;

/**
 * Seven help titles, none carrying link data. The item listener opens each title under the JJC总攻略
 * topic.
 */
class JJCHelpClickListener implements android.view.View.OnClickListener {
	final JJCListActivity activity;

	JJCHelpClickListener(JJCListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		LinkDialog.LinkListBuilder builder = new LinkDialog.LinkListBuilder();
		String title = "竞技场搭配基础知识";
		// Only the title reaches the item listener, so it must match the local topic's entry.
		builder.add(title, null);
		title = "竞技场PK心得与技巧";
		builder.add(title, null);
		title = "竞技场连胜技巧攻略";
		builder.add(title, null);
		title = "进阶！竞技场大裙子";
		builder.add(title, null);
		title = "敬你三杯毒酒，杀遍竞技场";
		builder.add(title, null);
		title = "通用技巧说明";
		builder.add(title, null);
		title = "如何看竞技场的头像";
		builder.add(title, null);
		Context context = v.getContext();
		LinkDialog dialog = new LinkDialog(context);
		dialog.setLinks(builder, new JJCHelpItemListener(this));
		activity.popupWindow = AppHelper.createPopup(dialog, -1, -2);
		activity.popupWindow.showAsDropDown(activity.getHeaderView());
	}
}
