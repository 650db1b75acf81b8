/*
 * Shows a full-width popup below the activity header that lists seven guide titles with no
 * attached data. A pick is handled by JJCHelpItemListener, which needs the popup stored on the
 * activity.
 */
package com.jalletia.qjll.game_data;

import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.jalletia.dialog.LinkDialog;
import com.jalletia.util.AppHelper;

class JJCHelpClickListener implements View.OnClickListener {
	final JJCListActivity activity;

	JJCHelpClickListener(JJCListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		LinkDialog.LinkListBuilder builder = new LinkDialog.LinkListBuilder();
		builder.add("竞技场搭配基础知识", null);
		builder.add("竞技场PK心得与技巧", null);
		builder.add("竞技场连胜技巧攻略", null);
		builder.add("进阶！竞技场大裙子", null);
		builder.add("敬你三杯毒酒，杀遍竞技场", null);
		builder.add("通用技巧说明", null);
		builder.add("如何看竞技场的头像", null);
		LinkDialog dialog = new LinkDialog(v.getContext());
		dialog.setLinks(builder, new JJCHelpItemListener(this));
		// This replaces any popup already held in the field. The earlier popup is not dismissed
		// here.
		activity.popupWindow = AppHelper.createPopup(dialog, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		activity.popupWindow.showAsDropDown(activity.getHeaderView());
	}
}
