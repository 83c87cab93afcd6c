/*
 * Keeps a list of Glide encoders keyed by data class and returns the first one whose class accepts
 * the requested class. register and getEncoder are synchronized on the registry instance.
 */
package unnamed;

import com.bumptech.glide.load.Encoder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class EncoderRegistry {

    public final List<Entry<?>> entries = new ArrayList<Entry<?>>();

    @SuppressWarnings("rawtypes, unchecked")
    public synchronized <T> void register(@NonNull Class<T> dataClass, @NonNull Encoder<T> encoder) {
        entries.add(new Entry(dataClass, encoder));
    }

    @SuppressWarnings("rawtypes, unchecked")
    @Nullable
    public synchronized <T> Encoder<T> getEncoder(@NonNull Class<T> dataClass) {
        // Entries are scanned in registration order, so an earlier encoder for a supertype wins
        // over a later, more specific one. Null means no entry matched.
        for (Entry<?> entry : entries) {
            if (entry.handles(dataClass)) {
                return (Encoder<T>) entry.encoder;
            }
        }

        return null;
    }

    public static final class Entry<T> {
        public final Class<T> dataClass;
        @NonNull
        public final Encoder<T> encoder;

        public Entry(@NonNull Class<T> dataClass, @NonNull Encoder<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }

        public boolean handles(@NonNull Class<?> dataClass) {
            return this.dataClass.isAssignableFrom(dataClass);
        }
    }
}
