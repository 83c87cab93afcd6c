/*
 * Holds a no-argument Callback interface that can be the target of a lambda or method reference.
 */
package unnamed;

/**
 * Plain callbacks without arguments.
 */
public final class Callbacks {

    public interface Callback {
        void call();
    }
}
