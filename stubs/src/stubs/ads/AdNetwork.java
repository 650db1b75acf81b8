// Stand-in for the ad network, which is not rebuilt: it takes the ids and keys and drops them, has no ads and uses no network.
package stubs.ads;

import java.util.ArrayList;
import java.util.List;

public final class AdNetwork {
	public static void init(String adAppId, String adPosId1, String adPosId2, String appId, String appKey, String appSecret) {
	}

	/** Always empty: the stand-in has no ads to give. */
	public static List<String> fetchAds() {
		return new ArrayList<String>();
	}
}
