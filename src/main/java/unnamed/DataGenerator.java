/*
 * Glide contract for a step that produces data: startNext returns a boolean, cancel stops work,
 * and FetcherCallback receives the fetched data, a failure or a reschedule request.
 */
package unnamed;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;

public interface DataGenerator {

    /**
     * Callback notified of the results of a data fetch.
     */
    interface FetcherCallback {
        void onDataFetcherReady(Key sourceKey, @Nullable Object data, DataFetcher<?> fetcher, DataSource dataSource, Key attemptedKey);

        void onDataFetcherFailed(Key sourceKey, Exception e, DataFetcher<?> fetcher, DataSource dataSource);


        void reschedule();
    }

    boolean startNext();

    void cancel();
}
