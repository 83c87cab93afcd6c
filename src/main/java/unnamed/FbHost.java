package unnamed;

/**
 * A fragment shown inside an FbActivity, which hands it its dialog arguments and broadcasts.
 */
public interface FbHost {
}
