/*
 * Single-method callback that receives a UiEvent, so it can be written as a lambda.
 */
package unnamed;

public interface UiEventListener {
    void onEvent(UiEvent event);
}
