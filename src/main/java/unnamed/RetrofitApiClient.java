/*
 * Holds the app-wide OkHttpClient and base Retrofit. getInstance lazily builds a default pair
 * unless setInstance has supplied one. The Builder copies an existing client, can add an okhttp
 * disk Cache, and builds a new holder; createRetrofitBuilder hands out Retrofit builders on the
 * held client.
 */
package unnamed;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's HTTP client: one OkHttpClient and a base Retrofit that services are built from.
 */
public class RetrofitApiClient {
    /**
     * Shared by getInstance and setInstance; setInstance replaces it for all later callers.
     */
    public static RetrofitApiClient instance;

    public final OkHttpClient httpClient;
    public final Retrofit retrofit;

    public RetrofitApiClient(OkHttpClient httpClient, Retrofit retrofit) {
        this.httpClient = httpClient;
        this.retrofit = retrofit;
    }

    /**
     * Until an instance is set, a default one is made on the shared client (or a fresh one that
     * sends to the local server) with a Gson converter.
     */
    public static RetrofitApiClient getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two racing threads from both building a
            // default instance.
            synchronized (RetrofitApiClient.class) {
                if (instance == null) {
                    // The shared ApiClientHolder client is preferred; a new intercepted client is
                    // built only when there is none.
                    OkHttpClient client = ApiClientHolder.getInstance() != null
                            ? ApiClientHolder.getInstance().getClient()
                            : HttpClientFactory.createInterceptedBuilder().build();
                    // The base URL joins the ApiEnvironment scheme with the fixed host, and
                    // responses are parsed with the app's shared Gson.
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(ApiEnvironment.getScheme() + "api.example/")
                            .client(client)
                            .addConverterFactory(GsonConverterFactory.create(GsonProvider.getGson()))
                            .build();
                    instance = new RetrofitApiClient(client, retrofit);
                }
            }
        }
        return instance;
    }

    public static void setInstance(RetrofitApiClient client) {
        instance = client;
    }

    public Builder newBuilder() {
        // The new builder starts from this client and this Retrofit; no cache is set.
        return new Builder(this);
    }

    /**
     * A Retrofit builder that shares this client and the base converters.
     */
    public Retrofit.Builder createRetrofitBuilder() {
        // Keeps the base URL and converters of retrofit but uses httpClient. After Builder.build
        // with a cache, this is how Retrofit calls reach the caching client.
        return retrofit.newBuilder().client(httpClient);
    }

    public static class Builder {
        public OkHttpClient httpClient;
        public Retrofit retrofit;
        public Cache cache;

        /**
         * Both the client and retrofit stay null until they are set.
         */
        public Builder() {
        }

        public Builder(RetrofitApiClient client) {
            this.httpClient = client.httpClient;
            this.retrofit = client.retrofit;
        }

        public Builder setCache(Cache cache) {
            this.cache = cache;
            return this;
        }

        public Builder setHttpClient(OkHttpClient httpClient) {
            this.httpClient = httpClient;
            return this;
        }

        public Builder setRetrofit(Retrofit retrofit) {
            this.retrofit = retrofit;
            return this;
        }

        /**
         * With a disk cache set, the Retrofit calls go through a copy of the client that caches
         * responses there.
         */
        public RetrofitApiClient build() {
            OkHttpClient client = httpClient;
            // A cache with no client is ignored, and so is a missing cache.
            if (cache != null && client != null) {
                // newBuilder builds a copy, so the original client stays uncached.
                client = client.newBuilder().cache(cache).build();
            }
            return new RetrofitApiClient(client, retrofit);
        }
    }
}
