/*
 * Searchable list of text quiz questions and answers, scraped from a paged HTML table.
 * QAndASearchView loads the first page into QAndATextLoader and hands edits to QAndAEditListener.
 * parsePage reads one page per call, filters rows by keyword, and follows the next-page link until
 * there is none. pageUrl and baseUrl are set only on page 0, so page 0 must be parsed before any
 * later page.
 */
package com.jalletia.qjll.game_data;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.activity.MyPageTabSubActiity;
import com.jalletia.game_about.QAndAListLoaderActivity;
import com.jalletia.topic.TopicListAdapter;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.MyEditText;
import com.jalletia.util.StringUtil;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class QAndATextListActivity extends MyPageTabSubActiity {
	
	class QAndASearchView extends MyEditText.SearchContainer {
		
		QAndATextLoader loader;
		
		public QAndASearchView(Context context) {
			super(context);
			this.initSearchBar();
			loader = new QAndATextLoader(this.getContext());
			loader.loadUrl("http://news.4399.com/gonglue/qjnn/xinde/m/578445.html");
			this.setContent("题目查找", loader, new QAndAEditListener(this));
		}
		
	}
	
	class QAndATextLoader extends QAndAListLoaderActivity.ListLoader {

		/**
		 * pageUrl holds the page to fetch next; baseUrl is the prefix for relative next-page
		 * links.
		 */
		String pageUrl, baseUrl;
		/**
		 * Collects every kept row across all pages, while each parsePage call returns only its own
		 * page's rows.
		 */
		ArrayList<QAndAListLoaderActivity.QAndAItem> entries = new ArrayList<QAndAListLoaderActivity.QAndAItem>();
		String keyword = null;
		
		public QAndATextLoader(Context context) {
			super(context);
		}

		/**
		 * The keyword is set before loading so that parsing of the first page already filters by
		 * it.
		 */
		public void search(String url, String keyword) {
			this.keyword = keyword;
			this.loadUrl(url);
		}
		
		@Override
		public void onItemClick(AdapterView<?> av, View v, int position, long id) {
		}

		@Override
		public Object parsePage(String url, int page) {
			// Only page 0 uses the url argument; later pages ignore it and fetch the next link
			// stored by the previous call.
			if (page == 0) {
				pageUrl = url;
				baseUrl = TopicListAdapter.getBaseUrl(url);
			}
			HtmlParser p = new HtmlParser(pageUrl);
			Document document = p.parse();
			Element body = document.select("div.wz_text table").first();
			Elements rows = body.select("tr:has(td:has(p))");
			ArrayList<QAndAListLoaderActivity.QAndAItem> rowList = new ArrayList<QAndAListLoaderActivity.QAndAItem>();
			for(Element row : rows) {
				QAndAListLoaderActivity.QAndAItem entry = new QAndAListLoaderActivity.QAndAItem();
				Elements td = row.select("td");
				try {
					// The question is in the second cell and the answer in the third. Rows whose
					// question lacks a non-empty keyword are skipped before the answer is read; a
					// null or empty keyword keeps every row.
					entry.question = td.eq(1).text();
					if (!StringUtil.isEmpty(keyword) && !entry.question.contains(keyword)) {
						continue;
					}
					entry.answer = td.eq(2).text();
				} catch (Exception e) {
					continue;
				}
				rowList.add(entry);
				entries.add(entry);
			}
			Element next = document.select("a:contains(下一页)").first();
			if (next != null && next.hasAttr("href")) {
				String nextHref = next.attr("href");
				// A next link without ".html", such as "#", ends paging just like a missing link.
				if (nextHref.contains(".html")) {
					// The relative href is appended to baseUrl, e.g. baseUrl followed by
					// "x_2.html".
					pageUrl = baseUrl + nextHref;
				} else {
					this.setNoMorePages();
				}
			} else {
				this.setNoMorePages();
			}
			return rowList;
		}
		
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	this.setContentView(new QAndASearchView(this));
    }
	
}
