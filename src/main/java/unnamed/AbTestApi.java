package unnamed;

import com.vallenix.android.abtest.data.StrategyConfig;
import io.reactivex.Observable;

/**
 * Fetches the A/B experiment configuration for one user.
 */
public interface AbTestApi {

    @RequestPath("/android/ab/exps")
    Observable<StrategyConfig> fetchExperiments(@RequestParam("uid") String userId);

}
