/*
 * TileGrid shows a tile list as a grid. setTiles sets the column count and installs an adapter
 * over tileList.tiles that fills ImageText cells with each tile's icon and label. A tap opens the
 * tile at the tapped position with the grid's context.
 */
package com.jalletia.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.jalletia.activity.ThemeHelper;

/** Holder of TileGrid. */
public class SudokuView {
	/** A grid of tiles (icon above label); a tap opens the tile. */
	public static class TileGrid extends GridView {
		public TileGrid(Context context) {
			super(context);
		}

		public void setTiles(final ThemeHelper.TileList tileList, int columns) {
			setNumColumns(columns);
			setAdapter(new ItemAdapter<ThemeHelper.Tile>(tileList.tiles) {
				@Override
				public View getView(int position, View convertView, ViewGroup parent) {
					// Reuses the cell the grid hands back, so new ImageText views are made only
					// while the grid is filling up.
					ImageText view = convertView == null ? new ImageText(getContext()) : (ImageText) convertView;
					ThemeHelper.Tile tile = tileList.tiles.get(position);
					view.setImageResId(tile.icon);
					view.setText(tile.label);
					return view;
				}
			});
			setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// The position indexes the same tiles list the adapter reads.
					tileList.tiles.get(position).open(getContext());
				}
			});
		}
	}
}
