/*
 * Describes a type by its names, a suffix and a label, and keeps a static registry that is
 * searched by name. A lookup that finds nothing builds an unregistered entry, taking the suffix
 * from the name's last dot.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class TypeEntry {
    public final String[] names;
    public final String suffix;
    public final String label;
    public static final List<TypeEntry> REGISTRY = new ArrayList<>();

    public TypeEntry(String name, String suffix, String label) {
        this.names = new String[]{name};
        this.suffix = suffix;
        this.label = label;
    }

    public TypeEntry(String[] names, String suffix, String label) {
        this.names = names;
        this.suffix = suffix;
        this.label = label;
    }

    public static TypeEntry create(String name, String suffix, String label) {
        return new TypeEntry(name, suffix, label);
    }

    /**
     * Replaces the registry's contents with the given entries, in their given order.
     */
    public static void setRegistry(@NonNull List<TypeEntry> entries) {
        REGISTRY.clear();
        REGISTRY.addAll(entries);
    }

    /**
     * Only the first name of each entry is compared. Example: "a.tar.gz" with no match gives
     * suffix ".gz" with the dot included; ".rc" has its dot at index 0, so the whole name becomes
     * the suffix.
     */
    public static TypeEntry lookup(String name) {
        if (TextUtils.isEmpty(name)) return null;
        for (TypeEntry entry : REGISTRY) {
            String[] names = entry.names;
            if (names != null && names.length > 0 && names[0].equals(name)) {
                return entry;
            }
        }
        int i = name.lastIndexOf(".");
        String suffix = i > 0 ? name.substring(i) : name;
        return new TypeEntry(name, suffix, "");
    }

    public String getSuffix() {
        return suffix;
    }

    public String[] getNames() {
        return names;
    }

    public String getLabel() {
        return label;
    }
}
