/*
 * Adds no members; it only names a concrete WrapperBase subclass.
 */
package unnamed;

public class EmptyBaseWrapper extends WrapperBase {
}
