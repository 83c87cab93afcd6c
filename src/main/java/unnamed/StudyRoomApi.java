package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.zixi.common.data.ZixiDetail;
import io.reactivex.Observable;

public interface StudyRoomApi {

    @fpb("/studyroom/android/user_study_rooms/detail_v2")
    Observable<BaseRsp<ZixiDetail>> getUserStudyRoomDetail(
            @spb("user_study_room_id") long studyRoomId
    );
}
