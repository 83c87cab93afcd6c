/*
 * A holder gets visible when its page is shown and invisible when it is hidden.
 */
package unnamed;

/**
 * A view holder told when its page is shown or hidden.
 */
public interface VisibilityAware {
    void visible();

    void invisible();
}
