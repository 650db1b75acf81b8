/*
 * Shows web topics as a three-column grid of image-over-title cells. CellAdapter draws the cells
 * from the items list, and a PageLoader fills that list. loadUrl starts the loader, whose Source
 * calls parseTopics off the main thread, and the loader, as scroll listener, asks for the next
 * page when the end is reached. parseTopics marks the last page on every call, so only page 0 ever
 * loads. A tap opens the topic's url in MyWebViewActivity.
 */
package com.jalletia.video_topic;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.topic.TopicListAdapter;
import com.jalletia.util.AppHelper;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.ImageLoader;
import com.jalletia.util.ItemAdapter;
import com.jalletia.util.MyWebViewActivity;
import com.jalletia.util.PageLoader;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.util.ArrayList;

/** A grid of web topics (image above title), parsed off the main thread page by page. */
public class TopicGridView extends GridView implements AdapterView.OnItemClickListener {
	/**
	 * CellAdapter is built over this list, and getView and onItemClick read positions from it.
	 */
	final ArrayList<TopicListAdapter.TopicListItem> items = new ArrayList<TopicListAdapter.TopicListItem>();
	/**
	 * Declared before pages, because field initialisers run in order and the PageLoader
	 * constructor takes this adapter.
	 */
	final CellAdapter adapter = new CellAdapter();
	/**
	 * emptyIsLast is true, so an empty page ends paging instead of fetching the next page.
	 */
	final PageLoader<TopicListAdapter.TopicListItem> pages = new PageLoader<TopicListAdapter.TopicListItem>(adapter, true,
			new PageLoader.Source() {
				@Override
				public Object load(String url, int page) {
					// parseTopics is an instance method, so subclasses can replace the parsing; it
					// runs on the loader's background thread.
					return parseTopics(url, page);
				}
			});

	public TopicGridView(Context context) {
		super(context);
		int gap = AppHelper.dp(8);
		setNumColumns(3);
		setHorizontalSpacing(gap);
		setVerticalSpacing(gap);
		setPadding(gap, gap, gap, gap);
		setAdapter(adapter);
		setOnItemClickListener(this);
		// The PageLoader listens for scrolling, so reaching the last cell can ask for another
		// page.
		setOnScrollListener(pages);
	}

	public void setColumnCount(int count) {
		setNumColumns(count);
	}

	/** Shows the topics of url, starting with page 0. */
	public void loadUrl(String url) {
		pages.start(url);
	}

	/** No more pages: scrolling to the end loads nothing more. */
	public void setLoadFinished() {
		pages.setLastPage();
	}

	/** Called once for each new cell. */
	public void initViewHolder(ViewHolder holder) {
		// Only new cells come through here, so an override can restyle them after the defaults are
		// set.
		holder.resetViews();
	}

	public void onTopicClick(int position, TopicListAdapter.TopicListItem item) {
		// position is not used here; the item carries the title and url.
		MyWebViewActivity.start(getContext(), item.title, item.url);
	}

	/** Parses one gamedog grid page (ul.pic_list > li: a[href] with title, img); one page only. */
	public Object parseTopics(String url, int page) {
		ArrayList<TopicListAdapter.TopicListItem> list = new ArrayList<TopicListAdapter.TopicListItem>();
		Document doc = new HtmlParser(url).parse();
		// The base uri lets absUrl turn relative hrefs into full urls.
		doc.setBaseUri(url);
		for (Element li : doc.select("ul.pic_list > li")) {
			Element a = li.select("a[href]").first();
			if (a == null) {
				// A list entry without a link is skipped, so fewer items can come back than there
				// are li elements.
				continue;
			}
			TopicListAdapter.TopicListItem item = new TopicListAdapter.TopicListItem();
			item.url = a.absUrl("href");
			// An empty title attribute falls back to the whole li text.
			item.title = a.attr("title").isEmpty() ? li.text() : a.attr("title");
			item.imageUrl = TopicListAdapter.findImageUrl(li);
			list.add(item);
		}
		// Sets the last page before returning, so the page argument is never used and scrolling
		// never loads page 1.
		setLoadFinished();
		return list;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes items, the same list the adapter draws.
		onTopicClick(position, items.get(position));
	}

	/** The views of one cell (a vertical LinearLayout): image on top, title below. */
	public static class ViewHolder {
		final ImageView image;
		final TextView title;

		ViewHolder(Context context) {
			image = new ImageView(context);
			title = new TextView(context);
		}

		/** Puts back the default sizes and styles. */
		public void resetViews() {
			// A fixed 100dp height with CENTER_CROP keeps every cell's image the same size.
			image.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AppHelper.dp(100)));
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			title.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			title.setTextColor(0xff333333);
			title.setGravity(Gravity.CENTER_HORIZONTAL);
			// Long titles stop at two lines and end with an ellipsis.
			title.setMaxLines(2);
			title.setEllipsize(TextUtils.TruncateAt.END);
		}

		public ImageView getImageView() {
			return image;
		}

		public TextView getTitleView() {
			return title;
		}
	}

	class CellAdapter extends ItemAdapter<TopicListAdapter.TopicListItem> {
		CellAdapter() {
			super(TopicGridView.this.items);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// New cells are built once and keep their holder as the tag; reused cells get the
			// holder back from the tag.
			if (convertView == null) {
				LinearLayout cell = new LinearLayout(getContext());
				cell.setOrientation(LinearLayout.VERTICAL);
				cell.setGravity(Gravity.CENTER_HORIZONTAL);
				holder = new ViewHolder(getContext());
				cell.addView(holder.image);
				cell.addView(holder.title);
				initViewHolder(holder);
				cell.setTag(holder);
				convertView = cell;
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			TopicListAdapter.TopicListItem item = items.get(position);
			holder.title.setText(item.title);
			// Clearing first keeps a recycled cell from showing the previous topic's picture while
			// the new one loads.
			holder.image.setImageDrawable(null);
			ImageLoader.load(holder.image, item.imageUrl);
			return convertView;
		}
	}
}
