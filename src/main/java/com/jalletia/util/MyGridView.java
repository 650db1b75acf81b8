/*
 * A GridView whose adapter is the RowAdapter of MyListView. query sets the column count and
 * reloads the items from the database through the mapper. The subclass's getItemView draws each
 * cell. The grid is its own click listener, and its onItemClick is empty for subclasses to
 * override.
 */
package com.jalletia.util;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

/** A GridView over items loaded from the database; subclasses draw each cell in getItemView. */
public abstract class MyGridView extends GridView implements AdapterView.OnItemClickListener {
	public interface ItemMapper {
		Object map(Cursor cursor);
	}

	final MyListView.RowAdapter adapter = new MyListView.RowAdapter() {
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Positions pass straight through, unlike in MyListView, because a GridView has no
			// header rows.
			return getItemView(position, convertView, LayoutInflater.from(getContext()));
		}
	};

	public MyGridView(Context context) {
		super(context);
		setAdapter(adapter);
		setOnItemClickListener(this);
	}

	public void setSpacing(int px) {
		setHorizontalSpacing(px);
		setVerticalSpacing(px);
	}

	public void query(String sql, int numColumns, ItemMapper mapper) {
		setNumColumns(numColumns);
		adapter.query(sql, mapper);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	public abstract View getItemView(int position, View convertView, LayoutInflater inflater);
}
