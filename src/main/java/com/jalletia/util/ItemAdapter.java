package com.jalletia.util;

import android.widget.BaseAdapter;

import java.util.List;

/** A BaseAdapter over a list of items; subclasses draw each item in getView. */
public abstract class ItemAdapter<T> extends BaseAdapter {
	protected final List<T> items;

	public ItemAdapter(List<T> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
