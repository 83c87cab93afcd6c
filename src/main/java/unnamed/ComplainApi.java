/*
 * Declares the Retrofit endpoints for reporting lecture content. getTags fetches the reason tags
 * for a report type, and complain posts a report with the chosen tags in one form field. Each
 * returns an Observable of the service's wrapped response.
 */
package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Reports (complaints) about lecture content, on the ke service.
 */
public interface ComplainApi {

    /**
     * Gets the service from RetrofitServiceCache at the ke prefix plus a trailing slash, so the
     * relative paths below resolve under that prefix.
     */
    static ComplainApi getInstance() {
        return RetrofitServiceCache.getDefault().getService(KeApiConfig.getKePrefix() + "/", ComplainApi.class);
    }

    /**
     * reasons is the comma-joined list of the chosen reason tags.
     */
    @FormUrlEncoded
    @POST("complain")
    Observable<BaseRsp<Boolean>> complain(@Field("type") int type,
                                          @Field("targetId") String targetId,
                                          @Field("reasons") String reasons);

    /**
     * The reason tags offered for a report of the given type.
     */
    @GET("complain/tags")
    Observable<BaseRsp<List<String>>> getTags(@Query("type") int type);
}
