/*
 * Each test inserts rows into the local database with ins, then reaches a screen by clicking a
 * tile of GameDataTypeActivity or by building an activity from an Intent. It checks the shown
 * texts, started intents, loaded html and popup menus. The helpers share the window decor view as
 * root, click a row and follow the next started screen, and wait for a WebView's
 * loadDataWithBaseURL html. popup treats header child 1 as the menu button and returns the
 * application's latest popup window.
 */
package com.jalletia.qjll;

import static com.jalletia.qjll.TestSupport.view;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;

import com.hj.qjll.zs.R;
import com.jalletia.activity.MyActivity;
import com.jalletia.qjll.game_data.*;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.SudokuView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The 通关指南 tiles that read the local database, and the two screens started by Intent. */
@RunWith(RobolectricTestRunner.class)
public class GuideTilesTest {
	/**
	 * Each target names its columns, and ins values must follow that order; for example, TYPE with
	 * 第1章, 少女级, 0 fills stage, type and icon.
	 */
	static final String STAGE = "stage (name, type, charpter)", TYPE = "stage_type (stage, type, icon)",
			TOPIC = "local_topic (title, type, content)", SPECIAL = "special_stage (name, attr, special_attr, url, type)";

	static void ins(String table, Object... values) {
		// Three values give ",?,?,?", and dropping the first character leaves "?,?,?".
		String q = ",?".repeat(values.length).substring(1);
		// A bare table name has no column list, so the values must cover every column in table
		// order.
		MyDBManager.getDatabase().execSQL("insert into " + table + " values (" + q + ")", values);
	}

	static Activity tile(int i) {
		// The hub is built without starting the server; only the test that loads a remote guide
		// starts it.
		Activity hub = Robolectric.buildActivity(GameDataTypeActivity.class).setup().get();
		TestSupport.clickItem(view(root(hub), SudokuView.TileGrid.class), i);
		return TestSupport.next(hub);
	}

	static Activity start(Class<? extends Activity> c, String key, String value) {
		// The screen gets just one string extra, under the given key.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), c).putExtra(key, value);
		return Robolectric.buildActivity(c, intent).setup().get();
	}

	static View root(Activity a) {
		return a.getWindow().getDecorView();
	}

	static List<String> texts(Activity a) {
		return TestSupport.texts(root(a));
	}

	/** Clicks row i of the shown list or grid and returns the screen it opens. */
	static Activity open(Activity a, int i) {
		TestSupport.clickItem(view(root(a), AdapterView.class), i);
		return TestSupport.next(a);
	}

	/** The simple class name of the screen a started last, and the url it was given. */
	static String started(Activity a) {
		// getNextStartedActivity removes the intent it returns, so each call reads a different
		// start.
		Intent i = shadowOf(a).getNextStartedActivity();
		String c = i.getComponent().getClassName();
		// The class name is cut after its last dot, so a.b.C becomes C, followed by the url extra.
		return c.substring(c.lastIndexOf('.') + 1) + " " + i.getStringExtra(a.getString(R.string.url));
	}

	static String page(Activity a) {
		// The html can arrive after a background load, so this waits for it before reading.
		TestSupport.waitFor(() -> shadowOf(view(root(a), WebView.class)).getLastLoadDataWithBaseURL() != null);
		return shadowOf(view(root(a), WebView.class)).getLastLoadDataWithBaseURL().data;
	}

	static ViewGroup bar(Activity a) {
		return (ViewGroup) ((MyActivity) a).getHeaderView();
	}

	/** Clicks the title-bar button (or the item with the given text) and returns the popup it drops. */
	static View popup(Activity a, String item) {
		(item == null ? bar(a).getChildAt(1) : TestSupport.find(root(a), item)).performClick();
		// Popups belong to the application shadow, so the latest one is taken from there.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	static void tap(View root, String text) {
		TestSupport.find(root, text).performClick();
	}

