package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.zixi.common.data.ZixiDetail;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface StudyRoomApi {

    @GET("/studyroom/android/user_study_rooms/detail_v2")
    Observable<BaseRsp<ZixiDetail>> getUserStudyRoomDetail(
            @Query("user_study_room_id") long studyRoomId
    );
}
