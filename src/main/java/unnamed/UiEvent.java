package unnamed;

/**
 * An event a UiEventListener receives.
 */
public interface UiEvent {
}
