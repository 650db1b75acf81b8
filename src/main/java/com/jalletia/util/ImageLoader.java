package com.jalletia.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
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
		if (url == null || url.length() == 0) {
			return;
		}
		view.setTag(url);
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

	static byte[] fetch(String url) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(15000);
		conn.setReadTimeout(15000);
		try (InputStream in = conn.getInputStream()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
			return out.toByteArray();
		} finally {
			conn.disconnect();
		}
	}
}
