package unnamed;

/** Base of the app's preference stores. */
public abstract class BasePreferences {
}
