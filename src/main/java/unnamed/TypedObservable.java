/*
 * Adds nothing to Observer2, whose methods apply here unchanged.
 */
package unnamed;

public interface TypedObservable<T> extends Observer2<T> {

}
