/*
 * A lazily created singleton. Its constructor builds the Retrofit Api once from the shared cache,
 * using the course base URL plus "/android/". getRecLectures passes the caller's map straight
 * through as the query of recommend/lectures, so the keys and values are up to the caller.
 */
package unnamed;

import com.vallenix.android.business.advert.RecLectureWrapper;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import java.util.Map;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The lecture recommendation service; the page kind and object go in the query.
 */
public class RecLectureService {
    /**
     * Set by getInstance under the class lock and reused afterwards.
     */
    public static RecLectureService instance;

    public final Api api;

    public RecLectureService() {
        api = RetrofitServiceCache.getDefault().getService(KeApiConfig.getBaseUrl() + "/android/", Api.class);
    }

    public static RecLectureService getInstance() {
        if (instance == null) {
            synchronized (RecLectureService.class) {
                if (instance == null) {
                    instance = new RecLectureService();
                }
            }
        }
        return instance;
    }

    public Observable<BaseRsp<RecLectureWrapper>> getRecLectures(Map<String, Object> params) {
        return api.getRecLectures(params);
    }

    public interface Api {
        /**
         * Each map entry becomes one query parameter of the request.
         */
        @GET("recommend/lectures")
        Observable<BaseRsp<RecLectureWrapper>> getRecLectures(@QueryMap Map<String, Object> params);
    }
}
