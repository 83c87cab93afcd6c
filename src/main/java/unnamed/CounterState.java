/*
 * Mutable holder for one integer count that callers read and write directly.
 */
package unnamed;

public final class CounterState {
    public int count;
}
