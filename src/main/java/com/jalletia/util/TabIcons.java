/*
 * Each method returns a fixed drawable id for one main tab, and none of them reads its Context
 * argument.
 */
package com.jalletia.util;

import android.content.Context;

/** Drawable ids of the main tab icons. */
public final class TabIcons {
	private TabIcons() {
	}

	public static int guideIcon(Context context) {
		return R.drawable.tab_guide;
	}

	public static int clothIcon(Context context) {
		return R.drawable.tab_cloth;
	}

	public static int newsIcon(Context context) {
		return R.drawable.tab_news;
	}

	public static int videoIcon(Context context) {
		return R.drawable.tab_video;
	}

	public static int communityIcon(Context context) {
		return R.drawable.tab_community;
	}
}
