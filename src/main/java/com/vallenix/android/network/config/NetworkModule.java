/*
 * Sets up the app's networking in a fixed order: it installs the error handler, builds the shared
 * OkHttp client into ApiClientHolder, then builds the Retrofit client on top of that stored
 * client. It finally fetches the HTTP DNS configuration in the background. initRetrofit reads the
 * client that initHttpClient stored, so it must run after it. The DNS account is applied only when
 * the background fetch finishes, so initNetwork returns before that account is set.
 */
package com.vallenix.android.network.config;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.network.dns.HttpDns;
import com.vallenix.android.retrofit.observer.BaseObserver;
import com.google.gson.Gson;

import java.io.File;
import java.util.Collections;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import unnamed.HttpDnsResolver;
import unnamed.HttpDnsOptions;
import unnamed.TiRspConverterFactory;
import unnamed.AppCookieJar;
import unnamed.RetrofitApiClient;
import unnamed.UrlPredicateInterceptor;
import unnamed.ApiClientHolder;
import unnamed.RequestHeaderInterceptor;
import unnamed.ValueProvider;
import retrofit2.Retrofit;
import unnamed.JsonUtils;
import io.reactivex.schedulers.Schedulers;
import unnamed.ResultFunction;
import io.reactivex.Single;
import unnamed.HttpDnsConfig;

public class NetworkModule {

    public static void initNetwork(Application app,
                                   @NonNull ResultFunction<String, Boolean> imgPredict,
                                   @NonNull Gson gson,
                                   @Nullable Interceptor shareInterceptor,
                                   ValueProvider<HttpDnsConfig> httpDnsRequestFunction,
                                   @NonNull BaseObserver.ErrorHandler e
    ) {
        // Installed first so the BaseObserver subscribed at the end of this method already has a
        // handler.
        BaseObserver.setErrorHandler(e);
        initHttpClient(app, imgPredict, gson, shareInterceptor);
        // Must follow initHttpClient, because initRetrofit reads ApiClientHolder.getInstance() and
        // builds on the client stored there.
        initRetrofit(app, gson);
        // httpDnsRequestFunction.get() runs on an io thread, so it may block without holding up
        // the caller. Nothing waits for the result.
        Single
                .<HttpDnsConfig>create(emitter -> emitter.onSuccess(httpDnsRequestFunction.get()))
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<HttpDnsConfig>() {
                    @Override
                    public void onData(@NonNull HttpDnsConfig dnsResult) {
                        HttpDnsConfig.Account account = dnsResult.account;
                        // A config with no account makes no setAccount call.
                        if (account != null) {
                            HttpDnsResolver.setAccount(new HttpDnsOptions.Account(account.accountId, account.secretKey));
                        }
                    }
                });
    }

    public static void initHttpClient(Application app,
                                       @NonNull ResultFunction<String, Boolean> mImageUrlPred,
                                       @NonNull Gson gson,
                                       @Nullable Interceptor shareInterceptor) {
        JsonUtils.setGson(gson);
        ApiClientHolder.ClientBuilder builder = new ApiClientHolder.ClientBuilder();
        // Both interceptors get the negated image predicate. For example, if imgPredict returns
        // true for an image URL, they receive false for that URL, and true for every other URL.
        builder.addNetworkInterceptor(new UrlPredicateInterceptor(new ResultFunction<String, Boolean>() {
            @Override
            public Boolean apply(String url) {
                return !mImageUrlPred.apply(url);
            }
        }));
        builder.addInterceptor(new RequestHeaderInterceptor(new ResultFunction<String, Boolean>() {
            @Override
            public Boolean apply(String url) {
                return !mImageUrlPred.apply(url);
            }
        }));
        // The optional interceptor is added after the header interceptor, so it comes last in this
        // builder's interceptor list.
        if (shareInterceptor != null) {
            builder.addInterceptor(shareInterceptor);
        }

        // 设置缓存
        File httpCacheDir = new File(app.getCacheDir(), "http");
        // 5 * 1024 * 1024 = 5,242,880 bytes, kept under cacheDir/http and apart from the 20 MB
        // Retrofit cache below.
        int maxSize = 5 * 1024 * 1024; // 5MB
        builder.cache(new Cache(httpCacheDir, maxSize));
        //cookie管理
        builder.cookieJar(new AppCookieJar());
        //dns管理
        builder.dns(HttpDns.INSTANCE);
        //强制http1.1
        builder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
        // Stored globally. initRetrofit and any later caller read the client back through
        // ApiClientHolder.getInstance().
        ApiClientHolder.setInstance(builder.build());
    }

    /**
     * Precondition: initHttpClient has already run, otherwise there is no stored client to read.
     */
    public static void initRetrofit(Application app, @NonNull Gson gson) {
        OkHttpClient client = ApiClientHolder.getInstance().getClient();

        RetrofitApiClient.Builder builder = new RetrofitApiClient.Builder();
        // 20 * 1024 * 1024 = 20,971,520 bytes under cacheDir/retrofit.
        builder.setCache(new Cache(new File(app.getCacheDir() + "/retrofit"), 20 * 1024 * 1024));
        builder.setHttpClient(client);
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // Every response body is converted by TiRspConverterFactory, using the same Gson that was
        // passed to initHttpClient.
        retrofitBuilder.addConverterFactory(new TiRspConverterFactory(gson));
        // Relative endpoint paths in service interfaces resolve against this host.
        retrofitBuilder.baseUrl("https://bank.studyhub.example");
        builder.setRetrofit(retrofitBuilder.build());
        RetrofitApiClient.setInstance(builder.build());
    }
}
