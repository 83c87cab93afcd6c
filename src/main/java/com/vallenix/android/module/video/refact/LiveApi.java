/*
 * Declares the Retrofit endpoints for the live-replay screen. They fetch the server config for an
 * episode, fetch a JSON list from any given URL, and fetch the data URL of a stroke page. Each
 * returns an RxJava Observable of the shared BaseRsp wrapper.
 */
package com.vallenix.android.module.video.refact;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.video.data.ServerConfig;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.google.gson.JsonElement;

import java.util.List;

import retrofit2.http.GET;
import io.reactivex.Observable;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface LiveApi {
    /**
     * With no leading slash, this path is resolved relative to the base URL's own path, unlike the
     * two rooted paths below.
     */
    @GET("dispatcher/android/{kePrefix}/config/server/list")
    Observable<BaseRsp<ServerConfig>> getServerList(@Path("kePrefix") String kePrefix,
                                                     @Query("episode_id") long episodeId,
                                                     @Query("biz_id") long classId,
                                                     @Query("biz_type") int classType);

    @GET
    Observable<BaseRsp<List<JsonElement>>> getListByUrl(@Url String url);

    @GET("/android/stroke/dataurl")
    Observable<BaseRsp<StrokeDataUrl>> getStrokeDataUrl(@Query("episodeId") long episodeId,
                                                         @Query("pageNum") int page,
                                                         @Query("biz_id") long classId,
                                                         @Query("biz_type") int classType);

    /**
     * Body of getStrokeDataUrl: only the url field is mapped.
     */
    class StrokeDataUrl extends BaseData {
        public String url;
    }
}
