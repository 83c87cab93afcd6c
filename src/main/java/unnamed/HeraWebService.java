/*
 * Retrofit interface with one POST endpoint. The VodArg is sent as the request body, and the Long
 * id arrives wrapped in BaseRsp.
 */
package unnamed;

import com.vallenix.android.module.zixi.playback.hera.VodArg;
import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface HeraWebService {

    /**
     * Registers the cloud file as a vod and answers its id; called synchronously while a share is
     * being prepared.
     */
    @POST("api/vod/info")
    Call<BaseRsp<Long>> getVodInfo(@Body VodArg vodArg);
}
