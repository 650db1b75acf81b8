/*
 * Adds one text action-bar item to the inherited special-stage list; its clicks go to
 * JJCHelpClickListener, which receives this activity.
 */
package com.jalletia.qjll.game_data;

import android.os.Bundle;
import android.widget.PopupWindow;

import com.jalletia.util.ActionBarItem;

public class JJCListActivity extends SpecialStageListActivity {
	
	PopupWindow popupWindow;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	ActionBarItem item = new ActionBarItem(this);
    	this.addActionBarItem(item);
    	item.setText("教程");
    	item.setOnClickListener(new JJCHelpClickListener(this));
    }
	
}
