/*
 * A single-line EditText whose IME action is search. SearchBar puts it in a row with a button, and
 * SearchContainer stacks that bar above a content view. Both the button and the IME search action
 * go through submit, which hands the trimmed text to the current listener.
 */
package com.jalletia.util;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A one-line search edit, and the search bar and search container built on it. */
public class MyEditText extends EditText {
	public interface OnSearchListener {
		void onSearch(String text);
	}

	public MyEditText(Context context) {
		super(context);
		setSingleLine();
		setImeOptions(EditorInfo.IME_ACTION_SEARCH);
	}

	/**
	 * Trimmed, so input made only of spaces reaches listeners as an empty string.
	 */
	public String getQuery() {
		return getText().toString().trim();
	}

	/** An edit and a search button in a row; the button or the IME search action submits. */
	public static class SearchBar extends LinearLayout {
		final MyEditText edit;
		OnSearchListener listener;

		public SearchBar(Context context, String hint, OnSearchListener l) {
			super(context);
			listener = l;
			edit = new MyEditText(context);
			edit.setHint(hint);
			edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
				@Override
				public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
					// Only the search action is consumed; returning false leaves every other
					// action to the default handling.
					if (actionId != EditorInfo.IME_ACTION_SEARCH) {
						return false;
					}
					submit();
					return true;
				}
			});
			// Zero width with weight 1 lets the edit fill whatever space the wrap-content button
			// leaves.
			addView(edit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			Button button = new Button(context);
			button.setText("搜索");
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					submit();
				}
			});
			addView(button, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		}

		void submit() {
			if (listener != null) {
				listener.onSearch(edit.getQuery());
			}
		}
	}

	/** A search bar above a content view. */
	public static class SearchContainer extends LinearLayout {
		SearchBar bar;

		public SearchContainer(Context context) {
			super(context);
			setOrientation(VERTICAL);
		}

		/**
		 * Must run before setContent, which reads bar. The bar starts with no hint and no listener
		 * until setContent supplies them, and the content is added below it.
		 */
		public void initSearchBar() {
			bar = new SearchBar(getContext(), null, null);
			addView(bar, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		}

		public void setContent(String hint, View content, OnSearchListener l) {
			bar.edit.setHint(hint);
			bar.listener = l;
			addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		}
	}
}
