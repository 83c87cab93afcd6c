/*
 * Fetches community entries from the web-app /community/list endpoint on the calling thread,
 * asking for 10 with the current time in ms, and returns the first.
 */
package unnamed;

import com.vallenix.android.business.moment.bean.CommunityInfo;

import java.util.List;

public class CommunityInfoFetcher {

    public static CommunityInfo fetchCommunityInfo() throws Exception {
        RequestParams params = new RequestParams();
        params.addParam("num", 10);
        params.addParam("timestamp", System.currentTimeMillis());
        List<CommunityInfo> communityInfoList = BlockingApiClient.getList(ApiPaths.buildWebAppUrl("/community/list"), params, CommunityInfo.class);
        // An empty list makes get(0) throw.
        return communityInfoList.get(0);
    }
}
