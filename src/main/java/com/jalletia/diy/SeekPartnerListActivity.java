/*
 * Builds a form from the PartnerTask in the intent, one label and input per task line, and posts
 * the filled-in values to the partners endpoint through the shared community request helper. The
 * task, app id and board id travel in the intent args made by createArgs. On success the activity
 * finishes, returning to the screen that opened it, where the partner board reloads on restart.
 */
package com.jalletia.diy;

import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.community.MyCommunityFeedListLoader;
import com.jalletia.diy.SeekPartnerListLoadder.SeekPartnerLineAttr;
import com.jalletia.util.AppHelper;
import com.jalletia.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

/** The partner form: one field per line of the task; 提交 sends the card to the board. */
public class SeekPartnerListActivity extends MyPageActivity {
	/** What the partner form asks for. */
	public static class PartnerTask implements Serializable {
		/**
		 * Serializable, along with its lines, so the whole task can travel in a Bundle.
		 */
		public final String id;
		public final SeekPartnerListLoadder.SeekPartnerLines lines = new SeekPartnerListLoadder.SeekPartnerLines();
		public String title;

		public PartnerTask(String id) {
			this.id = id;
		}
	}

	private static final String KEY_TASK = "partner_task", KEY_APP = "partner_app", KEY_BOARD = "partner_board";

	public static Bundle createArgs(PartnerTask task, String appId, String boardId) {
		Bundle b = createArgs(task.title);
		b.putSerializable(KEY_TASK, task);
		b.putString(KEY_APP, appId);
		b.putString(KEY_BOARD, boardId);
		return b;
	}

	private PartnerTask task;
	/**
	 * Filled in task.lines order; submit pairs edits.get(i) with task.lines.get(i) by index.
	 */
	private final ArrayList<EditText> edits = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		task = (PartnerTask) getIntent().getSerializableExtra(KEY_TASK);
		LinearLayout form = new LinearLayout(this);
		form.setOrientation(LinearLayout.VERTICAL);
		for (SeekPartnerLineAttr line : task.lines) {
			TextView label = new TextView(this);
			label.setText(line.label);
			form.addView(label);
			EditText edit = new EditText(this);
			// NUM lines get a number keypad; every other type takes text.
			int type = line.type == SeekPartnerLineAttr.SeekPartnerLineType.NUM ? InputType.TYPE_CLASS_NUMBER
					: InputType.TYPE_CLASS_TEXT;
			if (line.multiLine) {
				type |= InputType.TYPE_TEXT_FLAG_MULTI_LINE;
				edit.setMinLines(3);
			}
			edit.setInputType(type);
			form.addView(edit);
			edits.add(edit);
		}
		Button submit = new Button(this);
		submit.setText("提交");
		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});
		form.addView(submit);
		ScrollView scroll = new ScrollView(this);
		scroll.addView(form);
		setContentView(scroll);
	}

	private void submit() {
		// The form becomes app and board followed by one label and value pair per line, e.g.
		// app=x&board=y&label=Name&value=Ann&label=Age&value=30, with each part url-encoded.
		final StringBuilder form = new StringBuilder("app=" + Uri.encode(getIntent().getStringExtra(KEY_APP))
				+ "&board=" + Uri.encode(getIntent().getStringExtra(KEY_BOARD)));
		for (int i = 0; i < task.lines.size(); i++) {
			SeekPartnerLineAttr line = task.lines.get(i);
			String value = edits.get(i).getText().toString().trim();
			// The first empty required field stops the submit with a message, before any request
			// is sent; values are trimmed, so spaces alone count as empty.
			if (line.required && value.isEmpty()) {
				ToastUtil.show(this, line.label + "不能为空");
				return;
			}
			form.append("&label=").append(Uri.encode(line.label)).append("&value=").append(Uri.encode(value));
		}
		AppHelper.runAsync(new Callable<String>() {
			@Override
			public String call() throws Exception {
				return MyCommunityFeedListLoader.request("partners", form.toString());
			}
		}, new Consumer<String>() {
			@Override
			public void accept(String result) {
				// A null result is taken as failure, and the form stays open with its input.
				if (result == null)
					ToastUtil.show(SeekPartnerListActivity.this, "提交失败");
				else
					finish();
			}
		});
	}
}
