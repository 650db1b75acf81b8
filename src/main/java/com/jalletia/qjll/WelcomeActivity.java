/*
 * Start-up screen that applies the red skin, registers MainActivity through setMainActivity,
 * supplies ad ids and keys, and adds no download items.
 */
package com.jalletia.qjll;

import android.os.Bundle;

import com.jalletia.activity.MyWelcomeActivity;
import com.jalletia.activity.ThemeHelper;
import com.jalletia.util.AppHelper;
import com.jalletia.util.SkinManager;

import java.util.ArrayList;

public class WelcomeActivity extends MyWelcomeActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The skin is set before super.onCreate, so the base class runs its setup with the skin
		// already chosen.
		SkinManager.setSkin(this, SkinManager.SkinType.SKIN_RED);
		super.onCreate(savedInstanceState);
		setMainActivity(MainActivity.class);
	}

	@Override
	protected void initAdInfo(ThemeHelper.AdAccounts usrInfo) {
		usrInfo.setAdAppIds("YOUR_AD_APP_ID", "YOUR_AD_POS_ID_1",
				"YOUR_AD_POS_ID_2");
		usrInfo.setAdAppKeys("YOUR_APP_ID", "YOUR_APP_KEY",
				"YOUR_APP_SECRET");
	}

	@Override
	protected void fillDownloadList(ArrayList<AppHelper.DownloadItem> downloadList) {
	}
}
