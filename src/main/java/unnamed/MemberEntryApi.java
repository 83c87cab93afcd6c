/*
 * Declares one Retrofit GET for the profile page's membership entry, served from the course base
 * url plus /android/.
 */
package unnamed;

import com.vallenix.android.module.vip.rights.MemberEntryBanner;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import retrofit2.http.GET;

/**
 * The membership entry shown on the profile page.
 */
public interface MemberEntryApi {

    /**
     * Resolved from the default cache on every call.
     */
    static MemberEntryApi getInstance() {
        return RetrofitServiceCache.getDefault().getService(KeApiConfig.getBaseUrl() + "/android/", MemberEntryApi.class);
    }

    @GET("member/user_entry")
    Observable<BaseRsp<MemberEntryBanner.UserMemberEntry>> getUserMemberEntry();
}
