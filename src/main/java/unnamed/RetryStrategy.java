/*
 * Interface for retry handling of loads: it takes a delay to schedule, maps one attempt number to
 * another, and computes a delay from a RetryFailure, which records the IOException and the attempt
 * count.
 */
package unnamed;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;

import java.io.IOException;

public interface RetryStrategy {
    void schedule(long delayMillis);

    int nextAttempt(int attempt);

    long retryDelay(RetryFailure retryFailure);

    final class RetryFailure {
        public final IOException exception;
        public final int attempt;

        public RetryFailure(
                LoadEventInfo request, MediaLoadData stream, IOException exception, int attempt) {
            this.exception = exception;
            this.attempt = attempt;
        }
    }
}
