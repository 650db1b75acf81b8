/*
 * Reads an AudioList from the launching intent's extra keyed by R.string.activity_data and lists
 * its titles. A tap plays the url at the same position through play, which downloads in the
 * background with WallpaperList.download and then plays the file. A single MediaPlayer field is
 * kept for the whole activity.
 */
package com.jalletia.util;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jalletia.activity.MyPageActivity;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

/** Lists audio titles; a tap downloads the audio once into the list's folder and plays it. */
public class MyAudioListActivity extends MyPageActivity {

	public static class AudioList implements Serializable {
		public final String dir;
		public final ArrayList<String> titles = new ArrayList<String>();
		public final ArrayList<String> urls = new ArrayList<String>();

		public AudioList(String dir) {
			this.dir = dir;
		}

		/**
		 * Returns this so entries can be chained, and it keeps titles and urls index-aligned,
		 * which the click handler relies on.
		 */
		public AudioList add(String title, String url) {
			titles.add(title);
			urls.add(url);
			return this;
		}
	}

	AudioList audios;
	MediaPlayer player;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		audios = (AudioList) getIntent().getSerializableExtra(getString(R.string.activity_data));
		ListView listView = new ListView(this);
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, audios.titles));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				play(audios.urls.get(position));
			}
		});
		setContentView(listView);
	}

	void play(final String url) {
		AppHelper.runAsync(new Callable<File>() {
			@Override
			public File call() throws Exception {
				return WallpaperList.download(url, audios.dir);
			}
		}, new Consumer<File>() {
			@Override
			public void accept(File file) {
				if (file == null) {
					ToastUtil.show(MyAudioListActivity.this, "下载失败");
					return;
				}
				// Only one player is kept at a time: the previous one is released before a new
				// track starts, so a second tap stops the first track.
				if (player != null) {
					player.release();
				}
				player = new MediaPlayer();
				try {
					player.setDataSource(file.getPath());
					// The blocking prepare is used on a local file. If setDataSource or prepare
					// throws, the unstarted player stays in the field and is released by the next
					// play or by onDestroy.
					player.prepare();
					player.start();
				} catch (IOException e) {
					ToastUtil.show(MyAudioListActivity.this, "播放失败");
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		// The null check covers a page closed before any track was played.
		if (player != null) {
			player.release();
			player = null;
		}
		super.onDestroy();
	}
}
