package unnamed;

/**
 * Makes the chat page of the chat area, one for each orientation.
 */
public interface ChatPresenterProvider {

    MessageListener create(boolean landscape);
}
