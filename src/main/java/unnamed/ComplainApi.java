package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Reports (complaints) about lecture content, on the ke service.
 */
public interface ComplainApi {

    static ComplainApi getInstance() {
        return RetrofitServiceCache.getDefault().getService(AppConfig3.getKePrefix() + "/", ComplainApi.class);
    }

    /**
     * reasons is the comma-joined list of the chosen reason tags.
     */
    @FormUrlEncoded
    @POST("complain")
    Observable<BaseRsp<Boolean>> complain(@Field("type") int type,
                                          @Field("targetId") String targetId,
                                          @Field("reasons") String reasons);
}
