package unnamed;

import com.google.common.cache.LongAddables;

/**
 * Cache statistics held in separate per-counter adders.
 */
public final class LongAdderStatsCounter implements StatsCounter {
    public final LongAddable evictionCount = LongAddables.a();
    public final LongAddable hitCount = LongAddables.a();
    public final LongAddable loadExceptionCount = LongAddables.a();
    public final LongAddable loadSuccessCount = LongAddables.a();
    public final LongAddable missCount = LongAddables.a();
    public final LongAddable totalLoadTime = LongAddables.a();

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
        // Load time accumulates for failed loads as well as successful ones, so totalLoadTime
        // covers both.
        this.totalLoadTime.add(loadTime);
    }

    @Override
    public void recordLoadSuccess(long loadTime) {
        this.loadSuccessCount.increment();
        this.totalLoadTime.add(loadTime);
    }

    @Override
    public StatsSnapshot snapshot() {
        // Each counter is read on its own, so concurrent updates can land between reads.
        return new StatsSnapshot(this.hitCount.sum(), this.missCount.sum(), this.loadSuccessCount.sum(), this.loadExceptionCount.sum(), this.totalLoadTime.sum(), this.evictionCount.sum());
    }

    /**
     * Adds another counter's current totals into this one. The source is not reset, so merging it
     * twice counts it twice.
     */
    public void merge(StatsCounter statsCounter) {
        StatsSnapshot snapshot = statsCounter.snapshot();
        this.hitCount.add(snapshot.getHitCount());
        this.missCount.add(snapshot.getMissCount());
        this.loadSuccessCount.add(snapshot.getLoadSuccessCount());
        this.loadExceptionCount.add(snapshot.getLoadExceptionCount());
        this.totalLoadTime.add(snapshot.getTotalLoadTime());
        this.evictionCount.add(snapshot.getEvictionCount());
    }
}
