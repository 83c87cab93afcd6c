/*
 * Builds the leaderless-room API client: the host is picked by the dev-server flag, joined to the
 * scheme and path, and looked up in the shared Retrofit service cache.
 */
package unnamed;

import com.vallenix.android.common.FbAppConfig;

/**
 * Create leaderless room service.
 */
public final class LeaderLessRoomServiceFactory {
    public static LeaderLessRoomApi createLeaderLessRoomService() {
        String host = FbAppConfig.getInstance().isDevServer() ? "live.staging.example" : "live.app.example";
        String baseUrl = String.format("%s%s/biz/leader_less_room/", ApiEnvironment.getScheme(), host);
        return RetrofitServiceCache.getDefault().getService(baseUrl, LeaderLessRoomApi.class);
    }
}
