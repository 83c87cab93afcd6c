/*
 * Holds one cache per type number in a static SparseArray, and getDefault uses type 2. Each cache
 * builds one Retrofit per base URL and one service proxy per base URL and interface pair. Later
 * calls with the same arguments reuse the stored objects. The type decides which RxJava call
 * adapter the Retrofit instances get.
 */
package unnamed;

import android.util.SparseArray;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.HashMap;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitServiceCache {
    /**
     * Entries are only ever added, under the class lock in getInstance.
     */
    public static SparseArray<RetrofitServiceCache> instances = new SparseArray();
    public HashMap<String, Retrofit> retrofitCache = new HashMap();
    public HashMap<String, Object> serviceCache = new HashMap();
    public int type;

    public static RetrofitServiceCache getDefault() {
        return getInstance(2);
    }

    public static RetrofitServiceCache getInstance(int type) {
        // Any type that StatusValidator rejects is mapped to 0, so all such callers share the type
        // 0 cache.
        if (!StatusValidator.isValidStatus(type)) {
            type = 0;
        }
        RetrofitServiceCache retrofitServiceCache = instances.get(type);
        if (retrofitServiceCache == null) {
            synchronized (RetrofitServiceCache.class) {
                // Read again inside the lock so that two threads which both missed the first check
                // cannot create two caches for one type.
                retrofitServiceCache = instances.get(type);
                if (retrofitServiceCache == null) {
                    retrofitServiceCache = new RetrofitServiceCache(type);
                    instances.put(type, retrofitServiceCache);
                }
            }
        }
        return retrofitServiceCache;
    }

    public OkHttpClient getOkHttpClient() {
        return ApiManager.getInstance().getHttpClient();
    }

    public RetrofitServiceCache(int type) {
        this.type = type;
    }

    public <T> T getService(String str, Class<T> cls) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(str);
        stringBuilder.append("|");
        stringBuilder.append(cls.getName());
        String key = stringBuilder.toString();
        Object service = this.serviceCache.get(key);
        if (service == null) {
            service = getRetrofit(str).create(cls);
            this.serviceCache.put(key, service);
        }
        return (T) service;
    }

    public final Retrofit getRetrofit(String str) {
        Retrofit retrofitInstance = this.retrofitCache.get(str);
        if (retrofitInstance != null) {
            return retrofitInstance;
        }
        retrofitInstance = buildRetrofit(str);
        this.retrofitCache.put(str, retrofitInstance);
        return retrofitInstance;
    }

    public final Retrofit buildRetrofit(String str) {
        Retrofit.Builder builder = RetrofitApiClient.getInstance().newBuilder().build().createRetrofitBuilder();
        builder.baseUrl(str);
        int i = this.type;
        // Type 1 gets RxJava calls subscribed on the io scheduler, type 2 gets AuthInterceptor
        // built with io and main-thread schedulers, and every other type gets the plain RxJava2
        // adapter.
        if (i == 1) {
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()));
        } else if (i == 2) {
            builder.addCallAdapterFactory(new AuthInterceptor(Schedulers.io(), AndroidSchedulers.mainThread()));
        } else {
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        }
        return builder.build();
    }
}
