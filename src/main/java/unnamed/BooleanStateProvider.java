/*
 * Abstract pair of boolean checks, isReady and isEnabled, for subclasses.
 */
package unnamed;

public abstract class BooleanStateProvider {
    public abstract boolean isReady();

    public abstract boolean isEnabled();
}
