/*
 * Receives check and uncheck events from the attribute choice grid and ignores them;
 * ConfirmChoiceClickListener reads the checked choices straight from the view instead.
 */
package com.jalletia.qjll.cloth;

import com.jalletia.util.MultipleChoiceView;

class AttributeChoiceListener implements MultipleChoiceView.OnChoiceListener {

	final AttributePopupClickListener listener;
	
	AttributeChoiceListener(AttributePopupClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onChecked(int position, Object data) {
	}

	@Override
	public void onUnchecked(int position, Object data) {
	}

}
