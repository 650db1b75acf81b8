/*
 * Shows one board's post texts in a list with a text box and send button under it, and holds the
 * static request helper the other community views use. load fetches the posts off the main thread
 * and replaces the list; send posts the box's text and, on success, clears the box and calls load
 * again so the new post appears.
 */
package com.jalletia.community;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jalletia.util.AppHelper;
import com.jalletia.util.R;
import com.jalletia.util.ToastUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

/** One community board: its posts, newest first, and a box to post; also the calls to the community server. */
public class MyCommunityFeedListLoader extends LinearLayout {
	public enum FeedFindType {
		FETCH
	}

	private final String appId, boardId;
	private final ArrayAdapter<String> adapter;
	private final EditText edit;

	public MyCommunityFeedListLoader(Context context, String appId, String boardId) {
		super(context);
		this.appId = appId;
		this.boardId = boardId;
		setOrientation(VERTICAL);
		ListView list = new ListView(context);
		adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
		list.setAdapter(adapter);
		addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		LinearLayout box = new LinearLayout(context);
		edit = new EditText(context);
		box.addView(edit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		Button send = new Button(context);
		send.setText("发送");
		send.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				send();
			}
		});
		box.addView(send);
		addView(box);
	}

	/** Fetches the board's posts (the server gives them newest first). */
	public void load() {
		AppHelper.runAsync(new Callable<ArrayList<String>>() {
			@Override
			public ArrayList<String> call() throws Exception {
				// Expects a JSON object whose feeds array holds objects with a text field; the ids
				// are url-encoded so any characters survive in the query.
				JSONArray feeds = new JSONObject(request("feeds?app=" + Uri.encode(appId) + "&board=" + Uri.encode(boardId), null))
						.getJSONArray("feeds");
				ArrayList<String> texts = new ArrayList<>();
				for (int i = 0; i < feeds.length(); i++) {
					texts.add(feeds.getJSONObject(i).getString("text"));
				}
				return texts;
			}
		}, new Consumer<ArrayList<String>>() {
			@Override
			public void accept(ArrayList<String> texts) {
				// A null result leaves the current list as it is.
				if (texts == null)
					return;
				adapter.clear();
				adapter.addAll(texts);
			}
		});
	}

	private void send() {
		String text = edit.getText().toString();
		// Blank or whitespace-only text sends nothing; otherwise the untrimmed text is sent.
		if (text.trim().isEmpty())
			return;
		final String form = "app=" + Uri.encode(appId) + "&board=" + Uri.encode(boardId) + "&text=" + Uri.encode(text);
		AppHelper.runAsync(new Callable<String>() {
			@Override
			public String call() throws Exception {
				return request("feeds", form);
			}
		}, new Consumer<String>() {
			@Override
			public void accept(String result) {
				// A null result is taken as failure, and the box keeps its text so the user can
				// send again.
				if (result == null) {
					ToastUtil.show(getContext(), "发送失败");
					return;
				}
				edit.setText("");
				load();
			}
		});
	}

	/** Calls the community server: GET when form is null, else POST of the url-encoded form; returns the body. */
	public static String request(String path, String form) throws IOException {
		URL url = new URL(AppHelper.getString(R.string.community_url) + path);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		try {
			// Giving the connection an output body makes HttpURLConnection send a POST; a null
			// form leaves it a GET. An empty form still posts, with an empty body.
			if (form != null) {
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
				try (OutputStream out = conn.getOutputStream()) {
					out.write(form.getBytes("UTF-8"));
				}
			}
			// Any status other than 200 becomes an IOException naming the url and code, so callers
			// never get an error body as a result.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
				throw new IOException(url + ": " + conn.getResponseCode());
			try (InputStream in = conn.getInputStream()) {
				return new String(AppHelper.readAll(in), "UTF-8");
			}
		} finally {
			// Runs on success and on every exception path, releasing the connection.
			conn.disconnect();
		}
	}
}
