/*
 * Builds a Retrofit service of the requested interface type. Its HTTP client passes every response
 * to a version tracker keyed by the default host, the given string and the current user id before
 * handing the response on. Each call builds a new client and Retrofit instance, and nothing is
 * cached here.
 */
package unnamed;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiRequester {

    public static <T> T fetch(String str, Class<T> cls) {
        String host = ApiConfig.getDefaultHost();
        int userId = UserManager.getInstance().getUserIdOrZero();
        RetrofitApiClient client = RetrofitApiClient.getInstance();
        CourseCacheVersionManager tracker = CourseCacheVersionManager.getInstance(host, str, userId);
        // newBuilder starts from the shared client's settings, so the interceptor added here
        // applies only to this service's client and not to the shared one.
        OkHttpClient httpClient = client.httpClient.newBuilder()
                .addInterceptor(chain -> {
                    okhttp3.Response response = chain.proceed(chain.request());
                    // The tracker sees the response after the call returns and before the caller
                    // does; if proceed throws, no update happens.
                    tracker.updateFromResponse(response);
                    return response;
                })
                .build();
        Retrofit.Builder serviceBuilder = client.createRetrofitBuilder().client(httpClient);
        serviceBuilder.baseUrl(PathUtils.getBaseUrl());
        serviceBuilder.addConverterFactory(GsonConverterFactory.create());
        // The services answer with Rx Observables.
        serviceBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        return serviceBuilder.build().create(cls);
    }
}
