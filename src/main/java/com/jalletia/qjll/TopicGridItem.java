/*
 * Grid item that gives each cell's image a fixed portrait box and centres its title.
 */
package com.jalletia.qjll;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.hj.qjll.zs.R;
import com.jalletia.util.AppHelper;
import com.jalletia.video_topic.TopicGridView;

class TopicGridItem extends TopicGridView {
	final TopicTypeActivity activity;

	TopicGridItem(TopicTypeActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void initViewHolder(ViewHolder holder) {
		super.initViewHolder(holder);
		int width = AppHelper.getDimen(R.dimen.dp80);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,
				width * 4 / 3);
		holder.getImageView().setLayoutParams(params);
		holder.getTitleView().setGravity(Gravity.CENTER);
	}
}
