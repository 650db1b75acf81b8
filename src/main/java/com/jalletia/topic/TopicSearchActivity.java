package com.jalletia.topic;

import android.content.Context;
import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppHelper;
import com.jalletia.util.MyEditText;

/** A guide search result page: the links "ul.result li a" of getSearchUrl(game, words); a tap opens the link. */
public abstract class TopicSearchActivity extends MyPageActivity {
	static final String EXTRA_GAME = "search_game";

	/** A search bar that opens searchActivity with the game name and the typed words. */
	public static MyEditText.SearchBar createSearchBar(final Context ctx, String hint, final String gameName, Object unused,
			final Class<?> searchActivity) {
		return new MyEditText.SearchBar(ctx, hint, new MyEditText.OnSearchListener() {
			@Override
			public void onSearch(String text) {
				Bundle b = createArgs(text);
				b.putString(EXTRA_GAME, gameName);
				AppHelper.startActivity(ctx, searchActivity, b);
			}
		});
	}

	/** The url of the result page for these words. */
	protected abstract String getSearchUrl(String gameName, String words);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TopicListAdapter list = new TopicListAdapter.LinkList(this, "ul.result li a");
		setContentView(list);
		list.loadUrl(getSearchUrl(getIntent().getStringExtra(EXTRA_GAME), getArgument()));
	}
}
