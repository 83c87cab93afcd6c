/*
 * Retrofit interface whose getInstance hands out an implementation through RetrofitServiceCache;
 * getEvaluationDetail fetches one evaluation as an Observable wrapped in BaseRsp.
 */
package unnamed;

import com.vallenix.android.module.jingpinban.evaluation.home.EvaluationDetail;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 精品班 evaluation (测评) detail.
 */
public interface EvaluationApi {

    static EvaluationApi getInstance() {
        return RetrofitServiceCache.getDefault().getService(ApiFactory.getServiceKey(), EvaluationApi.class);
    }

    /**
     * The evaluationId argument fills {evaluationId} in the path; e.g. 15 requests
     * ".../evaluations/15".
     */
    @GET("/android/jingpinban/evaluations/{evaluationId}")
    Observable<BaseRsp<EvaluationDetail>> getEvaluationDetail(@Path("evaluationId") long evaluationId);
}
