package unnamed;

import android.os.Bundle;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.lifecycle.LifecycleOwner;
import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class LoaderManager {


    /**
     * Callbacks use loader type td and run on the main thread.
     */
    public interface LoaderCallbacks<D> {

        @MainThread
        @NonNull
        td<D> onCreateLoader(int id, @Nullable Bundle args);

        @MainThread
        void onLoadFinished(@NonNull td<D> loader, D data);

        @MainThread
        void onLoaderReset(@NonNull td<D> loader);
    }

    @MainThread
    @NonNull
    public abstract <D> td<D> c(int id,
        @Nullable Bundle args, @NonNull LoaderCallbacks<D> callback);

    public abstract void d();

    /**
     * Print the LoaderManager's state into the given stream.
     *
     * @param prefix A text prefix to use for each line of output.
     * @param fd     The raw file descriptor that the dump is being sent to.
     * @param writer A PrintWriter to which you can dump your state.
     * @param args   additional arguments to the dump request.
     */
    @Deprecated
    public abstract void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);

    /**
     * Every call makes a new rd bound to the owner's ViewModelStore. Any state shared between
     * calls must come from that store.
     */
    @NonNull
    public static <T extends LifecycleOwner & nd> LoaderManager getInstance(
        @NonNull T owner) {
        return new rd(owner,
            owner.getViewModelStore());
    }
}
