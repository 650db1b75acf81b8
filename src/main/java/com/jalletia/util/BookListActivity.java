package com.jalletia.util;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.topic.LocalTopicNormalContentActivity;

import java.util.ArrayList;

/** Lists the local topics whose type is the page title; a tap opens the topic. */
public class BookListActivity extends MyPageActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String type = getArgument();
		ArrayList<String> titles = new ArrayList<String>();
		Cursor c = MyDBManager.getDatabase().rawQuery("select title from local_topic where type = ?", new String[] { type });
		while (c.moveToNext()) {
			titles.add(c.getString(0));
		}
		c.close();
		ListView listView = new ListView(this);
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
		listView.setOnItemClickListener((parent, view, position, id) ->
				LocalTopicNormalContentActivity.start(this, type, titles.get(position), false));
		setContentView(listView);
	}
}
