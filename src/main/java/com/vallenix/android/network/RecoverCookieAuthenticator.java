/*
 * Recovers from authentication failures by refreshing cookies. When OkHttp asks for credentials,
 * authenticate hands the failed request to recoverCookie. That method calls the current-user
 * endpoint on a separate client whose authenticator is NONE, and on a 2xx reply it returns the
 * original request for another attempt. A RefreshTag attached to the retried request carries an
 * identity and a retry count across attempts, so a request that has already been refreshed three
 * times is refused. Outcomes are reported through reportRecoverCookie, which records cookie names
 * but never values, and reportResult logs the final status of a tagged request.
 */
package com.vallenix.android.network;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Authenticator;
import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import unnamed.HttpClientFactory;
import io.reactivex.Observable;
import unnamed.StatLogger;

/**
 * 请求当前用户接口刷新cookie后重试原请求的Authenticator，同一请求最多重试3次
 */
public class RecoverCookieAuthenticator implements Authenticator {
    /**
     * Matching is a substring test on the whole URL, so a path or query that contains one of these
     * names also excludes the request from recovery.
     */
    public static final Set<String> knownHosts = new HashSet<String>() {{
        add("tiku.app-main.example");
        add("login.app-main.example");
        add("comet.app-main.example");
        add("tiku.app-alt.example");
        add("login.app-alt.example");
        add("comet.app-alt.example");
    }};

    /**
     * Returns false for null, for the current-user endpoint itself and for any URL containing a
     * known host; the RxJava any() is evaluated synchronously by blockingGet.
     */
    public static boolean shouldRecoverCookie(String url) {
        if (url == null) {
            return false;
        }
        if (url.contains("/api/users/current")) {
            return false;
        }
        // 包含 knownHosts 中任一域名的请求不处理
        return !Observable.fromIterable(knownHosts).any(url::contains).blockingGet();
    }


    /**
     * Stored as the RefreshTag-typed tag of the retried request; retryCount counts successful
     * refreshes, and recoverCookie stops at 3.
     */
    public static class RefreshTag {
        public final String identity;
        public int retryCount = 0;

        public RefreshTag(String identity) {
            this.identity = identity;
        }

        public int getRetryCount() {
            return retryCount;
        }

        public void incrementRetryCount() {
            retryCount += 1;
        }
    }

    /**
     * The identity is the current time in milliseconds, so tags created in the same millisecond
     * share an identity.
     */
    public static RefreshTag newRefreshTag() {
        return new RefreshTag(String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Example: cookies sid and uid give "sid;uid;". A jar that is absent, or that returns no list,
     * gives an empty string.
     */
    public static String cookieHeader(OkHttpClient client, HttpUrl url) {
        StringBuilder sb = new StringBuilder();

        if (client.cookieJar() != null) {
            List<Cookie> cookies = client.cookieJar().loadForRequest(url);
            if (cookies != null) {
                for (Cookie cookie : cookies) {
                    // 只记录cookie名称，不记录cookie值
                    sb.append(cookie.name()).append(";");
                }
            }
        }
        return sb.toString();
    }

    /**
     * The code is either an HTTP status or a marker: -3 when the retry limit is hit, -2 when a
     * retry is issued.
     */
    public static void reportRecoverCookie(
            Request request,
            RefreshTag refreshTag,
            int statusCode,
            String message
    ) {
        Map<String, String> m = new HashMap<>();
        m.put("url", request.url().toString());
        m.put("code", String.valueOf(statusCode));
        m.put("method", request.method());
        m.put("identity", refreshTag != null ? refreshTag.identity : "null");
        StatLogger.getInstance().log("recover_cookie", m, message);
        logEvent("recover_cookie", m, message);
    }

    /**
     * Only responses whose request carries a RefreshTag are reported, that is, requests that went
     * through at least one refresh.
     */
    public static void reportResult(Response response) {
        RefreshTag refreshTag = response.request().tag(RefreshTag.class);
        if (refreshTag == null) {
            return;
        }

        reportRecoverCookie(response.request(), refreshTag, response.code(), "ok");
    }

    public static Request recoverCookie(Request request) throws IOException {
        // The class-wide lock serialises recovery, so concurrent challenges run one current-user
        // call at a time.
        synchronized (RecoverCookieAuthenticator.class) {
            if (shouldRecoverCookie(request.url().toString())) {
                RefreshTag refreshTag = request.tag(RefreshTag.class);
                if (refreshTag != null) {
                    // The count is checked before refreshing. After three refreshes the next
                    // challenge returns null, and OkHttp then delivers the failed response.
                    if (refreshTag.getRetryCount() >= 3) {
                        //重新刷新了3次cookie还是不ok,直接return
                        reportRecoverCookie(request, refreshTag, -3, "refresh cookie for 3 time but still not ok");
                        return null;
                    }
                }
                //重新刷新cookie
                final Request refreshCookieRequest =
                        new Request.Builder().url("https://login.app-main.example/api/users/current").build();
                // Authenticator.NONE keeps a failing refresh call from re-entering this
                // authenticator.
                final OkHttpClient client = HttpClientFactory.newClientBuilder().authenticator(Authenticator.NONE).build();
                String beforeRefreshCookie = cookieHeader(client, refreshCookieRequest.url());
                final Response resp = client.newCall(refreshCookieRequest).execute();
                resp.close();
                // Any non-2xx reply ends recovery; for example, 401 / 100 gives 4. The tag may
                // still be null here, and it is then reported as "null".
                if (resp.code() / 100 != 2) {
                    //刷新cookie后仍然没办法获取结果,直接return
                    String afterRefreshCookie = cookieHeader(client, refreshCookieRequest.url());
                    reportRecoverCookie(request, refreshTag, resp.code(), "fail with before refresh cookie : " + beforeRefreshCookie + "\n after refresh cookie" + afterRefreshCookie);
                    return null;
                }

                // On the first recovery a fresh tag is attached, so later challenges for this
                // request see the count.
                if (refreshTag == null) {
                    refreshTag = newRefreshTag();
                    Request.Builder builder = request.newBuilder();
                    builder.tag(RefreshTag.class, refreshTag);
                    request = builder.build();
                }
                refreshTag.incrementRetryCount();
                reportRecoverCookie(request, refreshTag, -2, "request_again");
                return request;
            }
            return null;
        }

    }

    @Nullable
    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        // OkHttp calls this on an authentication challenge; returning null stops the retries.
        return recoverCookie(response.request());
    }

    public static void logEvent(String event, Map<String, String> logInf, String message) {
    }
}
