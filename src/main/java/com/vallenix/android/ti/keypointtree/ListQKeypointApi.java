/*
 * Declares two Retrofit GET endpoints that return RxJava Observables. One fetches a course's
 * export settings wrapped in TiRsp, and the other fetches the keypoint list for a course and type.
 * QuestionExportConfig is the Gson-mapped body of the first.
 */
package com.vallenix.android.ti.keypointtree;

import com.vallenix.android.business.question.data.QKeypoint;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.retrofit.data.TiRsp;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import io.reactivex.Observable;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ListQKeypointApi {

    @GET("/android/{tiCourse}/course/errorprint")
    Observable<TiRsp<QuestionExportConfig>> fetchErrorPrintConfig(@Path("tiCourse") String tiCourse);

    /**
     * Retrofit omits a query parameter or header whose value is null, so order, cacheRel and
     * cacheControl may be passed as null.
     */
    @GET("/android/{tiCourse}/{type}/keypoint-tree")
    Observable<List<QKeypoint>> fetchKeypointTree(
            @Path("tiCourse") String tiCourse,
            @Path("type") String type,
            @Query("timeRange") int time,
            @Query("order") String order,
            @Query("fb_cache_id") String cacheRel,
            @Header("Cache-Control") String cacheControl);


    class QuestionExportConfig extends BaseData implements Serializable {
        @SerializedName("errorPrint")
        public int questionExportCount;

        @SerializedName("maxPrint")
        public int memberQuestionExportCount;

        public int status;

        /**
         * True when the member export count read from maxPrint is above 0; zero or a negative
         * value gives false.
         */
        public boolean canPrint() {
            return getMemberQuestionExportCount() > 0;
        }

        public int getMemberQuestionExportCount() {
            return memberQuestionExportCount;
        }

        public int getQuestionExportCount() {
            return questionExportCount;
        }


        public boolean isMember() {
            return this.status == 1;
        }
    }
}
