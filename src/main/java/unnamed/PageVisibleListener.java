/*
 * Gives both visibility callbacks empty defaults, so an implementer overrides only visible() when
 * it needs it.
 */
package unnamed;

/**
 * A pager page that may want to hear when it is shown; hiding is of no interest.
 */
public interface PageVisibleListener extends VisibilityCallback {

    @Override
    default void visible() {
    }

    @Override
    default void invisible() {
    }
}
