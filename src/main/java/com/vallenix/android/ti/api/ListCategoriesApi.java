/*
 * Retrofit interface that fetches a course's keypoint category tree, with a Filter enum giving the
 * allowed filter strings.
 */
package com.vallenix.android.ti.api;

import com.vallenix.android.business.question.data.Keypoint;
import com.vallenix.android.retrofit.data.TiRsp;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import io.reactivex.Observable;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ListCategoriesApi {

    enum Filter {
        ERROR("error"),
        COLLECT("collect"),
        GIANT("giant"),
        NOTES("notes"),
        SMART("smart");

        /**
         * This field differs from Enum.name(): ERROR.name is "error", while ERROR.name() is
         * "ERROR". The lowercase field is the value meant for the filter query.
         */
        public final String name;

        Filter(String name) {
            this.name = name;
        }
    }

    /**
     * deep=true and level=0 are fixed in the path, and filter, fb_cache_id and Cache-Control are
     * supplied per call.
     */
    @GET("/android/{tiCourse}/categories?deep=true&level=0")
    Observable<TiRsp<List<Keypoint>>> fetchCategories(
            @Path("tiCourse") String course,
            @Query("filter") String filter,
            @Query("fb_cache_id") String cacheId,
            @Header("Cache-Control") String cacheControl);
}
