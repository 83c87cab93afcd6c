/*
 * Declares a Retrofit call that fetches one product of a course as an RxJava Observable of the
 * wrapped response.
 */
package unnamed;

import com.vallenix.android.business.salecenter.data.Product;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface UserService {

    /**
     * One product of a course (its price, buy hint and what the order page must collect).
     */
    @GET("/android/{keCourse}/v3/products/{productId}")
    Observable<BaseRsp<Product>> getProduct(@Path("keCourse") String keCourse, @Path("productId") long productId);
}
