/*
 * Fetches the kefu menu tree from the server base through the shared Retrofit cache.
 */
package unnamed;

import com.vallenix.android.kefu.data.KefuConfigNode;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import retrofit2.http.GET;

/** The kefu service-selection menu tree. */
public interface KefuApi {

    static KefuApi getInstance() {
        return RetrofitServiceCache.getDefault().getService(ApiConfig.getServerBase() + "/", KefuApi.class);
    }

    /**
     * The leading slash makes the path absolute, so it replaces any path in the base URL and
     * resolves from the host root.
     */
    @GET("/android/kefu/config")
    Observable<BaseRsp<KefuConfigNode>> getKefuConfig();
}
