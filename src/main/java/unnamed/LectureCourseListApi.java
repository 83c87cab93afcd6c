/*
 * Fetches the user's courses synchronously, blocking the calling thread until the first response
 * arrives.
 */
package unnamed;

import com.vallenix.android.ke.data.LectureCourse;
import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.network.exception.RequestAbortedException;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

/**
 * The user's own courses, fetched in place (off the main thread).
 */
public class LectureCourseListApi {

    public List<LectureCourse> execute(ApiOwner owner) throws ApiException, RequestAbortedException {
        // A destroyed owner aborts before any request is made; a null owner never aborts.
        if (owner != null && owner.isDestroyed()) {
            throw new RequestAbortedException();
        }
        try {
            BaseRsp<List<LectureCourse>> rsp = ApiFactory.getService().getMyCourses().blockingFirst();
            // A response that is not a success, and any runtime error (including one from
            // blockingFirst), both come out as ApiException.
            if (!rsp.isSuccess()) {
                throw new ApiException(new IllegalStateException(rsp.getMsg()));
            }
            return rsp.getData();
        } catch (RuntimeException e) {
            throw new ApiException(e);
        }
    }
}
