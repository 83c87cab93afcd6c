/*
 * getInstance lazily creates one shared AvatarApi. getPicUrls builds a PicUrlsRequest for the
 * avatar URLs path. Its execute does a blocking GET through BlockingApiClient and parses the JSON
 * body with Gson into BaseRsp<PicUrls>. Every failure leaves execute as one of two checked
 * exceptions, never a null result.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.vallenix.android.business.common.model.PicUrls;
import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.network.exception.RequestAbortedException;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Blocking requests for the signed-in user's avatar; run them off the main thread.
 */
public class AvatarApi {
    public static AvatarApi instance;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized AvatarApi getInstance() {
        if (instance == null) {
            instance = new AvatarApi();
        }
        return instance;
    }

    public PicUrlsRequest getPicUrls() {
        return new PicUrlsRequest(ApiPaths.buildWebAppUrl("/user/avatar/urls"));
    }

    public static class PicUrlsRequest {
        public final String url;

        public PicUrlsRequest(String url) {
            this.url = url;
        }

        /**
         * A failed connection is reported as aborted; an HTTP error or unreadable answer as an
         * api error.
         */
        public BaseRsp<PicUrls> execute() throws RequestAbortedException, ApiException {
            Request request = new Request.Builder().url(url).get().build();
            Response response;
            try {
                response = BlockingApiClient.client().newCall(request).execute();
            } catch (IOException e) {
                RequestAbortedException aborted = new RequestAbortedException();
                // The IOException is kept as the cause, so the underlying connection error stays
                // visible.
                aborted.initCause(e);
                throw aborted;
            }
            try {
                ResponseBody body = response.body();
                // A non-2xx status or a missing body fails with the status, for example "http
                // 404".
                if (!response.isSuccessful() || body == null) {
                    throw new ApiException(new IOException("http " + response.code()));
                }
                // The TypeToken keeps the generic type, so Gson fills PicUrls inside BaseRsp;
                // body.string() reads the whole body here.
                return JsonUtils2.getGson().fromJson(body.string(),
                        new TypeToken<BaseRsp<PicUrls>>() { }.getType());
            } catch (IOException | RuntimeException e) {
                throw new ApiException(e);
            } finally {
                // Runs on every path once a response exists, so the connection is released on
                // success and on errors alike.
                response.close();
            }
        }
    }
}
