/*
 * Builds the A/B test Retrofit service for the dev or production host and fetches the current
 * user's experiment config. Every config that passes through getStrategyConfig is stored in
 * strategyConfig. Once that field is set, getLoginGuideStrategy returns it directly.
 */
package unnamed;

import com.vallenix.android.abtest.data.StrategyConfig;
import com.vallenix.android.common.FbAppConfig;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The A/B experiment config of the current user. The last fetched config is kept so pages opened
 * later read it without waiting for the server.
 */
public class AppServiceProvider {
    public static AppServiceProvider instance;

    public StrategyConfig strategyConfig;

    /**
     * Created lazily under the class lock.
     */
    public static synchronized AppServiceProvider getInstance() {
        if (instance == null) {
            instance = new AppServiceProvider();
        }
        return instance;
    }

    public static String getBaseUrl() {
        // The host is chosen on every call, so a change of isDevServer applies from the next
        // getAbTestApi call.
        return ApiEnvironment.getScheme() + (FbAppConfig.getInstance().isDevServer() ? "staging.example" : "api.example") + "/";
    }

    public AbTestApi getAbTestApi() {
        return RetrofitServiceCache.getDefault().getService(getBaseUrl(), AbTestApi.class);
    }

    /**
     * Fetches the config of the current user (uid 0 when signed out) and keeps it.
     */
    public Observable<StrategyConfig> getStrategyConfig() {
        // defer reads the user id at subscribe time, so a sign-in between building and subscribing
        // sends the new id.
        return Observable.defer(() -> getAbTestApi().fetchExperiments(String.valueOf(UserManager.getInstance().getUserIdOrZero())))
                .doOnNext(config -> strategyConfig = config);
    }

    public Observable<StrategyConfig> getStrategy() {
        return getStrategyConfig();
    }

    /**
     * The login pages wait for this before they lay out, so it always completes on the main
     * thread: with the kept config when there is one, else with the fetched config, or with an
     * empty config (no experiment hit) when the fetch fails or takes longer than 3 seconds.
     */
    public Observable<StrategyConfig> getLoginGuideStrategy() {
        // strategyConfig is read when this method runs, not at subscribe time. take(1) completes
        // after the first item, and onErrorReturnItem also catches the TimeoutException thrown by
        // timeout.
        Observable<StrategyConfig> source = strategyConfig != null
                ? Observable.just(strategyConfig)
                : getStrategyConfig()
                        .subscribeOn(Schedulers.io())
                        .take(1)
                        .timeout(3, TimeUnit.SECONDS)
                        .onErrorReturnItem(new StrategyConfig());
        return source.observeOn(AndroidSchedulers.mainThread());
    }
}
