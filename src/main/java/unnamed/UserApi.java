package unnamed;

import com.vallenix.android.business.common.model.User;
import com.vallenix.android.retrofit.data.TiRsp;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface UserApi {
    /**
     * Both path segments are filled from the arguments; userId is sent as an int.
     */
    @GET("/android/{tiCourseSet}/users/{userId}")
    Observable<TiRsp<User>> getUser(@Path("tiCourseSet") String tiCourseSet,
                                @Path("userId") int userId);
}
