package com.jalletia.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jalletia.activity.MyPageActivity;

import java.util.ArrayList;

/** Lists the download sources of a game; a tap opens the source's page. */
public class AppDownloadListActivity extends MyPageActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final AppDownloadList.DownloadSet set = (AppDownloadList.DownloadSet) getIntent()
				.getSerializableExtra(getString(R.string.activity_data));
		ArrayList<String> labels = new ArrayList<String>();
		for (AppDownloadList.AppDownloadData source : set.sources) {
			labels.add(source.type.label);
		}
		ListView listView = new ListView(this);
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, labels));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(set.sources.get(position).url)));
			}
		});
		setContentView(listView);
	}
}
