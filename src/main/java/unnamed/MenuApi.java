/*
 * Retrofit call that fetches a course's module menu configuration. The header allows a cached
 * response up to 900 seconds stale to be used.
 */
package unnamed;

import com.vallenix.android.home.ti.menu.MenuInfo;
import com.vallenix.android.retrofit.data.TiRsp;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface MenuApi {

    @Headers("Cache-Control:max-stale=900")
    @GET("/android/{tiCourse}/course/module/config/v2")
    Observable<TiRsp<MenuInfo>> fetchMenu(@Path("tiCourse") String tiCourse);
}
