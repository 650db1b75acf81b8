/*
 * Holds a grid view that fills a simple text adapter with every title of one local_topic type from
 * the database. A tap opens LocalTopicNormalContentActivity for that type and the tapped title.
 */
package com.jalletia.topic;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.jalletia.util.MyDBManager;

import java.util.ArrayList;

/** Holder of LocalTopicGridView. */
public final class LocalTopicNormalListActivity {

	/** The titles of the local topics of one type in a grid; a tap opens the topic. */
	public static class LocalTopicGridView extends GridView implements AdapterView.OnItemClickListener {
		/**
		 * The type passed to the last load call, which onItemClick reuses to open the topic; it is
		 * null until load runs.
		 */
		String type;

		public LocalTopicGridView(Context context) {
			super(context);
			setOnItemClickListener(this);
		}

		/**
		 * Builds a fresh title list and a new adapter on each call, so a second call replaces the
		 * first grid. A type with no rows gives an empty grid.
		 */
		public void load(String type, int columns) {
			this.type = type;
			final ArrayList<String> titles = new ArrayList<String>();
			MyDBManager.query("select title from local_topic where type = ?", new String[] { type },
					new MyDBManager.RowCallback() {
						@Override
						public void onRow(Cursor c) {
							// Column 0 is title, the only selected column.
							titles.add(c.getString(0));
						}
					});
			setNumColumns(columns);
			setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, titles));
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			LocalTopicNormalContentActivity.start(getContext(), type, (String) parent.getItemAtPosition(position), false);
		}
	}
}
