/*
 * Drives the tools hub under Robolectric and checks what each tile's page shows or starts. Most
 * tests go through tile(), which starts the stub web server, builds GameDataTypeActivity, switches
 * to a tab by its text, taps the matching tile in the tile grid and builds the activity that tap
 * started. Rows that pages read from the app database are inserted first with sql(). Pages that
 * load off the main thread are awaited with waitFor through loaded() or webData(). Started
 * activities are either built with TestSupport.next or only inspected as intents, so a test can
 * check a target without running it.
 */
package com.jalletia.qjll;

import static com.jalletia.qjll.TestSupport.view;
import static com.jalletia.qjll.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.hj.qjll.zs.R;
import com.jalletia.activity.MyActivity;
import com.jalletia.activity.ThemeHelper;
import com.jalletia.game_about.QAndAListLoaderActivity;
import com.jalletia.qjll.game_data.MRYTListLoaderActivity;
import com.jalletia.qjll.topic.MFTopicContentActivity;
import com.jalletia.qjll.topic.SSJJPXSTopicContentActivity;
import com.jalletia.qjll.topic.SSJJTopicContentActivity;
import com.jalletia.topic.LocalTopicNormalContentActivity;
import com.jalletia.topic.TopicListAdapter.TopicListItem;
import com.jalletia.util.AppHelper;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.SudokuView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The 百宝箱 tiles, 评选赛 and 微信每日一题 of the 宝典 screen. */
@RunWith(RobolectricTestRunner.class)
public class ToolTilesTest {

	/** Opens GameDataTypeActivity, picks the tab and taps the tile; returns the page it starts. */
	static <T extends Activity> T tile(String tab, String label) {
		TestSupport.startServer();
		Activity hub = Robolectric.buildActivity(GameDataTypeActivity.class).setup().get();
		TestSupport.find(root(hub), tab).performClick();
		GridView grid = view(root(hub), SudokuView.TileGrid.class);
		// Tiles are matched by Tile.label, not by shown text, and the loop taps every match;
		// TestSupport.next then builds whichever activity was started last.
		for (int i = 0; i < grid.getAdapter().getCount(); i++)
			if (((ThemeHelper.Tile) grid.getAdapter().getItem(i)).label.equals(label))
				TestSupport.clickItem(grid, i);
		return TestSupport.next(hub);
	}

	static View root(Activity a) {
		return a.getWindow().getDecorView();
	}

	static AdapterView<?> loaded(Activity a, Class<? extends AdapterView<?>> cls, int count) {
		AdapterView<?> list = view(root(a), cls);
		// view() returns the first shown view of the class, and the wait polls until the
		// background load has filled exactly count rows; any other count fails after ten seconds.
		TestSupport.waitFor(() -> list.getAdapter().getCount() == count);
		return list;
	}

	static void sql(String sql, Object... args) {
		MyDBManager.getDatabase().execSQL(sql, args);
	}

	static String webData(Activity a) {
		WebView web = view(root(a), WebView.class);
		// A null last loadDataWithBaseURL means the page has not yet put its built HTML into the
		// WebView; the data returned is that HTML, so tests check the text the page assembled
		// rather than a URL.
		TestSupport.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		return shadowOf(web).getLastLoadDataWithBaseURL().data;
	}

	static void search(Activity a, String text) {
		// Fills the first shown EditText and taps the view whose text is exactly 搜索, so a page
		// with another edit box before it would get the text there instead.
		view(root(a), EditText.class).setText(text);
		TestSupport.find(root(a), "搜索").performClick();
	}

	@Test
	public void webTileShowsItsLabelAndUrl() {
		Activity page = tile("百宝箱", "攒钻计算");
		// A web tile's page shows the tile label as its title and loads the tile's URL directly
		// rather than built HTML.
		assertTrue(TestSupport.find(root(page), "攒钻计算") != null);
		assertEquals("http://guides.example/nikkiup2u3/html/7-ZaShi/GongJu/ZuanShiJiSuan.html",
				shadowOf(view(root(page), WebView.class)).getLastLoadedUrl());
	}

