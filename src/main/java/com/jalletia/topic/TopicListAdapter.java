package com.jalletia.topic;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalletia.auto_scroll_vp.AutoScrollPicBar;
import com.jalletia.util.AppHelper;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.ImageLoader;
import com.jalletia.util.ItemAdapter;
import com.jalletia.util.MyWebViewActivity;
import com.jalletia.util.PageLoader;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.nodes.Element;

/** A paged web list of topics: page n comes from loadPage(url, n), the next page loads when the end is shown. */
public abstract class TopicListAdapter extends ListView implements AdapterView.OnItemClickListener {

	public static class TopicListItem {
		public String title, url, imageUrl, summary, date;
	}

	/** What getLoader() returns. */
	public interface Loader {
		void setBaseUrl(String url);
	}

	final ArrayList<TopicListItem> items = new ArrayList<TopicListItem>();
	final ItemAdapter<TopicListItem> adapter = new ItemAdapter<TopicListItem>(items) {
		@Override
		public View getView(int i, View v, ViewGroup parent) {
			return rowView(items.get(i), v);
		}
	};
	final PageLoader<TopicListItem> pages = new PageLoader<TopicListItem>(adapter, true, new PageLoader.Source() {
		@Override
		public Object load(String url, int page) {
			return loadPage(url, page);
		}
	});
	View header;
	String baseUrl;
	boolean textOnly;

	public TopicListAdapter(Context context) {
		super(context);
		setAdapter(adapter);
		setOnItemClickListener(this);
		setOnScrollListener(pages);
	}

	/** Opens the topic's page in MyWebViewActivity. */
	public void onTopicClick(AdapterView<?> parent, View view, int position, long id) {
		TopicListItem item = (TopicListItem) getItemAt(position);
		MyWebViewActivity.start(getContext(), item.title, item.url);
	}

	/** Returns the List&lt;TopicListItem&gt; of page index of url. */
	public abstract Object loadPage(String url, int index);

	public void loadUrl(String url) {
		if (header instanceof AutoScrollPicBar)
			((AutoScrollPicBar) header).load(url);
		pages.start(url);
	}

	public Loader getLoader() {
		return new Loader() {
			@Override
			public void setBaseUrl(String url) {
				baseUrl = url;
			}
		};
	}

	/** Called by loadPage when the page has no next page. */
	public void setLastPage() {
		pages.setLastPage();
	}

	public void setTextOnly(boolean textOnly) {
		this.textOnly = textOnly;
	}

	public void setHeaderView(View view, int heightPx) {
		header = view;
		view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, heightPx));
		addHeaderView(view, null, false);
	}

	/** The item at a position as given to onTopicClick. */
	public Object getItemAt(int position) {
		return items.get(position - getHeaderViewsCount());
	}

	void showItems(List<TopicListItem> list) {
		items.clear();
		items.addAll(list);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position >= getHeaderViewsCount())
			onTopicClick(parent, view, position, id);
	}

	/** The views of one row. */
	static class RowHolder {
		ImageView image;
		TextView title, summary, date;
	}

	/** Binds item to row (a row made here earlier), or to a new row when row is null. */
	View rowView(TopicListItem item, View row) {
		RowHolder h;
		if (row == null) {
			Context c = getContext();
			int pad = AppHelper.dp(8);
			LinearLayout line = new LinearLayout(c);
			line.setPadding(pad, pad, pad, pad);
			h = new RowHolder();
			h.image = new ImageView(c);
			h.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(AppHelper.dp(80), AppHelper.dp(60));
			lp.rightMargin = pad;
			line.addView(h.image, lp);
			LinearLayout texts = new LinearLayout(c);
			texts.setOrientation(LinearLayout.VERTICAL);
			line.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			h.title = addText(texts, 16);
			h.summary = addText(texts, 13);
			h.date = addText(texts, 12);
			line.setTag(h);
			row = line;
		} else {
			h = (RowHolder) row.getTag();
		}
		boolean image = !textOnly && item.imageUrl != null && !item.imageUrl.isEmpty();
		h.image.setVisibility(image ? VISIBLE : GONE);
		h.image.setImageDrawable(null);
		ImageLoader.load(h.image, image ? item.imageUrl : null);
		setText(h.title, item.title);
		setText(h.summary, textOnly ? null : item.summary);
		setText(h.date, item.date);
		return row;
	}

	TextView addText(LinearLayout parent, int sp) {
		TextView tv = new TextView(getContext());
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
		parent.addView(tv);
		return tv;
	}

	static void setText(TextView tv, String text) {
		tv.setText(text);
		tv.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
	}

	/** The image url of the first img in e (lazy-load attributes first), "" when none. */
	public static String findImageUrl(Element e) {
		Element img = e.select("img").first();
		if (img == null)
			return "";
		for (String a : new String[] { "data-original", "data-src", "src" })
			if (!img.attr(a).isEmpty())
				return img.attr(a);
		return "";
	}

	/** The url up to and including its last '/'. */
	public static String getBaseUrl(String url) {
		return url.substring(0, url.lastIndexOf('/') + 1);
	}

	/** One page of the links that selector picks (title = text, url = the absolute href); a tap opens the link. */
	public static class LinkList extends TopicListAdapter {
		final String selector;

		public LinkList(Context context, String selector) {
			super(context);
			this.selector = selector;
			setTextOnly(true);
		}

		@Override
		public Object loadPage(String url, int index) {
			setLastPage();
			List<TopicListItem> list = new ArrayList<TopicListItem>();
			for (Element a : new HtmlParser(url).parse().select(selector)) {
				TopicListItem item = new TopicListItem();
				item.title = a.text();
				item.url = a.absUrl("href");
				list.add(item);
			}
			return list;
		}
	}
}
