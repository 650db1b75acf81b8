/*
 * Searchable clothing catalogue backed by the equipment table. The search panel holds a keyword,
 * and the activity holds two selected style ids. buildQuery turns these into a select of matching
 * ids. EquipmentListView runs such SQL and, for each visible row, loads the full record by id into
 * an EquipmentItem and binds it to a recycled EquipmentItemView. AttrStat maps stored numbers to
 * style names and coloured grade labels, and parseAttr maps menu labels back to a column and a
 * grade.
 */
package com.jalletia.qjll.cloth;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hj.qjll.zs.R;
import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.util.AppHelper;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyEditText;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.MyListView;
import com.jalletia.util.MyMenu;
import com.jalletia.util.MyMenuContainer;
import com.jalletia.util.StringUtil;

import java.util.ArrayList;

public class ClothTypeActivity extends MyMainSubActvity {
	/**
	 * These are style ids chosen for filtering. A value of 0 or less means no choice, since
	 * buildQuery adds a condition only for values above 0.
	 */
	int selectedStyleA = 0, selectedStyleB = 0;
	PopupWindow popup;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		EquipmentSearchPanel panel = new EquipmentSearchPanel(this);
		setContentView(panel);
		// The panel is handed to AttributePopupClickListener as well as set as content, so both
		// work on the same panel.
		addTitleButton(R.drawable.type, new AttributePopupClickListener(this, panel));
	}

	/**
	 * True when styleId is in either slot, A or B; the order of the two choices does not matter.
	 */
	boolean isSelected(int styleId) {
		return selectedStyleB == styleId || selectedStyleA == styleId;
	}

	class EquipmentSearchPanel extends MyEditText.SearchContainer {
		/**
		 * This text is appended raw right after " where ", so it must be a SQL condition rather
		 * than plain search text. Empty adds no condition.
		 */
		String keyword = "";
		EquipmentListView list;

		public EquipmentSearchPanel(Context context) {
			super(context);

			initSearchBar();

			list = new EquipmentListView(getContext());

			ArrayList<MyMenu.MenuGroup> menus = new ArrayList<MyMenu.MenuGroup>();
			// Slot 0 of the group list is null. The five attribute groups take slots 1 to 5 and
			// the type group takes slot 6.
			menus.add(null);
			MyMenu.MenuGroup m = null;

			m = new MyMenu.MenuGroup("属1", "属性1");
			// Each attribute group lists both poles of one axis, graded SS to C. parseAttr maps
			// such labels back to a column and a grade number.
			m.addItems("华丽SS", "华丽S", "华丽A", "华丽B", "华丽C");
			m.addItems("简约SS", "简约S", "简约A", "简约B", "简约C");
			// The cast makes the varargs call pass an array holding one null item, not a null
			// array.
			m.addItems((String) null);
			menus.add(m);

			m = new MyMenu.MenuGroup("属2", "属性2");
			m.addItems("优雅SS", "优雅S", "优雅A", "优雅B", "优雅C");
			m.addItems("活泼SS", "活泼S", "活泼A", "活泼B", "活泼C");
			m.addItems((String) null);
			menus.add(m);

			m = new MyMenu.MenuGroup("属3", "属性3");
			m.addItems("成熟SS", "成熟S", "成熟A", "成熟B", "成熟C");
			m.addItems("可爱SS", "可爱S", "可爱A", "可爱B", "可爱C");
			m.addItems((String) null);
			menus.add(m);

			m = new MyMenu.MenuGroup("属4", "属性4");
			m.addItems("性感SS", "性感S", "性感A", "性感B", "性感C");
			m.addItems("清纯SS", "清纯S", "清纯A", "清纯B", "清纯C");
			m.addItems((String) null);
			menus.add(m);

			m = new MyMenu.MenuGroup("属5", "属性5");
			m.addItems("保暖SS", "保暖S", "保暖A", "保暖B", "保暖C");
			m.addItems("清凉SS", "清凉S", "清凉A", "清凉B", "清凉C");
			m.addItems((String) null);
			menus.add(m);

			String[] typeNames = { "上衣", "下装", "发型", "外套", "头饰", "妆容",
					"手持·双", "手持·右", "手持·左", "手饰·双", "手饰·右", "手饰·左",
					"特殊·光效", "特殊·头饰", "特殊·尾", "特殊·提线", "特殊·纹身",
					"特殊·翅膀", "特殊·耳饰", "特殊·肩部", "特殊·背景", "特殊·脸部",
					"特殊·足下", "特殊·身体", "特殊·颈部", "耳饰", "腰饰", "萤光之灵",
					"袜套", "袜子", "连衣裙", "鞋子", "颈饰·肩", "颈饰·颈" };
			m = new MyMenu.MenuGroup("类型", "type", true);
			m.addItems(typeNames);
			m.addItems((String) null);
			menus.add(m);

			MyMenuContainer container = new MyMenuContainer(getContext());
			// SearchTextListener and FilterMenuListener both receive this panel.
			setContent("查询服装（输入名称或拼音首字母）", container, new SearchTextListener(this));
			container.initMenu(list, menus, new FilterMenuListener(this));
		}

		/**
		 * Starts from "select id from equipment". Each later clause opens with "and" if the
		 * keyword already opened the where clause, otherwise with "where".
		 */
		String buildQuery() {
			StringBuilder qs = new StringBuilder();
			qs.append("select id from equipment");
			boolean hasWhere = false;
			if (!StringUtil.isEmpty(keyword)) {
				qs.append(" where ").append(keyword);
				hasWhere = true;
			}

			int valueA = selectedStyleA;
			int valueB = selectedStyleB;

			// A selected style may be stored in either special attribute column
			if (valueA > 0 && valueB > 0) {
				// With A = 3, B = 7 and no keyword, this gives " where ((spec_attr1_int = 3 and
				// spec_attr2_int = 7) or (spec_attr1_int = 7 and spec_attr2_int = 3))", so the
				// pair matches in either column order.
				qs.append(String
						.format(" %s ((spec_attr1_int = %d and spec_attr2_int = %d) or (spec_attr1_int = %d and spec_attr2_int = %d))",
								hasWhere ? "and" : "where", valueA, valueB,
								valueB, valueA));
			} else if (valueB > 0) {
				// With one style chosen, it may sit in either column: B = 7 gives "(spec_attr1_int
				// = 7 or spec_attr2_int = 7)".
				qs.append(String
						.format(" %s (spec_attr1_int = %d or spec_attr2_int = %d)",
								hasWhere ? "and" : "where", valueB, valueB));
			} else if (valueA > 0) {
				qs.append(String
						.format(" %s (spec_attr1_int = %d or spec_attr2_int = %d)",
								hasWhere ? "and" : "where", valueA, valueA));
			}
			return qs.toString();
		}
	}

	/**
	 * List whose row data are equipment ids. Each row's full record is loaded only when its view
	 * is built.
	 */
	class EquipmentListView extends MyListView {
		public EquipmentListView(Context context) {
			super(context);
			setItemSpacing(AppHelper.getDimen(R.dimen.dp7));
		}

		/**
		 * Tapping a row does nothing.
		 */
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		}

		@Override
		public View getItemView(int position, View convertView, LayoutInflater inflater) {
			EquipmentItemView view;
			// A recycled view is cast as-is, which relies on this list creating only
			// EquipmentItemView rows.
			if (convertView == null) {
				view = new EquipmentItemView(getContext());
			} else {
				view = (EquipmentItemView) convertView;
			}
			// Row data must be an Integer id or the cast throws. Each call runs its own select by
			// id.
			view.bind(EquipmentItem.loadById((Integer) getItemData(position)));
			return view;
		}

		public void query(String sql) {
			// Pair this with id-only SQL such as buildQuery's output, since getItemView treats
			// each row's data as an id.
			super.query(sql, new GridIdMapper(EquipmentListView.this));
		}
	}

	class EquipmentItemView extends MyLinearLayout {
		/**
		 * Width and height in pixels of each heart icon.
		 */
		int starSize = AppHelper.getDimen(R.dimen.dp20);
		TextView nameView;
		TextView typeView;
		TextView attr1View;
		TextView attr2View;
		TextView attr3View;
		TextView attr4View;
		TextView attr5View;
		TextView specialAttr1View;
		TextView specialAttr2View;
		TextView getWayView;
		LinearLayout starContainer;

		public EquipmentItemView(Context context) {
			super(context);
			// Inflation must come before the findViewById calls, or they find nothing.
			inflateLayout(R.layout.equipment_list_item);
			setBackgroundResource(R.drawable.white_border_gray);
			nameView = (TextView) findViewById(R.id.name);
			typeView = (TextView) findViewById(R.id.type);
			attr1View = (TextView) findViewById(R.id.attr1);
			attr2View = (TextView) findViewById(R.id.attr2);
			attr3View = (TextView) findViewById(R.id.attr3);
			attr4View = (TextView) findViewById(R.id.attr4);
			attr5View = (TextView) findViewById(R.id.attr5);
			specialAttr1View = (TextView) findViewById(R.id.special_attr1);
			specialAttr2View = (TextView) findViewById(R.id.special_attr2);
			getWayView = (TextView) findViewById(R.id.get);
			starContainer = (LinearLayout) findViewById(R.id.star_container);
		}

		public void bind(EquipmentItem item) {
			nameView.setText(item.name);
			typeView.setText(item.type);
			// Html.fromHtml lets the coloured grade from levelLabel render as styled text.
			attr1View.setText(Html.fromHtml(formatAttr(item.attrPrimary)));
			attr2View.setText(Html.fromHtml(formatAttr(item.attrSecondary)));
			attr3View.setText(Html.fromHtml(formatAttr(item.attrThird)));
			attr4View.setText(Html.fromHtml(formatAttr(item.attrFourth)));
			attr5View.setText(Html.fromHtml(formatAttr(item.attrFifth)));
			specialAttr1View.setText(item.specialAttr1);
			// A special attribute is null when its column was 0 or less, and "" when the id is
			// unknown. The view is hidden whenever StringUtil.isEmpty reports no text.
			AppHelper.setGone(specialAttr1View, StringUtil.isEmpty(item.specialAttr1));
			specialAttr2View.setText(item.specialAttr2);
			AppHelper.setGone(specialAttr2View, StringUtil.isEmpty(item.specialAttr2));
			getWayView.setText("获得方法：" + item.obtainMethod);
			// Views are recycled, so old hearts are cleared first; otherwise each rebind would add
			// more. A stars value of 0 or less adds none.
			starContainer.removeAllViews();
			for (int i = 0; i < item.stars; i++) {
				ImageView view = new ImageView(getContext());
				view.setBackgroundResource(R.drawable.heart);
				starContainer.addView(view, starSize, starSize);
			}
		}

		/**
		 * For label 华丽 and value 2, this gives "华丽 " followed by the coloured S grade.
		 */
		String formatAttr(AttrStat attr) {
			return String.format("%s %s", attr.label,
					AttrStat.levelLabel(attr.value));
		}
	}

	/**
	 * Holds one equipment row for display. readCursor fills the fields by column name.
	 */
	public static class EquipmentItem {
		String name;
		String obtainMethod;
		String type;
		int stars;
		AttrStat attrPrimary = new AttrStat();
		AttrStat attrSecondary = new AttrStat();
		AttrStat attrThird = new AttrStat();
		AttrStat attrFourth = new AttrStat();
		AttrStat attrFifth = new AttrStat();
		String specialAttr1;
		String specialAttr2;

		public void readCursor(Cursor cursor) {
			name = MyDBManager.getString(cursor, "name");
			obtainMethod = MyDBManager.getString(cursor, "get");
			type = MyDBManager.getString(cursor, "type");
			stars = MyDBManager.getInt(cursor, "star_int");

			int value = MyDBManager.getInt(cursor, "spec_attr1_int");
			// A style id of 0 or less leaves the field null. An id missing from AttrStat.styles
			// gives "".
			if (value > 0) {
				specialAttr1 = AttrStat.styleName(value);
			}

			value = MyDBManager.getInt(cursor, "spec_attr2_int");
			if (value > 0) {
				specialAttr2 = AttrStat.styleName(value);
			}

			// Each attribute pair keeps its grade in one of two columns
			value = MyDBManager.getInt(cursor, "gorgeous_int");
			// A nonzero first column wins. Otherwise the second pole's label is used with its
			// value, even if that is also 0, which levelLabel shows as C. Example: gorgeous_int 0
			// and contracted_int 3 give 简约 with grade A.
			if (value != 0) {
				attrPrimary.label = "华丽";
				attrPrimary.value = value;
			} else {
				value = MyDBManager.getInt(cursor, "contracted_int");
				attrPrimary.label = "简约";
				attrPrimary.value = value;
			}

			value = MyDBManager.getInt(cursor, "elegant_int");
			if (value != 0) {
				attrSecondary.label = "优雅";
				attrSecondary.value = value;
			} else {
				value = MyDBManager.getInt(cursor, "lively_int");
				attrSecondary.label = "活泼";
				attrSecondary.value = value;
			}

			value = MyDBManager.getInt(cursor, "mature_int");
			if (value != 0) {
				attrThird.label = "成熟";
				attrThird.value = value;
			} else {
				value = MyDBManager.getInt(cursor, "lovely_int");
				attrThird.label = "可爱";
				attrThird.value = value;
			}

			value = MyDBManager.getInt(cursor, "sexy_int");
			if (value != 0) {
				attrFourth.label = "性感";
				attrFourth.value = value;
			} else {
				value = MyDBManager.getInt(cursor, "pure_int");
				attrFourth.label = "清纯";
				attrFourth.value = value;
			}

			value = MyDBManager.getInt(cursor, "warm_int");
			if (value != 0) {
				attrFifth.label = "保暖";
				attrFifth.value = value;
			} else {
				value = MyDBManager.getInt(cursor, "cool_int");
				attrFifth.label = "清凉";
				attrFifth.value = value;
			}
		}

		/**
		 * The SQL is built by appending the int id. The method returns the same item given to
		 * CursorLoadListener, holding whatever that listener wrote into it during the query.
		 */
		static EquipmentItem loadById(int id) {
			final EquipmentItem item = new EquipmentItem();
			MyDBManager.query("select * from equipment where id = " + id,
					new CursorLoadListener(item));
			return item;
		}

		/**
		 * Keywords are tested in order and the first hit sets the column. A label with none of the
		 * first nine keywords falls back to cool_int.
		 */
		static AttrQuery parseAttr(String attr) {
			final AttrQuery item = new AttrQuery();
			if (attr.contains("华丽")) {
				item.key = "gorgeous_int";
			} else if (attr.contains("简约")) {
				item.key = "contracted_int";
			} else if (attr.contains("优雅")) {
				item.key = "elegant_int";
			} else if (attr.contains("活泼")) {
				item.key = "lively_int";
			} else if (attr.contains("成熟")) {
				item.key = "mature_int";
			} else if (attr.contains("可爱")) {
				item.key = "lovely_int";
			} else if (attr.contains("性感")) {
				item.key = "sexy_int";
			} else if (attr.contains("清纯")) {
				item.key = "pure_int";
			} else if (attr.contains("保暖")) {
				item.key = "warm_int";
			} else {
				item.key = "cool_int";
			}

			// SS is tested before S because every SS label also contains S. Grades 1 to 5 follow
			// levelLabel's numbering, SS to C; "简约A" gives contracted_int and "3". With no grade
			// letter, grade stays null.
			if (attr.contains("SS")) {
				item.grade = "1";
			} else if (attr.contains("S")) {
				item.grade = "2";
			} else if (attr.contains("A")) {
				item.grade = "3";
			} else if (attr.contains("B")) {
				item.grade = "4";
			} else if (attr.contains("C")) {
				item.grade = "5";
			}
			return item;
		}
	}

	/**
	 * Column name and grade text produced by parseAttr.
	 */
	public static class AttrQuery {
		String key;
		String grade;
	}

	/**
	 * One displayed attribute: the pole label and its stored grade number.
	 */
	public static class AttrStat {
		String label;
		int value;

		/**
		 * Style ids run from 1 to 44, plus 99; styleName looks them up here.
		 */
		public static final StyleOption[] styles;

		static {
			styles = new StyleOption[] { new StyleOption("OL", 1),
					new StyleOption("POP", 2), new StyleOption("波西米亚", 3),
					new StyleOption("大小姐", 4), new StyleOption("冬装", 5),
					new StyleOption("防晒", 6), new StyleOption("哥特风", 7),
					new StyleOption("和风", 8), new StyleOption("婚纱", 9),
					new StyleOption("居家服", 10), new StyleOption("洛丽塔", 11),
					new StyleOption("民国服饰", 12), new StyleOption("沐浴", 13),
					new StyleOption("牛仔布", 14), new StyleOption("女仆装", 15),
					new StyleOption("女神系", 16), new StyleOption("欧式古典", 17),
					new StyleOption("森女系列", 18), new StyleOption("旗袍", 19),
					new StyleOption("睡衣", 20), new StyleOption("碎花", 21),
					new StyleOption("童话系", 22), new StyleOption("兔女郎", 23),
					new StyleOption("晚礼服", 24), new StyleOption("围裙", 25),
					new StyleOption("舞者", 26), new StyleOption("侠客联盟", 27),
					new StyleOption("小动物", 28), new StyleOption("学院系", 29),
					new StyleOption("摇滚风", 30), new StyleOption("医务使者", 31),
					new StyleOption("印度服饰", 32), new StyleOption("英伦", 33),
					new StyleOption("泳装", 34), new StyleOption("雨季装备", 35),
					new StyleOption("运动系", 36), new StyleOption("中式古典", 37),
					new StyleOption("中式现代", 38), new StyleOption("中性风", 39),
					new StyleOption("海军风", 40), new StyleOption("军装", 41),
					new StyleOption("民族风", 42), new StyleOption("未来系", 43),
					new StyleOption("原宿系", 44),

					new StyleOption("直接加分", 99), };
		}

		/**
		 * Linear scan by id. An unknown id returns "" rather than null.
		 */
		public static String styleName(int id) {
			for (StyleOption opt : styles) {
				if (opt.id == id) {
					return opt.name;
				}
			}
			return "";
		}

		/**
		 * Grades 1 to 4 map to SS, S, A and B. Every other value, including 0 and negatives, shows
		 * as C. Each grade has its own colour, passed to StringUtil.colorText.
		 */
		public static String levelLabel(int value) {
			String label;
			String color;
			switch (value) {
			case 1:
				label = "SS";
				color = "#FF0000";
				break;
			case 2:
				label = "S";
				color = "#F08080";
				break;
			case 3:
				label = "A";
				color = "#458B74";
				break;
			case 4:
				label = "B";
				color = "#8E388E";
				break;
			default:
				label = "C";
				color = "#8E8E38";
				break;
			}

			return StringUtil.colorText(label, color);
		}
	}

	/**
	 * Pairs a style name with its stored numeric id.
	 */
	public static class StyleOption {
		String name;
		int id;

		public StyleOption(String name, int id) {
			this.name = name;
			this.id = id;
		}
	}

}
