/*
 * Builds web page URLs from the hosts given by HostUrls.
 */
package unnamed;

import java.util.Locale;

public final class H5Urls {

    public static String abilityMapUrl(int rank) {
        // Locale.US keeps %d as ASCII digits; for example, rank 3 yields the depot host followed
        // by /app-ability-map/index.html?productId=3.
        return String.format(
                Locale.US,
                "%s/app-ability-map/index.html?productId=%d",
                HostUrls.getDepotHost(), rank
        );
    }

    public static String hellReportUrl(String prefix, String reportId) {
        return String.format(
                Locale.getDefault(),
                "%s/fpr/app-hell-report/report/%s/%s",
                HostUrls.getWebHost(), prefix, reportId
        );
    }
}
