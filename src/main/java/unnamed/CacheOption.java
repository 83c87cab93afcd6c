/*
 * Pairs a non-empty string key with an optional default value and an Updater that feeds the key
 * bytes and a value into a MessageDigest. Equality and hashing use only the key, so two options
 * with the same key are equal even if their values or updaters differ. The key is encoded to bytes
 * on first use and reused by update.
 */
package unnamed;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.util.Preconditions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;

public final class CacheOption<T> {
    /**
     * Ignores all its arguments, leaving the digest unchanged; keyOnly and withDefault use it.
     */
    public static final Updater<Object> NO_OP_UPDATER = new Updater<Object>() {
        @Override
        public void update(@NonNull byte[] keyBytes, @NonNull Object value, @NonNull MessageDigest messageDigest) {
        }
    };

    public final T value;
    public final String key;
    public final Updater<T> updater;
    /**
     * Volatile so other threads see the assigned array. Concurrent first calls may each encode the
     * key, which produces equal arrays.
     */
    public volatile byte[] keyBytes;

    @NonNull
    public static <T> CacheOption<T> of(@NonNull String key, @Nullable T value,
                                      @NonNull Updater<T> updater) {
        return new CacheOption<>(key, value, updater);
    }

    public CacheOption(@NonNull String key, @Nullable T value, @NonNull Updater<T> updater) {
        Preconditions.checkNotEmpty(key);
        this.key = key;
        this.value = value;
        Preconditions.checkNotNull(updater);
        this.updater = updater;
    }

    @NonNull
    public static <T> Updater<T> getNoOpUpdater() {
        // The unchecked cast is harmless because the no-op updater never reads the value.
        return (Updater<T>) NO_OP_UPDATER;
    }

    @NonNull
    public static <T> CacheOption<T> keyOnly(@NonNull String key) {
        return new CacheOption<>(key, null /*value*/, CacheOption.<T>getNoOpUpdater());
    }

    @NonNull
    public static <T> CacheOption<T> withDefault(@NonNull String key, @NonNull T value) {
        return new CacheOption<>(key, value, CacheOption.<T>getNoOpUpdater());
    }

    @Nullable
    public T getValue() {
        return value;
    }

    @NonNull
    public final byte[] getKeyBytes() {
        if (keyBytes == null) {
            keyBytes = key.getBytes(Key.CHARSET);
        }
        return keyBytes;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof CacheOption) {
            CacheOption<?> other = (CacheOption<?>) o;
            return key.equals(other.key);
        }
        return false;
    }

    public void update(@NonNull T value, @NonNull MessageDigest messageDigest) {
        updater.update(getKeyBytes(), value, messageDigest);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{" + "key='" + key + '\'' + '}';
    }

    public interface Updater<T> {
        void update(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
    }
}
