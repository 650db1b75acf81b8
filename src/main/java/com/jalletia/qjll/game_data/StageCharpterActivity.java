/*
 * Presents stage chapters in two tabs, each filled by its own chapter provider, and opens a
 * chapter's stage list on tap. ChapterGridView loads rows through a StageChapterGridMapper into
 * ChapterItemView cells bound from ChapterInfo. A click builds a query on the stage table from the
 * chapter's stage and type and stores it as the activity_data extra. It then starts
 * StageListActivity, which runs that query. CategoryInfo is a separate name-and-type holder read
 * from a cursor.
 */
package com.jalletia.qjll.game_data;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.hj.qjll.zs.R;
import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppHelper;
import com.jalletia.util.ImageText;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyGridView;
import com.jalletia.util.TabPageView;

public class StageCharpterActivity extends MyPageActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TabPageView.TabPageItems items = new TabPageView.TabPageItems();
        items.add(false,"少女级关卡",new StageGirlChapterProvider(this));
        items.add(false,"公主级关卡",new StageMainChapterProvider(this));
        TabPageView pageView = new TabPageView(this,true);
        pageView.setItems(items);
        setContentView(pageView);
    }

    public static class ChapterInfo{
        public String stage;
        public String type;
        /**
         * Drawable resource id that bind shows as the chapter image.
         */
        int icon;

        public static ChapterInfo fromCursor(Cursor cursor) {
            ChapterInfo info = new ChapterInfo();
            info.stage = MyDBManager.getString(cursor, "stage");
            info.type = MyDBManager.getString(cursor, "type");
            info.icon = MyDBManager.getInt(cursor, "icon");
            return info;
        }
    }

    public static class ChapterItemView extends ImageText{

        public ChapterItemView(Context context) {
            super(context);
            int space = AppHelper.getDimen(R.dimen.dp10);
            setInnerPadding(space);
            setBackgroundResource(R.drawable.white_border_gray);
            setTextColor(AppHelper.getColor(R.color.brown));
            setTextSize(AppHelper.getDimen(R.dimen.sp16));
            int w = AppHelper.getDimen(com.jalletia.util.R.dimen.dp101);
            // keeps the chapter image at a 150:139 aspect ratio
            int h = w * 139/150;
            // Integer arithmetic multiplies before dividing, so a width of 101 px gives
            // 101*139/150 = 14039/150 = 93 after truncation; dividing first would lose precision.
            setImageSize(w, h);
        }

        public void bind(ChapterInfo info){
            setText(info.stage);
            setImageResId(info.icon);
        }
    }

    public static class ChapterGridView extends MyGridView{

        public ChapterGridView(Context context) {
            super(context);
            setSpacing(AppHelper.getDimen(R.dimen.dp10));
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The cast relies on every grid item being a ChapterInfo, as the bind call in
            // getItemView does too.
            ChapterInfo info = (ChapterInfo) getItemAtPosition(position);
            // The page title is the type and the stage joined with no separator.
            Bundle bundle = MyPageActivity.createArgs(info.type + info.stage);
            // Both values are quoted through MyDBManager.quote; the stage table's column is
            // spelled charpter.
            String selection = String.format("select * from stage where charpter = %s and type = %s",
                    MyDBManager.quote(info.stage), MyDBManager.quote(info.type));
            // StageListActivity reads this same key, runs the query unchanged and also scans its
            // text for category words to choose guide links.
            bundle.putString(AppHelper.getString(R.string.activity_data), selection);
            AppHelper.startActivity(getContext(), StageListActivity.class, bundle);
        }

        @Override
        public View getItemView(int position, View convertView, LayoutInflater inflater) {
            ChapterItemView view = null;
            if(convertView == null){
                view = new ChapterItemView(getContext());
            }
            else{
                view = (ChapterItemView)convertView;
            }
            view.bind((ChapterInfo) getItemAtPosition(position));
            return view;
        }

        /**
         * Forwards the column count to the base query, with a mapper bound to this grid.
         */
        public void loadData(String selection, int columns){
            super.query(selection, columns, new StageChapterGridMapper(this));
        }
    }

    /**
     * Reads the name and type columns from the cursor's current row.
     */
    public static class CategoryInfo{
        public String name;
        public String type;

        public static CategoryInfo fromCursor(Cursor cursor){
            CategoryInfo info = new CategoryInfo();
            info.name = MyDBManager.getString(cursor, "name");
            info.type = MyDBManager.getString(cursor,"type");
            return info;
        }
    }

}
