/*
 * Shows a list of Choice entries as check boxes, columns to a row, each box with an equal share of
 * its row's width. Toggling a box writes back into its Choice.checked, so getCheckedChoices reads
 * the live state of the same list that was passed in. Toggling also tells an optional listener the
 * choice's position and data.
 */
package com.jalletia.util;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import java.util.ArrayList;

/** Rows of check boxes, columns per row. */
public class MultipleChoiceView extends LinearLayout {
	private ArrayList<Choice> choices = new ArrayList<Choice>();

	public static class Choice {
		public String label;
		public Object data;
		public boolean checked;
		public int index;

		public Choice(String label, Object data, boolean checked, int index) {
			this.label = label;
			this.data = data;
			this.checked = checked;
			this.index = index;
		}
	}

	public interface OnChoiceListener {
		void onChecked(int position, Object data);

		void onUnchecked(int position, Object data);
	}

	public MultipleChoiceView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/**
	 * columns must be at least 1, because i % 0 throws ArithmeticException. A new call replaces
	 * every row.
	 */
	public void setChoices(ArrayList<Choice> choices, int columns, final OnChoiceListener l) {
		this.choices = choices;
		removeAllViews();
		LinearLayout row = null;
		for (int i = 0; i < choices.size(); i++) {
			// A row starts at each multiple of columns. With 5 choices and columns 2, the rows
			// hold indexes 0-1, 2-3 and 4, and the last box takes half the width because the
			// weight sum stays 2.
			if (i % columns == 0) {
				row = new LinearLayout(getContext());
				row.setWeightSum(columns);
				addView(row, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			}
			final int position = i;
			final Choice choice = choices.get(i);
			CheckBox box = new CheckBox(getContext());
			box.setText(choice.label);
			// The box is checked before its listener is attached, so the initial state fires no
			// callback.
			box.setChecked(choice.checked);
			box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton button, boolean isChecked) {
					choice.checked = isChecked;
					if (l != null) {
						if (isChecked) {
							l.onChecked(position, choice.data);
						} else {
							l.onUnchecked(position, choice.data);
						}
					}
				}
			});
			row.addView(box, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
	}

	/** The checked choices, in list order. */
	public ArrayList<Choice> getCheckedChoices() {
		ArrayList<Choice> ret = new ArrayList<Choice>();
		for (Choice c : choices) {
			if (c.checked) {
				ret.add(c);
			}
		}
		return ret;
	}
}