	static void achieve(int id, String group, int type, String name, String py, String stage, String reward, int rewardType) {
		// The get column is filled with 得 plus the id, so id 1 shows 得1.
		sql("insert into achieve (id, achieve_group, achieve_type, name, name_py, stage, get, reward, reward_type)"
				+ " values (?, ?, ?, ?, ?, ?, ?, ?, ?)", id, group, type, name, py, stage, "得" + id, reward, rewardType);
	}

	static Activity achievements() {
		// B组 holds ids 1 and 3 and A组 holds id 2, and reward types 1, 2 and 3 each appear once, so
		// every reward display path is covered.
		achieve(1, "B组", 1, "初入大陆", "crdl", "一阶", "10", 1);
		achieve(2, "A组", 2, "收集达人", "sjdr", "二阶", "500", 2);
		achieve(3, "B组", 2, "衣柜满满", "ygmm", "三阶", "小裙子", 3);
		return tile("百宝箱", "成就查询");
	}

	static int icon(View row) {
		// Reads which drawable resource the row's reward icon background was made from, so it can
		// be compared with R.drawable ids.
		return shadowOf(row.findViewById(R.id.reward_icon).getBackground()).getCreatedFromResId();
	}

	@Test
	public void achievementsGroupedInOrderOfFirstId() {
		Activity page = achievements();
		ListView list = view(root(page), ListView.class);
		// B组 comes first because its lowest id, 1, is below A組's 2, and id 3 joins its group
		// although id 2 lies between them. Reward type 1 turns 10 into 10钻石, type 2 turns 500 into
		// 500金币, and type 3 shows the reward text 小裙子 as it is.
		assertEquals(Arrays.asList("B组", "初入大陆　一阶", "得1", "10钻石", "衣柜满满　三阶", "得3", "小裙子",
				"A组", "收集达人　二阶", "得2", "500金币"), texts(list));
		ViewGroup group = (ViewGroup) list.getAdapter().getView(0, null, list);
		// Child 0 of the group view is its header, so children 1 and 2 are the rows for ids 1 and
		// 3.
		assertEquals(R.drawable.diamond_icon, icon(group.getChildAt(1)));
		assertEquals(R.drawable.cloth, icon(group.getChildAt(2)));
		Spanned stage = (Spanned) ((TextView) group.getChildAt(1).findViewById(R.id.stage)).getText();
		// The stage text carries exactly one colour span, so name and stage are styled apart
		// inside one TextView.
		assertEquals(1, stage.getSpans(0, stage.length(), ForegroundColorSpan.class).length);
	}

	@Test
	public void achievementMenusFilterByCodeAndSearchFindsPinyin() {
		Activity page = achievements();
		ListView list = view(root(page), ListView.class);
		TestSupport.menu(root(page), "成就类型", 1);
		// Item 1 of the type menu keeps only achieve_type 2, ids 2 and 3, and A组 now leads because
		// id 2 is the lowest id left.
		assertEquals(Arrays.asList("A组", "收集达人　二阶", "得2", "500金币", "B组", "衣柜满满　三阶", "得3", "小裙子"), texts(list));
		TestSupport.menu(root(page), "奖励类型", 2);
		// Item 2 of the reward menu leaves only reward_type 3, so just id 3 remains.
		assertEquals(Arrays.asList("B组", "衣柜满满　三阶", "得3", "小裙子"), texts(list));
		// The buttons are found by the text they show after the earlier picks. These two picks
		// bring back all three rows, the same 11 texts as the unfiltered list.
		TestSupport.menu(root(page), "服装收集", 4);
		TestSupport.menu(root(page), "衣服", 3);
		assertEquals(11, texts(list).size());
		// sjd is a prefix of name_py sjdr, so the search matches pinyin and not only the shown
		// name.
		search(page, "sjd");
		assertEquals(Arrays.asList("A组", "收集达人　二阶", "得2", "500金币"), texts(list));
	}

