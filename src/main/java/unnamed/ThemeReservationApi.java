/*
 * Retrofit interface for a reservation theme under a lesson arrangement task. The instance comes
 * from the shared service cache, keyed by ApiFactory's service key. getThemeSummary fills both ids
 * into the path. getThemeIntervals uses the same path plus "/intervals" and sends dayTime as the
 * day_time query parameter, e.g. task 5 and theme 9 give
 * /android/jingpinban/lesson_arrangements/5/themes/9/intervals?day_time=….
 */
package unnamed;

import com.vallenix.android.module.jingpinban.xuanke.theme.data.ThemeIntervals;
import com.vallenix.android.module.jingpinban.xuanke.theme.data.ThemeSummary;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 精品班 lesson arrangement of one reservation theme: its summary and the times of a day.
 */
public interface ThemeReservationApi {

    static ThemeReservationApi getInstance() {
        return RetrofitServiceCache.getDefault().getService(ApiFactory.getServiceKey(), ThemeReservationApi.class);
    }

    @GET("/android/jingpinban/lesson_arrangements/{taskId}/themes/{reservationThemeId}")
    Observable<BaseRsp<ThemeSummary>> getThemeSummary(@Path("taskId") long taskId,
                                                      @Path("reservationThemeId") long reservationThemeId);

    @GET("/android/jingpinban/lesson_arrangements/{taskId}/themes/{reservationThemeId}/intervals")
    Observable<BaseRsp<ThemeIntervals>> getThemeIntervals(@Path("taskId") long taskId,
                                                          @Path("reservationThemeId") long reservationThemeId,
                                                          @Query("day_time") long dayTime);
}
