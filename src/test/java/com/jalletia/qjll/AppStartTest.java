/*
 * Robolectric tests of the app's start-up path. start launches WelcomeActivity, follows two
 * started screens to the guide screen and returns it. The tests check the guide's tab texts and
 * tile counts, and check that each main tab label starts its screen. shownTiles searches the view
 * tree depth first and returns the first TileGrid that is shown.
 */
package com.jalletia.qjll;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.jalletia.community.MyCommunityMainSubActivity;
import com.jalletia.game_about.AdPacketMainActivity;
import com.jalletia.qjll.cloth.ClothTypeActivity;
import com.jalletia.util.SudokuView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
	static Activity start() {
		// The server is started before any activity is built.
		TestSupport.startServer();
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		// The welcome screen starts one screen, and that screen starts the guide, so two next
		// calls reach it.
		return TestSupport.next(TestSupport.next(welcome));
	}

	static SudokuView.TileGrid shownTiles(View view) {
		// isShown skips grids of hidden tabs, so after a tab click the grid of the selected tab is
		// found.
		if (view instanceof SudokuView.TileGrid && view.isShown()) {
			return (SudokuView.TileGrid) view;
		}
		// The instanceof test in the condition makes a leaf view skip the loop and return null.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			SudokuView.TileGrid grid = shownTiles(((ViewGroup) view).getChildAt(i));
			if (grid != null) {
				return grid;
			}
		}
		return null;
	}

	@Test
	public void startOpensTheGuideTabWithItsTiles() {
		Activity guide = start();
		assertTrue(guide instanceof GameDataTypeActivity);
		View root = guide.getWindow().getDecorView();
		List<String> texts = TestSupport.texts(root);
		// The last six texts are the main tab bar, and the first six are the title plus the
		// guide's tabs.
		assertEquals(asList("宝典", "衣库", "资讯", "视频", "推荐", "玩友圈"), texts.subList(texts.size() - 6, texts.size()));
		assertEquals(asList("宝典", "通关指南", "百宝箱", "周边娱乐", "S通关", "竞技场"), texts.subList(0, 6));
		// The guide's tabs show 8, 13 and then three tiles.
		assertEquals(8, shownTiles(root).getCount());
		TestSupport.find(root, "百宝箱").performClick();
		assertEquals(13, shownTiles(root).getCount());
		TestSupport.find(root, "周边娱乐").performClick();
		assertEquals(asList("原音铃声", "壁纸", "同人"), TestSupport.texts(shownTiles(root)));
	}

	@Test
	public void mainTabsOpenTheirScreens() {
		Activity guide = start();
		View root = guide.getWindow().getDecorView();
		String[] labels = { "衣库", "资讯", "视频", "推荐", "玩友圈" };
		Class<?>[] screens = { ClothTypeActivity.class, TopicTypeActivity.class, VideoTypeActivity.class,
				AdPacketMainActivity.class, MyCommunityMainSubActivity.class };
		for (int i = 0; i < labels.length; i++) {
			TestSupport.find(root, labels[i]).performClick();
			// peek leaves the intent queued; every intent but the last is then popped, so
			// next(guide) reaches the community screen.
			assertEquals(screens[i].getName(), shadowOf(guide).peekNextStartedActivity().getComponent().getClassName());
			if (i < labels.length - 1) {
				shadowOf(guide).getNextStartedActivity();
			}
		}
		Activity community = TestSupport.next(guide);
		TestSupport.find(community.getWindow().getDecorView(), "推荐").performClick();
		Activity ads = TestSupport.next(community);
		// The recommendation screen opened from the community screen shows its no-recommendations
		// text.
		assertTrue(TestSupport.texts(ads.getWindow().getDecorView()).contains("暂无推荐"));
	}
}
