/*
 * Retrofit declarations for two member-center GET endpoints. Each returns an RxJava Observable of
 * a BaseRsp wrapper and sends its int argument as a query parameter.
 */
package unnamed;

import com.vallenix.android.module.vip.data.MemberConfig;
import com.vallenix.android.module.vip.pay.MemberProductGroupInfo;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import java.util.List;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MemberApi {

    /**
     * /android/v3/member_centers/detail
     */
    @GET("/android/v3/member_centers/detail")
    Observable<BaseRsp<MemberConfig>> fetchDetail(@Query("type") int vipType);

    /**
     * Fetches the product groups for one sale center id.
     */
    @GET("/android/v3/member_centers/sale_center")
    Observable<BaseRsp<List<MemberProductGroupInfo>>> fetchSaleCenter(@Query("member_sale_center_id") int centerId);

}
