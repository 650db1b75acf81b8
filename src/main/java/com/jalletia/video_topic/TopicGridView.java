package com.jalletia.video_topic;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.topic.TopicListAdapter;
import com.jalletia.util.AppHelper;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.ImageLoader;
import com.jalletia.util.MyWebViewActivity;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.util.ArrayList;
import java.util.List;

/** A grid of web topics (image above title), parsed off the main thread page by page. */
public class TopicGridView extends GridView implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener {
	final ArrayList<TopicListAdapter.TopicListItem> items = new ArrayList<TopicListAdapter.TopicListItem>();
	final CellAdapter adapter = new CellAdapter();
	String url;
	int page;
	boolean loading;
	volatile boolean finished;

	public TopicGridView(Context context) {
		super(context);
		int gap = dp(context, 8);
		setNumColumns(3);
		setHorizontalSpacing(gap);
		setVerticalSpacing(gap);
		setPadding(gap, gap, gap, gap);
		setAdapter(adapter);
		setOnItemClickListener(this);
		setOnScrollListener(this);
	}

	static int dp(Context context, int dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public void setColumnCount(int count) {
		setNumColumns(count);
	}

	/** Shows the topics of url, starting with page 0. */
	public void loadUrl(String url) {
		this.url = url;
		items.clear();
		adapter.notifyDataSetChanged();
		finished = false;
		loadPage(0);
	}

	void loadPage(final int p) {
		final String u = url;
		loading = true;
		AppHelper.runAsync(() -> parseTopics(u, p), result -> onParsed(p, result));
	}

	void onParsed(int p, Object result) {
		loading = false;
		page = p;
		if (result instanceof List && !((List<?>) result).isEmpty()) {
			for (Object o : (List<?>) result) {
				items.add((TopicListAdapter.TopicListItem) o);
			}
			adapter.notifyDataSetChanged();
		} else {
			finished = true;
		}
	}

	/** No more pages: scrolling to the end loads nothing more. */
	public void setLoadFinished() {
		finished = true;
	}

	/** Called once for each new cell. */
	public void initViewHolder(ViewHolder holder) {
		holder.resetViews();
	}

	public void onTopicClick(int position, TopicListAdapter.TopicListItem item) {
		MyWebViewActivity.start(getContext(), item.title, item.url);
	}

	/** Parses one gamedog grid page (ul.pic_list > li: a[href] with title, img); one page only. */
	public Object parseTopics(String url, int page) {
		ArrayList<TopicListAdapter.TopicListItem> list = new ArrayList<TopicListAdapter.TopicListItem>();
		Document doc = new HtmlParser(url).parse();
		doc.setBaseUri(url);
		for (Element li : doc.select("ul.pic_list > li")) {
			Element a = li.select("a[href]").first();
			if (a == null) {
				continue;
			}
			TopicListAdapter.TopicListItem item = new TopicListAdapter.TopicListItem();
			item.url = a.absUrl("href");
			item.title = a.attr("title").isEmpty() ? li.text() : a.attr("title");
			item.imageUrl = TopicListAdapter.findImageUrl(li);
			list.add(item);
		}
		setLoadFinished();
		return list;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		onTopicClick(position, items.get(position));
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (!loading && !finished && url != null && totalItemCount > 0
				&& firstVisibleItem + visibleItemCount >= totalItemCount) {
			loadPage(page + 1);
		}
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
			Context context = image.getContext();
			image.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(context, 100)));
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			title.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			title.setTextColor(0xff333333);
			title.setGravity(Gravity.CENTER_HORIZONTAL);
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

	class CellAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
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
			holder.image.setImageDrawable(null);
			ImageLoader.load(holder.image, item.imageUrl);
			return convertView;
		}
	}
}
