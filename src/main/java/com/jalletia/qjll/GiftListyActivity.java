/*
 * Shows a gift list for one fixed game name as the whole screen, with the dp10 dimension used as
 * padding on all four sides.
 */
package com.jalletia.qjll;

import android.os.Bundle;

import com.hj.qjll.zs.R;
import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.topic.GiftListView;
import com.jalletia.util.AppHelper;

public class GiftListyActivity extends MyMainSubActvity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		GiftListView list = new GiftListView(this);
		list.setGameName("奇迹暖暖");
		int padding = AppHelper.getDimen(R.dimen.dp10);
		list.setPadding(padding, padding,
				padding, padding);
		setContentView(list);
	}
}
