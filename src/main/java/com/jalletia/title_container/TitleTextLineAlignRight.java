/*
 * A vertical layout whose first child is a title row: a light gray rule that takes all spare
 * width, followed by the title text, so the title sits at the right end. setTitle updates the text
 * and puts the row back at index 0 if it has been detached.
 */
package com.jalletia.title_container;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.util.AppHelper;
import com.jalletia.util.R;

/** A vertical block headed by a line with the title at its right end. */
public class TitleTextLineAlignRight extends LinearLayout {

	final LinearLayout titleLine;
	final TextView titleView;

	public TitleTextLineAlignRight(Context context) {
		super(context);
		setOrientation(VERTICAL);
		int pad = AppHelper.getDimen(R.dimen.dp10);
		titleLine = new LinearLayout(context);
		titleLine.setGravity(Gravity.CENTER_VERTICAL);
		titleLine.setPadding(pad, pad, pad, 0);
		View line = new View(context);
		line.setBackgroundColor(Color.LTGRAY);
		// Width 0 with weight 1 makes the 2-pixel-high rule fill whatever width the title text
		// leaves over.
		titleLine.addView(line, new LayoutParams(0, 2, 1));
		titleView = new TextView(context);
		titleView.setTextColor(AppHelper.getColor(R.color.font_biao_ti2));
		titleView.setPadding(pad, 0, 0, 0);
		titleLine.addView(titleView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addView(titleLine, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}

	/** Shows the title line on top, putting it back after removeAllViews(). */
	public void setTitle(String title) {
		titleView.setText(title);
		// The row is only ever added to this layout, so a null parent means it was removed, for
		// example by removeAllViews(). Adding it back at index 0 keeps it above the other
		// children.
		if (titleLine.getParent() == null) {
			addView(titleLine, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
	}
}
