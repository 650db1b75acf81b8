/*
 * A recommendation tab that the main tab helper registers through addAdTab. When opened, it shows
 * one centered text view that reads a no-recommendations message only if the ad network returns an
 * empty list, and otherwise stays blank.
 */
package com.jalletia.game_about;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.jalletia.activity.MainTabHelper;
import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.util.R;

import stubs.ads.AdNetwork;

/** The ad tab: the ad network stand-in has no ads, and the tab says so. */
public class AdPacketMainActivity extends MyMainSubActvity {
	public static void addAdTab(MainTabHelper.TabBuilder tabs) {
		tabs.addTab(false, "推荐", R.drawable.tab_ad, AdPacketMainActivity.class, null);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setGravity(Gravity.CENTER);
		if (AdNetwork.fetchAds().isEmpty())
			text.setText("暂无推荐");
		setContentView(text);
		finishContentSetup(true);
	}
}
