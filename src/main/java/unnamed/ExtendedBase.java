/*
 * Subclass of EmptyFollowPlaceholder that adds nothing to it.
 */
package unnamed;

public class ExtendedBase extends EmptyFollowPlaceholder {
    public ExtendedBase() {
    }
}
