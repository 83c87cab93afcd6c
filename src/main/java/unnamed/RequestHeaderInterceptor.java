/*
 * OkHttp interceptor that rebuilds each request with a fixed User-Agent and a fresh random trace
 * id. The trace id is sent as a header and also attached as a String tag. It appends
 * client_context_id as a query parameter unless the filter skips the URL or no id exists. When
 * offline, it accepts a cached response of any age. The response goes through
 * InterceptorUtils.proceedWithErrorLog and is passed to RecoverCookieAuthenticator.reportResult
 * before being returned.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.NetworkUtils;
import com.vallenix.android.network.RecoverCookieAuthenticator;

import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestHeaderInterceptor implements Interceptor {

    public final ResultFunction<String, Boolean> contextSkipFilter;

    public RequestHeaderInterceptor(@NonNull ResultFunction<String, Boolean> contextSkipFilter) {
        this.contextSkipFilter = contextSkipFilter;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originRequest = chain.request();
        String url = originRequest.url().toString();
        // Starts empty, so the header and tag still exist with an empty value if UUID generation
        // throws.
        String traceId = "";
        try {
            traceId = UUID.randomUUID().toString();
        } catch (Exception e) {
        }
        Request.Builder builder = originRequest.newBuilder()
                .header("User-Agent", "sampleapp-android")
                .header("traceId", traceId)
                .tag(String.class, traceId)
                .url(url);
        String contextId = AliLogReporter.getInstance().getClientContextId();
        // A true result from the filter keeps the URL unchanged, as does an empty context id.
        if (!contextSkipFilter.apply(url) && !TextUtils.isEmpty(contextId)) {
            // Starts again from the original URL and replaces the URL set above. addQueryParameter
            // appends the parameter even if one with that name is already present.
            final HttpUrl httpUrlWithQuery = originRequest.url()
                    .newBuilder()
                    .addQueryParameter("client_context_id", contextId)
                    .build();
            builder.url(httpUrlWithQuery);
        }
        // When NetworkUtils.isConnected() is false, a maxStale of Integer.MAX_VALUE seconds lets any cached
        // response be used regardless of its age.
        if (!NetworkUtils.isConnected()) {
            builder.cacheControl(new CacheControl.Builder()
                    .maxStale(Integer.MAX_VALUE, TimeUnit.SECONDS)
                    .build());
        }

        final Request request = builder.build();
        final Response response = InterceptorUtils.proceedWithErrorLog(chain, request);
        RecoverCookieAuthenticator.reportResult(response);
        return response;
    }
}
