/*
 * A deprecated interface that adds nothing to Creator.
 */
package unnamed;

@Deprecated
public interface LegacyAlias extends Creator {
}
