package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;

/**
 * Holds settings only. Each create() builds a new CacheDataSource with fresh upstream, cache-read
 * and sink instances, while the cache, flags, listener factory and key factory are shared.
 */
@Deprecated
public final class CachedDataSourceFactory implements DataSource2.Factory {

  public final Cache cache;
  public final DataSource2.Factory upstreamFactory;
  public final DataSource2.Factory cacheReadFactory;
  @Nullable public final ByteSink.Factory cacheWriteFactory;
  @Nullable public final CacheDataSource.Factory eventListenerFactory;
  public final int flags;
  @Nullable public final TextFormatter2 cacheKeyFactory;

  /**
   * Constructs a CachedDataSourceFactory. Passes null as {@link TextFormatter2} to {@link
   * #CachedDataSourceFactory(Cache, DataSource2.Factory, DataSource2.Factory,
   * ByteSink.Factory, int, CacheDataSource.Factory, TextFormatter2)}.
   *
   * @param cache The cache.
   * @param upstreamFactory A {@link DataSource2.Factory} for creating upstream DataSources for when the
   *     cache is accessed.
   */
  public CachedDataSourceFactory(Cache cache, DataSource2.Factory upstreamFactory) {
    // Flags 0 means no CacheDataSource flags are set.
    this(cache, upstreamFactory, /* flags= */ 0);
  }

  /**
   * Constructs a CachedDataSourceFactory. Passes null as {@link TextFormatter2} to
   * {@link #CachedDataSourceFactory(Cache, DataSource2.Factory, DataSource2.Factory, ByteSink.Factory, int,
   * CacheDataSource.Factory, TextFormatter2)}.
   *
   * @param cache The cache.
   * @param upstreamFactory A {@link DataSource2.Factory} for creating upstream DataSources for when the
   *     cache is accessed.
   * @param flags A combination of {@link CacheDataSource} flags.
   */
  public CachedDataSourceFactory(Cache cache, DataSource2.Factory upstreamFactory, int flags) {
    // By default, cache reads go through a FileDataSource and writes go through a CacheDataSink
    // into the same cache. No event listener factory is set.
    this(cache, upstreamFactory, new FileDataSource.Factory(), createCacheWriteFactory(cache),
        flags, /* eventListenerFactory= */ null);
  }

  /**
   * Constructs a CachedDataSourceFactory. Passes null as {@link TextFormatter2} to {@link
   * #CachedDataSourceFactory(Cache, DataSource2.Factory, DataSource2.Factory,
   * ByteSink.Factory, int, CacheDataSource.Factory, TextFormatter2)}.
   *
   * @param cache The cache.
   * @param upstreamFactory A {@link DataSource2.Factory} for creating upstream DataSources for when the
   *     cache is accessed.
   * @param cacheReadFactory A {@link DataSource2.Factory} for creating cache read DataSources.
   * @param cacheWriteFactory A {@link ByteSink.Factory} for creating cache write sinks, or null.
   * @param flags A combination of {@link CacheDataSource} flags.
   * @param eventListenerFactory An optional {@link CacheDataSource.Factory}, or null.
   */
  public CachedDataSourceFactory(
      Cache cache,
      DataSource2.Factory upstreamFactory,
      DataSource2.Factory cacheReadFactory,
      @Nullable ByteSink.Factory cacheWriteFactory,
      int flags,
      @Nullable CacheDataSource.Factory eventListenerFactory) {
    // A null cache key factory is passed on unchanged to every CacheDataSource built here.
    this(
        cache,
        upstreamFactory,
        cacheReadFactory,
        cacheWriteFactory,
        flags,
        eventListenerFactory,
        /* cacheKeyFactory= */ null);
  }

  /**
   * Constructs a CachedDataSourceFactory.
   *
   * @param cache The cache.
   * @param upstreamFactory A {@link DataSource2.Factory} for creating upstream DataSources for when the
   *     cache is accessed.
   * @param cacheReadFactory A {@link DataSource2.Factory} for creating cache read DataSources.
   * @param cacheWriteFactory A {@link ByteSink.Factory} for creating cache write sinks, or null.
   * @param flags A combination of {@link CacheDataSource} flags.
   * @param eventListenerFactory An optional {@link CacheDataSource.Factory}, or null.
   * @param cacheKeyFactory An optional factory for cache keys.
   */
  public CachedDataSourceFactory(
      Cache cache,
      DataSource2.Factory upstreamFactory,
      DataSource2.Factory cacheReadFactory,
      @Nullable ByteSink.Factory cacheWriteFactory,
      int flags,
      @Nullable CacheDataSource.Factory eventListenerFactory,
      @Nullable TextFormatter2 cacheKeyFactory) {
    this.cache = cache;
    this.upstreamFactory = upstreamFactory;
    this.cacheReadFactory = cacheReadFactory;
    this.cacheWriteFactory = cacheWriteFactory;
    this.flags = flags;
    this.eventListenerFactory = eventListenerFactory;
    this.cacheKeyFactory = cacheKeyFactory;
  }

  @Override
  public CacheDataSource create() {
    // A null cacheWriteFactory hands a null sink to the data source instead of failing. The
    // upstream and cache-read factories must be non-null, since they are called unconditionally.
    return new CacheDataSource(
        cache,
        upstreamFactory.create(),
        cacheReadFactory.create(),
        cacheWriteFactory == null ? null : cacheWriteFactory.create(),
        flags,
        eventListenerFactory,
        cacheKeyFactory);
  }

  /**
   * Binds the sink factory to the given cache, so written data lands in the cache that is also
   * read.
   */
  private static ByteSink.Factory createCacheWriteFactory(Cache cache) {
    CacheDataSink.Factory factory = new CacheDataSink.Factory();
    factory.setCache(cache);
    return factory;
  }
}