	@Test
	public void sTongGuanLeadsFromChapterToStageToContent() {
		ins(TYPE, "第1章", "少女级", 0);
		ins(TYPE, "第2章", "公主级", 0);
		ins(STAGE, "1-1", "少女级", "第1章");
		ins(STAGE, "1-2", "公主级", "第1章");
		ins(TOPIC, "1-1", "少女级", "<p>S攻略</p>");
		Activity chapters = tile(0);
		// The chapter grid lists only the chapters of the selected level, after the title and the
		// two level tabs.
		assertEquals(Arrays.asList("S通关", "少女级关卡", "公主级关卡", "第1章"), texts(chapters));
		// Chapters show in two columns.
		assertEquals(2, ((GridView) view(root(chapters), AdapterView.class)).getNumColumns());
		tap(root(chapters), "公主级关卡");
		assertEquals(Arrays.asList("S通关", "少女级关卡", "公主级关卡", "第2章"), texts(chapters));
		tap(root(chapters), "少女级关卡");
		Activity stages = open(chapters, 0);
		// The stage list title joins the level and the chapter.
		assertEquals(Arrays.asList("少女级第1章", "1-1"), texts(stages));
		Activity content = open(stages, 0);
		assertEquals(Arrays.asList("1-1"), texts(content));
		assertTrue(page(content).contains("S攻略"));
		bar(content).getChildAt(1).performClick();
		// The share intent wraps its content intent as EXTRA_INTENT, and the text is the stage
		// name, a newline, then level_stage.
		Intent share = shadowOf(content).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("1-1\n少女级_1-1", share.getStringExtra(Intent.EXTRA_TEXT));
	}

	static Activity stageList(String type) {
		// An SQL select is passed as the activity_data extra, and only the type varies between
		// calls.
		return start(StageListActivity.class, RuntimeEnvironment.getApplication().getString(R.string.activity_data),
				"select * from stage where charpter = '第3章' and type = '" + type + "'");
	}

	@Test
	public void stageListLinksFollowTheQueryType() {
		for (String type : new String[] { "少女级", "公主级" }) {
			Activity list = stageList(type);
			View links = popup(list, null);
			// Both levels offer the same five links.
			assertEquals(Arrays.asList("必做图纸统计", "图纸顶配分析", "掉落顶配分析", "公主级双倍掉落参考", "各章掉落一览"), TestSupport.texts(links));
			tap(links, "图纸顶配分析");
			Activity web = TestSupport.next(list);
			assertEquals("http://aojiaogongluezu.github.io/nikkiup2u3/html/3-DingPei/TZ-3.html#top", shadowOf(view(root(web), WebView.class)).getLastLoadedUrl());
		}
		// For 活动 the title bar has a single child, so there is no link button.
		assertEquals(1, bar(stageList("活动")).getChildCount());
	}

	@Test
	public void dropOverviewListsDropTopicsPerLevel() {
		ins(TOPIC, "第1章掉落", "少女级掉落", "http://qjnn.mofang.com/d1.html");
		ins(TOPIC, "第2章掉落", "公主级掉落", "http://qjnn.mofang.com/d2.html");
		Activity list = stageList("少女级");
		tap(popup(list, null), "各章掉落一览");
		Activity drops = TestSupport.next(list);
		// subList starts at 1 to skip the screen title.
		assertEquals(Arrays.asList("少女级关卡", "公主级关卡", "第1章掉落"), texts(drops).subList(1, 4));
		tap(root(drops), "公主级关卡");
		TestSupport.clickItem(view(root(drops), AdapterView.class), 0);
		// The site of the url decides which content screen starts.
		assertEquals("MFTopicContentActivity http://qjnn.mofang.com/d2.html", started(drops));
	}

