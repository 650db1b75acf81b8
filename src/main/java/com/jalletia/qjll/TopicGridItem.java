package com.jalletia.qjll;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.hj.qjll.zs.R;
import com.jalletia.topic.website.YXGTopicGridActivity;
import com.jalletia.util.AppHelper;
import com.jalletia.video_topic.VideoTopicAdapter;

/**
 * Grid cell for the topic tabs: a taller icon and a centred title.
 */
class TopicGridItem extends YXGTopicGridActivity.TopicGridView {
	final TopicTypeActivity activity;

	TopicGridItem(TopicTypeActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void bindItem(VideoTopicAdapter.ItemHolder holder) {
		super.bindItem(holder);
		// Height is width * 4 / 3 with integer division, so a 240 px width gives 320 px and a 100
		// px width gives 133 px.
		int width = AppHelper.getDimension(R.dimen.dp80);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,
				width * 4 / 3);
		holder.getIconView().setLayoutParams(params);
		holder.getTitleView().setGravity(Gravity.CENTER);
	}
}
