/*
 * Keeps named resources in a map guarded by its own lock and closes them once the store is
 * cleared. clear marks the store as cleared, closes every stored Closeable and then runs the
 * onCleared hook. putTagIfAbsent keeps the first value stored for a key, and it closes whatever it
 * returns if the store has already been cleared.
 */
package unnamed;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public abstract class ResourceStore {

    @Nullable
    public final Map<String, Object> resources = new HashMap<>();
    public volatile boolean cleared = false;

    public static void closeQuietly(Object resource) {
        if (resource instanceof Closeable) {
            try {
                ((Closeable) resource).close();
            } catch (IOException e) {
                // A failing close is rethrown unchecked, so clear stops at that resource and
                // onCleared does not run.
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Closes all stored resources, then calls {@link #onCleared()}.
     */
    @MainThread
    public final void clear() {
        // Set before closing so that any value added afterwards through putTagIfAbsent is closed
        // at once.
        cleared = true;
        if (resources != null) {
            synchronized (resources) {
                for (Object value : resources.values()) {
                    closeQuietly(value);
                }
            }
        }
        onCleared();
    }

    @SuppressWarnings("unchecked")
    public <T> T getTag(String key) {
        if (resources == null) {
            return null;
        }
        synchronized (resources) {
            return (T) resources.get(key);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T putTagIfAbsent(String key, T toBeCheck) {
        T result;
        synchronized (resources) {
            result = (T) resources.get(key);
            // A stored null counts as absent and is replaced.
            if (result == null) {
                resources.put(key, toBeCheck);
            }
        }
        if (result != null) {
            toBeCheck = result;
        }
        // A value put after clear is closed at once, but it is still returned and kept in the map;
        // values that are not Closeable are left as they are.
        if (cleared) {
            closeQuietly(toBeCheck);
        }
        return toBeCheck;
    }

    /**
     * Called at the end of {@link #clear()}; subclasses may add extra cleanup here.
     */
    public void onCleared() {

    }
}
