/*
 * Drives the 视频 and 玩友圈 tabs, the gift list and the game item under Robolectric, with
 * startServer() called before each test. Most tests reach their screen through mainTab, which taps
 * a tab label, checks which class the tap launched and builds that activity from the same intent.
 * The community tests then act on the screen and wait for text to show. Some also call
 * MyCommunityFeedListLoader.request directly, to seed a card or to read back what the server
 * holds.
 */
package com.jalletia.qjll;

import static com.jalletia.qjll.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hj.qjll.zs.R;
import com.jalletia.community.MyCommunityFeedListLoader;
import com.jalletia.community.MyCommunityMainSubActivity;
import com.jalletia.diy.SeekPartnerListActivity;
import com.jalletia.diy.SeekPartnerListLoadder;
import com.jalletia.qjll.actionbar.ActionBarItemFactory;
import com.jalletia.topic.GiftListView;
import com.jalletia.topic.TopicListAdapter;
import com.jalletia.util.ActionBarItem;
import com.jalletia.util.MyTabHost;
import com.jalletia.video_topic.YKVideoTopicListActivity.VideoListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The 视频 and 玩友圈 main tabs, the gift screen and the game's action bar item. */
@RunWith(RobolectricTestRunner.class)
public class VideoCommunityGiftTest {
	/** The partner board 水区 of the app, as a query. */
	static final String SHUIQU = "app=qjll&board=%E5%A5%87%E8%BF%B9%E6%9A%96%E6%9A%96%E5%8A%A9%E6%89%8B_shuiqu";

	@Before
	public void setUp() {
		startServer();
	}

	/** The screen that a tap on label in the main tab bar opens, the bar as the app's first tab shows it. */
	static <T extends Activity> ActivityController<T> mainTab(String label, Class<T> cls) {
		Activity first = next(Robolectric.buildActivity(MainActivity.class).setup().get());
		find(first.getWindow().getDecorView(), label).performClick();
		// Reading the intent takes it off the shadow's queue of started activities, so later reads
		// see only later launches.
		Intent intent = shadowOf(first).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		// Building from the captured intent keeps the extras the app gave it. The controller comes
		// back already resumed, so a test can still pause, stop or restart it.
		return Robolectric.buildActivity(cls, intent).setup();
	}

	/**
	 * Each call takes one started intent off the queue and reads its extra under the key that
	 * R.string.url names. With nothing started, it throws a NullPointerException.
	 */
	static String openedUrl(Activity a) {
		return shadowOf(a).getNextStartedActivity().getStringExtra(a.getString(R.string.url));
	}

	@Test
	public void videoTabsListTheirPagesAndATapOpensTheVideo() {
		Activity video = mainTab("视频", VideoTypeActivity.class).get();
		View root = video.getWindow().getDecorView();
		assertEquals("奇迹暖暖", video.getTitle().toString());
		// Each row holds a tab label, a text that shows once that tab's page has loaded, and the
		// id the first item's link carries; for 解说, the tap must open a URL ending in id_a1.html.
		String[][] tabs = { { "解说", "解说二", "a1" }, { "Ｓ通关", "通关一", "b1" }, { "其它", "其它一", "c1" } };
		for (String[] tab : tabs) {
			find(root, tab[0]).performClick();
			// Waiting for the tab's own text keeps the list from being read while it still holds
			// the previous tab's items.
			waitFor(() -> texts(root).contains(tab[1]));
			TopicListAdapter list = view(root, VideoListAdapter.class);
			assertEquals("http://i.ykimg.com/v.gif", ((TopicListAdapter.TopicListItem) list.getItemAt(0)).imageUrl);
			clickItem(list, 0);
			assertEquals("http://v.youku.com/v_show/id_" + tab[2] + ".html", openedUrl(video));
		}
	}

	@Test
	public void boardsShowInTheBundlesOrderAndAPostShowsNewestFirst() {
		View root = mainTab("玩友圈", MyCommunityMainSubActivity.class).get().getWindow().getDecorView();
		assertEquals(Arrays.asList("水区", "有话来说", "高分攻略", "不懂来问", "美图分享"),
				texts(view(root, MyTabHost.class).getChildAt(0)));
		find(root, "高分攻略").performClick();
		View board = view(root, MyCommunityFeedListLoader.class);
		ListView posts = view(board, ListView.class);
		// Each post must show before the next one is sent, so their order is known; 再刷4-2, sent
		// last, must then head the list.
		for (String post : new String[] { "先刷3-5", "再刷4-2" }) {
			view(board, EditText.class).setText(post);
			find(board, "发送").performClick();
			waitFor(() -> texts(posts).contains(post));
		}
		assertEquals(Arrays.asList("再刷4-2", "先刷3-5"), texts(posts));
	}

