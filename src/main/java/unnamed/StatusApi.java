/*
 * A Retrofit endpoint that asks, for one target id, whether its paid member content status is
 * true.
 */
package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Whether the user has bought the member content of a target (a course prefix).
 */
public interface StatusApi {

    /**
     * The path has no leading slash, so it is resolved relative to the base URL and keeps any path
     * that URL has.
     */
    @GET("member/content/paid_status")
    Observable<BaseRsp<Boolean>> getStatus(@Query("target_id") String targetId);
}
