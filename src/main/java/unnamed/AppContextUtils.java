/*
 * Loads image files through Glide's download-only requests for a FileCacheLoader caller. The
 * constructor registers progress support with an optional OkHttp client and keeps a
 * RequestManager. load wraps the LoadCallback in an ImageDownloadTarget that forwards start,
 * progress, failure and result, and it tracks that target per request id so cancel can clear it.
 * Prefetches go through the same request path but are not tracked.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.github.piasy.biv.loader.glide.GlideLoaderException;
import com.github.piasy.biv.loader.glide.GlideProgressSupport;
import com.github.piasy.biv.loader.glide.ImageDownloadTarget;
import com.github.piasy.biv.loader.glide.PrefetchTarget;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

public class AppContextUtils implements FileCacheLoader {

    /**
     * Holds the active target for each request id. It is only touched inside the synchronized
     * cancel and putTask.
     */
    public final Map<Integer, ImageDownloadTarget> tasks = new HashMap<>(3);
    public final RequestManager imageLoader;

    public AppContextUtils(Context context, OkHttpClient client) {

        GlideProgressSupport.init(Glide.get(context), client);
        this.imageLoader = Glide.with(context);
    }

    /**
     * Returns a new instance on every call and passes no OkHttp client.
     */
    public static AppContextUtils getInstance(Context context) {
        return create(context, null);
    }

    public static AppContextUtils create(Context context, OkHttpClient client) {
        return new AppContextUtils(context, client);
    }

    @Override
    public void load(final int requestId, Uri uri, final LoadCallback callback) {
        // One-element array so the anonymous target can set it. onDownloadStart sets it, and
        // onResourceReady then reports a cache miss. Otherwise it reports a cache hit.
        final boolean[] download = new boolean[1];
        ImageDownloadTarget target = new ImageDownloadTarget(uri.toString()) {
            @Override
            public void onDownloadStart() {
                download[0] = true;
                callback.onStart();
            }

            @Override
            public void onDownloadFinish() {
                callback.onFinish();
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                callback.onFail(new GlideLoaderException(errorDrawable));
            }

            @Override
            public void onResourceReady(@NonNull File file, Transition<? super File> transition) {
                super.onResourceReady(file, transition);

                if (download[0]) {
                    // The image format is detected from the downloaded file itself, not from the
                    // URI.
                    callback.onCacheMiss(ImageFormatDetector.detectFormat(file), file);
                } else {
                    callback.onCacheHit(ImageFormatDetector.detectFormat(file), file);
                }
                callback.onSuccess(file);
            }

            @Override
            public void onProgress(int percentage) {
                callback.onProgress(percentage);
            }
        };

        // Cancelling first removes and clears any earlier target for the same id before the new
        // one takes its place. cancel and putTask each take the lock on their own, not as one
        // step.
        cancel(requestId);
        putTask(requestId, target);
        loadInto(uri, target);
    }

    @Override
    public synchronized void cancel(int requestKey) {
        ImageDownloadTarget target = tasks.remove(requestKey);
        cancelRequest(target);
    }

    /**
     * target is null when no task was stored under the key.
     */
    public final void cancelRequest(ImageDownloadTarget target) {
        if (target != null) {
            imageLoader.clear(target);
        }
    }

    public void loadInto(Uri uri, Target<File> target) {
        imageLoader.downloadOnly().load(uri).into(target);
    }

    public final synchronized void putTask(int requestKey, ImageDownloadTarget target) {
        tasks.put(requestKey, target);
    }

    @Override
    public void prefetch(Uri uri) {
        // A PrefetchTarget is never put in tasks, so cancel cannot stop a prefetch.
        loadInto(uri, new PrefetchTarget());
    }
}
