/*
 * Retrofit declaration of the user-info endpoints, where each method returns an RxJava Observable
 * that makes the HTTP call when subscribed. getInstance takes the service from
 * RetrofitServiceCache under ApiFactory's service key.
 */
package unnamed;

import com.vallenix.android.business.vip.data.UniUser;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.account.subject.City;
import com.vallenix.android.module.account.user.data.Instruction;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import java.util.ArrayList;

import okhttp3.MultipartBody;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserInfoApi {

    static UserInfoApi getInstance() {
        return RetrofitServiceCache.getDefault().getService(ApiFactory.getServiceKey(), UserInfoApi.class);
    }

    @GET("/android/userinfo/uniuser/{userId}")
    Observable<UniUser> getUniUser(@Path("userId") long userId);

    @Multipart
    @POST("/android/userinfo/images/upload")
    Observable<BaseRsp<BaseData>> uploadImage(@Part MultipartBody.Part file);

    @GET("/android/userinfo/nickname/check")
    Observable<BaseRsp<Boolean>> checkNickname(@Query("nickName") String nickName);

    /**
     * The nickname travels in the URL query string even though this is a POST without a body.
     */
    @POST("/android/userinfo/nickname/update")
    Observable<BaseRsp<Boolean>> updateNickname(@Query("nickName") String nickName);

    /**
     * max-stale=3600 lets the HTTP cache answer with a response up to 3600 seconds past its
     * expiry.
     */
    @GET("/android/userinfo/instructions/list")
    @Headers("Cache-Control:max-stale=3600")
    Observable<BaseRsp<Instruction>> getInstructions();

    @GET("/android/announcement/tag/list")
    Observable<BaseRsp<ArrayList<City>>> getCityTags(
            @Query("parentId") long parentId);
}
