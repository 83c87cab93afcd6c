/*
 * Retrofit interface for the moment Q&A products, with its client taken from the shared cache for
 * the HeraApi host.
 */
package unnamed;

import com.vallenix.android.moment.question.pay.MomentProductInfo;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Products sold in the question-and-answer part of the moment pages: following a question, and
 * asking a replier.
 */
public interface MomentProductApi {

    static MomentProductApi getInstance() {
        return RetrofitServiceCache.getDefault().getService(HeraApi.getHeraHost(), MomentProductApi.class);
    }

    /**
     * The leading slash makes the path absolute, so it replaces any path on the host URL instead
     * of being appended.
     */
    @GET("/android/qa/focus/products")
    Observable<BaseRsp<List<MomentProductInfo>>> getProducts();

    /**
     * Products for asking the replier whose id is sent as the replierId query parameter.
     */
    @GET("/android/qa/question/products")
    Observable<BaseRsp<List<MomentProductInfo>>> getQuestionProducts(@Query("replierId") long replierId);
}
