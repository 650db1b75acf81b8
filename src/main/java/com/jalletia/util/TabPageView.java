/*
 * Turns TabPageItems, which hold parallel title and factory lists, into MyTabHost tabs. Each tab's
 * content starts as an empty FrameLayout. The factory's page is added to that frame only on the
 * tab's first selection, so pages are built lazily and kept afterwards. setItems selects tab 0,
 * which builds the first page at once.
 */
package com.jalletia.util;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

/** Tabs of pages, each page made by its PageFactory when its tab is first selected. */
public class TabPageView extends MyTabHost {
	public interface PageFactory {
		View createPage();
	}

	public static class TabPageItems {
		final ArrayList<String> titles = new ArrayList<String>();
		final ArrayList<PageFactory> factories = new ArrayList<PageFactory>();

		/** flag is unused. */
		public void add(boolean flag, String title, PageFactory factory) {
			titles.add(title);
			factories.add(factory);
		}
	}

	/** flag is unused. */
	public TabPageView(Context context, boolean flag) {
		super(context);
	}

	public void setItems(TabPageItems items) {
		TabBuilder builder = new TabBuilder();
		// titles and factories have the same length, because add appends to both.
		for (int i = 0; i < items.titles.size(); i++) {
			final PageFactory factory = items.factories.get(i);
			builder.addListTab(false, items.titles.get(i), new FrameLayout(getContext()), new OnTabChangeListener() {
				@Override
				public void onTabChanged(View content, int position, boolean firstTime) {
					// Without this guard, each reselection would add another page to the frame.
					if (firstTime) {
						((FrameLayout) content).addView(factory.createPage());
					}
				}
			});
		}
		// With no items, index 0 is not below the size, so no page is built.
		init(builder, 0);
	}
}
