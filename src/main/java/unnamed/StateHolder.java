package unnamed;

/**
 * The state a question page host keeps for its pages.
 */
public interface StateHolder {
}
