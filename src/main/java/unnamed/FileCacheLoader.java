/*
 * Contract for fetching the file behind a Uri under an int key. It reports cache hit or miss,
 * start, progress, finish and success or failure to a UI-thread callback. Loads can be cancelled
 * by key or prefetched without a callback.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.UiThread;

import java.io.File;

public interface FileCacheLoader {
    @UiThread
    interface LoadCallback {
        void onCacheHit(int type, File file);
        void onCacheMiss(int type, File file);
        void onStart();
        void onProgress(int progress);
        void onFinish();
        void onSuccess(File file);
        void onFail(Exception e);
    }

    void load(int i, Uri uri, LoadCallback loadCallback);

    void cancel(int i);

    void prefetch(Uri uri);
}
