// Stand-in for the ad network, which is not rebuilt: it keeps the ids and keys, has no ads and uses no network.
package stubs.ads;

import java.util.ArrayList;
import java.util.List;

public final class AdNetwork {
	static String adAppId, adPosId1, adPosId2, appId, appKey, appSecret;

	public static void init(String adAppId, String adPosId1, String adPosId2, String appId, String appKey, String appSecret) {
		AdNetwork.adAppId = adAppId;
		AdNetwork.adPosId1 = adPosId1;
		AdNetwork.adPosId2 = adPosId2;
		AdNetwork.appId = appId;
		AdNetwork.appKey = appKey;
		AdNetwork.appSecret = appSecret;
	}

	public static boolean isInitialized() {
		return adAppId != null;
	}

	/** Always empty: the stand-in has no ads to give. */
	public static List<String> fetchAds() {
		return new ArrayList<String>();
	}
}
