package unnamed;

import com.vallenix.android.business.common.model.User;
import com.vallenix.android.module.account.user.data.EditPassword;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.Map;

/**
 * Endpoints return Observable2 of either BaseRsp or ApiResponse. Most send their arguments as
 * query parameters.
 */
public interface AccountApi {

    /**
     * The login host; the endpoint paths below start at its root.
     */
    static String getBaseUrl() {
        return ApiEnvironment.getHost() + (com.vallenix.android.common.FbAppConfig.getInstance().isDevServer() ? "login.staging.example" : "login.service.example");
    }

    static AccountApi getApi() {
        return RetrofitServiceCache.getDefault().getService(getBaseUrl() + "/", AccountApi.class);
    }

    @POST("/android/tourist/bindV2")
    Observable2<BaseRsp<User>> bindTourist(@Query("phone") String phone, @Query("verification") String verification, @Query("token") String token, @Query("touristToken") String touristToken);

    /**
     * 快捷登录
     */
    @POST("/android/users/quicklogin?persistent=true")
    Observable2<BaseRsp<User>> quickLogin(@Query("phone") String phone, @Query("verification") String verification, @Query("token") String token);

    /**
     * Form-encoded: phone and verification go in the request body, not the query.
     */
    @FormUrlEncoded
    @POST("/android/users/phone/verification/token")
    Observable2<BaseRsp<String>> requestPhoneToken(@Field("phone") String phone, @Field("verification") String verification);

    @POST("/android/users/password/reset")
    Observable2<ApiResponse<Void>> resetPassword(@Query("phone") String phone, @Query("password") String password, @Query("verification") String verification);

    @GET("/android/users/password/exist")
    Observable2<ApiResponse<Void>> checkPasswordExist();

    /**
     * Sent as HTTP DELETE on /android/users with phone as a query parameter; the response body is
     * Void.
     */
    @DELETE("/android/users")
    Observable2<ApiResponse<Void>> checkPhoneRegistered(@Query("phone") String phone);

    /**
     * Each map entry becomes one query parameter.
     */
    @POST("/android/users/loginV2")
    Observable2<BaseRsp<User>> loginWithParams(@QueryMap Map<String, String> map);

    @POST("/android/users/phone/verification")
    Observable2<ApiResponse<Void>> sendPhoneVerification(@Query("info") String info, @Query("type") String type);

    @PUT("/android/user/password")
    Observable2<ApiResponse<Void>> updatePassword(@Body EditPassword editPassword);

    /**
     * 换绑手机号
     */
    @POST("/android/users/phone/resetV2")
    Observable2<ApiResponse<Void>> resetPhoneV2(@Query("phone") String phone, @Query("verification") String verification, @Query("token") String token);

    /**
     * Form-encoded: email and password go in the request body.
     */
    @FormUrlEncoded
    @POST("/android/users/validate-email")
    Observable2<BaseRsp<String>> validateEmail(@Field("email") String email, @Field("password") String password);
}
