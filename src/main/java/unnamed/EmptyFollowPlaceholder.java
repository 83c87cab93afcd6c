/*
 * Declares a feed adapter subclass that adds nothing to FeedAdapterBase.
 */
package unnamed;

public class EmptyFollowPlaceholder extends FeedAdapterBase {
}
