/*
 * Retrofit interface posting one form-encoded data field to logcollector/liveinfo and returning
 * the raw response body.
 */
package unnamed;

import retrofit2.http.POST;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;

public interface LiveInfoLogApi {
    @FormUrlEncoded
    @POST("logcollector/liveinfo")
    Observable<ResponseBody> uploadLiveInfo(@Field("data") String data);
}
