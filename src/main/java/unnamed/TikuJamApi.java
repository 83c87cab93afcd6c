/*
 * Retrofit endpoint that fetches one jam by course and jam id. The leading slash makes the path
 * resolve from the host root rather than from the base URL's path.
 */
package unnamed;

import com.vallenix.android.gwy.mkds.data.Jam;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Question-bank data served from the static host; the version lets the cache be reused until it
 * changes.
 */
public interface TikuJamApi {

    @GET("/android/{tiCourse}/jams/{jamId}")
    Observable<BaseRsp<Jam>> getJam(@Path("tiCourse") String tiCourse, @Path("jamId") long jamId,
                                    @Query("version") long version);
}
