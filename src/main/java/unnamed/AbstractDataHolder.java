/*
 * Generic abstract base that adds nothing to ResultHolder beyond bounding its type parameter by
 * u.aly.cf.
 */
package unnamed;

public abstract class AbstractDataHolder<T extends u.aly.cf> implements ResultHolder<T> {
}
