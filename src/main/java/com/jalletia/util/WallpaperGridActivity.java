/*
 * Reads WallpaperList.Data from the intent extra under the R.string.activity_data key and shows
 * its thumbnails in a three-column grid. A tap passes the matching full-size url to setWallpaper.
 * In the background, setWallpaper downloads the picture into data.dir (download reuses a file that
 * already exists), streams it into WallpaperManager and returns a message. The callback then
 * toasts that message.
 */
package com.jalletia.util;

import android.app.WallpaperManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.jalletia.activity.MyPageActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

/** A grid of wallpaper thumbnails; a tap downloads the full picture once and sets it as wallpaper. */
public class WallpaperGridActivity extends MyPageActivity {

	/**
	 * Kept in a field because the background task in setWallpaper reads data.dir.
	 */
	WallpaperList.Data data;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		data = (WallpaperList.Data) getIntent().getSerializableExtra(getString(R.string.activity_data));
		GridView grid = new GridView(this);
		grid.setNumColumns(3);
		// Data.add appends to thumbUrls and fullUrls together, so a grid position indexes both
		// lists.
		grid.setAdapter(new ItemAdapter<String>(data.thumbUrls) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ImageView image = (ImageView) convertView;
				if (image == null) {
					image = new ImageView(WallpaperGridActivity.this);
					image.setScaleType(ImageView.ScaleType.CENTER_CROP);
					// The height is a third of the screen width times 4/3, in integer steps; a
					// 1080 px width gives 1080/3 = 360, then 360*4/3 = 480 px.
					image.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
							AppHelper.getScreenWidth() / 3 * 4 / 3));
				}
				// This runs for reused cells too, so a recycled cell switches to the current
				// position's url.
				ImageLoader.load(image, data.thumbUrls.get(position));
				return image;
			}
		});
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				setWallpaper(data.fullUrls.get(position));
			}
		});
		setContentView(grid);
	}

	/** Downloads and sets the wallpaper in the background, then toasts the result. */
	void setWallpaper(final String url) {
		AppHelper.runAsync(new Callable<String>() {
			@Override
			public String call() {
				File file;
				try {
					file = WallpaperList.download(url, data.dir);
				} catch (Exception e) {
					e.printStackTrace();
					// A failed download ends the task here with the download-failed text, and no
					// wallpaper is set.
					return "下载失败";
				}
				// try-with-resources closes the file stream whether or not setStream throws.
				try (InputStream in = new FileInputStream(file)) {
					WallpaperManager.getInstance(WallpaperGridActivity.this).setStream(in);
					return "壁纸设置成功";
				} catch (IOException e) {
					return "壁纸设置失败";
				}
			}
		}, new Consumer<String>() {
			@Override
			public void accept(String message) {
				// A null result is also reported with the failure text.
				ToastUtil.show(WallpaperGridActivity.this, message == null ? "壁纸设置失败" : message);
			}
		});
	}
}
