/*
 * Abstract subclass of BaseLoadable that adds no members.
 */
package unnamed;

public abstract class LoadableBase extends BaseLoadable {
}
