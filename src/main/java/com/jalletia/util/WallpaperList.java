package com.jalletia.util;

import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;

/** Wallpaper data for WallpaperGridActivity, and the download used by the audio and wallpaper pages. */
public class WallpaperList {

	public static class Data implements Serializable {
		public final String dir;
		public final ArrayList<String> thumbUrls = new ArrayList<String>();
		public final ArrayList<String> fullUrls = new ArrayList<String>();

		public Data(String dir) {
			this.dir = dir;
		}

		public void add(String thumbUrl, String fullUrl) {
			thumbUrls.add(thumbUrl);
			fullUrls.add(fullUrl);
		}
	}

	/**
	 * Saves url into dir under the url's last path segment, unless that file is there already.
	 */
	public static File download(String url, String dir) throws IOException {
		File file = new File(dir, Uri.parse(url).getLastPathSegment());
		if (file.exists()) {
			return file;
		}
		file.getParentFile().mkdirs();
		File part = new File(dir, file.getName() + ".part");
		try (OutputStream out = new FileOutputStream(part)) {
			out.write(ImageLoader.fetch(url));
		}
		if (!part.renameTo(file)) {
			throw new IOException("rename failed: " + file);
		}
		return file;
	}
}
