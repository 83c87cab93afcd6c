package unnamed;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.DataSink;
import com.google.android.exoplayer2.upstream.DataSource;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;

/**
 * Holds settings only. Each createDataSource() builds a new CacheDataSource with fresh upstream, cache-read
 * and sink instances, while the cache, flags, listener factory and key factory are shared.
 */
@Deprecated
public final class CachedDataSourceFactory implements DataSource.Factory {

  public final Cache cache;
  public final DataSource.Factory upstreamFactory;
  public final DataSource.Factory cacheReadFactory;
  @Nullable public final DataSink.Factory cacheWriteFactory;
  @Nullable public final CacheDataSource.EventListener eventListenerFactory;
  public final int flags;
  @Nullable public final CacheKeyFactory cacheKeyFactory;

  /**
   * Constructs a CachedDataSourceFactory. Passes null as {@link CacheKeyFactory} to {@link
   * #CachedDataSourceFactory(Cache, DataSource.Factory, DataSource.Factory,
   * DataSink.Factory, int, CacheDataSource.EventListener, CacheKeyFactory)}.
   *
   * @param cache The cache.
   * @param upstreamFactory A {@link DataSource.Factory} for creating upstream DataSources for when the
   *     cache is accessed.
   */
  public CachedDataSourceFactory(Cache cache, DataSource.Factory upstreamFactory) {
    // Flags 0 means no CacheDataSource flags are set.
    this(cache, upstreamFactory, /* flags= */ 0);
  }

  /**
   * Constructs a CachedDataSourceFactory. Passes null as {@link CacheKeyFactory} to
   * {@link #CachedDataSourceFactory(Cache, DataSource.Factory, DataSource.Factory, DataSink.Factory, int,
   * CacheDataSource.EventListener, CacheKeyFactory)}.
   *
   * @param cache The cache.
   * @param upstreamFactory A {@link DataSource.Factory} for creating upstream DataSources for when the
   *     cache is accessed.
   * @param flags A combination of {@link CacheDataSource} flags.
   */
  public CachedDataSourceFactory(Cache cache, DataSource.Factory upstreamFactory, int flags) {
    // By default, cache reads go through a FileDataSource and writes go through a CacheDataSink
    // into the same cache. No event listener factory is set.
    this(cache, upstreamFactory, new FileDataSource.Factory(), createCacheWriteFactory(cache),
        flags, /* eventListenerFactory= */ null);
  }

  /**
   * Constructs a CachedDataSourceFactory. Passes null as {@link CacheKeyFactory} to {@link
   * #CachedDataSourceFactory(Cache, DataSource.Factory, DataSource.Factory,
   * DataSink.Factory, int, CacheDataSource.EventListener, CacheKeyFactory)}.
   *
   * @param cache The cache.
   * @param upstreamFactory A {@link DataSource.Factory} for creating upstream DataSources for when the
   *     cache is accessed.
   * @param cacheReadFactory A {@link DataSource.Factory} for creating cache read DataSources.
   * @param cacheWriteFactory A {@link DataSink.Factory} for creating cache write sinks, or null.
   * @param flags A combination of {@link CacheDataSource} flags.
   * @param eventListenerFactory An optional {@link CacheDataSource.EventListener}, or null.
   */
  public CachedDataSourceFactory(
      Cache cache,
      DataSource.Factory upstreamFactory,
      DataSource.Factory cacheReadFactory,
      @Nullable DataSink.Factory cacheWriteFactory,
      int flags,
      @Nullable CacheDataSource.EventListener eventListenerFactory) {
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
   * @param upstreamFactory A {@link DataSource.Factory} for creating upstream DataSources for when the
   *     cache is accessed.
   * @param cacheReadFactory A {@link DataSource.Factory} for creating cache read DataSources.
   * @param cacheWriteFactory A {@link DataSink.Factory} for creating cache write sinks, or null.
   * @param flags A combination of {@link CacheDataSource} flags.
   * @param eventListenerFactory An optional {@link CacheDataSource.EventListener}, or null.
   * @param cacheKeyFactory An optional factory for cache keys.
   */
  public CachedDataSourceFactory(
      Cache cache,
      DataSource.Factory upstreamFactory,
      DataSource.Factory cacheReadFactory,
      @Nullable DataSink.Factory cacheWriteFactory,
      int flags,
      @Nullable CacheDataSource.EventListener eventListenerFactory,
      @Nullable CacheKeyFactory cacheKeyFactory) {
    this.cache = cache;
    this.upstreamFactory = upstreamFactory;
    this.cacheReadFactory = cacheReadFactory;
    this.cacheWriteFactory = cacheWriteFactory;
    this.flags = flags;
    this.eventListenerFactory = eventListenerFactory;
    this.cacheKeyFactory = cacheKeyFactory;
  }

  @Override
  public CacheDataSource createDataSource() {
    // A null cacheWriteFactory hands a null sink to the data source instead of failing. The
    // upstream and cache-read factories must be non-null, since they are called unconditionally.
    return new CacheDataSource(
        cache,
        upstreamFactory.createDataSource(),
        cacheReadFactory.createDataSource(),
        cacheWriteFactory == null ? null : cacheWriteFactory.createDataSink(),
        flags,
        eventListenerFactory,
        cacheKeyFactory == null ? null : cacheKeyFactory::format);
  }

  /**
   * Binds the sink factory to the given cache, so written data lands in the cache that is also
   * read.
   */
  private static DataSink.Factory createCacheWriteFactory(Cache cache) {
    CacheDataSink.Factory factory = new CacheDataSink.Factory();
    factory.setCache(cache);
    return factory;
  }
}
