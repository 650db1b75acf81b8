/*
 * A centered, padded, clickable text view for the title bar. create makes one that launches a
 * component in another package, and shows a not-installed toast when that activity cannot be
 * resolved or started.
 */
package com.jalletia.util;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/** A clickable text item for the title bar. */
public class ActionBarItem extends TextView {
	public ActionBarItem(Context context) {
		super(context);
		setClickable(true);
		setGravity(Gravity.CENTER);
		int pad = AppHelper.dp(10);
		setPadding(pad, 0, pad, 0);
	}

	/** An item that opens another app's entry activity, or says the game is not installed. */
	public static ActionBarItem create(Context ctx, String pkgName, String entryActivity, String title) {
		ActionBarItem item = new ActionBarItem(ctx);
		item.setText(title);
		// A leading dot marks a name relative to the package: package com.a.b with ".Main" gives
		// com.a.b.Main.
		String cls = entryActivity.startsWith(".") ? pkgName + entryActivity : entryActivity;
		final Intent intent = new Intent();
		intent.setComponent(new ComponentName(pkgName, cls));
		final String notInstalled = title + "未安装";
		item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Context c = v.getContext();
				// The resolve check shows the toast before any start is tried, and the catch below
				// turns a failed start into the same toast.
				if (c.getPackageManager().resolveActivity(intent, 0) == null) {
					ToastUtil.show(c, notInstalled);
					return;
				}
				try {
					c.startActivity(intent);
				} catch (ActivityNotFoundException e) {
					ToastUtil.show(c, notInstalled);
				}
			}
		});
		return item;
	}
}
