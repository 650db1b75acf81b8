/*
 * Fetches an image over HTTP in a background task through AppHelper.runAsync, decodes it, and sets
 * it on the view in the callback. The view's tag holds the latest url requested, so a bitmap that
 * arrives for an older request is dropped.
 */
package com.jalletia.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

/** Loads an image from a URL off the main thread and shows it in an ImageView. */
public final class ImageLoader {
	private ImageLoader() {
	}

	public static void load(final ImageView view, final String url) {
		// The tag is set before the empty check, so an empty or null url still supersedes any load
		// already in flight for this view.
		view.setTag(url);
		if (url == null || url.length() == 0) {
			return;
		}
		AppHelper.runAsync(new Callable<Bitmap>() {
			@Override
			public Bitmap call() throws Exception {
				byte[] bytes = fetch(url);
				return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
			}
		}, new Consumer<Bitmap>() {
			@Override
			public void accept(Bitmap bitmap) {
				if (bitmap != null && url.equals(view.getTag())) {
					view.setImageBitmap(bitmap);
				}
			}
		});
	}

	static byte[] fetch(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		// Both the connect and the read give up after 15 seconds.
		conn.setConnectTimeout(15000);
		conn.setReadTimeout(15000);
		try (InputStream in = conn.getInputStream()) {
			return AppHelper.readAll(in);
		} finally {
			conn.disconnect();
		}
	}
}
