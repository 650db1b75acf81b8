/*
 * Sends the title and key as plain text through the system share chooser, with the title as
 * subject and chooser heading; the text is the title, a newline, then the key.
 */
package com.jalletia.chat;

import android.content.Context;
import android.content.Intent;

/** Shares a page's title and key as text. */
public class ChatShare {
	public static class ChatShareInfo {
		public String title, key;

		public ChatShareInfo(String title, String key) {
			this.title = title;
			this.key = key;
		}
	}

	public static void share(Context ctx, ChatShareInfo info) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, info.title);
		intent.putExtra(Intent.EXTRA_TEXT, info.title + "\n" + info.key);
		ctx.startActivity(Intent.createChooser(intent, info.title));
	}
}
