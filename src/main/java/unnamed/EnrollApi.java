/*
 * Retrofit interface for validating an enrollment code against a jam id and for fetching entrance
 * settings, each wrapped in BaseRsp and delivered as an RxJava Observable.
 */
package unnamed;

import retrofit2.http.Query;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.module.yiliao.mkds.enroll.EntranceConfig;
import com.vallenix.android.retrofit.data.BaseRsp;
import io.reactivex.Observable;
import retrofit2.http.GET;

public interface EnrollApi {

    /**
     * Interface fields are implicitly static and final, so this is computed once: the environment
     * prefix plus the dev host when the app config reports a dev server, otherwise the regular
     * host.
     */
    String baseUrl = ApiEnvironment.getUrlPrefix() + (FbAppConfig.getInstance().isDevServer() ? "dev-api.example" :
            "api.example");

    /**
     * 校验报名码
     *
     * @param enrollCode 报名码
     * @param jamId jam id
     * @return 是否有效
     */
    @GET("/android/jam/enroll_code/validate")
    Observable<BaseRsp<Boolean>> validateEnrollCode(@Query("enroll_code") String enrollCode,
                                                     @Query("jam_id") int jamId);

    /**
     * 校验入口并返回入口配置
     */
    @GET("/android/jam/enroll_code/validate_entrance")
    Observable<BaseRsp<EntranceConfig>> validateEntrance();
}
