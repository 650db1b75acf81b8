/*
 * Checks the topic tab and each site's topic page under Robolectric against pages served by the
 * stub server. Lists are awaited by polling their row count with waitFor, and web pages by waiting
 * in shows() for loadDataWithBaseURL to bring new HTML. has() then asserts which strings the built
 * HTML must or must not contain. Topic pages are built through open() with their URL in the
 * arguments, and link taps are replayed through tap() against the WebView's own client. settle()
 * lets loads that should change nothing run before a test asserts that nothing changed.
 */
package com.jalletia.qjll;

import static com.jalletia.qjll.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.hj.qjll.zs.R;
import com.jalletia.activity.MyActivity;
import com.jalletia.activity.MyPageActivity;
import com.jalletia.qjll.topic.*;
import com.jalletia.topic.website.YXWTopicSearchActivity;
import com.jalletia.util.AppHelper;
import com.jalletia.util.MyEditText;
import com.jalletia.util.MyTabHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.Map;

/** The 资讯 tab: topic lists, grids, questions, saved topics, search, and the sites' topic pages. */
@RunWith(RobolectricTestRunner.class)
public class TopicTabTest {
	/**
	 * GD is the site base that most page URLs share; A1 is an article under it opened by several
	 * tests.
	 */
	static final String GD = "http://www.gamedog.cn/qjnn/", A1 = GD + "12/345.html";

	@Before
	public void setUp() {
		// TestSupport.startServer starts the stub server only once per run, so calling it before
		// every test reuses the same server.
		startServer();
	}

	/** The 资讯 tab, started as the main tab bar starts it. */
	static TopicTypeActivity topics() {
		return Robolectric.buildActivity(TopicTypeActivity.class).setup().get();
	}

	static View root(Activity a) {
		return a.getWindow().getDecorView();
	}

	/** Selects a tab and waits for its list or grid to hold rows items. */
	static AdapterView<?> tab(Activity a, String title, int rows) {
		// view() skips views that are not shown, so after the tab switch it finds the selected
		// tab's list or grid; the wait needs getCount to equal rows exactly.
		find(root(a), title).performClick();
		AdapterView<?> v = view(root(a), AdapterView.class);
		waitFor(() -> v.getCount() == rows);
		return v;
	}

	static Activity open(Class<? extends Activity> c, String url) {
		Bundle b = MyPageActivity.createArgs("T");
		b.putString(AppHelper.getString(R.string.url), url);
		// Pages read their address from the extras under the key whose text is R.string.url, added
		// on top of the title arguments from MyPageActivity.createArgs.
		return Robolectric.buildActivity(c, new Intent(RuntimeEnvironment.getApplication(), c).putExtras(b)).setup().get();
	}

	static String data(WebView w) {
		ShadowWebView.LoadDataWithBaseURL d = shadowOf(w).getLastLoadDataWithBaseURL();
		// Null means no HTML has been loaded into the WebView yet.
		return d == null ? null : d.data;
	}

	/** Waits until the page shows something other than old, and returns it. */
	static String shows(Activity a, String old) {
		WebView w = view(root(a), WebView.class);
		// Passing the earlier HTML as old waits for a second load; passing null waits for the
		// first.
		waitFor(() -> data(w) != null && !data(w).equals(old));
		return data(w);
	}

	static String opened(Activity a) {
		// Builds the activity that a started last and returns the URL its WebView loaded.
		return shadowOf(view(root(next(a)), WebView.class)).getLastLoadedUrl();
	}

