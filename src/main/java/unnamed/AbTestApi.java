/*
 * Retrofit endpoint that fetches the A/B experiment strategy config for a user id as an
 * Observable.
 */
package unnamed;

import com.vallenix.android.abtest.data.StrategyConfig;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AbTestApi {

    @GET("/android/ab/exps")
    Observable<StrategyConfig> fetchExperiments(@Query("uid") String userId);

}
