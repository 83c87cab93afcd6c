package unnamed;

/**
 * Told about swipe state changes of a SwipeableItem.
 */
public interface SwipeStateListener {
}
