/*
 * Builds the community tab from its intent args: an app id, a flat list of board title and id
 * pairs, and optionally one partner board placed at a chosen position among them. Each board
 * becomes a list tab in a MyTabHost, and a board fetches its content only the first time its tab
 * is selected. When the activity comes back from the partner form, onRestart has the partner board
 * fetch its cards again.
 */
package com.jalletia.community;

import android.os.Bundle;
import android.view.View;

import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.activity.MyPageActivity;
import com.jalletia.diy.SeekPartnerListActivity;
import com.jalletia.diy.SeekPartnerListLoadder;
import com.jalletia.util.MyTabHost;

import java.util.ArrayList;
import java.util.Collections;

/** The community tab: one tab per board, in the order added; the partner board shows partner cards. */
public class MyCommunityMainSubActivity extends MyMainSubActvity {
	private static final String KEY_APP = "community_app", KEY_BOARDS = "community_boards",
			KEY_PARTNER = "community_partner", KEY_PARTNER_POS = "community_partner_pos", KEY_TASK = "community_task";

	private SeekPartnerListLoadder partnerList;

	public static Bundle createArgs(String title, MyCommunityFeedListLoader.FeedFindType type, String appId) {
		Bundle b = MyPageActivity.createArgs(title);
		b.putString(KEY_APP, appId);
		return b;
	}

	public static void addPartnerBoard(Bundle b, String title, String boardId, String heartLabel,
			SeekPartnerListActivity.PartnerTask task) {
		b.putStringArray(KEY_PARTNER, new String[] { title, boardId, heartLabel });
		// Position counted in boards added so far: called after addBoards with two boards it is 2
		// and the partner tab goes last; called before addBoards it is 0 and the partner tab goes
		// first.
		b.putInt(KEY_PARTNER_POS, boards(b).size() / 2);
		b.putSerializable(KEY_TASK, task);
	}

	/** The arguments alternate board title and board id. */
	public static void addBoards(Bundle b, String... titleIdPairs) {
		ArrayList<String> boards = boards(b);
		Collections.addAll(boards, titleIdPairs);
		b.putStringArrayList(KEY_BOARDS, boards);
	}

	private static ArrayList<String> boards(Bundle b) {
		ArrayList<String> boards = b.getStringArrayList(KEY_BOARDS);
		return boards == null ? new ArrayList<>() : boards;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle b = getIntent().getExtras();
		String appId = b.getString(KEY_APP);
		ArrayList<String> boards = boards(b);
		String[] partner = b.getStringArray(KEY_PARTNER);
		int partnerPos = b.getInt(KEY_PARTNER_POS);
		// Each board loads when its tab is first selected.
		MyTabHost.OnTabChangeListener loader = new MyTabHost.OnTabChangeListener() {
			@Override
			public void onTabChanged(View content, int position, boolean firstTime) {
				if (!firstTime)
					return;
				// The partner board is the only tab content that is not a feed list.
				if (content instanceof SeekPartnerListLoadder)
					((SeekPartnerListLoadder) content).load();
				else
					((MyCommunityFeedListLoader) content).load();
			}
		};
		MyTabHost.TabBuilder tabs = new MyTabHost.TabBuilder();
		// Steps over title and id pairs; the bound is <= size so a partner position equal to the
		// pair count is still reached. With boards [A, a, B, b] and position 2, the pass at i = 4
		// adds only the partner tab.
		for (int i = 0; i <= boards.size(); i += 2) {
			if (partner != null && i / 2 == partnerPos) {
				partnerList = new SeekPartnerListLoadder(this, appId, partner[1], partner[2],
						(SeekPartnerListActivity.PartnerTask) b.getSerializable(KEY_TASK));
				tabs.addListTab(false, partner[0], partnerList, loader);
			}
			if (i + 1 < boards.size()) {
				tabs.addListTab(false, boards.get(i), new MyCommunityFeedListLoader(this, appId, boards.get(i + 1)), loader);
			}
		}
		MyTabHost tabHost = new MyTabHost(this);
		tabHost.init(tabs, 0);
		setContentView(tabHost);
		finishContentSetup(true);
	}

	/** Back from the partner form: show the new card. */
	@Override
	protected void onRestart() {
		super.onRestart();
		if (partnerList != null)
			partnerList.reloadAfterForm();
	}
}
