/*
 * Fills the screen with a chapter grid of stage types whose type equals the page argument, quoted
 * through MyDBManager.quote.
 */
package com.jalletia.qjll.game_data;

import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.MyDBManager;

public class FuBenTypeActivity extends MyPageActivity {

	@Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	StageCharpterActivity.ChapterGridView gv = new FuBenTypeListView(this, this);
    	gv.loadData("select * from stage_type where type = " + MyDBManager.quote(this.getArgument()), 2);
    	this.setContentView(gv);
    }
	
}
