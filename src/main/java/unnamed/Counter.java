/*
 * Contract for a long counter that is changed by add or increment and read by sum.
 */
package unnamed;

public interface Counter {

    void add(long offset);

    void increment();

    long sum();

}
