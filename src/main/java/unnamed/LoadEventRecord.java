/*
 * Builds load event records for the player that keep only the requested Uri. It also hands out
 * process-wide unique ids from an atomic counter.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class LoadEventRecord {
    /**
     * Counter shared across the process, starting at 0.
     */
    public static final AtomicLong idSource = new AtomicLong();

    /**
     * Returns a new id, unique within this process.
     */
    public static long getNewId() {
        // getAndIncrement returns the old value, so the first id is 0 and the next is 1, and
        // concurrent callers never get the same id.
        return idSource.getAndIncrement();
    }

    public final Uri uri;

    public LoadEventRecord(long loadTaskId, DataSpec dataSpec, long elapsedRealtimeMs) {
        // Uses the data spec's Uri with no headers and zero times.
        this(loadTaskId, dataSpec, dataSpec.uri, Collections.<String, List<String>>emptyMap(), elapsedRealtimeMs, 0, 0);
    }

    public LoadEventRecord(long loadTaskId, DataSpec dataSpec, Uri uri,
               Map<String, List<String>> requestHeaders, long requestStartTimeMs, long responseReceivedTimeMs,
               long responseEndTimeMs) {
        // Only the uri is kept; every other argument is ignored.
        this.uri = uri;
    }
}
