/*
 * A Retrofit service for study room rankings and daily reports. Both static getters return the
 * same cached service for the default service key. A RequestParams overload turns form parameters
 * into a query map before calling the @QueryMap rank request.
 */
package unnamed;

import com.vallenix.android.module.jingpinban.rank.model.StudyRoomRankList;
import com.vallenix.android.module.jingpinban.rank.model.UserDailyReport;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Ranks of a 精品班 study room, and a user's daily study report.
 */
public interface RankApis {

    static RankApis getService() {
        return RetrofitServiceCache.getDefault().getService(ApiFactory.getServiceKey(), RankApis.class);
    }

    static RankApis getApi() {
        return getService();
    }

    /** One user's daily study report of the given day. */
    @GET("/android/jingpinban/daily_reports/detail")
    Observable<BaseRsp<UserDailyReport>> getDailyReport(@Query("date") long date, @Query("user_id") long userId);

    @GET("/android/jingpinban/study_rooms/{roomId}/rank")
    Observable<BaseRsp<StudyRoomRankList>> getStudyRoomRanks(@Path("roomId") long roomId, @QueryMap Map<String, String> params);

    // the params go as query parameters, in their order
    default Observable<BaseRsp<StudyRoomRankList>> getStudyRoomRanks(long roomId, RequestParams params) {
        // A LinkedHashMap keeps the parameters in list order. When a name appears twice, the later
        // value replaces the earlier one, so only one is sent.
        Map<String, String> query = new LinkedHashMap<>();
        for (FormNameValuePair param : params.listParams()) {
            query.put(param.getName(), param.getValue());
        }
        return getStudyRoomRanks(roomId, query);
    }
}
