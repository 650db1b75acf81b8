/*
 * Shows stage drop information in two tabs, each filled by its own view provider. DropListView
 * loads rows through StageDropItemMapper and opens a tapped row in MFTopicContentActivity, using
 * the row's title.
 */
package com.jalletia.qjll.game_data;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.qjll.topic.MFTopicContentActivity;
import com.jalletia.util.IconTextListView;
import com.jalletia.util.TabPageView;

public class StageDropListActivity extends MyPageActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TabPageView.TabPageItems tabInfos = new TabPageView.TabPageItems();
        tabInfos.add(false,"少女级关卡",new StageDropGirlViewProvider(this));
        tabInfos.add(false,"公主级关卡",new StageDropMainViewProvider(this));
        TabPageView tabPageView = new TabPageView(this,true);
        tabPageView.setItems(tabInfos);
        setContentView(tabPageView);
    }

    /**
     * A non-static inner class, so each instance holds a reference to the enclosing activity.
     */
    class DropListView extends IconTextListView{

        public DropListView(Context context) {
            super(context);

        }

        public void loadData(String selection){
            // Hands the selection to the base query with a mapper bound to this list.
            super.query(selection,new StageDropItemMapper(this));
        }
        @Override
        public void onIconItemClick(View itemView, int position, IconTextListView.Item item) {
            // The item's content is used as the topic URL, so every item must carry one.
            MFTopicContentActivity.start(this.getContext(), item.title, item.content, MFTopicContentActivity.class);
        }
    }
}
