/*
 * Adapts any model type to Glide's URL-based stream loading. A subclass supplies the URL string,
 * optional headers and alternate URLs. buildLoadData turns these into a GlideUrl, optionally
 * memoized in a ModelCache keyed by model, width and height, and then delegates to the wrapped
 * GlideUrl loader. When alternate URLs exist, they are attached to the returned LoadData as extra
 * keys, and the delegate's source key and fetcher are kept.
 */
package unnamed;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.model.Headers;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class BaseUrlLoader<Model> implements ModelLoader<Model, InputStream> {
    /**
     * Delegate that produces the InputStream for a GlideUrl; every non-null result of
     * buildLoadData comes from here.
     */
    public final ModelLoader<GlideUrl, InputStream> streamLoader;
    @Nullable
    public final ModelCache<Model, GlideUrl> modelCache;

    /**
     * Without a cache, every buildLoadData call recomputes the URL and headers.
     */
    public BaseUrlLoader(ModelLoader<GlideUrl, InputStream> streamLoader) {
        this(streamLoader, null);
    }

    /**
     * @param concreteLoader the loader that handles translated model + optional headers to InputStreams.
     * @param modelCache The {@link ModelCache} to use to cache
     *     translated urls (can be null).
     */
    public BaseUrlLoader(ModelLoader<GlideUrl, InputStream> concreteLoader,
                         @Nullable ModelCache<Model, GlideUrl> modelCache) {
        this.streamLoader = concreteLoader;
        this.modelCache = modelCache;
    }

    /**
     * 返回加载(获取stream)的真实url,调用{@link #getAlternateUrls(Object, int, int,
     * Options)}获取备用地址
     *
     * @param model      model
     * @param width      width
     * @param height     height
     * @param optionsBeLoaded options
     * @return url
     */
    public abstract String getUrl(Model model, int width, int height,
                                  Options optionsBeLoaded);

    /**
     * 返回主地址的备用地址,默认返回空list
     *
     * @param model      model
     * @param width      width
     * @param height     height
     * @param optionsBeLoaded options
     * @return 备用地址
     */
    public List<String> getAlternateUrls(Model model, int width, int height,
                                         Options optionsBeLoaded) {
        // With this default of no alternates, buildLoadData returns the delegate's LoadData
        // unchanged.
        return Collections.emptyList();
    }

    public @Nullable
    Headers getHeaders(Model model, int width, int height, Options optionsBeLoaded) {
        // Consulted only when a URL is built fresh; on a cache hit the cached GlideUrl keeps the
        // headers it was created with.
        return Headers.NONE;
    }

    @Nullable
    @Override
    public LoadData<InputStream> buildLoadData(@NonNull Model model, int width, int height, @NonNull Options optionsBeLoaded) {
        GlideUrl url = null;
        // A cache hit skips getUrl and getHeaders entirely.
        if (modelCache != null) {
            url = modelCache.get(model, width, height);

        }

        if (url == null) {
            String urlStr = getUrl(model, width, height, optionsBeLoaded);
            // A null or empty URL means this loader cannot serve the model, and returning null
            // tells Glide there is no load data.
            if (TextUtils.isEmpty(urlStr)) {
                return null;
            }
            url = new GlideUrl(urlStr, getHeaders(model, width, height, optionsBeLoaded));
            if (modelCache != null) {
                modelCache.put(model, width, height, url);
            }
        }


        // Alternates are not cached, so they are requested on every call, including cache hits.
        List<String> alternateUrlStrs = getAlternateUrls(model, width, height, optionsBeLoaded);

        LoadData<InputStream> loadData = streamLoader.buildLoadData(url, width, height, optionsBeLoaded);
        // A null from the delegate passes straight through. Otherwise the LoadData is rebuilt with
        // the same source key and fetcher, and the alternates are added as additional keys.
        if (loadData == null || alternateUrlStrs.isEmpty()) {
            return loadData;
        } else {
            return new LoadData<>(loadData.sourceKey, wrapUrls(alternateUrlStrs), loadData.fetcher);
        }
    }

    /**
     * Each string becomes a header-less GlideUrl, in input order; for example, ["a", "b"] gives
     * two keys, a then b.
     */
    public static List<Key> wrapUrls(Collection<String> urlStrings) {
        List<Key> alternateKeys = new ArrayList<>(urlStrings.size());
        for (String urlString : urlStrings) {
            alternateKeys.add(new GlideUrl(urlString));
        }
        return alternateKeys;
    }

}
