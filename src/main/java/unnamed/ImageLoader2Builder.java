/*
 * Collects optional image-loading components and, in build, fills every unset one with a default
 * before constructing an ImageLoader2. Defaults are filled in dependency order: first the
 * executors and the memory size calculator, then the pools and cache sized from that calculator,
 * then the engine, which takes the array pool, disk cache factory and executors. build stores the
 * defaults back into the fields, so a second build on the same builder reuses the same engine,
 * pools and executors.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ImageLoader2Builder {
  public final Map<Class<?>, Transcoder<?, ?>> transcoders =
      new CompactMap<>();

  public final RegistryConfig.Builder registryBuilder = new RegistryConfig.Builder();

  public ArrayStore arrayPool;

  public fp bitmapPool;

  public cp memoryCache;

  public LoadEngine engine;

  public TaskExecutor sourceExecutor;

  public TaskExecutor diskExecutor;

  public CacheSizeCalculator memorySizeCalculator;

  public ImageLoader2.RequestOptionsFactory requestOptionsFactory = new ImageLoader2.RequestOptionsFactory() {
    @NonNull
    @Override
    public ImageRequestOptions create() {
      return new ImageRequestOptions();
    }
  };

  @Nullable
  public RequestManagerProvider.Factory requestManagerFactory;

  public CacheStrategy.Factory diskCacheFactory;

  public TaskExecutor animationExecutor;

  public boolean isActiveResourceEnabled;

  @Nullable
  public List<GlideRequestListener<Object>> defaultRequestListeners;

  public int logLevel = Log.INFO;
  public ContentFactory connectivityMonitorFactory;

  @NonNull
  public ImageLoader2 build(@NonNull Context context) {
    if (diskExecutor == null) {
      diskExecutor = TaskExecutor.newDiskExecutor();
    }

    if (sourceExecutor == null) {
      sourceExecutor = TaskExecutor.newSourceExecutor();
    }

    if (animationExecutor == null) {
      animationExecutor = TaskExecutor.newAnimationExecutor();
    }

    // This must run before the pool and cache defaults below, which read their sizes from it.
    if (memorySizeCalculator == null) {
      memorySizeCalculator = new CacheSizeCalculator.Builder(context).build();
    }

    if (connectivityMonitorFactory == null) {
      connectivityMonitorFactory = new DefaultContentFactory();
    }


    if (bitmapPool == null) {
      // A positive bitmap pool size gets a size-bounded pool; zero or less falls back to
      // BitmapPoolImpl.
      int size = memorySizeCalculator.getBitmapPoolSize();
      if (size > 0) {
        bitmapPool = new SizedBitmapPool(size);
      } else {
        bitmapPool = new BitmapPoolImpl();
      }
    }

    if (memoryCache == null) {
      memoryCache = new SizedMemoryCache(memorySizeCalculator.getMemoryCacheSize());
    }

    if (arrayPool == null) {
      arrayPool = new SizedArrayStore(memorySizeCalculator.getArrayPoolSize());
    }

    if (diskCacheFactory == null) {
      diskCacheFactory = new InternalCacheFactory(context);
    }

    if (engine == null) {
      engine =
          new LoadEngine(
              arrayPool,
              diskCacheFactory,
              sourceExecutor,
              diskExecutor,
              TaskExecutor.newEngineExecutor(),
              animationExecutor,
              isActiveResourceEnabled);
    }
    // Null becomes an empty list. A supplied list is wrapped read-only, so the loader cannot
    // change it, but changes the caller makes to its own list still show through.
    if(defaultRequestListeners==null){
      defaultRequestListeners = Collections.emptyList();
    } else {
      defaultRequestListeners = Collections.unmodifiableList(defaultRequestListeners);
    }



    // The registry is built once and shared by the request manager provider and the loader.
    RegistryConfig registry = registryBuilder.build();
    RequestManagerProvider requestManagerRetriever =
        new RequestManagerProvider(requestManagerFactory,registry);

    return new ImageLoader2(
        context,
        engine,
        arrayPool,
        bitmapPool,
        memoryCache,
        requestManagerRetriever,
        connectivityMonitorFactory,
        logLevel,
        requestOptionsFactory,
        transcoders,
        defaultRequestListeners,
        registry);
  }

  public static final class ListenerHolder {
  }


  public static final class OptionsHolder {
  }

  public static final class RegistryHolder {
  }

  /**
   * Null is accepted and passed on to RequestManagerProvider unchanged.
   */
  public void setRequestManagerFactory(@Nullable RequestManagerProvider.Factory factory) {
    this.requestManagerFactory = factory;
  }



}
