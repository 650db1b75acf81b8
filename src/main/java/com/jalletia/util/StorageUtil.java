package com.jalletia.util;

import android.content.Context;

/** Where the app keeps its files. */
public final class StorageUtil {
	private StorageUtil() {
	}

	public static String getAppDir(Context context) {
		return context.getFilesDir().getPath();
	}
}
