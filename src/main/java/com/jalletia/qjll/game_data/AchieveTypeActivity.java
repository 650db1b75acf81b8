/*
 * Shows achievements grouped by achievement group, in a list under a filter menu and a search bar.
 * AchieveListView queries the group names, and each group row is an AchieveGroupView. That view
 * runs a second query through AchieveQuery and adds one AchieveItemView per entry. Searching
 * switches both queries to a LIKE match on name or pinyin, while the non-search path splices the
 * activity's searchKeyword into the SQL as a fragment.
 */
package com.jalletia.qjll.game_data;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hj.qjll.zs.R;
import com.jalletia.activity.MyPageActivity;
import com.jalletia.title_container.TitleTextLineAlignRight;
import com.jalletia.util.AppHelper;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyEditText;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.MyListView;
import com.jalletia.util.MyMenu;
import com.jalletia.util.MyMenuContainer;
import com.jalletia.util.StringUtil;

import java.util.ArrayList;

public class AchieveTypeActivity extends MyPageActivity {

	// Doubles double quotes so user input stays inside a quoted SQL literal
	static String escapeQuotes(String s) {
		// For example, a"b becomes a""b, which SQL reads back as a single quote character; null
		// passes through as null.
		return s == null ? null : s.replace("\"", "\"\"");
	}

	/**
	 * Lists group names. The searching flag and searchText decide which per-group query each row
	 * view runs later.
	 */
	class AchieveListView extends MyListView {

		boolean searching = false;
		
		String searchText = null;
		
		public AchieveListView(Context context) {
			super(context);
			setItemSpacing(AppHelper.getDimen(R.dimen.dp10));
		}
		
		/**
		 * When searching is false, the keyword is run unchanged as the whole group query. When
		 * true, it is stored as searchText and wrapped in a grouped LIKE query.
		 */
		public void search(String keyword, boolean searching) {
			this.searching = searching;
			String sql = keyword;
			if (searching) {
				searchText = keyword;
				String escaped = escapeQuotes(searchText);
				// Taking min(id) per group orders groups by their earliest matching achievement.
				// For example, groups whose first matches have ids 5 and 2 list the id-2 group
				// first.
				sql = String.format("select min(id) as my_id, achieve_group from achieve where name like \"%%%s%%\" or name_py like  \"%%%s%%\" group by achieve_group order by my_id", escaped, escaped);
			}
			super.query(sql, new AchieveGroupMapper(this));
		}
		
		@Override
		public void onItemClick(AdapterView<?> av, View v, int position, long id) {
		}

		@Override
		public View getItemView(int position, View convertView, LayoutInflater inflater) {
			// Views are recycled; loadGroup removes the old children, so achievements from a
			// previous group do not linger.
			AchieveGroupView view = convertView == null ?
					new AchieveGroupView(getContext()) : (AchieveGroupView) convertView;
			String group = (String) this.getItemData(position);
			// Passes searchText while searching, otherwise the activity's searchKeyword, which
			// AchieveQuery treats as a SQL fragment.
			view.loadGroup(searching, group, this.searching ? this.searchText : searchKeyword);
			return view;
		}
		
	}
	
	class AchieveGroupView extends TitleTextLineAlignRight {

		public AchieveGroupView(Context context) {
			super(context);
		}
		
		/**
		 * Rebuilds the view from scratch on every bind: clears children, sets the title, queries
		 * the group's achievements and adds one padded item per entry.
		 */
		public void loadGroup(boolean searching, String group, String keyword) {
			this.removeAllViews();
			this.setTitle(group);
			AchieveQuery q = AchieveQuery.query(searching, group, keyword);
			int dp10 = AppHelper.getDimen(R.dimen.dp10);
			int dp0_d2 = AppHelper.getDimen(R.dimen.dp0d2);
			int groupSize = q.achieves.size();
			for (int i = 0; i < groupSize; i++) {
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				// Outer items get a dp10 gap at the top or bottom and inner edges get dp0_d2. With
				// three entries, the first gets dp10 above and dp0_d2 below, the middle dp0_d2 on
				// both sides, and the last dp0_d2 above and dp10 below. A single entry gets dp10
				// on both sides.
				lp.setMargins(dp10, i == 0 ? dp10 : dp0_d2, dp10, i == groupSize - 1 ? dp10 : dp0_d2);
				AchieveItemView item = new AchieveItemView(getContext());
				item.setPadding(dp10, dp10, dp10, dp10);
				item.bind(q.achieves.get(i));
				this.addView(item, lp);
			}
		}
		
	}
	
	class AchieveItemView extends MyLinearLayout {

		TextView stageView;
		TextView getView;
		TextView rewardView;
		ImageView rewardIconView;

		public AchieveItemView(Context context) {
			super(context);
			this.inflateLayout(R.layout.achieve_data_view);
			this.setBackgroundColor(Color.parseColor("#fffae3e3"));
			stageView = (TextView) this.findViewById(R.id.stage);
			getView = (TextView) this.findViewById(R.id.get);
			rewardView = (TextView) this.findViewById(R.id.reward);
			rewardIconView = (ImageView) this.findViewById(R.id.reward_icon);
		}
		
