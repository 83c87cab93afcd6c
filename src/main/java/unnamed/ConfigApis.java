/*
 * Retrofit endpoint for app configuration under the base URL's android path; getAssistantEntrance
 * asks about the assistant entrance for one entrance type.
 */
package unnamed;

import com.vallenix.android.business.advert.assistant.AssistantEntranceInfo;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import java.util.Map;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * App configuration requests, such as whether a study-assistant entrance is shown at a place.
 */
public interface ConfigApis {

    static ConfigApis getInstance() {
        return RetrofitServiceCache.getDefault().getService(KeApiConfig.getBaseUrl() + "/android/", ConfigApis.class);
    }

    /**
     * Each entry in params becomes its own query parameter alongside type.
     */
    @GET("config/assistant/entrance")
    Observable<BaseRsp<AssistantEntranceInfo>> getAssistantEntrance(@Query("type") String type, @QueryMap Map<String, String> params);
}
