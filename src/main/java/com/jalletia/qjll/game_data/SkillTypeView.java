/*
 * Shows a filterable list of skills. setupMenu builds one filter group whose key is the type
 * column, then passes it to initMenu together with the shared skillListView and a
 * SkillFilterListener. The list runs a selection through query with a SkillGridMapper, and each
 * row is a SkillInfoView bound to a SkillTypeInfo read from a cursor. The constructor only calls
 * the superclass, so the menu is wired only once setupMenu is called.
 */
package com.jalletia.qjll.game_data;

import android.content.Context;
import android.database.Cursor;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.hj.qjll.zs.R;
import com.jalletia.util.AppHelper;
import com.jalletia.util.ImageText;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.MyListView;
import com.jalletia.util.MyMenu;
import com.jalletia.util.MyMenuContainer;
import com.jalletia.util.StringUtil;

import java.util.ArrayList;

public class SkillTypeView extends MyMenuContainer {
    /**
     * Field initializers run after the superclass constructor, so getContext() is called once the
     * parent view exists; this one instance is the list handed to initMenu.
     */
    SkillListView skillListView = new SkillListView(getContext());
    public SkillTypeView(Context context) {
        super(context);
    }

    public void setupMenu() {
        ArrayList<MyMenu.MenuGroup> menus = new ArrayList<MyMenu.MenuGroup>();
        // A null first entry keeps the type group at index 1 of the list passed to initMenu.
        menus.add(null);
        // The key "type" is the same column name that fromCursor reads.
        MyMenu.MenuGroup typeMenu = new MyMenu.MenuGroup("类型","type");
        typeMenu.addItems("我方加分");
        typeMenu.addItems("对手减分");
        typeMenu.addItems("免疫减分");
        typeMenu.addItems("反弹减分");
        typeMenu.addItems("控制技能");
        typeMenu.addItems("解除控制");
        // The cast selects the String overload of addItems for the null entry that follows the six
        // labels.
        typeMenu.addItems((String) null);
        menus.add(typeMenu);

        // The filter listener is given this container instance rather than the list.
        initMenu(skillListView,menus,new SkillFilterListener(this));
    }

    /**
     * One row of the skill list, inflated from skill_info_view; bind may run many times on one
     * recycled instance, so it must set every field.
     */
    public static class SkillInfoView extends MyLinearLayout{
        TextView effectView;
        TextView cdView;
        TextView useLevelView;
        ImageText iconAndNameView;
        /**
         * Wraps a label in the title colour markup from StringUtil so bind can render it through
         * Html.fromHtml.
         */
        String styleTitle(String title){
            return StringUtil.colorText(title,AppHelper.getString(R.string.font_biao_ti2));
        }

        public SkillInfoView(Context context) {
            super(context);
            inflateLayout(R.layout.skill_info_view);
            effectView = (TextView)findViewById(R.id.effect);
            cdView = (TextView)findViewById(R.id.cd);
            useLevelView = (TextView)findViewById(R.id.use_level);
            iconAndNameView = (ImageText)findViewById(R.id.icon_and_name);
            // A transparent image fills the slot until bind supplies the skill's icon.
            iconAndNameView.setImageResId(R.drawable.transparent);
        }
        public void bind(SkillTypeInfo info){
            effectView.setText(info.effect);
            // The coloured label and the raw cooldown text are joined and then parsed as HTML, so
            // any markup inside the cooldown value is parsed too.
            cdView.setText(Html.fromHtml(styleTitle("技能冷却：") + info.cooldown));
            useLevelView.setText(Html.fromHtml(styleTitle("技能解锁：") + info.useLevel));
            iconAndNameView.setText(info.name);
            iconAndNameView.setImageResId(info.icon);
        }
    }

    /**
     * A read-only list: item clicks are disabled and onItemClick is left empty.
     */
    public static class SkillListView extends MyListView{
        public SkillListView(Context context) {
            super(context);
            setItemClickable(false);
            setListDivider(null);
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        }

        /**
         * Hands the selection to the base query with a SkillGridMapper bound to this list.
         */
        public void loadSkills(String selection){
            query(selection,new SkillGridMapper(this));
        }
        @Override
        public View getItemView(int position, View convertView, LayoutInflater inflater) {
            // convertView is reused when present; the cast holds because this method only ever
            // returns SkillInfoView rows.
            SkillInfoView view = null;
            if(convertView == null){
                view = new SkillInfoView(getContext());
            }
            else{
                view = (SkillInfoView)convertView;
            }
            view.bind((SkillTypeInfo)getItemData(position));
            return view;
        }
    }

    /**
     * Holder for one skill row; fromCursor reads it by column name, taking cooldown from cd and
     * useLevel from use_level.
     */
    public static class SkillTypeInfo{
        String name;
        String effect;
        String type;
        String cooldown;
        String useLevel;
        int icon;

        public static SkillTypeInfo fromCursor(Cursor cursor){
            SkillTypeInfo info = new SkillTypeInfo();
            info.name = MyDBManager.getString(cursor,"name");
            info.effect = MyDBManager.getString(cursor,"effect");
            info.cooldown = MyDBManager.getString(cursor,"cd");
            info.useLevel = MyDBManager.getString(cursor,"use_level");
            info.type = MyDBManager.getString(cursor,"type");
            // The integer is passed straight to setImageResId in bind.
            info.icon = MyDBManager.getInt(cursor,"icon");
            return info;
        }
    }
}
