/*
 * Retrofit service for the home dialog HTTP calls, each returned as an RxJava Observable: two GETs
 * against an absolute URL from the caller (one raw body, one privacy-update payload), a popup
 * lookup keyed by a path segment, quiz and request type, and a form-encoded report of a rule id.
 */
package com.vallenix.android.home.dialog;

import com.vallenix.android.retrofit.data.BaseRsp;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import io.reactivex.Observable;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import com.vallenix.android.module.account.privacy.PrivacyData;

public interface KeApi {

    @GET
    Observable<ResponseBody> fetchRaw(@Url String url);

    @GET
    Observable<BaseRsp<PrivacyData>> queryPrivacyUpdate(@Url String url);


    enum HomePopupRequestType {
        OPEN_APP_FIRST("enter_app"),
        HOME_SWITCH_PAGE("switch_page"),
        DISCOVERY_PAGE("discovery_page");

        public String type;

        HomePopupRequestType(String type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return type;
        }
    }

    /**
     * The fixed rv=1 stays in the query, and quiz and requestType are added after it.
     */
    @GET("/app/android/{tiCourse}/popup?rv=1")
    Observable<BaseRsp<AdvertDialogInfo>> getPopup(@Path("tiCourse") String ti,
                                                    @Query("quiz") int quiz,
                                                    @Query("requestType") HomePopupRequestType requestType);

    @FormUrlEncoded
    @POST("/app/android/report")
    Observable<BaseRsp<AdvertDialogInfo>> reportRule(@Field("ruleId") long ruleId,
                                                      @Field("quiz") int frontQuiz);


}
