/*
 * Robolectric tests of the three tiles of the 周边娱乐 guide tab. Tile 0 lists ringtones that download
 * into 音乐 and play. Tile 1 shows wallpaper thumbnails and sets the tapped full picture through
 * WallpaperShadow. Tile 2 lists the local_topic rows of type 同人 and opens one in a WebView.
 * openTile starts the server, builds the hub, selects the tab, clicks a tile and returns the
 * screen it starts. tapAudio registers a file as playable media and waits until its player plays
 * or a toast appears.
 */
package com.jalletia.qjll;

import static com.jalletia.qjll.TestSupport.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.jalletia.util.MyDBManager;
import com.jalletia.util.SudokuView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FunTilesTest {
	/** Opens tile i of the 周边娱乐 tab and shows the page it starts. */
	static Activity openTile(int i) {
		// Each test that opens a tile starts the server first.
		TestSupport.startServer();
		Activity hub = Robolectric.buildActivity(GameDataTypeActivity.class).setup().get();
		View root = hub.getWindow().getDecorView();
		TestSupport.find(root, "周边娱乐").performClick();
		TestSupport.clickItem(view(root, SudokuView.TileGrid.class), i);
		return TestSupport.next(hub);
	}

	/**
	 * Set from the create listener and read inside the waitFor condition, so it has to be a field
	 * rather than a local.
	 */
	static MediaPlayer player;

	/** Taps audio i, with a file of the given name taken as playable, and returns the player once it plays. */
	static MediaPlayer tapAudio(Activity page, int i, File file) {
		// Cleared so that a player from an earlier tap cannot end the wait.
		player = null;
		// Registers the file's path with a 1000 ms duration and no preparation delay, so
		// ShadowMediaPlayer treats that path as playable.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
		ShadowMediaPlayer.setCreateListener((p, shadow) -> player = p);
		TestSupport.clickItem(view(page.getWindow().getDecorView(), AdapterView.class), i);
		// A toast also ends the wait, so a failed download returns a null or stopped player
		// instead of waiting on.
		TestSupport.waitFor(() -> player != null && player.isPlaying() || ShadowToast.getLatestToast() != null);
		return player;
	}

	@Test
	public void ringtonesListSixTitlesAndATapDownloadsAndPlays() {
		Activity page = openTile(0);
		assertEquals(Arrays.asList("长街醉月楼", "compact", "bgm_1", "bgm_2", "bgm_3", "bgm_4"),
				TestSupport.texts(view(page.getWindow().getDecorView(), AdapterView.class)));
		// The ringtone is expected under 音乐 with its url's last path segment as the file name.
		File file = new File(page.getFilesDir(), "音乐/wKgDYFXj8iLg0_DOABNimLt7UtE318.m4a");
		assertTrue(tapAudio(page, 0, file).isPlaying());
		assertTrue(file.exists());
	}

	@Test
	public void aTapPlaysTheFileInTheFolderAndADownloadFailureToasts() throws Exception {
		Activity page = openTile(0);
		File dir = new File(page.getFilesDir(), "音乐");
		File kept = new File(dir, "wKgDX1Xj7gCx_d5_AAODTJjcYDQ536.m4a");
		dir.mkdirs();
		// An empty file already in the folder is played as it is, and no download or toast
		// happens.
		kept.createNewFile();
		assertTrue(tapAudio(page, 1, kept).isPlaying());
		assertNull(ShadowToast.getLatestToast());
		// The download of row 2 is expected to fail, and the page toasts the download-failed text.
		tapAudio(page, 2, new File(dir, "wKgDY1Xj8gWwHp1wAAUXC_PKn4Q273.m4a"));
		assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
	}

	/** Robolectric's own WallpaperManager shadow needs a class sdk 35 lacks; this one keeps what setStream gets. */
	@Implements(WallpaperManager.class)
	public static class WallpaperShadow {
		/**
		 * Static so the test can read what the shadow received after the app has set the
		 * wallpaper.
		 */
		static byte[] wallpaper;

		@Implementation
		protected int setStream(InputStream in, Rect crop, boolean backup, int which) throws IOException {
			// All the bytes are read so the test can compare them with the served picture.
			wallpaper = in.readAllBytes();
			return 1;
		}
	}

	@Test
	@Config(shadows = WallpaperShadow.class)
	public void wallpapersShowThumbnailsAndATapSetsTheFullPicture() {
		Activity page = openTile(1);
		AdapterView<?> grid = view(page.getWindow().getDecorView(), AdapterView.class);
		// The served wallpaper page has 23 thumbnails.
		assertEquals(23, grid.getAdapter().getCount());
		// Builds the first cell directly and waits until the image loader puts a bitmap in it.
		ImageView thumb = (ImageView) grid.getAdapter().getView(0, null, grid);
		TestSupport.waitFor(() -> thumb.getDrawable() instanceof BitmapDrawable);
		TestSupport.clickItem(grid, 0);
		TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("壁纸设置成功", ShadowToast.getTextOfLatestToast());
		// The full picture is saved under 壁纸 by its last path segment.
		assertTrue(new File(page.getFilesDir(), "壁纸/20140904120003_euWTc.thumb.700_0.jpeg").exists());
		// The full picture's body is the bytes of jpg, so this shows that the downloaded file
		// itself reached setStream.
		assertEquals("jpg", new String(WallpaperShadow.wallpaper));
	}

	@Test
	public void fanWorksListTheirTopicsAndOpenOne() {
		String sql = "insert into local_topic (title, type, content) values (?, ?, ?)";
		// Only the 同人 rows are listed, in insertion order, so row 1 is 丙.
		MyDBManager.getDatabase().execSQL(sql, new Object[] { "甲", "同人", "<p>甲文</p>" });
		MyDBManager.getDatabase().execSQL(sql, new Object[] { "乙", "攻略", "<p>乙文</p>" });
		MyDBManager.getDatabase().execSQL(sql, new Object[] { "丙", "同人", "<p>丙文</p>" });
		Activity page = openTile(2);
		AdapterView<?> list = view(page.getWindow().getDecorView(), AdapterView.class);
		assertEquals(Arrays.asList("甲", "丙"), TestSupport.texts(list));
		TestSupport.clickItem(list, 1);
		Activity topic = TestSupport.next(page);
		android.webkit.WebView web = view(topic.getWindow().getDecorView(), android.webkit.WebView.class);
		// The topic screen passes the row's content to loadDataWithBaseURL.
		assertEquals("<p>丙文</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
	}
}
