package unnamed;

/**
 * Base of the app's singleton managers that keep the current course selection.
 */
public abstract class BaseManager {
}
