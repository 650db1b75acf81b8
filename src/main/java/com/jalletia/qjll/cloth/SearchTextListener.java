package com.jalletia.qjll.cloth;

import com.jalletia.util.MyEditText;

class SearchTextListener implements MyEditText.OnSearchListener {

	final ClothTypeActivity.EquipmentSearchPanel filter;
	
	SearchTextListener(ClothTypeActivity.EquipmentSearchPanel filter) {
		this.filter = filter;
	}
	
	@Override
	public void onSearch(String text) {
		// double quotes are doubled so the input stays inside the quoted literal
		String escaped = text == null ? null : text.replace("\"", "\"\"");
		// The text may appear anywhere in name or name_py; each "%%" in the format becomes a
		// literal SQL wildcard.
		String sql = String.format("select id from equipment where (name like \"%%%s%%\" or name_py like \"%%%s%%\")", escaped, escaped);
		this.filter.list.query(sql);
	}

}
