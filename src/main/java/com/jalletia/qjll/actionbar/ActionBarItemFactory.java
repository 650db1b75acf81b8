/*
 * Builds an action-bar item from a fixed package key, splash activity and title.
 */
package com.jalletia.qjll.actionbar;

import android.content.Context;

import com.jalletia.util.ActionBarItem;

public class ActionBarItemFactory {
	public static ActionBarItem create(Context context) {
		String pkgName = "qjnn";

		return ActionBarItem.create(context, pkgName, ".SplashActivity", "奇迹暖暖");
	}
}
