/*
 * Supplies log store connection details by fetching a token document over HTTP and mapping its
 * fields into an AliLogClient.LogStoreInfo. The blocking request runs inside Observable.create,
 * subscribed on the IO scheduler, so each subscription makes a new request, emits one info and
 * completes.
 */
package com.vallenix.android.log;

import com.vallenix.android.log.aliyun.AliLogClient;
import com.vallenix.android.log.aliyun.ILogStore;
import com.google.gson.Gson;

import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class AppDebugStore implements ILogStore {

    @Override
    public Observable<AliLogClient.LogStoreInfo> getLogStore() {
        return Observable.<AliLogClient.LogStoreInfo>create(emitter -> {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url("https://login.example/android/getalitoken")
                    .build();

            // execute blocks; an IOException thrown here reaches subscribers as onError through
            // Observable.create.
            Response response = client.newCall(request).execute();
            String tokenString = response.body().string();
            Gson gson = new Gson();
            // Parsed into a plain Map, so all six keys must be present; a missing key makes
            // toString throw and the stream errors.
            Map<String, Object> result = gson.fromJson(tokenString, Map.class);
            AliLogClient.LogStoreInfo info = new AliLogClient.LogStoreInfo(
                    "https://" + result.get("endPoint").toString(),
                    result.get("project").toString(),
                    result.get("debugLogStore").toString(),
                    result.get("accessKeyID").toString(),
                    result.get("accessKeySecret").toString(),
                    result.get("securityToken").toString()
            );
            emitter.onNext(info);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io());
    }
}