	@Test
	public void suitsOpenLocalTextElseTheirWebPage() {
		// A local row of type TZJS is listed before the served entry 月光 and opens from its stored
		// HTML instead of a web page.
		sql("insert into local_topic (title, type, content) values (?, ?, ?)", "星语", "TZJS", "<p>星语正文</p>");
		Activity page = tile("百宝箱", "套装鉴赏");
		GridView grid = (GridView) loaded(page, GridView.class, 2);
		assertEquals(Arrays.asList("星语", "月光"), texts(grid));
		assertEquals(3, grid.getNumColumns());
		assertEquals("http://news.4399.com/1.gif", ((TopicListItem) grid.getAdapter().getItem(0)).imageUrl);
		TextView title = (TextView) TestSupport.find(grid.getAdapter().getView(1, null, grid), "月光");
		assertEquals(AppHelper.getColor(R.color.brown), title.getCurrentTextColor());
		TestSupport.clickItem(grid, 1);
		// The served entry is checked only as an intent: its target class and the URL passed under
		// the R.string.url extra key.
		Intent web = shadowOf(page).getNextStartedActivity();
		assertEquals(SSJJTopicContentActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("http://news.4399.com/t/2.html", web.getStringExtra(AppHelper.getString(R.string.url)));
		TestSupport.clickItem(grid, 0);
		Activity local = TestSupport.next(page);
		assertTrue(local instanceof MFTopicContentActivity);
		assertTrue(webData(local).contains("星语正文"));
	}

	@Test
	public void textQuestionsFollowNextPage() {
		Activity qa = tile("百宝箱", "大陆知识答题器");
		// The question tool page finishes itself at once and hands on to the text question page,
		// which TestSupport.next builds.
		assertTrue(qa.isFinishing());
		Activity text = TestSupport.next(qa);
		assertTrue(TestSupport.find(root(text), "图形题") != null);
		// Three questions give six texts, each question followed by its answer.
		assertEquals(Arrays.asList("暖暖的猫叫什么", "大喵", "暖暖住在哪", "奇迹大陆", "大喵的颜色", "白"),
				texts(loaded(text, ListView.class, 3)));
	}

	@Test
	public void textQuestionSearchKeepsQuestionsWithTheText() {
		Activity text = TestSupport.next(tile("百宝箱", "大陆知识答题器"));
		AdapterView<?> list = loaded(text, ListView.class, 3);
		search(text, "大喵");
		// 暖暖的猫叫什么, whose answer is 大喵, is dropped, so the search looks at question text only; the
		// wait covers the filtering running off the main thread.
		TestSupport.waitFor(() -> texts(list).equals(Arrays.asList("大喵的颜色", "白")));
	}

	@Test
	public void pictureQuestionsShowTheTopicInTabMode() {
		Activity text = TestSupport.next(tile("百宝箱", "大陆知识答题器"));
		TestSupport.find(root(text), "图形题").performClick();
		Activity pic = TestSupport.next(text);
		String data = webData(pic);
		assertTrue(data.contains("图一答案：蓝"));
		// The topic's own text is shown while the 传送门 and 猜你还想看 parts of the served page are left
		// out.
		assertFalse(data.contains("传送门") || data.contains("猜你还想看"));
		assertTrue(TestSupport.find(root(pic), "文字题") != null);
		// In tab mode the picture page offers a 文字题 switch and keeps the usual header GONE.
		assertEquals(View.GONE, ((MyActivity) pic).getHeaderView().getVisibility());
	}

	@Test
	public void skillTabsShowTopicsAndFilteredSkills() {
		sql("insert into local_topic (title, type, content) values (?, ?, ?)", "连击技巧", "技能详解", "<p>先手</p>");
		// Each skill row stores its icon as a drawable resource id.
		sql("insert into skill (name, type, effect, cd, use_level, icon) values (?, ?, ?, ?, ?, ?)",
				"微笑", "我方加分", "加分", "10秒", "5级", R.drawable.jineng);
		sql("insert into skill (name, type, effect, cd, use_level, icon) values (?, ?, ?, ?, ?, ?)",
				"挑衅", "对手减分", "减分", "20秒", "8级", R.drawable.jineng);
		Activity page = tile("百宝箱", "技能专题");
		GridView topics = view(root(page), GridView.class);
		// The topic grid lists only local_topic rows of type 技能详解.
		assertEquals(Arrays.asList("连击技巧"), texts(topics));
		TestSupport.find(root(page), "技能图鉴").performClick();
		ListView skills = view(root(page), ListView.class);
		// Each skill gives four texts: name, effect, cooldown and unlock level.
		assertEquals(Arrays.asList("微笑", "加分", "技能冷却：10秒", "技能解锁：5级", "挑衅", "减分", "技能冷却：20秒",
				"技能解锁：8级"), texts(skills));
		// Item 1 of the type menu keeps only 对手减分 skills, so 挑衅 leads and four texts remain.
		TestSupport.menu(root(page), "类型", 1);
		assertEquals("挑衅", texts(skills).get(0));
		assertEquals(4, texts(skills).size());
		TestSupport.find(root(page), "技能详解").performClick();
		// The topic grid is tapped after its tab is selected again, and opens the stored HTML in
		// LocalTopicNormalContentActivity.
		TestSupport.clickItem(topics, 0);
		Activity topic = TestSupport.next(page);
		assertTrue(topic instanceof LocalTopicNormalContentActivity);
		assertTrue(webData(topic).contains("先手"));
	}

	@Test
	public void downloadSourcesOpenTheirStore() {
		Activity page = tile("百宝箱", "游戏下载");
		ListView list = view(root(page), ListView.class);
		assertEquals(Arrays.asList("应用宝", "百度", "360", "小米"), texts(list));
		// Item 3, the last source, starts an ACTION_VIEW intent with that store's page as its
		// data.
		TestSupport.clickItem(list, 3);
		Intent view = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://app.mi.com/detail/94149?ref=search", view.getDataString());
	}

	@Test
	public void pingxuanGridOpensItsTopic() {
		Activity page = tile("通关指南", "评选赛");
		GridView grid = (GridView) loaded(page, GridView.class, 1);
		ViewGroup cell = (ViewGroup) grid.getAdapter().getView(0, null, grid);
		// The cell image is dp110 wide and keeps a 368:220 shape; with integer division a 110 px
		// width gives 110 * 220 / 368 = 65 px height.
		int width = AppHelper.getDimen(R.dimen.dp110);
		assertEquals(width, cell.getChildAt(0).getLayoutParams().width);
		assertEquals(width * 220 / 368, cell.getChildAt(0).getLayoutParams().height);
		assertEquals(Gravity.CENTER, ((TextView) cell.getChildAt(1)).getGravity());
		TestSupport.clickItem(grid, 0);
		Intent topic = shadowOf(page).getNextStartedActivity();
		assertEquals(SSJJPXSTopicContentActivity.class.getName(), topic.getComponent().getClassName());
		assertEquals("http://www.gamedog.cn/qjnn/1.html", topic.getStringExtra(AppHelper.getString(R.string.url)));
	}

	@Test
	public void dailyQuestionTapCopiesAnswer() {
		Activity page = tile("通关指南", "微信每日一题");
		AdapterView<?> list = loaded(page, ListView.class, 1);
		// The single row shows the date, the question and the answer.
		assertEquals(Arrays.asList("8.1", "暖暖的生日", "7月20日"), texts(list));
		TestSupport.clickItem(list, 0);
		ClipboardManager cm = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
		// Tapping the row copies only the answer to the clipboard and confirms it in a toast.
		assertEquals("7月20日", cm.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("答案“7月20日”已复制到剪贴板", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pageWithoutTheTableGivesEmptyList() {
		TestSupport.startServer();
		// Built directly from an intent so MRYTListLoaderActivity can be pointed at a page that
		// has no question table.
		Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MRYTListLoaderActivity.class)
				.putExtras(QAndAListLoaderActivity.createArgs("题", "http://www.gamedog.cn/qjnn/pingxuan.html"));
		Activity page = Robolectric.buildActivity(MRYTListLoaderActivity.class, intent).setup().get();
		ListView list = view(root(page), ListView.class);
		// The page is served at once; the main looper runs for a while so the result is handed on.
		long end = System.currentTimeMillis() + 1500;
		TestSupport.waitFor(() -> System.currentTimeMillis() > end);
		assertEquals(0, list.getAdapter().getCount());
	}
}
