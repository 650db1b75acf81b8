/*
 * Lists stage drops filtered by chapter. The activity's only content is a DropTypeMenu, which
 * builds one chapter filter group and ties it to a StageDropListView through a
 * StageDropFilterListener. The list loads rows with StageDropTypeGridMapper, and each row is a
 * DropInfoView bound from a DropInfo. Each of a DropInfo's two drop slots is filled only when its
 * text column is non-empty. Item clicks are disabled, and a header row sits above the list.
 */
package com.jalletia.qjll.game_data;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.hj.qjll.zs.R;
import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppHelper;
import com.jalletia.util.ImageText;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.MyListView;
import com.jalletia.util.MyMenu;
import com.jalletia.util.MyMenuContainer;
import com.jalletia.util.StringUtil;

import java.util.ArrayList;

public class StageDropTypeActivity extends MyPageActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new DropTypeMenu(this));
    }

    public static class DropInfo{
        String name;
        String stage;
        /**
         * Null means this row has no drop of that kind; bind then hides the matching view instead
         * of filling it.
         */
        ImageText.Item normalDrop = null;
        ImageText.Item sDrop = null;
        public static DropInfo fromCursor(Cursor cursor){
            DropInfo info = new DropInfo();
            info.name = MyDBManager.getString(cursor,"name");
            info.stage = MyDBManager.getString(cursor,"stage");
            // The drop text is read first; its icon column is read only when that text is
            // non-empty.
            String nd = MyDBManager.getString(cursor,"noraml_drop");
            if(!StringUtil.isEmpty(nd)){
                info.normalDrop = new ImageText.Item();
                info.normalDrop.text = nd;
                info.normalDrop.icon = MyDBManager.getInt(cursor,"normal_drop_icon");
            }
            // nd is reused for the s_drop text under the same rule, so a row with only s_drop gets
            // a null normalDrop and a set sDrop.
            nd = MyDBManager.getString(cursor,"s_drop");
            if(!StringUtil.isEmpty(nd)){
                info.sDrop = new ImageText.Item();
                info.sDrop.text = nd;
                info.sDrop.icon = MyDBManager.getInt(cursor,"s_drop_icon");
            }
            return info;
        }
    }

    public static class DropInfoView extends MyLinearLayout{
        TextView stageView;
        ImageText normalDropView;
        ImageText sDropView;
        public DropInfoView(Context context) {
            super(context);
            inflateLayout(R.layout.stage_drop_info_view);
            // One title colour is applied to the text of both drop views.
            int color = AppHelper.getColor(R.color.font_biao_ti2);
            stageView = (TextView)findViewById(R.id.stage);
            normalDropView = (ImageText)findViewById(R.id.normal_drop);
            normalDropView.setTextColor(color);
            sDropView = (ImageText)findViewById(R.id.s_drop);
            sDropView.setTextColor(color);
        }

        public void bind(DropInfo info){
            // Stage and name go on two lines, so stage 1-1 and name X give "1-1" then "X".
            String stage = String.format("%s\n%s", info.stage,info.name);
            stageView.setText(stage);
            if(info.normalDrop != null){
                // Visibility is reset in both branches because a recycled view may still carry the
                // previous row's state.
                AppHelper.setInvisible(normalDropView, false);
                normalDropView.setItem(info.normalDrop);
            }
            else{
                AppHelper.setInvisible(normalDropView, true);
            }
            if(info.sDrop != null){
                AppHelper.setInvisible(sDropView, false);
                sDropView.setItem(info.sDrop);
            }
            else{
                AppHelper.setInvisible(sDropView, true);
            }
        }
    }

    public static class StageDropListView extends MyListView{
        public StageDropListView(Context context) {
            super(context);
            setItemClickable(false);
            setListDivider(null);
            // The header is inflated from stage_list_head and added once, at construction.
            addHeader(AppHelper.inflate(R.layout.stage_list_head));
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        }

        public void loadData(String selection){
            query(selection,new StageDropTypeGridMapper(this));
        }

        @Override
        public View getItemView(int position, View convertView, LayoutInflater inflater) {
            DropInfoView view = null;
            if(convertView == null){
                view = new DropInfoView(getContext());
            }
            else{
                view = (DropInfoView)convertView;
            }
            view.bind((DropInfo)getItemData(position));
            return view;
        }
    }

    /**
     * A non-static inner class, so it can only be created with an enclosing activity, as onCreate
     * does with this.
     */
    public class DropTypeMenu extends MyMenuContainer{
        StageDropListView dropListView;
        public DropTypeMenu(Context context) {
            super(context);
            ArrayList<MyMenu.MenuGroup> menus = new ArrayList<MyMenu.MenuGroup>();
            // A null first group keeps the chapter group at index 1, as in the skill menu.
            menus.add(null);
            // The key charpter matches the column spelling that StageCharpterActivity uses in its
            // stage query.
            MyMenu.MenuGroup chapterMenu = new MyMenu.MenuGroup("类型","charpter");
            chapterMenu.addItems("第一章");
            chapterMenu.addItems("第二章");
            chapterMenu.addItems("第三章");
            chapterMenu.addItems("第四章");
            chapterMenu.addItems("第五章");
            chapterMenu.addItems("第六章");
            // The cast selects the String overload for the null entry that closes the chapter
            // items.
            chapterMenu.addItems((String) null);
            menus.add(chapterMenu);

            dropListView = new StageDropListView(getContext());
            initMenu(dropListView,menus,new StageDropFilterListener(this));
        }
    }
}
