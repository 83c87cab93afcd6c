/*
 * Declares two callbacks: a no-argument drain() and innerError taking a Throwable.
 */
package unnamed;

public interface DrainTarget {

    void drain();

    void innerError(Throwable e);
}
