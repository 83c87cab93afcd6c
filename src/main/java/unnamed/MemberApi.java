package unnamed;

import com.vallenix.android.module.vip.data.MemberConfig;
import com.vallenix.android.module.vip.pay.MemberProductGroupInfo;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import java.util.List;

public interface MemberApi {

    /**
     * /android/v3/member_centers/detail
     */
    @HttpGet("/android/v3/member_centers/detail")
    Observable<BaseRsp<MemberConfig>> fetchDetail(@QueryParam("type") int vipType);

    /**
     * Returns the product groups for one sale center; the caller picks which center by its integer
     * id.
     */
    @HttpGet("/android/v3/member_centers/sale_center")
    Observable<BaseRsp<List<MemberProductGroupInfo>>> fetchSaleCenter(@QueryParam("member_sale_center_id") int centerId);

}
