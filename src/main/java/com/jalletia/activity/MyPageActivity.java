package com.jalletia.activity;

import android.os.Bundle;
import android.view.View;

import com.jalletia.chat.ChatShare;
import com.jalletia.util.AppHelper;
import com.jalletia.util.R;

/** A page: its title comes from the page title in its args. */
public class MyPageActivity extends MyActivity {
	/** Args with the title under R.string.page_title. */
	public static Bundle createArgs(String title) {
		Bundle args = new Bundle();
		args.putString(AppHelper.getString(R.string.page_title), title);
		return args;
	}

	/** Args with the title, and arg under R.string.type. */
	public static Bundle createArgs(String title, String arg) {
		Bundle args = createArgs(title);
		args.putString(AppHelper.getString(R.string.type), arg);
		return args;
	}

	/** The page title. */
	protected String getArgument() {
		return getIntent().getStringExtra(AppHelper.getString(R.string.page_title));
	}

	/** Shows the content with a share button in the title bar. */
	protected void setShareableContent(View content, final ChatShare.ChatShareInfo info) {
		setContentView(content);
		addTitleButton(R.drawable.share, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ChatShare.share(MyPageActivity.this, info);
			}
		});
	}
}
