/*
 * Pages must implement refresh. invisible defaults to doing nothing, so a page only reacts to
 * becoming shown.
 */
package unnamed;

/**
 * A question page of a pager: told when it becomes the page shown (through the pager's page
 * listener, as VisibilityCallback) and asked to redraw its content in place.
 */
public interface QuestionVisibility extends VisibilityCallback {

    void refresh();

    @Override
    default void invisible() {
    }
}
