/*
 * Lays out one padded text row per link in a white vertical list; setLinks rebuilds the rows from
 * a builder, and tapping a row passes that link, with its title and opaque data, to the listener.
 */
package com.jalletia.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.util.AppHelper;
import com.jalletia.util.R;

import java.util.ArrayList;

/** A vertical list of link titles; a tap hands the link to the listener. */
public class LinkDialog extends LinearLayout {

	public static class Link {
		public String title;
		public Object data;
	}

	public static class LinkListBuilder {
		public final ArrayList<Link> links = new ArrayList<Link>();

		public void add(String title, Object data) {
			Link link = new Link();
			link.title = title;
			link.data = data;
			links.add(link);
		}
	}

	public interface OnLinkClickListener {
		void onLinkClick(Link link);
	}

	public LinkDialog(Context context) {
		super(context);
		setOrientation(VERTICAL);
		setBackgroundColor(Color.WHITE);
	}

	public void setLinks(LinkListBuilder builder, final OnLinkClickListener listener) {
		// Rows from an earlier call are dropped, so calling again replaces the list.
		removeAllViews();
		int pad = AppHelper.getDimen(R.dimen.dp10);
		for (final Link link : builder.links) {
			TextView row = new TextView(getContext());
			row.setText(link.title);
			row.setTextColor(Color.DKGRAY);
			row.setPadding(pad, pad, pad, pad);
			row.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The listener is held by the click handler and read only when a row is
					// tapped.
					listener.onLinkClick(link);
				}
			});
			addView(row, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		}
	}
}
