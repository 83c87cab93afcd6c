/*
 * Keeps a fixed, read-only set of path command letters for membership checks; the getter returns
 * that same set.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The path-data command letters PathDataParser understands, upper case absolute, lower case relative.
 */
public final class PathCommands {
    /**
     * The set is unmodifiable, so add or remove throws UnsupportedOperationException. Lookups use
     * one-letter strings, so a char must be converted first.
     */
    public static final Set<String> VALID_COMMANDS = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "M", "L", "H", "V", "C", "S", "Q", "R", "A", "Z",
            "m", "l", "h", "v", "c", "s", "q", "r", "a", "z")));

    public static Set<String> getValidCommands() {
        return VALID_COMMANDS;
    }
}
