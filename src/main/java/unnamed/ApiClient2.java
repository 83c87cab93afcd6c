package unnamed;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's HTTP client: one OkHttpClient and a base Retrofit that services are built from.
 */
public class ApiClient2 {
    public static ApiClient2 instance;

    public final OkHttpClient httpClient;
    public final Retrofit retrofit;

    public ApiClient2(OkHttpClient httpClient, Retrofit retrofit) {
        this.httpClient = httpClient;
        this.retrofit = retrofit;
    }

    /**
     * Until an instance is set, a default one is made on the shared client (or a fresh one that
     * sends to the local server) with a Gson converter.
     */
    public static ApiClient2 getInstance() {
        if (instance == null) {
            synchronized (ApiClient2.class) {
                if (instance == null) {
                    OkHttpClient client = ApiClientHolder.getInstance() != null
                            ? ApiClientHolder.getInstance().getClient()
                            : HttpClientFactory.createInterceptedBuilder().build();
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(ApiEnvironment.getScheme() + "api.example/")
                            .client(client)
                            .addConverterFactory(GsonConverterFactory.create(GsonProvider.getGson()))
                            .build();
                    instance = new ApiClient2(client, retrofit);
                }
            }
        }
        return instance;
    }

    public Builder newBuilder() {
        return new Builder(this);
    }

    /**
     * A Retrofit builder that shares this client and the base converters.
     */
    public Retrofit.Builder createRetrofitBuilder() {
        return retrofit.newBuilder().client(httpClient);
    }

    public static class Builder {
        public OkHttpClient httpClient;
        public Retrofit retrofit;

        public Builder(ApiClient2 client) {
            this.httpClient = client.httpClient;
            this.retrofit = client.retrofit;
        }

        public ApiClient2 build() {
            return new ApiClient2(httpClient, retrofit);
        }
    }
}
