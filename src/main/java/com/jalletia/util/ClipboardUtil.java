/*
 * Puts text on the system clipboard as plain text with no label, using the context from
 * AppHelper.getContext, then shows toastMessage through ToastUtil.
 */
package com.jalletia.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/** Copies text to the clipboard and confirms with a toast. */
public final class ClipboardUtil {
	private ClipboardUtil() {
	}

	public static void copyToClipboard(String text, String toastMessage) {
		Context ctx = AppHelper.getContext();
		ClipboardManager cm = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
		cm.setPrimaryClip(ClipData.newPlainText(null, text));
		ToastUtil.show(ctx, toastMessage);
	}
}
