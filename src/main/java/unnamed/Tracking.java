/*
 * Serves only as a holder for the Listener interface that fragments implement to describe their
 * page tracking.
 */
package unnamed;

public class Tracking {

    /** A fragment's page tracking: its name, and whether it is shown to the user. */
    public interface Listener extends PageTracker.Page {
        Listener getTrackingConfig();

        boolean isTrackable();

        String getPageName();

        boolean isTrackingVisible();

        boolean isTrackingHidden();
    }
}
