/*
 * Fetches member configs and sale center product groups through a retrofit MemberApi looked up on
 * each call.
 */
package unnamed;

import com.vallenix.android.business.vip.exception.MemberConfigNotFoundException;
import com.vallenix.android.module.vip.data.MemberConfig;
import com.vallenix.android.module.vip.pay.MemberProductGroupInfo;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import io.reactivex.Observable;

/**
 * Member sale centers: the member config of a member type (title, benefits, sale center id) and
 * the product groups of a sale center.
 */
public class SaleCenterManager {

    public static SaleCenterManager instance;

    /**
     * The whole method is synchronized, so concurrent first calls create one instance.
     */
    public static synchronized SaleCenterManager getInstance() {
        if (instance == null) {
            instance = new SaleCenterManager();
        }
        return instance;
    }

    /**
     * Taken from the service cache every time rather than held in a field.
     */
    public MemberApi api() {
        return RetrofitServiceCache.getDefault().getService(ApiFactory.getServiceKey(), MemberApi.class);
    }

    /**
     * A successful answer without a config fails with MemberConfigNotFoundException.
     */
    public Observable<BaseRsp<MemberConfig>> fetchSaleCenter(int memberType) {
        return api().fetchDetail(memberType).map(rsp -> {
            // A failed response passes through untouched for the caller to inspect; only a success
            // without data is thrown, which map turns into an onError for subscribers.
            if (rsp.isSuccess() && rsp.getData() == null) {
                throw new MemberConfigNotFoundException(memberType);
            }
            return rsp;
        });
    }

    public Observable<BaseRsp<List<MemberProductGroupInfo>>> fetchSaleCenterById(int saleCenterId) {
        return api().fetchSaleCenter(saleCenterId);
    }
}
