package com.jalletia.qjll.game_data;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.game_about.QAndAListLoaderActivity;
import com.jalletia.util.ClipboardUtil;
import com.jalletia.util.HtmlParser;

import java.util.ArrayList;

/**
 * Lists daily questions with their answers; tapping a row copies its answer.
 */
public class MRYTListLoaderActivity extends QAndAListLoaderActivity {
    @Override
    public ListLoaderAdapter createAdapter() {
        return new AnswerListAdapter(this);
    }

    public static class AnswerListAdapter extends ListLoaderAdapter {

        public AnswerListAdapter(Context context) {
            super(context);
        }

        @Override
        public void handleItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The cast holds because every item comes from parseData as a QAndAItem.
            QAndAItem item=(QAndAItem)getItemAt(position);
            ClipboardUtil.copyToClipboard(item.answer,"答案“"+item.answer+"”已复制到剪贴板");
        }

        @Override
        public Object parseData(String html, int page) {
            HtmlParser hp = new HtmlParser(html, true);
            QAndAItem qas;
            org.jsoup.e.c list = hp.parse().f("div.container table").k().f("tr");
            // the first row is the table header
            list.c(0);
            ArrayList<QAndAItem> dataList = new ArrayList<>();
            for (org.jsoup.nodes.f e : list) {
                qas=new QAndAItem();
                org.jsoup.e.c ele = e.f("td");
                // A row whose cells fail to read is skipped, so one bad row never drops the whole
                // page.
                try {
                    qas.date=ele.b(0).E();
                    qas.question =ele.b(1).E();
                    qas.answer=ele.b(2).E();
                    dataList.add(qas);
                }
                catch (Exception e2){continue;}
            }
            // Runs even when no rows parsed, returning an empty list.
            finishLoading();
            return dataList;
        }
    }
}
