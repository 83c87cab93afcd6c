package unnamed;

import com.vallenix.android.abtest.data.StrategyConfig;

/**
 * Fetches the A/B experiment configuration for one user.
 */
public interface AbTestApi {

    @RequestPath("/android/ab/exps")
    Observable2<StrategyConfig> fetchExperiments(@RequestParam("uid") String userId);

}
