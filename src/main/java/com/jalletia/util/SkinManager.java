package com.jalletia.util;

import android.content.Context;

/** The app's colour skin. */
public final class SkinManager {
	public enum SkinType {
		SKIN_RED
	}

	private static SkinType skin = SkinType.SKIN_RED;

	private SkinManager() {
	}

	public static void setSkin(Context context, SkinType type) {
		skin = type;
	}

	public static SkinType getSkin() {
		return skin;
	}

	/** The title bar colour of the current skin. */
	public static int titleColor() {
		return 0xFFD32F2F;
	}
}
