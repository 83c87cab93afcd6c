/*
 * Retrofit endpoint for a 精品班 evaluation report; getInstance returns the service from the default
 * cache under the API factory's service key, and the report is requested by evaluation id in the
 * URL path.
 */
package com.vallenix.android.module.jingpinban.evaluation.report;

import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import unnamed.ApiFactory;
import unnamed.RetrofitServiceCache;

/**
 * 精品班 evaluation (测评) report.
 */
public interface EvaluationReportApi {

    static EvaluationReportApi getInstance() {
        return RetrofitServiceCache.getDefault().getService(ApiFactory.getServiceKey(), EvaluationReportApi.class);
    }

    @GET("/android/jingpinban/evaluations/{evaluationId}/report")
    Observable<BaseRsp<EvaluationReportDetail>> getEvaluationReport(@Path("evaluationId") long evaluationId);
}
