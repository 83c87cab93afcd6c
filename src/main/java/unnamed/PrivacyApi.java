/*
 * Retrofit endpoints for the privacy popup: fetch popup data for a course, download a file from a
 * full URL, and post a rule id with a quiz flag as a form.
 */
package unnamed;

import com.vallenix.android.module.account.privacy.PrivacyData;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface PrivacyApi {

    @GET("/app/android/{tiCourse}/popup?rv=1&requestType=enter_app&quiz=0")
    Observable<BaseRsp<PrivacyData>> getPrivacyPopup(@Path("tiCourse") String tiCourse);

    @GET
    Observable<ResponseBody> downloadFile(@Url String url);


    @FormUrlEncoded
    @POST("/app/android/report")
    Observable<BaseRsp<PrivacyData>> reportPrivacyRule(@Field("ruleId") long ruleId,
                                                        @Field("quiz") int quizShowed);
}
