/*
 * Declares Retrofit POST calls for a room's prepare, vote and cancel-prepare actions, each
 * answered with a String in BaseRsp.
 */
package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;
import io.reactivex.Observable;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RoomVoteApiService {

    @POST("prepare/{roomId}?")
    Observable<BaseRsp<String>> prepareRoom(@Path("roomId") long roomId, @Query("userId") long userId);

    /**
     * Only the room id is sent; no user id goes with the vote.
     */
    @POST("vote/{roomId}")
    Observable<BaseRsp<String>> voteRoom(@Path("roomId") long roomId);

    /**
     * The userId is sent as the query value Retrofit appends.
     */
    @POST("cancel/prepare/{roomId}")
    Observable<BaseRsp<String>> cancelPrepare(@Path("roomId") long roomId, @Query("userId") long userId);
}
