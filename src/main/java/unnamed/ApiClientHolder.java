/*
 * Wraps a configured OkHttp client and keeps one process-wide instance in a static field that
 * callers set and read. ClientBuilder collects interceptors and connection settings, then build
 * copies them onto a fresh OkHttp builder and wraps the result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Cache;
import okhttp3.CookieJar;
import okhttp3.Dns;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

public class ApiClientHolder {

    public final okhttp3.OkHttpClient client;

    /**
     * Holds the client as given; the holder adds no configuration of its own.
     */
    public ApiClientHolder(okhttp3.OkHttpClient client) {
        this.client = client;
    }

    /**
     * Null until setInstance is called; getInstance does not create one.
     */
    public static ApiClientHolder instance;

    public static ApiClientHolder getInstance() {
        return instance;
    }

    public static void setInstance(ApiClientHolder client) {
        instance = client;
    }

    public okhttp3.OkHttpClient getClient() {
        return client;
    }

    public static class ClientBuilder {
        public final List<Interceptor> interceptors = new ArrayList<>();
        public final List<Interceptor> networkInterceptors = new ArrayList<>();
        public Cache cache;
        public CookieJar cookieJar;
        public Dns dns;
        public List<Protocol> protocols;

        /**
         * Rejects null at registration time; build then adds the list as it stands.
         */
        public ClientBuilder addInterceptor(Interceptor interceptor) {
            if (interceptor == null) throw new IllegalArgumentException("interceptor == null");
            interceptors.add(interceptor);
            return this;
        }

        public ClientBuilder addNetworkInterceptor(Interceptor interceptor) {
            if (interceptor == null) throw new IllegalArgumentException("interceptor == null");
            networkInterceptors.add(interceptor);
            return this;
        }

        /**
         * Requires cookieJar and dns to be set, else throws. Protocols fall back to HTTP/1.1 alone
         * when unset or empty, while a null cache is passed through, which leaves OkHttp without a
         * cache.
         */
        public ApiClientHolder build() {
            if (ListUtils.isEmpty(protocols)) {
                protocols = Collections.singletonList(Protocol.HTTP_1_1);
            }
            if (cookieJar == null || dns == null) {
                throw new RuntimeException("Config Builder not finished");
            }
            okhttp3.OkHttpClient.Builder builder = HttpClientFactory.newClientBuilder();
            // Network interceptors are registered before application interceptors, each list in
            // the order it was added.
            for (Interceptor interceptor : networkInterceptors) {
                builder.addNetworkInterceptor(interceptor);
            }
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
            builder.protocols(protocols).cookieJar(cookieJar).cache(cache).dns(dns);
            return new ApiClientHolder(builder.build());
        }

        public ClientBuilder cache(Cache cache) {
            this.cache = cache;
            return this;
        }

        public ClientBuilder cookieJar(CookieJar cookieJar) {
            this.cookieJar = cookieJar;
            return this;
        }

        public ClientBuilder dns(Dns dns) {
            this.dns = dns;
            return this;
        }

        /**
         * A null or empty list is replaced by HTTP/1.1 at build time.
         */
        public ClientBuilder protocols(List<Protocol> protocols) {
            this.protocols = protocols;
            return this;
        }
    }

}
