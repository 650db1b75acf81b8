package com.jalletia.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

/** A bar of one drop-down button per menu group above a content view. */
public class MyMenuContainer extends LinearLayout {
	ArrayList<MyMenu.MenuGroup> groups;
	MyMenu.OnMenuChangedListener listener;
	TextView[] buttons;
	String[] selected;
	LinearLayout bar;
	PopupWindow popup;

	public MyMenuContainer(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/**
	 * (Re)builds the bar for groups (null groups are skipped) and then calls the listener once
	 * with nothing selected and a null menuItem, so the content loads unfiltered.
	 */
	public void initMenu(View content, ArrayList<MyMenu.MenuGroup> groups, MyMenu.OnMenuChangedListener listener) {
		this.groups = groups;
		this.listener = listener;
		buttons = new TextView[groups.size()];
		selected = new String[groups.size()];
		removeAllViews();
		bar = new LinearLayout(getContext());
		int pad = AppHelper.dp(10);
		for (int i = 0; i < groups.size(); i++) {
			if (groups.get(i) == null) {
				continue;
			}
			final int group = i;
			TextView button = new TextView(getContext());
			button.setText(groups.get(i).title);
			button.setGravity(Gravity.CENTER);
			button.setPadding(pad, pad, pad, pad);
			button.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					showItems(group);
				}
			});
			buttons[i] = button;
			bar.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		addView(bar, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		listener.onMenuChanged(null, selectedTags());
	}

	/** Drops the items of the group at index group of the list given to initMenu. */
	void showItems(final int group) {
		MyMenu.MenuGroup g = groups.get(group);
		ArrayList<String> labels = new ArrayList<String>();
		for (String item : g.items) {
			labels.add(item == null ? "全部" : item);
		}
		GridView list = new GridView(getContext());
		list.setBackgroundColor(Color.WHITE);
		list.setNumColumns(g.manyItems ? 3 : 1);
		list.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, labels));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				selectItem(group, position);
			}
		});
		popup = AppHelper.createPopup(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		popup.showAsDropDown(bar);
	}

	/** What a tap on item of group does (both indexes as in the lists given to initMenu). */
	void selectItem(int group, int item) {
		if (popup != null) {
			popup.dismiss();
		}
		MyMenu.MenuGroup g = groups.get(group);
		selected[group] = g.items.get(item);
		buttons[group].setText(selected[group] == null ? g.title : selected[group]);
		listener.onMenuChanged(buttons[group], selectedTags());
	}

	/** One Tag per group with a chosen item, in group order. */
	ArrayList<AppHelper.Tag> selectedTags() {
		ArrayList<AppHelper.Tag> tags = new ArrayList<AppHelper.Tag>();
		for (int i = 0; i < groups.size(); i++) {
			if (selected[i] != null) {
				tags.add(new AppHelper.Tag(groups.get(i).key, selected[i]));
			}
		}
		return tags;
	}
}
