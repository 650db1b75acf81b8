/*
 * Rows come from the database-backed adapter of MyListView, and every mapped item must be an Item.
 * getItemView builds an icon-and-title row or refills a recycled one. A click casts the tapped
 * item to Item and passes it to onIconItemClick, which does nothing until a subclass overrides it.
 */
package com.jalletia.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A list of Item rows, each an icon followed by its title. */
public class IconTextListView extends MyListView {
	public static class Item {
		public String title;
		public int iconId;
		public String content;
		public Object data;

		public Item() {
		}

		public Item(String title, int iconId, Object data) {
			this.title = title;
			this.iconId = iconId;
			this.data = data;
		}
	}

	public IconTextListView(Context context) {
		super(context);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		onIconItemClick(view, position, (Item) getItemData(position));
	}

	public void onIconItemClick(View itemView, int position, Item item) {
	}

	@Override
	public View getItemView(int position, View convertView, LayoutInflater inflater) {
		// A recycled row is reused as it is, so child 0 must stay the ImageView and child 1 the
		// TextView, the order in which a new row adds them.
		LinearLayout row = (LinearLayout) convertView;
		if (row == null) {
			int pad = AppHelper.dp(10);
			row = new LinearLayout(getContext());
			row.setGravity(Gravity.CENTER_VERTICAL);
			row.setPadding(pad, pad, pad, pad);
			// The icon is a square of 4 * pad, so 40dp on each side with pad = dp(10).
			row.addView(new ImageView(getContext()), 4 * pad, 4 * pad);
			TextView title = new TextView(getContext());
			title.setPadding(pad, 0, 0, 0);
			row.addView(title);
		}
		// MyListView passes this position with the header rows added, and getItemData subtracts
		// them again, so the item read here is the adapter's own.
		Item item = (Item) getItemData(position);
		((ImageView) row.getChildAt(0)).setImageResource(item.iconId);
		((TextView) row.getChildAt(1)).setText(item.title);
		return row;
	}
}
