package com.jalletia.util;

import android.widget.AbsListView;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

/**
 * Pages an ItemAdapter: page n of a url loads off the main thread and is appended, the next page loads when
 * the list is scrolled to its end, until setLastPage() or a page that returns nothing.
 */
public class PageLoader<T> implements AbsListView.OnScrollListener {
	/** Returns the List&lt;T&gt; of page n of url; runs off the main thread. */
	public interface Source {
		Object load(String url, int page);
	}

	final ItemAdapter<T> adapter;
	final boolean emptyIsLast;
	final Source source;
	String url;
	int page, loadCount;
	boolean loading;
	volatile boolean lastPage;

	/** Unless emptyIsLast, an empty page that is not the last loads the next one at once. */
	public PageLoader(ItemAdapter<T> adapter, boolean emptyIsLast, Source source) {
		this.adapter = adapter;
		this.emptyIsLast = emptyIsLast;
		this.source = source;
	}

	/** Clears the list and loads page 0 of url; pages of older loads are dropped when they come back. */
	public void start(String url) {
		this.url = url;
		lastPage = false;
		adapter.items.clear();
		adapter.notifyDataSetChanged();
		loadPage(0);
	}

	public void setLastPage() {
		lastPage = true;
	}

	@SuppressWarnings("unchecked")
	void loadPage(final int n) {
		final int count = ++loadCount;
		final String u = url;
		loading = true;
		AppHelper.runAsync(new Callable<Object>() {
			@Override
			public Object call() {
				return source.load(u, n);
			}
		}, new Consumer<Object>() {
			@Override
			public void accept(Object result) {
				if (count != loadCount)
					return;
				loading = false;
				page = n;
				List<T> list = result instanceof List ? (List<T>) result : null;
				if (list == null || emptyIsLast && list.isEmpty())
					lastPage = true;
				else
					adapter.items.addAll(list);
				adapter.notifyDataSetChanged();
				// An empty list cannot be scrolled to its end.
				if (!lastPage && list.isEmpty())
					loadPage(n + 1);
			}
		});
	}

	@Override
	public void onScroll(AbsListView view, int first, int visible, int total) {
		if (url != null && !loading && !lastPage && total > 0 && first + visible >= total)
			loadPage(page + 1);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int state) {
	}
}
