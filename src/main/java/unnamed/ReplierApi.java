/*
 * Retrofit service for replier tags on the hera host.
 */
package unnamed;

import com.vallenix.android.moment.question.replier.data.ReplierTag;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;

/**
 * Replier tags of the question-and-answer service on the hera host.
 */
public interface ReplierApi {

    static ReplierApi getInstance() {
        // Looks up the service from the shared cache on every call rather than holding it.
        return RetrofitServiceCache.getDefault().getService(HeraApi.getHeraHost(), ReplierApi.class);
    }

    @GET("/android/qa/replier/tags")
    Observable<BaseRsp<List<ReplierTag>>> getReplierTags();
}
