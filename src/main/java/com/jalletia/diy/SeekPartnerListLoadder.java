/*
 * Shows the cards of the partner board in a list under a button that opens SeekPartnerListActivity
 * with the board's task, and holds the types that describe the form's fields. load fetches the
 * cards and replaces the list contents in place; each card's heart button posts a heart and shows
 * the count the server returns. A tap on the form button sets formOpened, and reloadAfterForm,
 * called when the hosting activity restarts, fetches the cards again only if that flag is set.
 */
package com.jalletia.diy;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalletia.community.MyCommunityFeedListLoader;
import com.jalletia.util.AppHelper;
import com.jalletia.util.ItemAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

/** The partner board: its cards, newest first, each with a heart button, and a button that opens the form. */
public class SeekPartnerListLoadder extends LinearLayout {
	/** One field of the partner form. */
	public static class SeekPartnerLineAttr implements Serializable {
		public enum SeekPartnerLineType {
			TEXT, NUM
		}

		public final String label;
		/**
		 * required makes submit refuse an empty trimmed value; multiLine gives the input at least
		 * three lines.
		 */
		public final boolean multiLine, required;
		public final SeekPartnerLineType type;

		public SeekPartnerLineAttr(String label, boolean multiLine, boolean required, SeekPartnerLineType type) {
			this.label = label;
			this.multiLine = multiLine;
			this.required = required;
			this.type = type;
		}
	}

	/** The form's fields in order: addLine(label, multi-line, must not be empty[, type]). */
	public static class SeekPartnerLines extends ArrayList<SeekPartnerLineAttr> {
		/**
		 * The shorter overloads default required to false and type to TEXT.
		 */
		public void addLine(String label, boolean multiLine, boolean required, SeekPartnerLineAttr.SeekPartnerLineType type) {
			add(new SeekPartnerLineAttr(label, multiLine, required, type));
		}

		public void addLine(String label, boolean multiLine, boolean required) {
			addLine(label, multiLine, required, SeekPartnerLineAttr.SeekPartnerLineType.TEXT);
		}

		public void addLine(String label, boolean multiLine) {
			addLine(label, multiLine, false);
		}
	}

	private static class Card {
		/**
		 * Server id used for hearts, current heart count, and the fields joined into display text.
		 */
		int id, hearts;
		String text;
	}

	private final String appId, boardId, heartLabel;
	/**
	 * getView reads this same list; load mutates it in place and notifies rather than swapping in
	 * a new list.
	 */
	private final ArrayList<Card> cards = new ArrayList<>();
	private boolean formOpened;
	private final ItemAdapter<Card> adapter = new ItemAdapter<Card>(cards) {
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final Card card = cards.get(position);
			LinearLayout row = (LinearLayout) convertView;
			// A recycled row already holds the TextView at child 0 and the Button at child 1; only
			// new rows build them.
			if (row == null) {
				row = new LinearLayout(getContext());
				row.setOrientation(VERTICAL);
				row.addView(new TextView(getContext()));
				row.addView(new Button(getContext()));
			}
			((TextView) row.getChildAt(0)).setText(card.text);
			Button heart = (Button) row.getChildAt(1);
			heart.setText(heartLabel + " " + card.hearts);
			// Set on every bind, since a recycled row may have shown a different card.
			heart.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					sendHeart(card);
				}
			});
			return row;
		}
	};

	public SeekPartnerListLoadder(final Context context, final String appId, final String boardId, String heartLabel,
			final SeekPartnerListActivity.PartnerTask task) {
		super(context);
		this.appId = appId;
		this.boardId = boardId;
		this.heartLabel = heartLabel;
		setOrientation(VERTICAL);
		Button create = new Button(context);
		create.setText(task.title);
		create.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Marks that the form was opened so the next reloadAfterForm refetches.
				formOpened = true;
				AppHelper.startActivity(context, SeekPartnerListActivity.class, SeekPartnerListActivity.createArgs(task, appId, boardId));
			}
		});
		addView(create);
		ListView list = new ListView(context);
		list.setAdapter(adapter);
		addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
	}

	/** Fetches the board's cards. */
	public void load() {
		AppHelper.runAsync(new Callable<ArrayList<Card>>() {
			@Override
			public ArrayList<Card> call() throws Exception {
				// Expects a partners array of objects with id, hearts and a fields array of label
				// and value pairs.
				JSONArray partners = new JSONObject(MyCommunityFeedListLoader.request(
						"partners?app=" + Uri.encode(appId) + "&board=" + Uri.encode(boardId), null)).getJSONArray("partners");
				ArrayList<Card> list = new ArrayList<>();
				for (int i = 0; i < partners.length(); i++) {
					JSONObject o = partners.getJSONObject(i);
					Card card = new Card();
					card.id = o.getInt("id");
					card.hearts = o.getInt("hearts");
					StringBuilder text = new StringBuilder();
					JSONArray fields = o.getJSONArray("fields");
					for (int j = 0; j < fields.length(); j++) {
						JSONObject f = fields.getJSONObject(j);
						// Each field becomes a label, colon and value line; two fields give two
						// lines joined by one newline, with none trailing.
						text.append(j > 0 ? "\n" : "").append(f.getString("label")).append("：").append(f.getString("value"));
					}
					card.text = text.toString();
					list.add(card);
				}
				return list;
			}
		}, new Consumer<ArrayList<Card>>() {
			@Override
			public void accept(ArrayList<Card> list) {
				if (list == null)
					return;
				cards.clear();
				cards.addAll(list);
				adapter.notifyDataSetChanged();
			}
		});
	}

	/** Fetches the cards again if the form was opened since the last call. */
	public void reloadAfterForm() {
		if (formOpened) {
			// Cleared first so one form visit causes a single reload.
			formOpened = false;
			load();
		}
	}

	private void sendHeart(final Card card) {
		AppHelper.runAsync(new Callable<Integer>() {
			@Override
			public Integer call() throws Exception {
				// An empty form makes request send a POST with no body; the reply's hearts
				// replaces the local count rather than adding one to it.
				return new JSONObject(MyCommunityFeedListLoader.request("partners/heart?id=" + card.id, "")).getInt("hearts");
			}
		}, new Consumer<Integer>() {
			@Override
			public void accept(Integer hearts) {
				if (hearts == null)
					return;
				card.hearts = hearts;
				adapter.notifyDataSetChanged();
			}
		});
	}
}
