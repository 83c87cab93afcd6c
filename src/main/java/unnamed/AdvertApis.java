/*
 * A Retrofit service for a report page's advert entrance.
 */
package unnamed;

import com.vallenix.android.business.advert.assistant.AssistantEntranceInfo;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Advert entrances shown on report pages, by entrance type and the exercise of the report.
 */
public interface AdvertApis {

    static AdvertApis api() {
        // The path starts with a slash, so Retrofit resolves it from the host root, and any path
        // after the host in the server base is dropped.
        return RetrofitServiceCache.getDefault().getService(ApiConfig.getServerBase() + "/", AdvertApis.class);
    }

    /**
     * tiCourse fills the first path segment, while type and exerciseId go into the query string.
     */
    @GET("/android/{tiCourse}/assistant/entrance")
    Observable<BaseRsp<AssistantEntranceInfo>> getAssistantEntrance(@Path("tiCourse") String tiCourse,
                                                                    @Query("type") String type,
                                                                    @Query("exerciseId") long exerciseId);
}
