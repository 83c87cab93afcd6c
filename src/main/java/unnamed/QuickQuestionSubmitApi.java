/*
 * A Retrofit service for submitting a quick question. getApi returns the service for baseUrl from
 * the shared service cache. askQuickQuestion posts the QuickAskModel as the request body. The
 * Observable it returns carries the raw JSON data inside a BaseRsp.
 */
package unnamed;

import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.im.chat.quick_ask.QuickAskModel;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.google.gson.JsonElement;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface QuickQuestionSubmitApi {
    /**
     * Evaluated once, when the interface is first initialized. A later switch of the dev-server
     * flag does not change it.
     */
    String baseUrl = ApiEnvironment.getBaseUrl()
            + (FbAppConfig.getInstance().isDevServer() ? "dev-api.example"
            : "api.example");

    /**
     * Always uses the baseUrl fixed at interface initialisation, whatever the dev-server flag says
     * now.
     */
    static QuickQuestionSubmitApi getApi() {
        return RetrofitServiceCache.getDefault().getService(baseUrl, QuickQuestionSubmitApi.class);
    }

    // 提交问题
    @POST("/primelecture/android/user_quick_questions/ask")
    Observable<BaseRsp<JsonElement>> askQuickQuestion(@Body QuickAskModel request);
}
