/*
 * Retrofit endpoints for study rooms, each returning an RxJava Observable of a BaseRsp wrapper.
 * They cover room detail by id, ready and cancel-ready for a user, and an early-start vote.
 */
package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.zixi.common.data.ZixiDetail;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface StudyRoomApi {

    @GET("/studyroom/android/user_study_rooms/detail_v2")
    Observable<BaseRsp<ZixiDetail>> getUserStudyRoomDetail(
            @Query("user_study_room_id") long studyRoomId
    );

    /**
     * Instances come from StudyRoomApiFactory on each call, so whether a single proxy is shared
     * depends on that factory.
     */
    static StudyRoomApi getInstance() {
        return StudyRoomApiFactory.createApi();
    }

    /** Marks the user ready in the drill room's waiting state. */
    @POST("/studyroom/android/rooms/{roomId}/ready")
    Observable<BaseRsp<String>> markReady(@Path("roomId") long roomId, @Query("user_id") int userId);

    /**
     * Undoes markReady, using the same roomId path and user_id query.
     */
    @POST("/studyroom/android/rooms/{roomId}/cancel_ready")
    Observable<BaseRsp<String>> cancelReady(@Path("roomId") long roomId, @Query("user_id") int userId);

    /** Votes to start the room early. */
    @POST("/studyroom/android/rooms/{roomId}/vote")
    Observable<BaseRsp<Boolean>> vote(@Path("roomId") long roomId);
}
