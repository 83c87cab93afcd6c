/*
 * Makes OkHttp client builders that carry LocalServerInterceptor, which rewrites every request not
 * already aimed at the configured server. createInterceptedBuilder returns the same builder as
 * newClientBuilder.
 */
package unnamed;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The one place OkHttp clients are made. Each client sends its requests to ApiEnvironment.getServer():
 * https://api.example/android/x becomes <server>/api.example/android/x, with the original host in
 * the X-Original-Host header.
 */
public class HttpClientFactory {

    public static OkHttpClient.Builder newClientBuilder() {
        return new OkHttpClient.Builder().addInterceptor(new LocalServerInterceptor());
    }

    public static OkHttpClient.Builder createInterceptedBuilder() {
        return newClientBuilder();
    }

    public static class LocalServerInterceptor implements Interceptor {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // The server is read on every request, so a change in ApiEnvironment takes effect
            // without rebuilding clients. If it does not parse, requests go through unchanged.
            HttpUrl server = HttpUrl.parse(ApiEnvironment.getServer() + "/");
            HttpUrl url = request.url();
            // Requests already addressed to the server's host and port pass through without being
            // rewritten.
            if (server == null || (url.host().equals(server.host()) && url.port() == server.port())) {
                return chain.proceed(request);
            }
            // The query and fragment of the original URL are kept; the scheme, host and port come
            // from the server, and the path is rebuilt from the root.
            HttpUrl.Builder builder = url.newBuilder()
                    .scheme(server.scheme())
                    .host(server.host())
                    .port(server.port())
                    .encodedPath("/");
            // For a server with path /p and a request to host h with path /a/b, the new path is
            // /p/h/a/b. Empty segments, such as the one left by the appended trailing slash, are
            // dropped.
            for (String segment : server.pathSegments()) {
                if (!segment.isEmpty()) {
                    builder.addPathSegment(segment);
                }
            }
            builder.addPathSegment(url.host());
            // Encoded segments are copied unchanged, so characters that are already escaped are
            // not escaped a second time.
            for (String segment : url.encodedPathSegments()) {
                builder.addEncodedPathSegment(segment);
            }
            return chain.proceed(request.newBuilder()
                    .url(builder.build())
                    .header("X-Original-Host", url.host())
                    .build());
        }
    }
}
