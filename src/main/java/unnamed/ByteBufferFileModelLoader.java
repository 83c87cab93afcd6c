/*
 * Glide loader that turns a File model into the file's contents as a ByteBuffer. buildLoadData
 * pairs a cache key built from the file with a fetcher, and Glide later calls the fetcher's
 * loadData, which reads the file in one synchronous step and reports the result through the
 * callback. The factory gives Glide a new loader on each build and holds no resources, so its
 * teardown has nothing to release.
 */
package unnamed;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.data.DataFetcher;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public class ByteBufferFileModelLoader implements ModelLoader<File, ByteBuffer> {

    @Override
    public ModelLoader.LoadData<ByteBuffer> buildLoadData(@NonNull File file, int width, int height,
                                                 @NonNull Options options) {
        // The key depends only on the file, so width, height and options never change how the raw
        // bytes are cached.
        return new ModelLoader.LoadData<>(new ObjectKey(file), new ByteBufferFileFetcher(file));
    }

    @Override
    public boolean handles(@NonNull File file) {
        // Claims every File; whether it can be read is only found out in loadData.
        return true;
    }

    public static final class ByteBufferFileFetcher implements DataFetcher<ByteBuffer> {
        public final File file;

        public ByteBufferFileFetcher(File file) {
            this.file = file;
        }

        @Override
        public void loadData(@NonNull Priority priority,
                             @NonNull DataCallback<? super ByteBuffer> callback) {
            try {
                // A successful read goes to onDataReady and an IOException goes to onLoadFailed,
                // logged only when the tag is loggable at DEBUG.
                ByteBuffer result = ByteBufferUtil.fromFile(file);
                callback.onDataReady(result);
            } catch (IOException e) {
                if (Log.isLoggable("ByteBufferFileLoader", Log.DEBUG)) {
                    Log.d("ByteBufferFileLoader", "Failed to obtain ByteBuffer for file", e);
                }
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
            // Do nothing.
        }

        @Override
        public void cancel() {
            // Do nothing.
        }

        @Override
        @NonNull
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        @NonNull
        public DataSource getDataSource() {
            // LOCAL tells Glide the bytes come from the device rather than from a remote source.
            return DataSource.LOCAL;
        }
    }

    public static class ByteBufferFileLoaderFactory implements ModelLoaderFactory<File, ByteBuffer> {

        @NonNull
        @Override
        public ModelLoader<File, ByteBuffer> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new ByteBufferFileModelLoader();
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}
