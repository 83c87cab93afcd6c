/*
 * Declares the Retrofit calls for joined practice classes, with a paged list and one class by id,
 * each under a course path segment. get() resolves the interface from the shared Retrofit cache on
 * every call, and each call returns an Observable of BaseRsp.
 */
package unnamed;

import com.vallenix.android.module.shuatiban.common.ShuatiDetail;
import com.vallenix.android.module.shuatiban.common.ShuatiItem;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The practice classes (刷题班) a user has joined, and one of them in detail.
 */
public interface PrimeShuatiApi {

    /**
     * The base URL ends in "/android/" and the paths below have no leading slash, so Retrofit
     * resolves each path under that base.
     */
    static PrimeShuatiApi get() {
        return RetrofitServiceCache.getDefault().getService(ApiFactory.getServiceKey() + "/android/", PrimeShuatiApi.class);
    }

    /**
     * start and len go out as query parameters exactly as passed, and tiCourse fills the first
     * path segment.
     */
    @GET("{tiCourse}/prime_shuati/user_prime_shuatis")
    Observable<BaseRsp<List<ShuatiItem>>> listUserPrimeShuati(@Path("tiCourse") String tiCourse,
                                                              @Query("start") int start,
                                                              @Query("len") int len);

    /**
     * id is a long placed into the last path segment, under the same course segment as the list.
     */
    @GET("{tiCourse}/prime_shuati/user_prime_shuatis/{id}")
    Observable<BaseRsp<ShuatiDetail>> getDetail(@Path("tiCourse") String tiCourse, @Path("id") long id);
}