	@Test
	public void severalTopicsShowAsTabsAndGuidePagesAreReformatted() {
		TestSupport.startServer();
		ins(STAGE, "3-1", "少女级", "第3章");
		ins(TOPIC, "3-1", "少女级", "<p>方案一</p>");
		ins(TOPIC, "3-1", "通关通用", "http://aojiaogongluezu.github.io/s.html");
		ins(TOPIC, "3-1", "公主级", "<p>别的</p>");
		Activity content = open(stageList("少女级"), 0);
		// The 少女级 and 通关通用 topics of 3-1 become tabs 方案1 and 方案2, and the 公主级 topic is left out.
		assertTrue(texts(content).containsAll(Arrays.asList("方案1", "方案2")));
		assertFalse(texts(content).contains("方案3"));
		assertTrue(page(content).contains("方案一"));
		tap(root(content), "方案2");
		String html = page(content);
		// The second tab's guide is fetched from the server and rewritten: a source paragraph
		// first, key points in red, and no 跳转 or 大标题 text.
		assertTrue(html, html.startsWith("<p style=\"color:#663300\">本文转自") && html.contains("style=\"color:#ff0000\">要点"));
		assertFalse(html, html.contains("跳转") || html.contains("大标题"));
	}

	@Test
	public void jjcListsItsStagesAndOpensThemBySite() {
		ins(SPECIAL, "JJC1", "优雅", "防晒", "http://qjnn.mofang.com/1.html", "JJC");
		ins(SPECIAL, "JJC2", "可爱", "", "http://news.4399.com/2.html", "JJC");
		ins(SPECIAL, "JJC3", "清纯", "", "", "JJC");
		ins(SPECIAL, "蜜月", "性感", "", "", "mysd");
		ins(TOPIC, "JJC3", "JJC", "<p>竞技攻略</p>");
		Activity jjc = tile(1);
		// Only JJC rows are listed, and the special attribute label shows only when that value is
		// not empty.
		assertEquals(Arrays.asList("竞技场", "教程", "JJC1", "优雅", "特殊属性", "防晒", "JJC2", "可爱", "JJC3", "清纯"), texts(jjc));
		AdapterView<?> list = view(root(jjc), AdapterView.class);
		TestSupport.clickItem(list, 0);
		assertEquals("MFTopicContentActivity http://qjnn.mofang.com/1.html", started(jjc));
		TestSupport.clickItem(list, 1);
		// Rows with urls start a content screen chosen by the url's site.
		assertEquals("SSJJTopicContentActivity http://news.4399.com/2.html", started(jjc));
		// Row 2 has no url, so it opens the local topic stored under its name.
		assertTrue(page(open(jjc, 2)).contains("竞技攻略"));
	}

	@Test
	public void jjcHelpOpensTheLocalTopicOfTheTitle() {
		ins(TOPIC, "通用技巧说明", "JJC总攻略", "<p>技巧</p>");
		// A topic with the same title but another type must not be the one opened.
		ins(TOPIC, "通用技巧说明", "别的", "<p>错</p>");
		Activity jjc = tile(1);
		View help = popup(jjc, "教程");
		// The help menu lists seven entries.
		assertEquals(7, TestSupport.texts(help).size());
		tap(help, "通用技巧说明");
		assertTrue(page(TestSupport.next(jjc)).contains("技巧"));
	}

	@Test
	public void allianceListStartedByIntentShowsStagesAndHelp() {
		ins(SPECIAL, "委托1", "简约", "", "", "DPSLM");
		ins(TOPIC, "联盟委托注意事项", "搭配师联盟汇总", "<p>注意</p>");
		// DPSLMListActivity takes its type from the R.string.type extra, not from a tile.
		Activity dpslm = start(DPSLMListActivity.class, RuntimeEnvironment.getApplication().getString(R.string.type), "DPSLM");
		assertEquals(Arrays.asList("教程", "委托1", "简约"), texts(dpslm).subList(1, 4));
		View help = popup(dpslm, "教程");
		assertEquals(Arrays.asList("搭配师联盟玩法介绍", "联盟委托注意事项"), TestSupport.texts(help));
		tap(help, "联盟委托注意事项");
		assertTrue(page(TestSupport.next(dpslm)).contains("注意"));
	}

