/*
 * Default answers for a statistics page: the page reports as itself, and all three log switches
 * depend only on whether its tracking is disabled.
 */
package unnamed;

/** The usual answers of a StatisticsPages.Page: the page stands for itself and logs every event. */
public class StatisticsPageHelper {

    /**
     * Returns the given page unchanged.
     */
    public static StatisticsPages.Page pageOf(StatisticsPages.Page page) {
        return page;
    }

    /**
     * Enter, exit and transition logging are all switched on or off together by the single
     * tracking-disabled flag.
     */
    public static boolean isEnterLogEnabled(StatisticsPages.Page page) {
        return !page.isTrackingDisabled();
    }

    public static boolean isExitLogEnabled(StatisticsPages.Page page) {
        return !page.isTrackingDisabled();
    }

    public static boolean isTransitionLogEnabled(StatisticsPages.Page page) {
        return !page.isTrackingDisabled();
    }
}
