/*
 * Declares the Retrofit endpoint that resolves a live-replay material to its download location,
 * delivered once as an RxJava Single.
 */
package com.vallenix.android.module.video.note.download;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import io.reactivex.Single;

public interface MaterialApi {
    /**
     * The leading slash makes Retrofit resolve this path against the host root of the base URL,
     * not the base URL's path.
     */
    @GET("/android/{keCourse}/v3/livereplay/materials/{materialId}/path")
    Single<BaseRsp<Url>> getMaterialPath(@Path("keCourse") String keCourse,
                                         @Path("materialId") String materialId,
                                         @Query("biz_type") int bizType,
                                         @Query("biz_id") long bizId);

    /**
     * Response body: url holds one location and urls a list of them; both stay null when the
     * server omits them.
     */
    class Url extends BaseData {
        public String url;
        public List<String> urls;

        public String getUrl() {
            return url;
        }

        public List<String> getUrls() {
            return urls;
        }
    }
}
