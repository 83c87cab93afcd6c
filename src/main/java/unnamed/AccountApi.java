/*
 * Declares the Retrofit endpoints of the login host for account work: phone verification and
 * tokens, quick and parameter-based login, binding a tourist account, password reset, check and
 * update, phone rebinding and email validation. Callers get an instance from getApi, which builds
 * one service on the URL from getBaseUrl and obtains it through RetrofitServiceCache. Each method
 * returns an RxJava Observable. The request is built from the annotations here when it is
 * subscribed to.
 */
package unnamed;

import retrofit2.Response;

import com.vallenix.android.business.common.model.User;
import com.vallenix.android.module.account.user.data.EditPassword;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import java.util.Map;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Endpoints return Observable2 of either BaseRsp or Response. Most send their arguments as
 * query parameters.
 */
public interface AccountApi {

    /**
     * The login host; the endpoint paths below start at its root.
     */
    static String getBaseUrl() {
        // The host part comes from ApiEnvironment, and the suffix switches on whether the app
        // config reports a dev server.
        return ApiEnvironment.getHost() + (com.vallenix.android.common.FbAppConfig.getInstance().isDevServer() ? "login.staging.example" : "login.service.example");
    }

    static AccountApi getApi() {
        // The trailing slash is appended because Retrofit requires a base URL that ends in one.
        return RetrofitServiceCache.getDefault().getService(getBaseUrl() + "/", AccountApi.class);
    }

    /**
     * Although this is a POST, all four values travel in the query string, and the reply wraps the
     * bound User.
     */
    @POST("/android/tourist/bindV2")
    Observable<BaseRsp<User>> bindTourist(@Query("phone") String phone, @Query("verification") String verification, @Query("token") String token, @Query("touristToken") String touristToken);

    /**
     * 快捷登录
     */
    @POST("/android/users/quicklogin?persistent=true")
    Observable<BaseRsp<User>> quickLogin(@Query("phone") String phone, @Query("verification") String verification, @Query("token") String token);

    /**
     * With FormUrlEncoded, phone and verification go in the request body as form fields rather
     * than the query string, and the token comes back as the BaseRsp payload.
     */
    @FormUrlEncoded
    @POST("/android/users/phone/verification/token")
    Observable<BaseRsp<String>> requestPhoneToken(@Field("phone") String phone, @Field("verification") String verification);

    /**
     * The body is discarded as Void, so callers judge success from the HTTP status in Response.
     */
    @POST("/android/users/password/reset")
    Observable<Response<Void>> resetPassword(@Query("phone") String phone, @Query("password") String password, @Query("verification") String verification);

    @GET("/android/users/password/exist")
    Observable<Response<Void>> checkPasswordExist();

    /**
     * Only the Response status carries the result, and the phone number is the sole query
     * parameter.
     */
    @DELETE("/android/users")
    Observable<Response<Void>> checkPhoneRegistered(@Query("phone") String phone);

    /**
     * Every map entry becomes its own query parameter, so the caller decides which keys are sent.
     */
    @POST("/android/users/loginV2")
    Observable<BaseRsp<User>> loginWithParams(@QueryMap Map<String, String> map);

    @POST("/android/users/phone/verification")
    Observable<Response<Void>> sendPhoneVerification(@Query("info") String info, @Query("type") String type);

    /**
     * EditPassword is serialized as the request body by the converter the cached service was built
     * with.
     */
    @PUT("/android/user/password")
    Observable<Response<Void>> updatePassword(@Body EditPassword editPassword);

    /**
     * 换绑手机号
     */
    @POST("/android/users/phone/resetV2")
    Observable<Response<Void>> resetPhoneV2(@Query("phone") String phone, @Query("verification") String verification, @Query("token") String token);

    @FormUrlEncoded
    @POST("/android/users/validate-email")
    Observable<BaseRsp<String>> validateEmail(@Field("email") String email, @Field("password") String password);
}
