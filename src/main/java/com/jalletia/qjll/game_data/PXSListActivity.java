/*
 * Topic grid that scrapes an HTML list page into topic items and opens each one in
 * SSJJPXSTopicContentActivity. parseTopics reads each li under the daquan_list ul. It takes the
 * cover from getCoverUrl and the title and link from the first anchor, then marks loading
 * finished. Covers use a fixed 368 by 220 aspect at dp110 width.
 */
package com.jalletia.qjll.game_data;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.hj.qjll.zs.R;
import com.jalletia.qjll.topic.SSJJPXSTopicContentActivity;
import com.jalletia.topic.TopicListAdapter;
import com.jalletia.topic.website.YXGTopicGridActivity;
import com.jalletia.util.AppHelper;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.StringUtil;
import com.jalletia.video_topic.TopicGridView;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.util.ArrayList;

public class PXSListActivity extends YXGTopicGridActivity {

	@Override
	protected TopicGridView createGridView() {
		return new PXSTopicGridView(this);
	}
	
	/**
	 * Falls back to a lazy-load lz_src attribute when the usual image lookup returns nothing. If
	 * no such img exists, the first lookup's result is returned as it is.
	 */
	static String getCoverUrl(Element topic) {
    	String coverUrl = TopicListAdapter.findImageUrl(topic);
    	if (StringUtil.isEmpty(coverUrl)) {
    		Element img = topic.select("img[lz_src]").first();
    		if (img != null) {
    			coverUrl = img.attr("lz_src");
    		}
    	}
    	return coverUrl;
    }
    
    class PXSTopicGridView extends TopicGridView {

		public PXSTopicGridView(Context context) {
			super(context);
		}

		@Override
		public void initViewHolder(TopicGridView.ViewHolder holder) {
			holder.resetViews();
    		int width = AppHelper.getDimen(R.dimen.dp110);
            // Height keeps the 368:220 aspect using integer division; for example, a width of 330
            // gives 330 * 220 / 368 = 197.
            LinearLayout.LayoutParams coverLp = new LinearLayout.LayoutParams(width, width * 220 / 368);
            holder.getImageView().setLayoutParams(coverLp);
            holder.getTitleView().setGravity(Gravity.CENTER);
		}

		@Override
		public void onTopicClick(int id, TopicListAdapter.TopicListItem topic) {
			SSJJPXSTopicContentActivity.start(getContext(), topic.title, topic.url, SSJJPXSTopicContentActivity.class);
		}

		@Override
		public Object parseTopics(String url, int page) {
			ArrayList<TopicListAdapter.TopicListItem> data = new ArrayList<TopicListAdapter.TopicListItem>();
	        HtmlParser p = new HtmlParser(url);
	        Element topicList = p.parse();
	        Elements topics = topicList.select("ul[id=daquan_list] > li");
	        for (Element topic : topics) {
	            TopicListAdapter.TopicListItem item = new TopicListAdapter.TopicListItem();
	            data.add(item);
	            item.imageUrl = getCoverUrl(topic);
	            
	            Element link = topic.select("a").first();
	            item.title = link.text();
	            item.url = link.attr("href");
	        }
	        // Marks loading finished after parsing this page, whatever page number was requested.
	        setLoadFinished();
	        return data;
		}
    	
    }
	
}
