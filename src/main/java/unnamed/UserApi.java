/*
 * Retrofit endpoint for a user's profile under a course set. Static helpers fill in the current
 * course prefix: fetchUser delegates to getUser(int), which gets the cached service for the base
 * URL.
 */
package unnamed;

import com.vallenix.android.business.common.model.User;
import com.vallenix.android.business.tiku.common.logic.CourseManager;
import com.vallenix.android.retrofit.data.TiRsp;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface UserApi {
    /**
     * Both placeholders come from the parameters, so tiCourseSet "x" and userId 7 request
     * /android/x/users/7. The leading slash makes Retrofit resolve the path from the host root,
     * ignoring any path in the base URL.
     */
    @GET("/android/{tiCourseSet}/users/{userId}")
    Observable<TiRsp<User>> getUser(@Path("tiCourseSet") String tiCourseSet,
                                @Path("userId") int userId);

    /**
     * The user's profile in the current course set, from the app's API server.
     */
    static Observable<TiRsp<User>> getUser(int userId) {
        return RetrofitServiceCache.getDefault().getService(PathUtils.getBaseUrl(), UserApi.class)
                .getUser(CourseManager.getInstance().getCurrentPrefix(), userId);
    }

    static Observable<TiRsp<User>> fetchUser(int userId) {
        return getUser(userId);
    }
}