	/** A tap on a link in the page; true when the page handled it itself. */
	static boolean tap(WebView w, String url) {
		// The request reports a user gesture on the main frame with GET, so the page's client
		// decides as it would for a real link tap.
		return shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, new WebResourceRequest() {
			public Uri getUrl() { return Uri.parse(url); }
			public boolean isForMainFrame() { return true; }
			public boolean isRedirect() { return false; }
			public boolean hasGesture() { return true; }
			public String getMethod() { return "GET"; }
			public Map<String, String> getRequestHeaders() { return null; }
		});
	}

	/** Idles a while for loads that must not change anything. */
	static void settle() {
		// The condition ignores page state, so this only lets the main looper run for 1.5 seconds.
		long end = System.currentTimeMillis() + 1500;
		waitFor(() -> System.currentTimeMillis() > end);
	}

	static void has(String page, String... parts) {
		for (String p : parts)
			assertEquals(p, !p.startsWith("!"), page.contains(p.replace("!", "")));
	}

	@Test
	public void generalListPagesOnWithSlidesAndOpensArticles() {
		TopicTypeActivity a = topics();
		AdapterView<?> list = view(root(a), AdapterView.class);
		View bar = list.getAdapter().getView(0, null, list);
		// Row 0 is the slide bar, so three rows are the bar plus two articles, and the bar is
		// ready once its two slides are added.
		waitFor(() -> list.getCount() == 3 && ((ViewGroup) bar).getChildCount() == 2);
		assertEquals("[S1, A1, 06-01, A2, 06-02]", texts(list).toString());
		// The bar is 15/32 of the screen width; a 320 px screen gives 320 * 15 / 32 = 150 px.
		assertEquals(AppHelper.getScreenWidth() * 15 / 32, bar.getLayoutParams().height);
		// Four seconds of looper time move the slide show from S1 to S2.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertEquals("[S2]", texts(bar).toString());
		((ViewGroup) bar).getChildAt(0).performClick();
		Activity slide = next(a);
		assertTrue(slide instanceof MFTopicContentActivity);
		has(shows(slide, null), "MB1");
		clickItem(list, 1);
		Activity page = next(a);
		assertTrue(page instanceof YXGTopicContentActivity);
		has(shows(page, null), "A1", "2015-06-01", "Body1", "!18183");
	}

	@Test
	public void pagingStopsWithoutNextPage() {
		TopicTypeActivity a = topics();
		AdapterView<?> news = tab(a, "新闻", 1);
		// The single row must stay alone after loads have had time to run, since the page offers
		// no next page.
		settle();
		assertEquals("[N1, 06-03]", texts(news).toString());
	}

	@Test
	public void suitAndArenaGridsOpenTheirTopics() {
		TopicTypeActivity a = topics();
		AdapterView<?> suits = tab(a, "套装", 1);
		ViewGroup cell = (ViewGroup) suits.getAdapter().getView(0, null, suits);
		ImageView icon = (ImageView) cell.getChildAt(0);
		int w = AppHelper.getDimen(R.dimen.dp80);
		assertEquals(w, icon.getLayoutParams().width);
		// Suit icons keep a 3:4 shape; an 80 px width gives 80 * 4 / 3 = 106 px by integer
		// division.
		assertEquals(w * 4 / 3, icon.getLayoutParams().height);
		assertEquals(Gravity.CENTER, ((TextView) cell.getChildAt(1)).getGravity());
		// The cell's texts are read only once its image has loaded.
		waitFor(() -> icon.getDrawable() != null);
		assertEquals("[T1]", texts(cell).toString());
		clickItem(suits, 0);
		assertEquals(GD + "t1.html", opened(a));
		AdapterView<?> arena = tab(a, "竞技", 1);
		assertEquals("[J1]", texts(arena).toString());
		clickItem(arena, 0);
		assertEquals(GD + "j1.html", opened(a));
	}

	@Test
	public void beginnerTabListsQuestions() {
		TopicTypeActivity a = topics();
		AdapterView<?> questions = tab(a, "新手", 1);
		assertEquals("[Q1]", texts(questions).toString());
		clickItem(questions, 0);
		assertEquals("http://www.18183.com/qjnn/wenda/q1.html", opened(a));
	}

	@Test
	public void savedTabListsSavedTopicsOnEachSelection() {
		TopicTypeActivity a = topics();
		// The saved tab starts empty and is tapped again after saving, which makes it list the
		// newly saved topic.
		AdapterView<?> saved = tab(a, "收藏", 0);
		Activity page = open(YXGTopicContentActivity.class, A1);
		shows(page, null);
		((ViewGroup) ((MyActivity) page).getHeaderView()).getChildAt(1).performClick();
		find(root(a), "收藏").performClick();
		assertEquals("[A1]", texts(saved).toString());
		clickItem(saved, 0);
		Activity again = next(a);
		assertTrue(again instanceof YXGTopicContentActivity);
		has(shows(again, null), "Body1");
	}

	@Test
	public void searchBarListsGuideResults() {
		TopicTypeActivity a = topics();
		view(root(a), MyEditText.class).setText("套装");
		find(root(a), "搜索").performClick();
		Activity search = next(a);
		assertTrue(search instanceof YXWTopicSearchActivity);
		// The search page receives both the typed query and the game name in its extras.
		has(search.getIntent().getExtras().toString(), "套装", AppHelper.getString(R.string.game_name));
		AdapterView<?> results = view(root(search), AdapterView.class);
		waitFor(() -> results.getCount() == 1);
		assertEquals("[R1]", texts(results).toString());
		clickItem(results, 0);
		assertEquals(GD + "t1.html", opened(search));
	}

	/** The shown list pages on to hold rows; a tap on the first row starts page on url. */
	static void listOpens(Activity a, String rows, Class<?> page, String url) {
		AdapterView<?> list = view(root(a), AdapterView.class);
		// The list must reach exactly two rows, and row 0 must lead with an image.
		waitFor(() -> list.getCount() == 2);
		assertEquals(rows, texts(list).toString());
		assertTrue(((ViewGroup) list.getAdapter().getView(0, null, list)).getChildAt(0) instanceof ImageView);
		clickItem(list, 0);
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(page.getName(), i.getComponent().getClassName());
		assertEquals(url, i.getStringExtra(AppHelper.getString(R.string.url)));
	}

	@Test
	public void otherSitesListsPageOnAndOpenTheirPages() {
		TopicTypeActivity a = topics();
		MyTabHost.TabBuilder tabs = new MyTabHost.TabBuilder();
		// Two site tabs go into a fresh TabBuilder and a hand-built MyTabHost replaces the
		// activity's content, so only these sites are shown; tapping GQ later switches to the
		// second list.
		a.addTopicTab(tabs, false, "MF", "http://qjnn.mofang.com/gl.html");
		a.addTopicTab(tabs, false, "GQ", "http://gl.gao7.com/sy/qj/");
		MyTabHost host = new MyTabHost(a);
		host.init(tabs, 0);
		a.setContentView(host);
		listOpens(a, "[M1, MS1, a　06-04, M2, MS2]", MFTopicContentActivity.class, "http://qjnn.mofang.com/12_34.html");
		find(root(a), "GQ").performClick();
		listOpens(a, "[G1, GS1, 时间 06-05, G2, GS2, 时间]", GQTopicContentActivity.class, "http://gl.gao7.com/sy/qj/detail-1.shtm");
		// The KDBS list is set as the content on its own and loaded by URL directly, without a
		// tab.
		KDBSTopicListAdapter kdbs = new KDBSTopicListAdapter(a);
		a.setContentView(kdbs);
		kdbs.loadUrl("http://www.ptbus.com/qjnn/");
		listOpens(a, "[K1, KS1, b　　06-06, K2, KS2, KS2]", KDBSTopicDetailActivity.class, "http://www.ptbus.com/qjnn/1/");
	}

	@Test
	@SuppressWarnings("unchecked")
	public void sitePagesShowTheirPartsAndOpenTheirArticleLinks() {
		String mf = "http://qjnn.mofang.com/12_34", gq = "http://gl.gao7.com/sy/qj/detail-", kd = "http://www.ptbus.com/qjnn/";
		// Each row holds the page class, its URL, the |-separated parts has() checks and, for the
		// first three, a next-page link plus a part that only that page shows.
		Object[][] pages = { { MFTopicContentActivity.class, mf + ".html", "M1|时间 06-04|MB1|MB3|MP|!魔方网QQ", mf + "_2.html", "MB2" },
				{ GQTopicContentActivity.class, gq + "1.shtm", "G1|时间 06-05|GB1|!GT", gq + "2.shtm", "GB2" },
				{ KDBSTopicDetailActivity.class, kd + "1/", "K1|b　　06-06|KB1|!以上就是|!s()", kd + "2/", "KB2" },
				{ SSJJTopicContentActivity.class, "http://news.4399.com/qjnn/1.html", "T|SB1|!传送门|!X" },
				{ SSJJPXSTopicContentActivity.class, "http://news.4399.com/qjnn/2.html", "T|PB1|!往期|!Y" } };
		for (Object[] p : pages) {
			Activity page = open((Class<? extends Activity>) p[0], (String) p[1]);
			String shown = shows(page, null);
			has(shown, ((String) p[2]).split("\\|"));
			if (p.length > 3) {
				// The client keeps the next-page link inside the page, and shows(page, shown)
				// waits for HTML that differs from the first page.
				assertTrue(tap(view(root(page), WebView.class), (String) p[3]));
				has(shows(page, shown), (String) p[4]);
			}
		}
	}

	@Test
	public void articleLinksOpenInThePageOtherLinksDoNothing() {
		Activity page = open(YXGTopicContentActivity.class, A1);
		WebView w = view(root(page), WebView.class);
		String first = shows(page, null);
		// A link outside the article is claimed by the client too, yet loads no new HTML and
		// starts no activity.
		assertTrue(tap(w, GD + "t1.html"));
		settle();
		assertEquals(first, data(w));
		assertNull(shadowOf(page).getNextStartedActivity());
		// The article's own _2 page loads in the same WebView.
		assertTrue(tap(w, GD + "12/345_2.html"));
		has(shows(page, first), "Page2");
	}

	@Test
	public void failedPagesStayEmpty() {
		TopicTypeActivity a = topics();
		MyTabHost.TabBuilder tabs = new MyTabHost.TabBuilder();
		// Neither the tab's URL nor the article's URL yields a page; after settle the list is
		// still empty and the WebView has never been given HTML.
		a.addTopicTab(tabs, true, "X", GD + "none.html");
		MyTabHost host = new MyTabHost(a);
		host.init(tabs, 0);
		a.setContentView(host);
		Activity page = open(YXGTopicContentActivity.class, GD + "1/0.html");
		settle();
		assertEquals("[]", texts(view(root(a), AdapterView.class)).toString());
		assertNull(data(view(root(page), WebView.class)));
	}
}
