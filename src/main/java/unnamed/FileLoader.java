/*
 * Glide model loader that turns a File into an InputStream or a ParcelFileDescriptor. A factory
 * holds a FileOpener, and build makes a FileLoader with it. buildLoadData wraps each file in a
 * FileFetcher keyed by that file. Glide then calls loadData, which opens the file and reports the
 * result, and later cleanup, which closes whatever was opened.
 */
package unnamed;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.data.DataFetcher;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class FileLoader<Data> implements ModelLoader<File, Data> {
    public final FileLoader.FileOpener<Data> opener;

    public FileLoader(FileLoader.FileOpener<Data> opener) {
        this.opener = opener;
    }

    @Override
    public boolean handles(@NonNull File model) {
        // Every File is accepted; a missing file fails later, in loadData, not here.
        return true;
    }

    @Override
    public ModelLoader.LoadData<Data> buildLoadData(@NonNull File model, int width, int height, @NonNull Options options) {
        // The key is built from the File alone, so width, height and options do not change it.
        return new ModelLoader.LoadData<>(new ObjectKey(model), new FileLoader.FileFetcher<>(model, this.opener));
    }

    /**
     * Decides the data type: open creates the data from a file, close releases it, and
     * getDataClass reports its class to Glide.
     */
    public interface FileOpener<Data> {
        void close(Data data) throws IOException;

        Class<Data> getDataClass();

        Data open(File file) throws FileNotFoundException;
    }

    public static class ParcelFileDescriptorFactory extends FileLoader.FileLoaderFactory<ParcelFileDescriptor> {
        public ParcelFileDescriptorFactory() {
            super(new FileLoader.FileOpener<ParcelFileDescriptor>() {
                @Override
                public void close(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
                    parcelFileDescriptor.close();
                }

                @Override
                public Class<ParcelFileDescriptor> getDataClass() {
                    return ParcelFileDescriptor.class;
                }

                @Override
                public ParcelFileDescriptor open(File data) throws FileNotFoundException {
                    // The second argument carries fixed mode flags; a file that cannot be opened
                    // raises FileNotFoundException.
                    return ParcelFileDescriptor.open(data, 268435456);
                }
            });
        }
    }

    public static class FileInputStreamFactory extends FileLoader.FileLoaderFactory<InputStream> {
        public FileInputStreamFactory() {
            super(new FileLoader.FileOpener<InputStream>() {
                @Override
                public void close(InputStream inputStream) throws IOException {
                    inputStream.close();
                }

                @Override
                public Class<InputStream> getDataClass() {
                    return InputStream.class;
                }

                @Override
                public InputStream open(File data) throws FileNotFoundException {
                    return new FileInputStream(data);
                }
            });
        }
    }

    /**
     * Both concrete factories extend this and supply only the opener; build and teardown are
     * final, so subclasses keep them as they are.
     */
    public static class FileLoaderFactory<Data> implements ModelLoaderFactory<File, Data> {
        public final FileLoader.FileOpener<Data> opener;

        public FileLoaderFactory(FileLoader.FileOpener<Data> opener) {
            this.opener = opener;
        }

        @Override
        @NonNull
        public final ModelLoader<File, Data> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new FileLoader<>(this.opener);
        }

        @Override
        public final void teardown() {
        }
    }

    public static final class FileFetcher<Data> implements DataFetcher<Data> {
        public final File file;
        public final FileLoader.FileOpener<Data> opener;
        /**
         * Set by loadData and read by cleanup; it stays null if opening failed, and cleanup then
         * does nothing.
         */
        public Data data;

        public FileFetcher(File file, FileLoader.FileOpener<Data> opener) {
            this.file = file;
            this.opener = opener;
        }

        @Override
        public void cleanup() {
            if (this.data != null) {
                try {
                    // An IOException from close is dropped, so cleanup does not throw.
                    this.opener.close(this.data);
                } catch (IOException e) {
                }
            }

        }

        @Override
        @NonNull
        public Class<Data> getDataClass() {
            return this.opener.getDataClass();
        }

        @Override
        @NonNull
        public DataSource getDataSource() {
            // LOCAL tells Glide that the data came from the device, not from a remote source.
            return DataSource.LOCAL;
        }

        @Override
        public void cancel() {
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super Data> callback) {
            try {
                // data is stored before the callback runs, so cleanup can close it later.
                this.data = this.opener.open(this.file);
                callback.onDataReady(this.data);
            } catch (FileNotFoundException e) {
                // The failure is logged only when the FileLoader tag is loggable at that level,
                // and the callback hears about it either way.
                if (Log.isLoggable("FileLoader", 3)) {
                    Log.d("FileLoader", "Failed to open file", e);
                }

                callback.onLoadFailed(e);
            }

        }
    }
}
