package unnamed;

import com.vallenix.android.business.common.model.User;
import com.vallenix.android.retrofit.data.TiRsp;

public interface UserApi {
    /**
     * Both path segments are filled from the arguments; userId is sent as an int.
     */
    @fpb("/android/{tiCourseSet}/users/{userId}")
    p2b<TiRsp<User>> getUser(@rpb("tiCourseSet") String tiCourseSet,
                                @rpb("userId") int userId);
}
