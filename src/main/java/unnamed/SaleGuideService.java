package unnamed;

import com.vallenix.android.business.salecenter.data.SaleGuide;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 导学中心接口。
 */
public class SaleGuideService {
    public static final SaleGuideService INSTANCE = new SaleGuideService();

    public interface Api {
        @GET("/android/v3/sale_guide_centers/{centerId}/guides")
        Observable<BaseRsp<List<SaleGuide>>> listSaleGuides(@Path("centerId") int centerId,
                                                            @Query("len") int len,
                                                            @Query("start") int start);
    }

    public static SaleGuideService getInstance() {
        return INSTANCE;
    }

    public static Api getApi() {
        return RetrofitServiceCache.getDefault().getService(ApiFactory.getServiceKey(), Api.class);
    }

    /**
     * Guides of one guide center, delivered on the main thread.
     */
    public Observable<BaseRsp<List<SaleGuide>>> listSaleGuides(int centerId, int len, int start) {
        return getApi().listSaleGuides(centerId, len, start)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
