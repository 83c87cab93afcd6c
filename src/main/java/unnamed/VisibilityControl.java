/*
 * The host calls visible and invisible to toggle the view while it keeps its place in the layout.
 */
package unnamed;

/**
 * A view that can be shown and hidden by its host without leaving the layout.
 */
public interface VisibilityControl {

    void visible();

    void invisible();
}
