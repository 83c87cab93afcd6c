/*
 * Retrofit endpoints that fetch and clear a course's flags. The course prefix fills a path segment
 * in both, and the flag id to clear travels in the form body.
 */
package unnamed;

import com.vallenix.android.home.ti.menu.FlagItem;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/** Course service: the red dots and tips ("flags") on home menu entries. */
public interface MenuFlagApi {

    /**
     * The flags come back wrapped in a single FlagItemRsp.
     */
    @GET("android/{tiCourse}/flags")
    Observable<BaseRsp<FlagItem.FlagItemRsp>> getFlagItems(@Path("tiCourse") String tiCourse);

    /** Called when the user has seen a flag, so it is not shown again. */
    @FormUrlEncoded
    @POST("android/{tiCourse}/flags/remove")
    Observable<BaseRsp<Boolean>> removeFlag(@Field("id") int id, @Path("tiCourse") String tiCourse);
}
