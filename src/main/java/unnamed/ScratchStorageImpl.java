/*
 * Stores data through SharedPrefs, prefixing each group name so that group x is kept under
 * scratch.x.
 */
package unnamed;

import androidx.annotation.NonNull;

/** Scratch-paper store kept in the shared preferences file of a group. */
public class ScratchStorageImpl implements KeyValueStore {
    public final String group;

    public ScratchStorageImpl(String group) {
        this.group = "scratch." + group;
    }

    @Override
    public String get(@NonNull String key) {
        // A missing key gives null.
        return SharedPrefs.getString(group, key, null);
    }

    @Override
    public void put(@NonNull String key, String value) {
        SharedPrefs.put(group, key, value);
    }

    @Override
    public void clear() {
        // This removes every key in the group.
        SharedPrefs.of(group).edit().clear().apply();
    }
}
