/*
 * Gets the feedback API client from RetrofitServiceCache's default instance, built for the base
 * URL that KeApiConfig gives.
 */
package unnamed;

import com.vallenix.android.setting.feedback.FeedbackActivity;

/**
 * The feedback service on the app's main API address.
 */
public class FeedbackApiHelper {

    public static FeedbackActivity.FeedbackApi createApi() {
        return RetrofitServiceCache.getDefault().getService(KeApiConfig.getBaseUrl(), FeedbackActivity.FeedbackApi.class);
    }
}
