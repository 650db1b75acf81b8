package com.jalletia.activity;

import android.content.Context;
import android.os.Bundle;

import com.jalletia.util.AppHelper;
import com.jalletia.util.R;

import java.util.ArrayList;

/** Theme, tiles and ad accounts. */
public class ThemeHelper {
	/** Called before super.onCreate: our own title bar replaces the action bar. */
	public static void applyTheme(MyActivity activity) {
		activity.setTheme(android.R.style.Theme_Material_Light_NoActionBar);
	}

	public static class TileList {
		public final ArrayList<Tile> tiles = new ArrayList<Tile>();

		public void add(String label, int icon, Class<?> cls, Bundle args) {
			Tile tile = new Tile();
			tile.label = label;
			tile.icon = icon;
			tile.cls = cls;
			tile.args = args;
			tiles.add(tile);
		}
	}

	public static class Tile {
		public String label;
		public int icon;
		public Class<?> cls;
		public Bundle args;

		/** Opens the tile's activity with its args and its label as page title. */
		public void open(Context ctx) {
			Bundle b = args == null ? new Bundle() : new Bundle(args);
			b.putString(AppHelper.getString(R.string.page_title), label);
			AppHelper.startActivity(ctx, cls, b);
		}
	}

	public static class AdAccounts {
		public String adAppId, adPosId1, adPosId2, appId, appKey, appSecret;

		public void setAdAppIds(String adAppId, String adPosId1, String adPosId2) {
			this.adAppId = adAppId;
			this.adPosId1 = adPosId1;
			this.adPosId2 = adPosId2;
		}

		public void setAdAppKeys(String appId, String appKey, String appSecret) {
			this.appId = appId;
			this.appKey = appKey;
			this.appSecret = appSecret;
		}
	}
}
