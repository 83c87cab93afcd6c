package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.zixi.common.data.ZixiDetail;

public interface StudyRoomApi {

    @fpb("/studyroom/android/user_study_rooms/detail_v2")
    Observable2<BaseRsp<ZixiDetail>> getUserStudyRoomDetail(
            @spb("user_study_room_id") long studyRoomId
    );
}
