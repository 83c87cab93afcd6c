/*
 * Defines a statistics page that reports some page as itself and switches its enter, exit and
 * transition logs on or off one by one.
 */
package unnamed;

/** Pages that report themselves to the statistics log and choose which of their events are logged. */
public class StatisticsPages {

    public interface Page extends PageTracker.Page {
        Page getPage();

        boolean isPageEnterLogEnabled();

        boolean isPageExitLogEnabled();

        boolean isPageTransitionLogEnabled();
    }
}
