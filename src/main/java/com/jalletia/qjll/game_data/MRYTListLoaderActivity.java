/*
 * Scrapes question-and-answer rows from an HTML table into a list and copies a row's answer to the
 * clipboard when that row is tapped. The activity supplies the adapter; the adapter's parsePage
 * builds QAndAItem objects that onItemClick later reads back by position.
 */
package com.jalletia.qjll.game_data;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.game_about.QAndAListLoaderActivity;
import com.jalletia.util.ClipboardUtil;
import com.jalletia.util.HtmlParser;

import java.util.ArrayList;

public class MRYTListLoaderActivity extends QAndAListLoaderActivity {
    @Override
    public ListLoader createAdapter() {
        return new AnswerListAdapter(this);
    }

    public static class AnswerListAdapter extends ListLoader {

        public AnswerListAdapter(Context context) {
            super(context);
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The cast holds because every item comes from parsePage as a QAndAItem.
            QAndAItem item=(QAndAItem)getItemAt(position);
            ClipboardUtil.copyToClipboard(item.answer,"答案“"+item.answer+"”已复制到剪贴板");
        }

        @Override
        public Object parsePage(String html, int page) {
            HtmlParser hp = new HtmlParser(html, true);
            QAndAItem qas;
            // Only the rows of the first table inside div.container are read.
            org.jsoup.select.Elements list = hp.parse().select("div.container table").first().select("tr");
            // the first row is the table header
            list.remove(0);
            ArrayList<QAndAItem> dataList = new ArrayList<>();
            for (org.jsoup.nodes.Element e : list) {
                qas=new QAndAItem();
                org.jsoup.select.Elements ele = e.select("td");
                // Cells are read as date, question, answer; a row with fewer than three cells
                // throws at get and is skipped, so only complete rows are added.
                try {
                    qas.date=ele.get(0).text();
                    qas.question =ele.get(1).text();
                    qas.answer=ele.get(2).text();
                    dataList.add(qas);
                }
                catch (Exception e2){continue;}
            }
            // Every row arrives in one page, so paging ends after this parse.
            setNoMorePages();
            return dataList;
        }
    }
}
