/*
 * Holds only the Delegate interface; ActivityCallbackHelper supplies its default answers.
 */
package unnamed;

public class ActivityCallbacks {

    /** What a page answers about its own window and tracking. */
    public interface Delegate {
        boolean isCustomTitleBar();

        boolean isStatusBarEnabled();

        boolean isSwipeBackEnabled();

        String getPageName();
    }
}
