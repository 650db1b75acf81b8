package com.jalletia.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

/** A ListView over items loaded from the database; subclasses draw each row in getItemView. */
public abstract class MyListView extends ListView implements AdapterView.OnItemClickListener {
	final RowAdapter adapter = new RowAdapter() {
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Positions handed to getItemView count the header rows, like those given to onItemClick.
			return getItemView(position + getHeaderViewsCount(), convertView, LayoutInflater.from(getContext()));
		}
	};

	public MyListView(Context context) {
		super(context);
		setAdapter(adapter);
		setOnItemClickListener(this);
	}

	public void setItemSpacing(int px) {
		setDivider(new ColorDrawable(Color.TRANSPARENT));
		setDividerHeight(px);
	}

	public void setItemClickable(boolean clickable) {
		adapter.enabled = clickable;
	}

	public void setListDivider(Drawable divider) {
		setDivider(divider);
	}

	public void addHeader(View header) {
		addHeaderView(header, null, false);
	}

	public void query(String sql, MyGridView.ItemMapper mapper) {
		adapter.query(sql, mapper);
	}

	/** The item at a list position (header rows counted). */
	public Object getItemData(int position) {
		return adapter.getItem(position - getHeaderViewsCount());
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	public abstract View getItemView(int position, View convertView, LayoutInflater inflater);

	/** Items mapped from database rows, shared by MyListView and MyGridView. */
	abstract static class RowAdapter extends ItemAdapter<Object> {
		boolean enabled = true;

		RowAdapter() {
			super(new ArrayList<Object>());
		}

		void query(String sql, final MyGridView.ItemMapper mapper) {
			items.clear();
			MyDBManager.query(sql, new MyDBManager.RowCallback() {
				@Override
				public void onRow(Cursor c) {
					items.add(mapper.map(c));
				}
			});
			notifyDataSetChanged();
		}

		@Override
		public boolean areAllItemsEnabled() {
			return enabled;
		}

		@Override
		public boolean isEnabled(int position) {
			return enabled;
		}
	}
}
