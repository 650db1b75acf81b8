/*
 * Serializable value types that list where a game can be downloaded. DownloadSet holds a game name
 * and a list of sources, each pairing a store type with a URL. isEnabled always returns true.
 */
package com.jalletia.util;

import java.io.Serializable;
import java.util.ArrayList;

/** Where to download a game: its sources in the order they were added. */
public class AppDownloadList {

	public static class AppDownloadData implements Serializable {

		public enum SourceType {
			YINGYONGBAO("应用宝"), BAIDU("百度"), QH360("360"), XIAOMI("小米");

			/**
			 * The store's display name.
			 */
			public final String label;

			SourceType(String label) {
				this.label = label;
			}
		}

		public final SourceType type;
		public final String url;

		public AppDownloadData(SourceType type, String url) {
			this.type = type;
			this.url = url;
		}
	}

	public static class DownloadSet implements Serializable {
		public final String gameName;
		/**
		 * addSource only appends, so the list keeps insertion order and any duplicates.
		 */
		public final ArrayList<AppDownloadData> sources = new ArrayList<AppDownloadData>();

		public DownloadSet(String gameName) {
			this.gameName = gameName;
		}

		public void addSource(AppDownloadData.SourceType type, String url) {
			sources.add(new AppDownloadData(type, url));
		}

		/** Downloads are enabled. */
		public static boolean isEnabled() {
			return true;
		}
	}
}
