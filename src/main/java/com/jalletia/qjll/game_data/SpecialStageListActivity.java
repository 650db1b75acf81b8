/*
 * Lists the special stages of one type and opens a stage's content when it is tapped. onCreate
 * reads the type from the intent extra keyed by the type string resource. It builds a query
 * filtered on that type and loads it into a SpecialStageListView, which keeps the type for later
 * clicks. createBundle writes the extras this activity reads. Each row is a SpecialStageItemView
 * bound from a SpecialStageInfo, and a click picks its target by the row's url.
 */
package com.jalletia.qjll.game_data;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hj.qjll.zs.R;
import com.jalletia.activity.MyPageActivity;
import com.jalletia.qjll.topic.MFTopicContentActivity;
import com.jalletia.qjll.topic.SSJJTopicContentActivity;
import com.jalletia.util.AppHelper;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.MyListView;
import com.jalletia.util.StringUtil;

public class SpecialStageListActivity extends MyPageActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key is the same resource string that createBundle writes under.
        String type = getIntent().getStringExtra(AppHelper.getString(R.string.type));
        // The type goes through MyDBManager.quote before it is joined into the SQL text.
        String selection = "select * from special_stage where type = " + MyDBManager.quote(type);
        SpecialStageListView listView = new SpecialStageListView(this,type);
        listView.loadData(selection);
        setContentView(listView);
    }

    /**
     * Adds the stage type, under the key onCreate reads, to the base page arguments from
     * createArgs.
     */
    public static Bundle createBundle(String name, String type){
        Bundle bundle = createArgs(name);
        bundle.putString(AppHelper.getString(R.string.type), type);
        return bundle;
    }

    public static class SpecialStageItemView extends MyLinearLayout{
        TextView nameView;
        TextView specialAttrView;
        TextView attrView;
        TextView tagView;
        public SpecialStageItemView(Context context) {
            super(context);
            inflateLayout(R.layout.special_stage_list_item);
            setGravity(Gravity.CENTER_VERTICAL);
            setOrientation(LinearLayout.HORIZONTAL);
            setBackgroundResource(R.drawable.white_border_gray);

            nameView = (TextView)findViewById(R.id.name);
            specialAttrView = (TextView)findViewById(R.id.special_attr);
            attrView = (TextView)findViewById(R.id.attr);
            tagView = (TextView)findViewById(R.id.tag);
        }

        public void bind(SpecialStageInfo info){
            nameView.setText(info.name);
            attrView.setText(info.attr);
            // specialAttrView and tagView follow the same emptiness test on specialAttr, so they
            // appear or disappear together.
            AppHelper.setGone(specialAttrView,StringUtil.isEmpty(info.specialAttr));
            AppHelper.setGone(tagView,StringUtil.isEmpty(info.specialAttr));
            // The text is set even when the view is hidden, so a recycled row never keeps the
            // previous row's value.
            specialAttrView.setText(info.specialAttr);
        }
    }

    public static class SpecialStageListView extends MyListView{
        /**
         * The type given by onCreate; onItemClick uses it to open the local stage content under
         * the same type.
         */
        String stageType;
        public SpecialStageListView(Context context, String type) {
            super(context);
            stageType = type;
            setItemSpacing(AppHelper.getDimen(R.dimen.dp7));
        }

        public void loadData(String selection){
            super.query(selection,new SpecialStageGridMapper(this));
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The url picks the target. A url containing the first host prefix opens
            // MFTopicContentActivity, and one containing the second opens
            // SSJJTopicContentActivity. Anything else, such as an empty url, falls through to the
            // local stage content keyed by stageType and the row name.
            SpecialStageInfo stageInfo = (SpecialStageInfo)getItemData(position);
            if(stageInfo.url.contains("http://qjnn.mofang.com")){
                MFTopicContentActivity.start(getContext(), stageInfo.name,stageInfo.url, MFTopicContentActivity.class);
            }
            else if(stageInfo.url.contains("http://news.4399.com")){
                SSJJTopicContentActivity.start(getContext(), stageInfo.name,stageInfo.url, SSJJTopicContentActivity.class);
            }
            else{
                StageContentActvtivity.startStage(getContext(),stageType,stageInfo.name);
            }
        }

        @Override
        public View getItemView(int position, View convertView, LayoutInflater inflater) {
            // convertView is reused when present; the cast holds because this method only returns
            // SpecialStageItemView rows.
            SpecialStageItemView view = null;
            if(convertView == null){
                view = new SpecialStageItemView(getContext());
            }
            else{
                view = (SpecialStageItemView)convertView;
            }
            view.bind((SpecialStageInfo)getItemData(position));
            return view;
        }
    }

    /**
     * Row holder filled in place by readCursor from the columns name, attr, special_attr and url.
     */
    public static class SpecialStageInfo{
        String name;
        String attr;
        String specialAttr;
        String url;
        public void readCursor(Cursor cursor){
            name = MyDBManager.getString(cursor,"name");
            attr = MyDBManager.getString(cursor,"attr");
            specialAttr = MyDBManager.getString(cursor,"special_attr");
            url = MyDBManager.getString(cursor, "url");
        }
    }
}
