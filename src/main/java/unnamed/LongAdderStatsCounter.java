/*
 * Counts cache hits, misses, successful loads, load failures, load time and evictions in separate
 * LongAdder fields, so concurrent threads can record without locking. snapshot sums them into a
 * CacheStats value, and merge folds another counter's snapshot into these totals.
 */
package unnamed;

import com.google.common.cache.AbstractCache.StatsCounter;
import com.google.common.cache.CacheStats;

import java.util.concurrent.atomic.LongAdder;

public final class LongAdderStatsCounter implements StatsCounter {
    public final LongAdder evictionCount = new LongAdder();
    public final LongAdder hitCount = new LongAdder();
    public final LongAdder loadExceptionCount = new LongAdder();
    public final LongAdder loadSuccessCount = new LongAdder();
    public final LongAdder missCount = new LongAdder();
    /**
     * Holds the time of both successful and failed loads, since both record methods add to it.
     */
    public final LongAdder totalLoadTime = new LongAdder();

    @Override
    public void recordHits(int count) {
        this.hitCount.add(count);
    }

    @Override
    public void recordMisses(int count) {
        this.missCount.add(count);
    }

    @Override
    public void recordEviction() {
        this.evictionCount.increment();
    }

    @Override
    public void recordLoadException(long loadTime) {
        this.loadExceptionCount.increment();
        this.totalLoadTime.add(loadTime);
    }

    @Override
    public void recordLoadSuccess(long loadTime) {
        this.loadSuccessCount.increment();
        this.totalLoadTime.add(loadTime);
    }

    @Override
    public CacheStats snapshot() {
        // Each sum is read separately, so while other threads keep recording, the six values need
        // not come from the same instant.
        return new CacheStats(this.hitCount.sum(), this.missCount.sum(), this.loadSuccessCount.sum(), this.loadExceptionCount.sum(), this.totalLoadTime.sum(), this.evictionCount.sum());
    }

    public void merge(StatsCounter statsCounter) {
        // Only the other counter's snapshot is read; that counter itself is left unchanged.
        CacheStats snapshot = statsCounter.snapshot();
        this.hitCount.add(snapshot.hitCount());
        this.missCount.add(snapshot.missCount());
        this.loadSuccessCount.add(snapshot.loadSuccessCount());
        this.loadExceptionCount.add(snapshot.loadExceptionCount());
        this.totalLoadTime.add(snapshot.totalLoadTime());
        this.evictionCount.add(snapshot.evictionCount());
    }
}
