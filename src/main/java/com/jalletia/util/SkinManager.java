package com.jalletia.util;

import android.content.Context;

/** The app's colour skin. */
public final class SkinManager {
	public enum SkinType {
		SKIN_RED
	}

	private SkinManager() {
	}

	/** SKIN_RED is the only skin, so there is nothing to switch. */
	public static void setSkin(Context context, SkinType type) {
	}

	/** The title bar colour of the skin. */
	public static int titleColor() {
		return 0xFFD32F2F;
	}
}