	@Test
	public void allianceAndDreamTilesShowTheirChaptersAndLinks() {
		ins(TYPE, "联盟一", "搭配师联盟", 0);
		ins(TYPE, "梦境一", "回忆梦境", 0);
		Activity alliance = tile(2);
		assertEquals(Arrays.asList("联盟委托", "联盟一"), texts(alliance));
		// Each screen's link menu starts with its own first entry.
		assertEquals("顶配分析-联盟小铺", TestSupport.texts(popup(open(alliance, 0), null)).get(0));
		Activity dream = tile(3);
		assertEquals(Arrays.asList("回忆梦境", "梦境一"), texts(dream));
		assertEquals("活动概述", TestSupport.texts(popup(open(dream, 0), null)).get(0));
	}

	@Test
	public void eventTilesQueryTheirLabelAndRouteSpecialChapters() {
		for (String stage : new String[] { "最新活动顶配", "蜜月圣地", "精灵月下舞会", "第一期" })
			ins(TYPE, stage, "活动", 0);
		ins(TYPE, "技巧一", "通关技巧", 0);
		ins(SPECIAL, "舞会1", "华丽", "", "", "JLDYXWH");
		ins(STAGE, "期1", "活动", "第一期");
		Activity events = tile(4);
		assertEquals(Arrays.asList("活动", "最新活动顶配", "蜜月圣地", "精灵月下舞会", "第一期"), texts(events));
		TestSupport.clickItem(view(root(events), AdapterView.class), 0);
		assertEquals("MyWebViewActivity http://guides.example/nikkiup2u3/html/3-DingPei/HD-ZuiXinHuoDong.html", started(events));
		assertEquals(Arrays.asList("蜜月圣地"), texts(open(events, 1)));
		assertEquals(Arrays.asList("精灵月下舞会", "舞会1", "华丽"), texts(open(events, 2)));
		assertEquals(Arrays.asList("活动第一期", "期1"), texts(open(events, 3)));
		// Tile 7 queries the 通关技巧 type.
		assertEquals(Arrays.asList("通关技巧", "技巧一"), texts(tile(7)));
	}

	@Test
	public void stageDropsFilterByTheChapterMenu() {
		// stage_drop rows give all seven columns in table order.
		ins("stage_drop", "1-1", "关卡1-1", "第一章", "图纸A", 0, "", 0);
		ins("stage_drop", "2-1", "关卡2-1", "第二章", "", 0, "S图纸", 0);
		Activity drops = start(StageDropTypeActivity.class, "x", "x");
		List<String> all = Arrays.asList("类型", "关卡", "普通掉落", "S掉落", "关卡1-1\n1-1", "图纸A", "关卡2-1\n2-1", "S图纸");
		assertEquals(all, texts(drops).subList(1, 9));
		// Menu item 1 picks 第二章, which leaves only its stage and replaces the menu label.
		TestSupport.clickItem((AdapterView<?>) popup(drops, "类型"), 1);
		assertEquals(Arrays.asList("第二章", "关卡", "普通掉落", "S掉落", "关卡2-1\n2-1", "S图纸"), texts(drops).subList(1, 7));
		// Item 6 of the same menu shows every chapter again.
		TestSupport.clickItem((AdapterView<?>) popup(drops, "第二章"), 6);
		assertEquals(all, texts(drops).subList(1, 9));
	}

	@Test
	public void emptyTablesGiveEmptyScreens() {
		// With empty tables only the fixed labels remain.
		assertEquals(Arrays.asList("S通关", "少女级关卡", "公主级关卡"), texts(tile(0)));
		assertEquals(Arrays.asList("竞技场", "教程"), texts(tile(1)));
		assertEquals(Arrays.asList("活动"), texts(tile(4)));
		assertEquals(1, texts(stageList("少女级")).size());
		// Five texts are the title plus the four column headers.
		assertEquals(5, texts(start(StageDropTypeActivity.class, "x", "x")).size());
	}
}
