/*
 * Returns the RecognizeApi from the default retrofit cache, at the course base URL plus "/".
 */
package unnamed;

import com.vallenix.android.speech.tencent.RecognizeApi;

/**
 * The speech service's own endpoints (recognition credentials) on the app's server.
 */
public class RecognizeApiProvider {

    public static RecognizeApi create(int version) {
        return RetrofitServiceCache.getDefault().getService(KeApiConfig.getBaseUrl() + "/", RecognizeApi.class);
    }
}
