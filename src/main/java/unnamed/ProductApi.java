/*
 * Declares one GET for a course's correction products, resolved from the shared Retrofit cache on
 * every getInstance call and answered as an Observable of BaseRsp.
 */
package unnamed;

import com.vallenix.android.business.salecenter.data.Product;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The products on sale for a course (e.g. shenlun correction packs).
 */
public interface ProductApi {

    static ProductApi getInstance() {
        return RetrofitServiceCache.getDefault().getService(ApiFactory.getServiceKey(), ProductApi.class);
    }

    /**
     * The leading slash makes this path absolute, so Retrofit replaces any path the service-key
     * base carries, and keCourse fills one segment.
     */
    @GET("/android/{keCourse}/v3/products/correction")
    Observable<BaseRsp<List<Product>>> listProducts(@Path("keCourse") String keCourse);
}