		public void bind(AchieveEntry entry) {
			// Name and stage are joined by a full-width space, with the stage wrapped in highlight
			// colour markup that Html.fromHtml renders.
			String nameStage = String.format("%s　%s", entry.name, StringUtil.colorText(entry.stage, StringUtil.HIGHLIGHT_COLOR));
			stageView.setText(Html.fromHtml(nameStage));
			getView.setText(entry.get);
			rewardView.setText(entry.reward);
			rewardIconView.setBackgroundResource(entry.iconRes);
		}
		
	}
	
	public static class AchieveQuery {
		String group;
		ArrayList<AchieveEntry> achieves = new ArrayList<AchieveEntry>();
		/**
		 * Picks one of three SQL forms. Search mode matches name or pinyin within the group. An
		 * empty keyword lists the whole group. Otherwise the keyword is spliced straight after the
		 * table name, so it has to open a where clause that the following "and" can extend.
		 */
		static AchieveQuery query(boolean searching, String group, String searchKeyword) {
			AchieveQuery q = new AchieveQuery();
			String sql = null;
			if (searching) {
				String escaped = escapeQuotes(searchKeyword);
				sql = String.format("select * from achieve where achieve_group = %s and (name like \"%%%s%%\" or name_py like  \"%%%s%%\") order by id", MyDBManager.quote(group), escaped, escaped);
			} else if (StringUtil.isEmpty(searchKeyword)) {
				sql = String.format("select * from achieve where achieve_group = %s order by id", MyDBManager.quote(group));
			} else {
				sql = String.format("select * from achieve %s and achieve_group = %s order by id", searchKeyword, MyDBManager.quote(group));
			}
			// AchieveDataLoader fills q with the rows of this query.
			MyDBManager.query(sql, new AchieveDataLoader(q));
			return q;
		}
	}
	
	public static class AchieveEntry {
		String group;
		String name;
		String stage;
		String get;
		String reward;
		int iconRes;
		/**
		 * reward_type "1" sets the diamond icon and appends a suffix to reward. "2" does the same
		 * with the gold icon and its own suffix. Any other value uses the cloth icon and leaves
		 * reward unchanged.
		 */
		public void readCursor(Cursor c) {
			group = MyDBManager.getString(c, "achieve_group");
			name = MyDBManager.getString(c, "name");
			stage = MyDBManager.getString(c, "stage");
    		get = MyDBManager.getString(c, "get");
    		reward = MyDBManager.getString(c, "reward");
    		String rewardType = MyDBManager.getString(c, "reward_type");
    		if (rewardType.equals("1")) {
    			iconRes = R.drawable.diamond_icon;
    			reward += "钻石";
    		} else if (rewardType.equals("2")) {
    			iconRes = R.drawable.gold_icon;
    			reward += "金币";
    		} else {
    			iconRes = R.drawable.cloth;
    		}
		}
	}
	
	/**
	 * Builds the page: a null first menu slot, then an achievement-type menu and a reward-type
	 * menu, each ending with a null item. A search bar is wired to the list.
	 */
	class AchieveMenuContainer extends MyMenuContainer {
		AchieveTypeActivity activity = AchieveTypeActivity.this;
		
		/**
		 * Field initialisers run before the constructor body, so listView already exists when it
		 * is handed to setContent.
		 */
		AchieveListView listView = new AchieveListView(getContext());
		
		public AchieveMenuContainer(Context context) {
			super(context);
			ArrayList<MyMenu.MenuGroup> menus = new ArrayList<MyMenu.MenuGroup>();
			menus.add(null);
			MyMenu.MenuGroup typeMenu = new MyMenu.MenuGroup("成就类型", "achieve_type");
			typeMenu.addItems("我的成长");
			typeMenu.addItems("服装收集");
			typeMenu.addItems("暖暖旅程");
			typeMenu.addItems("竞技搭配");
			typeMenu.addItems((String) null);
			menus.add(typeMenu);
			MyMenu.MenuGroup rewardMenu = new MyMenu.MenuGroup("奖励类型", "reward_type");
			rewardMenu.addItems("钻石");
			rewardMenu.addItems("金币");
			rewardMenu.addItems("衣服");
			rewardMenu.addItems((String) null);
			menus.add(rewardMenu);
			MyEditText.SearchContainer searchItem = new MyEditText.SearchContainer(this.getContext());
			searchItem.initSearchBar();
			searchItem.setContent("成就查询（输入名字或拼音首字母）", listView, new AchieveSearchListener(this));
			// Search input goes to AchieveSearchListener and menu changes to
			// AchieveFilterListener. Both receive this container, which holds listView and the
			// activity.
			this.initMenu(searchItem, menus, new AchieveFilterListener(this));
		}
		
	}
	
	/**
	 * SQL filter fragment for the non-search path; while it stays empty, AchieveQuery lists each
	 * group whole.
	 */
	String searchKeyword = "";
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	this.setContentView(new AchieveMenuContainer(this));
    }
	
}
