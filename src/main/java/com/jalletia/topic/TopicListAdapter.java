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
		public View getView(int i, View v, ViewGroup parent) { return rowView(items.get(i)); }
	};
	final PageLoader<TopicListItem> pages = new PageLoader<>(adapter, true, this::loadPage);
	View header;
	String baseUrl;
	boolean textOnly;

	public TopicListAdapter(Context context) {
		super(context);
		setAdapter(adapter);
		setOnItemClickListener(this);
		setOnScrollListener(pages);
	}

	public abstract void onTopicClick(AdapterView<?> parent, View view, int position, long id);

	/** Returns the List&lt;TopicListItem&gt; of page index of url. */
	public abstract Object loadPage(String url, int index);

	public void loadUrl(String url) {
		if (header instanceof AutoScrollPicBar)
			((AutoScrollPicBar) header).load(url);
		pages.start(url);
	}

	public Loader getLoader() {
		return u -> baseUrl = u;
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

	View rowView(TopicListItem item) {
		Context c = getContext();
		int pad = dp(8);
		LinearLayout row = new LinearLayout(c);
		row.setPadding(pad, pad, pad, pad);
		if (!textOnly && item.imageUrl != null && !item.imageUrl.isEmpty()) {
			ImageView image = new ImageView(c);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(80), dp(60));
			lp.rightMargin = pad;
			row.addView(image, lp);
			ImageLoader.load(image, item.imageUrl);
		}
		LinearLayout texts = new LinearLayout(c);
		texts.setOrientation(LinearLayout.VERTICAL);
		row.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		addText(texts, item.title, 16);
		if (!textOnly)
			addText(texts, item.summary, 13);
		addText(texts, item.date, 12);
		return row;
	}

	void addText(LinearLayout parent, String text, int sp) {
		if (text == null || text.isEmpty())
			return;
		TextView tv = new TextView(getContext());
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
		tv.setText(text);
		parent.addView(tv);
	}

	int dp(int v) {
		return (int) (v * getResources().getDisplayMetrics().density);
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

		@Override
		public void onTopicClick(AdapterView<?> parent, View view, int position, long id) {
			TopicListItem item = (TopicListItem) getItemAt(position);
			MyWebViewActivity.start(getContext(), item.title, item.url);
		}
	}
}
