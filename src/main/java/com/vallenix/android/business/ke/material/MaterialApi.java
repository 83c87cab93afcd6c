/*
 * Declares a Retrofit GET that looks up where a course material lives, filling the course and
 * material ids into the path and sending the business type and id as query parameters; the body
 * wraps a Url holding one address or a list of them.
 */
package com.vallenix.android.business.ke.material;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import unnamed.ApiCall;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MaterialApi {
    @GET("/android/{keCourse}/v3/livereplay/materials/{materialId}/path")
    ApiCall<BaseRsp<Url>> fetchMaterialPath(@Path("keCourse") String keCourse, @Path("materialId") String materialId, @Query("biz_type") int bizType, @Query("biz_id") long bizId);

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
