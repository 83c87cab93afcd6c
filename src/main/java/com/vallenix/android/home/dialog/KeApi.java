package com.vallenix.android.home.dialog;

import com.vallenix.android.retrofit.data.BaseRsp;

import okhttp3.ResponseBody;

import unnamed.Field;
import unnamed.FormUrlEncoded;
import unnamed.GET;
import io.reactivex.Observable;
import unnamed.POST;
import unnamed.Path2;
import unnamed.Query;
import unnamed.Url;

/**
 * Retrofit-style service for the home popup flow; each call returns an Observable2 that does
 * nothing until subscribed.
 */
public interface KeApi {

    @GET
    Observable<ResponseBody> fetchRaw(@Url String url);


    /**
     * toString returns the wire value, so a request parameter built from this enum sends e.g.
     * "enter_app" rather than the constant name.
     */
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
     * The path already carries rv=1, so getPopup's query parameters are appended after it.
     */
    @GET("/app/android/{tiCourse}/popup?rv=1")
    Observable<BaseRsp<AdvertDialogInfo>> getPopup(@Path2("tiCourse") String ti,
                                                    @Query("quiz") int quiz,
                                                    @Query("requestType") HomePopupRequestType requestType);

    @FormUrlEncoded
    @POST("/app/android/report")
    Observable<BaseRsp<AdvertDialogInfo>> reportRule(@Field("ruleId") long ruleId,
                                                      @Field("quiz") int frontQuiz);


}
