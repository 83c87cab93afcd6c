/*
 * Holds one replaceable list of permission entries under the class lock, looked up by the entry's
 * first name.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The title and purpose shown when the app asks for each permission: an entry's name is the
 * permission, its suffix the title and its label the purpose.
 */
public final class PermissionRegistry {

    public static final List<TypeEntry> ENTRIES = new ArrayList<>();

    private PermissionRegistry() {
    }

    public static synchronized void register(List<TypeEntry> entries) {
        // Clears first, so registering null leaves no entries.
        ENTRIES.clear();
        if (entries != null) {
            ENTRIES.addAll(entries);
        }
    }

    public static synchronized TypeEntry find(String permission) {
        for (TypeEntry entry : ENTRIES) {
            // Only names[0] is compared. Entries with a null or empty names array are skipped, and
            // the first match wins among duplicates.
            if (entry.names != null && entry.names.length > 0 && entry.names[0].equals(permission)) {
                return entry;
            }
        }
        return null;
    }
}
