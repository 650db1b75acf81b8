package com.jalletia.activity;

import android.app.Application;

import com.jalletia.util.AppHelper;

/** The application: gives AppHelper its Context before any activity runs. */
public class MyApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		AppHelper.init(this);
	}
}
