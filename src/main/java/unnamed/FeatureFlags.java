/*
 * Holds one process-wide mutable switch, read through isEnabled.
 */
package unnamed;

@Deprecated
public class FeatureFlags {

    public static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }
}
