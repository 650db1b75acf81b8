/*
 * Shows the title as a full-screen splash in the skin color, has the subclass fill in ad accounts
 * through initAdInfo and passes them to AdNetwork.init, then opens the activity given to
 * setMainActivity and finishes.
 */
package com.jalletia.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.jalletia.util.AppHelper;
import com.jalletia.util.SkinManager;

import java.util.ArrayList;

import stubs.ads.AdNetwork;

/** Splash screen: hands the ad accounts to the ad network, then opens the main activity. */
public abstract class MyWelcomeActivity extends MyActivity {
	Class<?> mainActivity;
	boolean mainOpened;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleVisible(false);
		ThemeHelper.AdAccounts accounts = new ThemeHelper.AdAccounts();
		initAdInfo(accounts);
		AdNetwork.init(accounts.adAppId, accounts.adPosId1, accounts.adPosId2,
				accounts.appId, accounts.appKey, accounts.appSecret);
		fillDownloadList(new ArrayList<AppHelper.DownloadItem>());
		TextView splash = new TextView(this);
		splash.setText(getTitle());
		splash.setGravity(Gravity.CENTER);
		splash.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
		splash.setTextColor(Color.WHITE);
		splash.setBackgroundColor(SkinManager.titleColor());
		setContentView(splash);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs when the splash becomes visible; subclasses must call setMainActivity before then,
		// for example in their onCreate, or the splash stays. mainOpened keeps a second onStart
		// from opening the main activity twice.
		if (mainActivity != null && !mainOpened) {
			mainOpened = true;
			startActivity(new Intent(this, mainActivity));
			finish();
		}
	}

	/** The activity opened after the splash. */
	protected void setMainActivity(Class<?> cls) {
		mainActivity = cls;
	}

	protected abstract void initAdInfo(ThemeHelper.AdAccounts accounts);

	protected void fillDownloadList(ArrayList<AppHelper.DownloadItem> downloadList) {
	}
}
