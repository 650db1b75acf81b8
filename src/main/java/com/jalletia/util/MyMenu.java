package com.jalletia.util;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;

/** Menu groups for MyMenuContainer, its listener, and the SQL condition built from a selection. */
public class MyMenu {
	/** "" when no tag has a value, else " where k1 = 'v1' and k2 = 'v2'". */
	public static String buildCondition(ArrayList<AppHelper.Tag> tags) {
		StringBuilder sb = new StringBuilder();
		for (AppHelper.Tag tag : tags) {
			if (tag.value == null || tag.value.length() == 0) {
				continue;
			}
			sb.append(sb.length() == 0 ? " where " : " and ");
			sb.append(tag.key).append(" = ").append(MyDBManager.quote(tag.value));
		}
		return sb.toString();
	}

	/** A titled group of items filtering one column (key); a null item means no selection. */
	public static class MenuGroup {
		public final String title;
		public final String key;
		/** A long list: its drop-down shows the items in three columns. */
		public final boolean manyItems;
		public final ArrayList<String> items = new ArrayList<String>();

		public MenuGroup(String title, String key) {
			this(title, key, false);
		}

		public MenuGroup(String title, String key, boolean manyItems) {
			this.title = title;
			this.key = key;
			this.manyItems = manyItems;
		}

		public void addItems(String... items) {
			Collections.addAll(this.items, items);
		}
	}

	public interface OnMenuChangedListener {
		void onMenuChanged(TextView menuItem, ArrayList<AppHelper.Tag> selectedTags);
	}
}
