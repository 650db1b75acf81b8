package com.jalletia.game_about;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppHelper;
import com.jalletia.util.ItemAdapter;
import com.jalletia.util.PageLoader;
import com.jalletia.util.R;

import java.util.ArrayList;

/** A page showing one ListLoader, which loads the url given under R.string.url. */
public abstract class QAndAListLoaderActivity extends MyPageActivity {

	public static class QAndAItem {
		public String date, question, answer;
	}

	public static Bundle createArgs(String title, String url) {
		Bundle args = MyPageActivity.createArgs(title);
		args.putString(AppHelper.getString(R.string.url), url);
		return args;
	}

	public abstract ListLoader createAdapter();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ListLoader loader = createAdapter();
		setContentView(loader);
		loader.loadUrl(getIntent().getStringExtra(getString(R.string.url)));
	}

	/**
	 * A paged list of QAndAItem rows: parsePage runs off the main thread, and the next page loads
	 * when the list is scrolled to its end, until a page calls setNoMorePages().
	 */
	public static class ListLoader extends ListView implements AdapterView.OnItemClickListener {

		final ArrayList<QAndAItem> items = new ArrayList<QAndAItem>();
		final ItemAdapter<QAndAItem> adapter = new ItemAdapter<QAndAItem>(items) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				return getRow(items.get(position), (LinearLayout) convertView);
			}
		};
		// A page without rows (all filtered out) is not the last unless parsePage says so.
		final PageLoader<QAndAItem> pages = new PageLoader<QAndAItem>(adapter, false, new PageLoader.Source() {
			@Override
			public Object load(String url, int page) {
				return parsePage(url, page);
			}
		});

		public ListLoader(Context context) {
			super(context);
			setAdapter(adapter);
			setOnItemClickListener(this);
			setOnScrollListener(pages);
		}

		/** Returns the items of the given page as an ArrayList<QAndAItem>. */
		public Object parsePage(String url, int page) {
			return null;
		}

		public void setNoMorePages() {
			pages.setLastPage();
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		}

		public Object getItemAt(int position) {
			return items.get(position);
		}

		/** Clears the list and loads page 0 of url. */
		public void loadUrl(String url) {
			pages.start(url);
		}

		public void search(String url, String keyword) {
			loadUrl(url);
		}

		LinearLayout getRow(QAndAItem item, LinearLayout row) {
			if (row == null) {
				row = new LinearLayout(getContext());
				row.setOrientation(LinearLayout.VERTICAL);
				int pad = AppHelper.getDimen(R.dimen.dp10);
				row.setPadding(pad, pad, pad, pad);
				for (int i = 0; i < 3; i++) {
					row.addView(new TextView(getContext()));
				}
				((TextView) row.getChildAt(0)).setTextColor(Color.GRAY);
				((TextView) row.getChildAt(2)).setTextColor(AppHelper.getColor(R.color.font_biao_ti2));
			}
			((TextView) row.getChildAt(0)).setText(item.date);
			AppHelper.setGone(row.getChildAt(0), item.date == null);
			((TextView) row.getChildAt(1)).setText(item.question);
			((TextView) row.getChildAt(2)).setText(item.answer);
			return row;
		}
	}
}
