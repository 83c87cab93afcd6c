/*
 * Retrofit endpoints that POST to the leaderless group interview service. Each returns an
 * Observable of a BaseRsp whose payload is typed only as Object. Bodies are raw RequestBody, so
 * callers build and encode them.
 */
package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Leaderless group interview rooms: audio statistics of an episode and the speakers a user watches.
 */
public interface LeaderLessApi {

    /**
     * Built through the shared service cache against the Android base URL plus a trailing slash,
     * which Retrofit needs to resolve the relative paths below.
     */
    static LeaderLessApi getInstance() {
        return RetrofitServiceCache.getDefault().getService(ApiConfig.getAndroidBaseUrl() + "/", LeaderLessApi.class);
    }

    static LeaderLessApi get() {
        return getInstance();
    }

    @POST("leader_less/episodes/{episodeId}/audio_stats")
    Observable<BaseRsp<Object>> uploadAudioStats(@Path("episodeId") long episodeId, @Body RequestBody stats);

    /** The user ids shown on the user's current page of speakers. */
    @POST("leader_less/rooms/{roomId}/watched_speakers")
    Observable<BaseRsp<Object>> updateWatchedSpeakers(@Path("roomId") long roomId, @Body RequestBody userIds);
}
