package unnamed;

/**
 * Marker type for items that carry a name; PathShape builds on it.
 */
public interface NamedItem {
}
