/*
 * Shows a chapter grid of stage types filtered by a type string passed in the intent.
 * createTypeArguments stores that string under the resource-derived key that onCreate reads back,
 * so the two must stay paired.
 */
package com.jalletia.qjll.game_data;

import android.os.Bundle;

import com.hj.qjll.zs.R;
import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppHelper;

public class DPSLMCharpterActivity extends MyPageActivity {
	
	public static Bundle createTypeArguments(String title, String type) {
		Bundle b = createArgs(title);
		b.putString(AppHelper.getString(R.string.type), type);
		return b;
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	String type = this.getIntent().getStringExtra(AppHelper.getString(R.string.type));
    	StageCharpterActivity.ChapterGridView gv = new StageCharpterActivity.ChapterGridView(this);
    	// The type is placed inside double quotes in the where clause; 2 is passed to loadData
    	// just as in FuBenTypeActivity.
    	gv.loadData(String.format("select * from stage_type where type = \"%s\"", type), 2);
    	this.setContentView(gv);
    }

}
