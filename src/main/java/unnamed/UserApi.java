package unnamed;

import com.vallenix.android.business.common.model.User;
import com.vallenix.android.retrofit.data.TiRsp;
import io.reactivex.Observable;

public interface UserApi {
    /**
     * Both path segments are filled from the arguments; userId is sent as an int.
     */
    @fpb("/android/{tiCourseSet}/users/{userId}")
    Observable<TiRsp<User>> getUser(@rpb("tiCourseSet") String tiCourseSet,
                                @rpb("userId") int userId);
}
