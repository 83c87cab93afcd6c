/*
 * Generic factory whose single method returns a value of T.
 */
package unnamed;

public interface InstanceFactory<T> {
    T createInstance();
}
