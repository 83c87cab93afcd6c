package unnamed;

import com.vallenix.android.business.salecenter.data.ContentSPUDetail;
import com.vallenix.android.business.salecenter.data.Customer;
import com.vallenix.android.business.salecenter.data.CustomerRequest;
import com.vallenix.android.business.salecenter.data.FullGuideCenter;
import com.vallenix.android.business.salecenter.data.GuideCenter;
import com.vallenix.android.business.salecenter.data.LabelRequest;
import com.vallenix.android.business.salecenter.data.SaleContent;
import com.vallenix.android.business.salecenter.data.SaleGuide;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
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

        @GET("/android/{bizName}/v3/sale_centers/{centerId}")
        Observable<BaseRsp<GuideCenter>> getCenter(@Path("bizName") String bizName, @Path("centerId") long centerId,
                                                   @Query("selected_guide_id") int selectedGuideId,
                                                   @Query("ti_course") String tiCourse);

        @GET("/android/v3/sale_guides/{guideId}")
        Observable<BaseRsp<FullGuideCenter.SaleGuide>> getGuideDetail(@Path("guideId") int guideId);

        @GET("/android/v3/sale_centers/{saleCenterId}/contents")
        Observable<BaseRsp<List<SaleContent>>> getContents(@Path("saleCenterId") int saleCenterId);

        @POST("/android/v3/content_spus/{spuId}/labels")
        Observable<BaseRsp<ContentSPUDetail>> updateLabels(@Path("spuId") long spuId, @Body LabelRequest labelRequest);

        @POST("/android/v3/customers/calculate")
        Observable<BaseRsp<Customer>> getCustomer(@Body CustomerRequest customerRequest);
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

    /**
     * The guide center with its guides; selectedGuideId marks the guide to open first.
     */
    public Observable<BaseRsp<GuideCenter>> fetchCenter(String bizName, long centerId, int selectedGuideId, String tiCourse) {
        return getApi().getCenter(bizName, centerId, selectedGuideId, tiCourse)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseRsp<FullGuideCenter.SaleGuide>> fetchGuideDetail(int guideId) {
        return getApi().getGuideDetail(guideId);
    }

    /**
     * The contents of a sale center, delivered on the main thread.
     */
    public Observable<BaseRsp<List<SaleContent>>> fetchContents(int saleCenterId) {
        return getApi().getContents(saleCenterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Saves the chosen labels of a content and answers with the content detail they lead to.
     */
    public Observable<BaseRsp<ContentSPUDetail>> updateLabels(long spuId, LabelRequest labelRequest) {
        return getApi().updateLabels(spuId, labelRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The price of a product with the chosen services.
     */
    public Observable<BaseRsp<Customer>> fetchCustomer(CustomerRequest customerRequest) {
        return getApi().getCustomer(customerRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
