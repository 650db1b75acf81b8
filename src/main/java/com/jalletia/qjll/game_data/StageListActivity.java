/*
 * Lists the stages chosen by a query passed in the activity_data extra. It also adds a title
 * button with guide links when the query names a known stage category. onCreate loads the list,
 * then buildLinks scans the raw query text. A tapped row opens StageContentActvtivity with the
 * row's data as the type and a fixed second type.
 */
package com.jalletia.qjll.game_data;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import com.hj.qjll.zs.R;
import com.jalletia.activity.MyPageActivity;
import com.jalletia.dialog.LinkDialog;
import com.jalletia.util.AppHelper;
import com.jalletia.util.IconTextListView;
import com.jalletia.util.StringUtil;

public class StageListActivity extends MyPageActivity {
    PopupWindow popupWindow;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This text is both run as the list query and scanned as a string by buildLinks.
        String selection = getIntent().getStringExtra(AppHelper.getString(R.string.activity_data));
        StageListView listView = new StageListView(this);
        setContentView(listView);
        listView.loadData(selection,3);
        buildLinks(selection);
    }

    // Adds a menu button with guide links matching the stage category in the query
    void buildLinks(String selection){
        LinkDialog.LinkListBuilder linkListBuilder = new LinkDialog.LinkListBuilder();
        // The category is found by substring in the SQL text itself, so it depends on the quoted
        // type that StageCharpterActivity writes into the query.
        if(selection.contains("少女级") || selection.contains("公主级")) {
            // The chapter token, as returned by StringUtil.between for the first marker pair, is
            // inserted into four of the link URLs.
            String charpter = StringUtil.between(selection, "第", "章");
            linkListBuilder.add("必做图纸统计", String.format("http://aojiaogongluezu.github.io/nikkiup2u3/html/6-GuanQia/g%s-0.html#top", charpter));
            linkListBuilder.add("图纸顶配分析", String.format("http://aojiaogongluezu.github.io/nikkiup2u3/html/3-DingPei/TZ-%s.html#top", charpter));
            linkListBuilder.add("掉落顶配分析", String.format("http://aojiaogongluezu.github.io/nikkiup2u3/html/3-DingPei/DL-%s.html#top", charpter));
            linkListBuilder.add("公主级双倍掉落参考", String.format("http://aojiaogongluezu.github.io/nikkiup2u3/html/2-TuZhi/GZ.html?%s", charpter));
            linkListBuilder.add("各章掉落一览",
                    null);
        }
        else if(selection.contains("搭配师联盟")){
            linkListBuilder.add("顶配分析-联盟小铺",
                    "http://aojiaogongluezu.github.io/nikkiup2u3/html/3-DingPei/DH-LianMengXiaoPu.html");
            linkListBuilder.add("顶配分析-梦幻工坊",
                    "http://aojiaogongluezu.github.io/nikkiup2u3/html/3-DingPei/DH-MengHuanGongFang.html"
                    );
        }
        else if(selection.contains("回忆梦境")){
            linkListBuilder.add("活动概述",
                    "http://aojiaogongluezu.github.io/nikkiup2u3/html/10-ZhiMengRen/ZMR_0.html#top");
            linkListBuilder.add("各路线开启条件",
                    "http://aojiaogongluezu.github.io/nikkiup2u3/html/10-ZhiMengRen/ZMR_1.html#top"
            );
            linkListBuilder.add("综合推荐",
                    "http://aojiaogongluezu.github.io/nikkiup2u3/html/10-ZhiMengRen/ZMR_2.html#top"
            );
            linkListBuilder.add("顶配分析",
                    "http://aojiaogongluezu.github.io/nikkiup2u3/html/3-DingPei/YingGuangZhiLing.html#top"
            );
        }
        // The button is added only when some category matched; any other query gets no title
        // button.
        if(linkListBuilder.links.size() != 0) {
            addTitleButton(R.drawable.type, new StageListMenuClickListener(this, linkListBuilder));
        }
    }

    public static class StageListView extends IconTextListView{
        public StageListView(Context context) {
            super(context);
        }

        @Override
        public void onIconItemClick(View itemView, int position, IconTextListView.Item item) {
            // item.data supplies the row's stage type, and a fixed second type string is passed as
            // well, so the content query matches either type.
            StageContentActvtivity.startStageWithType(getContext(), (String)item.data,"通关通用", item.title);
        }

        public void loadData(String selection, int columns){
            super.query(selection,new StageListItemMapper(this));
        }
    }

}
