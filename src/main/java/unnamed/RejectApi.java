/*
 * Lazily created singleton that posts a question rejection to the hera host through a cached
 * Retrofit service, returning the response as an Observable.
 */
package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Declining a question addressed to the user, with one of the reject reason codes 1 to 4.
 */
public class RejectApi {
    public static RejectApi instance;

    public interface RejectService {
        @POST("/android/qa/reject")
        Observable<BaseRsp<Boolean>> reject(@Query("questionId") long questionId, @Query("rejectType") int rejectType);
    }

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized RejectApi getInstance() {
        if (instance == null) {
            instance = new RejectApi();
        }
        return instance;
    }

    /**
     * The reporter's note is not sent; it only records what was typed.
     */
    public Observable<BaseRsp<Boolean>> rejectQuestion(long questionId, int rejectType, StringReporter reporter) {
        // The service is fetched from the cache on each call. questionId and rejectType travel as
        // query parameters, and the request runs on subscription.
        return RetrofitServiceCache.getDefault().getService(HeraApi.getHeraHost(), RejectService.class)
                .reject(questionId, rejectType);
    }
}
