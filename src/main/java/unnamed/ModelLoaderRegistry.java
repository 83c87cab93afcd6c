/*
 * Keeps Glide model-loader factories for each model/data class pair, and builds, caches and
 * filters the loaders for a given model. register, prepend and replace change the shared
 * MultiModelLoaderFactory and then clear the cache, so the next lookup rebuilds. getModelLoaders
 * gets the loaders for the model's class from getLoadersForClass, which builds them once and
 * caches them, then keeps only those that handle the concrete model.
 */
package unnamed;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelLoaderRegistry {
    public final MultiModelLoaderFactory factory;
    /**
     * Maps each model class to its built loader list. It has to be cleared whenever the registered
     * factories change, or stale loaders would be returned.
     */
    public final LoaderCache cache = new LoaderCache();

    public ModelLoaderRegistry(@NonNull Pool<List<Throwable>> listPool) {
        this.factory = new MultiModelLoaderFactory(listPool);
    }

    @NonNull
    public static <A> Class<A> getModelClass(@NonNull A model) {
        // Unchecked cast: getClass returns the model's runtime class, which can be a subclass of
        // A.
        return (Class<A>) model.getClass();
    }

    /**
     * Shares the other registry's factory object, so registrations through either registry change
     * the same factory; the cache here is a new, separate one.
     */
    public ModelLoaderRegistry(@NonNull ModelLoaderRegistry factory) {
        this.factory = factory.factory;
    }

    public synchronized <Model, Data> void register(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass,
                                                    @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        // append places the factory after existing ones for the pair, while prepend places it
        // before them. Order matters because getModelLoaders keeps the built order.
        this.factory.append(modelClass, dataClass, factory);
        cache.clear();
    }

    public synchronized <Model, Data> void prepend(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass,
                                                   @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        this.factory.prepend(modelClass, dataClass, factory);
        cache.clear();
    }

    /**
     * Replaces the factories registered for the given model and data classes
     * and tears down the factories that were removed.
     */
    public synchronized <Model, Data> void replace(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass,
                                                   @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        List<ModelLoaderFactory<? extends Model, ? extends Data>> removed =
                this.factory.replace(modelClass, dataClass, factory);
        // Factories dropped by replace are torn down so they can release what they hold before the
        // cache is cleared.
        teardownFactories(removed);
        cache.clear();
    }

    public final <Model, Data> void teardownFactories(
            @NonNull List<ModelLoaderFactory<? extends Model, ? extends Data>> factories) {
        for (ModelLoaderFactory<? extends Model, ? extends Data> current : factories) {
            current.teardown();
        }
    }

    @NonNull
    public synchronized List<Class<?>> getDataClasses(@NonNull Class<?> modelClass) {
        return this.factory.getDataClasses(modelClass);
    }


    @NonNull
    public <A> List<ModelLoader<A, ?>> getModelLoaders(@NonNull A model) {
        // Throws when the class has no loaders at all. A different variant of the exception, which
        // carries the candidate list, is thrown when loaders exist but none handles this model.
        List<ModelLoader<A, ?>> modelLoaders = getLoadersForClass(getModelClass(model));
        if (modelLoaders.isEmpty()) {
            throw new Registry.NoModelLoaderAvailableException(model);
        }
        int size = modelLoaders.size();
        // Starts as the shared empty list and allocates only at the first match. The capacity size
        // - i is the most matches that can remain; with 5 loaders and a first match at i = 2 it is
        // 3.
        List<ModelLoader<A, ?>> filteredLoaders = Collections.emptyList();
        boolean isEmpty = true;
        for (int i = 0; i < size; i++) {
            ModelLoader<A, ?> loader = modelLoaders.get(i);
            if (loader.handles(model)) {
                if (isEmpty) {
                    isEmpty = false;
                    filteredLoaders = new ArrayList<>(/*size=*/ size - i);
                }
                filteredLoaders.add(loader);
            }
        }
        if (filteredLoaders.isEmpty()) {
            throw new Registry.NoModelLoaderAvailableException(model, modelLoaders);
        }
        return filteredLoaders;
    }

    @NonNull
    public final synchronized <A> List<ModelLoader<A, ?>> getLoadersForClass(@NonNull Class<A> modelClass) {
        List<ModelLoader<A, ?>> loaders = cache.get(modelClass);
        if (loaders == null) {
            // Wrapped as unmodifiable because the same list is handed to every caller through the
            // cache.
            loaders = Collections.unmodifiableList(factory.build(modelClass));
            cache.put(modelClass, loaders);
        }
        return loaders;
    }

    public static class LoaderCache {
        public final Map<Class<?>, LoaderCacheEntry<?>> loaders = new HashMap<>();

        public void clear() {
            loaders.clear();
        }

        @Nullable
        public <Model> List<ModelLoader<Model, ?>> get(Class<Model> modelClass) {
            @SuppressWarnings("unchecked")
            LoaderCacheEntry<Model> entry = (LoaderCacheEntry<Model>) loaders.get(modelClass);
            return entry == null ? null : (List<ModelLoader<Model, ?>>) entry.loaders;
        }

        public <Model> void put(Class<Model> modelClass, List<ModelLoader<Model, ?>> loaders) {
            // put throws if the class is already cached. getLoadersForClass puts only after a
            // miss, inside the same synchronized method, so it never trips this.
            LoaderCacheEntry<?> previous = this.loaders.put(modelClass,
                    new LoaderCacheEntry<Model>(loaders)
            );
            if (previous != null) {
                throw new IllegalStateException("Already cached loaders for model: " + modelClass);
            }
        }

        /**
         * A per-model wrapper lets one map with a wildcard value type hold lists typed for each
         * model.
         */
        public static class LoaderCacheEntry<Model> {
            public final List<ModelLoader<Model, ?>> loaders;

            public LoaderCacheEntry(List<ModelLoader<Model, ?>> loaders) {
                this.loaders = loaders;
            }
        }
    }
}
