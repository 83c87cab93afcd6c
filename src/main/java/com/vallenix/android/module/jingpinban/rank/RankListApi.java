/*
 * Retrofit endpoints for lecture rankings: daily study reports, challenges, study rooms and
 * exercise rooms, plus a user's past daily reports. Every call returns an Observable of BaseRsp
 * and pages its results with offset and len. getApi fetches the service from RetrofitServiceCache
 * under ApiFactory's service key, so callers never build it themselves.
 */
package com.vallenix.android.module.jingpinban.rank;

import com.vallenix.android.module.jingpinban.common.ChallengeRank;
import com.vallenix.android.module.jingpinban.rank.exercise.ExerciseRoomRank;
import com.vallenix.android.module.jingpinban.rank.model.RankPage;
import com.vallenix.android.module.jingpinban.rank.model.StudyRoomRankList;
import com.vallenix.android.module.jingpinban.rank.model.UserDailyReport;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import unnamed.ApiFactory;
import unnamed.RetrofitServiceCache;

/**
 * Rankings of a 精品班 lecture, one request per rank type, paged by offset.
 */
public interface RankListApi {

    /**
     * Goes to the cache on every call, so callers can use RankListApi.getApi() directly without
     * holding the result.
     */
    static RankListApi getApi() {
        return RetrofitServiceCache.getDefault().getService(ApiFactory.getServiceKey(), RankListApi.class);
    }

    /**
     * Daily-report ranking of a user lecture for the given date, in rows of UserDailyReport.
     */
    @GET("/android/jingpinban/user_lectures/{userLectureId}/daily_reports/rank")
    Observable<BaseRsp<RankPage<UserDailyReport>>> getDailyReportRank(@Path("userLectureId") long userLectureId,
                                                                      @Query("date") long date,
                                                                      @Query("offset") int offset, @Query("len") int len);

    /** Past daily study reports of a user lecture, newest first. */
    @GET("/android/jingpinban/user_lectures/{userLectureId}/daily_reports")
    Observable<BaseRsp<java.util.List<UserDailyReport>>> getUserDailyReports(@Path("userLectureId") long userLectureId,
                                                                          @Query("offset") int offset, @Query("len") int len);

    /**
     * Challenge ranking. The lecture goes as the lecture_id query parameter next to the challenge
     * id in the path.
     */
    @GET("/android/jingpinban/challenges/{challengeId}/rank")
    Observable<BaseRsp<RankPage<ChallengeRank>>> getChallengeRank(@Path("challengeId") long challengeId,
                                                                  @Query("lecture_id") long lectureId,
                                                                  @Query("offset") int offset, @Query("len") int len);

    /**
     * Study-room ranking for a date. It is returned as StudyRoomRankList rather than a RankPage.
     */
    @GET("/android/jingpinban/study_rooms/{roomId}/rank")
    Observable<BaseRsp<StudyRoomRankList>> getStudyRoomRank(@Path("roomId") long roomId,
                                                                  @Query("date") long date,
                                                                  @Query("offset") int offset, @Query("len") int len);

    /**
     * Exercise-room ranking for a date, returned in its own ExerciseRoomRank shape.
     */
    @GET("/android/jingpinban/exercise_rooms/{roomId}/rank")
    Observable<BaseRsp<ExerciseRoomRank>> getExerciseRoomRank(@Path("roomId") long roomId,
                                                             @Query("date") long date,
                                                             @Query("offset") int offset, @Query("len") int len);
}