	/** Fills the partner form's fields in order and submits it. */
	static SeekPartnerListActivity fillForm(Activity board, String... values) {
		SeekPartnerListActivity form = next(board);
		View root = form.getWindow().getDecorView();
		// Labels sit at even indexes and edits at odd indexes of one parent, so value i goes into
		// child 2 * i + 1; three values fill children 1, 3 and 5, and later fields stay empty.
		for (int i = 0; i < values.length; i++)
			((EditText) ((ViewGroup) view(root, EditText.class).getParent()).getChildAt(2 * i + 1)).setText(values[i]);
		find(root, "提交").performClick();
		return form;
	}

	@Test
	public void aPartnerCardMadeWithTheFormShowsOnTheBoard() {
		ActivityController<MyCommunityMainSubActivity> c = mainTab("玩友圈", MyCommunityMainSubActivity.class);
		View root = c.get().getWindow().getDecorView();
		find(root, "玩家资料创建").performClick();
		// The board is stopped as if hidden by the form, so restart().resume() below brings it
		// back the way a return from the form would.
		c.pause().stop();
		SeekPartnerListActivity form = fillForm(c.get(), "nuan_wx", "12345", "暖暖");
		ViewGroup fields = (ViewGroup) view(form.getWindow().getDecorView(), EditText.class).getParent();
		assertEquals("玩家资料创建", form.getTitle().toString());
		String[] labels = { "微信号", "QQ", "游戏昵称", "我想说" };
		for (int i = 0; i < labels.length; i++)
			assertEquals(labels[i], ((TextView) fields.getChildAt(2 * i)).getText().toString());
		assertEquals(InputType.TYPE_CLASS_NUMBER, ((EditText) fields.getChildAt(3)).getInputType());
		waitFor(form::isFinishing);
		c.restart().resume();
		// Each field becomes a label：value line, and the empty 我想说 field still shows its label.
		waitFor(() -> texts(root).contains("微信号：nuan_wx\nQQ：12345\n游戏昵称：暖暖\n我想说："));
	}

	@Test
	public void aRequiredFieldLeftEmptyIsRefusedAndNothingIsSent() throws Exception {
		Activity c = mainTab("玩友圈", MyCommunityMainSubActivity.class).get();
		find(c.getWindow().getDecorView(), "玩家资料创建").performClick();
		SeekPartnerListActivity form = fillForm(c, "", "54321");
		assertEquals("微信号不能为空", ShadowToast.getTextOfLatestToast());
		assertFalse(form.isFinishing());
		// The pause gives any request the tap sent time to reach the server before the board is
		// read back.
		Thread.sleep(300);
		assertFalse(MyCommunityFeedListLoader.request("partners?" + SHUIQU, null).contains("54321"));
	}

	@Test
	public void aHeartRaisesTheCountOnTheServer() throws Exception {
		// Seeds a card with label QQ and value 777 on the 水区 board before the screen opens, so the
		// first load of the list includes it.
		MyCommunityFeedListLoader.request("partners", SHUIQU + "&label=QQ&value=777");
		View root = mainTab("玩友圈", MyCommunityMainSubActivity.class).get().getWindow().getDecorView();
		ListView cards = view(view(root, SeekPartnerListLoadder.class), ListView.class);
		waitFor(() -> texts(root).contains("QQ：777"));
		((ViewGroup) cards.getAdapter().getView(0, null, cards)).getChildAt(1).performClick();
		waitFor(() -> texts(root).contains("送心 1"));
		assertTrue(MyCommunityFeedListLoader.request("partners?" + SHUIQU, null).contains("\"hearts\":1"));
	}

	@Test
	public void theGiftScreenListsTheGiftsAndATapOpensOne() {
		GiftListyActivity a = Robolectric.buildActivity(GiftListyActivity.class).setup().get();
		GiftListView list = view(a.getWindow().getDecorView(), GiftListView.class);
		waitFor(() -> texts(list).equals(Arrays.asList("新手礼包", "周年礼包")));
		assertEquals(a.getResources().getDimensionPixelSize(R.dimen.dp10), list.getPaddingTop());
		// Item 1 is the second gift, 周年礼包, so the link must end in g2.html.
		clickItem(list, 1);
		assertEquals("http://gifts.example/g2.html", openedUrl(a));
	}

	@Test
	public void theGameItemStartsTheGameOrSaysItIsNotInstalled() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		ActionBarItem item = ActionBarItemFactory.create(a);
		assertEquals("奇迹暖暖", item.getText().toString());
		item.performClick();
		assertEquals("奇迹暖暖未安装", ShadowToast.getTextOfLatestToast());
		// Nothing was started, so the intent read after the second tap can only come from that
		// tap.
		assertNull(shadowOf(a).getNextStartedActivity());
		ComponentName game = new ComponentName("qjnn", "qjnn.SplashActivity");
		// Registering the component with the shadow package manager makes the game count as
		// installed.
		shadowOf(a.getPackageManager()).addActivityIfNotPresent(game);
		item.performClick();
		assertEquals(game, shadowOf(a).getNextStartedActivity().getComponent());
	}
}
