/*
 * Checks the 衣库 clothing screen against three rows inserted into the equipment table before the
 * activity is built. open() fills the shared activity and panel fields. names() and row(i) read
 * the panel's list by having its adapter build each row fresh, and styles() and tapAndConfirm
 * drive the style popup through the latest popup window. Two tests call the static parseAttr and
 * levelLabel helpers with no screen at all.
 */
package com.jalletia.qjll.cloth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.jalletia.qjll.TestSupport;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClothTypeTest {
	/**
	 * activity and panel are null until open() runs, and the static-helper tests never set them.
	 */
	ClothTypeActivity activity;
	ClothTypeActivity.EquipmentSearchPanel panel;

	/** Three clothes, then the 衣库 tab as the main tab bar opens it. */
	void open() {
		String sql = "insert into equipment (name, name_py, type, get, star_int, spec_attr1_int, spec_attr2_int,"
				+ " gorgeous_int, contracted_int, elegant_int, lively_int, lovely_int, sexy_int, warm_int, cool_int)"
				+ " values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
		// Grades are coded 1 = SS up to 5 = C, with 0 for none, as levelLabel shows. 华丽裙 has style
		// 3 in spec_attr1_int only, 华丽衫 has 5 and 3, and 简约衫 has none.
		MyDBManager.getDatabase().execSQL(sql, new Object[] { "华丽裙", "hlq", "连衣裙", "商店", 3, 3, 0, 1, 0, 2, 0, 3, 4, 0, 5 });
		MyDBManager.getDatabase().execSQL(sql, new Object[] { "简约衫", "jys", "上衣", "设计", 1, 0, 0, 0, 1, 0, 1, 1, 1, 1, 0 });
		MyDBManager.getDatabase().execSQL(sql, new Object[] { "华丽衫", "hls", "上衣", "设计", 2, 5, 3, 1, 0, 1, 0, 1, 1, 1, 0 });
		activity = Robolectric.buildActivity(ClothTypeActivity.class).setup().get();
		panel = TestSupport.view(activity.getWindow().getDecorView(), ClothTypeActivity.EquipmentSearchPanel.class);
	}

	List<String> names() {
		ArrayList<String> out = new ArrayList<>();
		for (int i = 0; i < panel.list.getCount(); i++) {
			out.add(row(i).nameView.getText().toString());
		}
		return out;
	}

	ClothTypeActivity.EquipmentItemView row(int i) {
		return (ClothTypeActivity.EquipmentItemView) panel.list.getAdapter().getView(i, null, panel.list);
	}

	View popupView(String text) {
		// Only the most recent popup is searched, so this works only while the style popup is the
		// last one shown.
		return TestSupport.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text);
	}

	/** Taps the title button, then the given styles and 确定. */
	void styles(String... names) {
		ViewGroup header = (ViewGroup) activity.getHeaderView();
		header.getChildAt(header.getChildCount() - 1).performClick();
		tapAndConfirm(names);
	}

	void tapAndConfirm(String... names) {
		for (String name : names) {
			popupView(name).performClick();
		}
		// Idling the main looper runs the work the taps posted before the confirm button's size is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		View confirm = (View) popupView("确定").getParent();
		assertTrue(confirm.getWidth() > 0);
		confirm.performClick();
	}

	@Test
	public void searchByPinyinListsRowsWithAllTheirFields() {
		open();
		TestSupport.view(panel, MyEditText.class).setText("hlq");
		TestSupport.find(panel, "搜索").performClick();
		assertEquals(Arrays.asList("华丽裙"), names());
		ClothTypeActivity.EquipmentItemView row = row(0);
		// 华丽裙's three zero grades are left out, while 华丽 1 shows as SS and 清凉 5 as C; its style 3
		// shows as 波西米亚.
		assertEquals(Arrays.asList("华丽裙", "连衣裙", "华丽 SS", "优雅 S", "可爱 A", "性感 B", "清凉 C", "波西米亚", "获得方法：商店"),
				TestSupport.texts(row));
		Spanned grade = (Spanned) row.attr1View.getText();
		assertEquals(0xFFFF0000, grade.getSpans(0, grade.length(), ForegroundColorSpan.class)[0].getForegroundColor());
		assertEquals(View.GONE, row.specialAttr2View.getVisibility());
		assertEquals(3, row.starContainer.getChildCount());
	}

	@Test
	public void menuFiltersNarrowAndTheEmptyItemDropsOne() {
		open();
		assertEquals(Arrays.asList("华丽裙", "简约衫", "华丽衫"), names());
		TestSupport.menu(activity.getWindow().getDecorView(), "属1", 0);
		// Item 0 of 属1 is 华丽SS, which keeps the two rows graded 1 there; item 0 of 类型 then keeps
		// only the 上衣 row among them.
		assertEquals(Arrays.asList("华丽裙", "华丽衫"), names());
		TestSupport.menu(activity.getWindow().getDecorView(), "类型", 0);
		assertEquals(Arrays.asList("华丽衫"), names());
		// The first menu now reads 华丽SS. Its item 10 clears that filter, so the type filter alone
		// keeps both 上衣 rows.
		TestSupport.menu(activity.getWindow().getDecorView(), "华丽SS", 10);
		assertEquals(Arrays.asList("简约衫", "华丽衫"), names());
	}

	@Test
	public void aChosenStyleFiltersEitherColumnAndShowsChecked() {
		open();
		styles("波西米亚");
		// Style 3 matches 华丽裙 through spec_attr1_int and 华丽衫 through spec_attr2_int.
		assertEquals(Arrays.asList("华丽裙", "华丽衫"), names());
		ViewGroup header = (ViewGroup) activity.getHeaderView();
		header.getChildAt(header.getChildCount() - 1).performClick();
		assertTrue(((CheckBox) popupView("波西米亚")).isChecked());
	}

	@Test
	public void confirmTakesTwoStylesTogetherRefusesThreeAndClearsOnNone() {
		open();
		styles("波西米亚", "冬装");
		// Styles 3 and 5 together match only 华丽衫, which holds both.
		assertEquals(Arrays.asList("华丽衫"), names());
		styles("OL");
		assertEquals("最多只能选择2个属性哦!", ShadowToast.getTextOfLatestToast());
		// A third style is refused, with the popup left open and the list unchanged, so the next
		// taps go to this same popup.
		assertTrue(activity.popup.isShowing());
		assertEquals(Arrays.asList("华丽衫"), names());
		// Tapping all three again unchecks them; confirming with none checked closes and drops the
		// popup and lists every row.
		tapAndConfirm("OL", "波西米亚", "冬装");
		assertNull(activity.popup);
		assertEquals(Arrays.asList("华丽裙", "简约衫", "华丽衫"), names());
	}

	@Test
	public void buildQueryJoinsKeywordAndStylesInEitherColumn() {
		open();
		assertEquals("select id from equipment", panel.buildQuery());
		activity.selectedStyleB = 5;
		assertEquals("select id from equipment where (spec_attr1_int = 5 or spec_attr2_int = 5)", panel.buildQuery());
		panel.keyword = "type = '上衣'";
		activity.selectedStyleA = 3;
		// With two styles, either one may sit in either column, so both pairings are joined with
		// or, and the keyword comes first, followed by and.
		assertEquals("select id from equipment where type = '上衣' and ((spec_attr1_int = 3 and spec_attr2_int = 5)"
				+ " or (spec_attr1_int = 5 and spec_attr2_int = 3))", panel.buildQuery());
		activity.selectedStyleB = 0;
		assertEquals("select id from equipment where type = '上衣' and (spec_attr1_int = 3 or spec_attr2_int = 3)",
				panel.buildQuery());
	}

	@Test
	public void parseAttrGivesColumnAndGrade() {
		String[][] cases = { { "华丽SS", "gorgeous_int", "1" }, { "简约S", "contracted_int", "2" },
				{ "可爱A", "lovely_int", "3" }, { "保暖B", "warm_int", "4" }, { "清凉C", "cool_int", "5" } };
		for (String[] c : cases) {
			ClothTypeActivity.AttrQuery q = ClothTypeActivity.EquipmentItem.parseAttr(c[0]);
			assertEquals(c[0], c[1] + c[2], q.key + q.grade);
		}
	}

	@Test
	public void levelLabelColoursFourGradesAndTheRestAsC() {
		String[] want = { "#8E8E38\">C", "#FF0000\">SS", "#F08080\">S", "#458B74\">A", "#8E388E\">B", "#8E8E38\">C" };
		for (int value = 0; value < want.length; value++) {
			// Index 0 and index 5 both give C in its colour.
			assertEquals("<font color=\"" + want[value] + "</font>", ClothTypeActivity.AttrStat.levelLabel(value));
		}
	}
}
