package com.jalletia.util;

/** Sizing for image-and-text grid cells. */
public final class ImageTextGridView {
	private ImageTextGridView() {
	}

	/** The height kept in proportion when the width is wider than the screen; otherwise unchanged. */
	public static int scaleHeight(int width, int height) {
		int screen = AppHelper.getScreenWidth();
		if (width > screen && width > 0) {
			return height * screen / width;
		}
		return height;
	}
}
