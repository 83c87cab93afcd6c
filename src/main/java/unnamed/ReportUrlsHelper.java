/*
 * Builds the web addresses of the jam analysis pages on the web host from HostUrls.
 */
package unnamed;

/**
 * Web pages of the jam analysis: its sale center (callers append the course as "prefix") and the
 * full data summary of a paper's report.
 */
public class ReportUrlsHelper {

    /**
     * Computed once, when the class initializes. A host change after that is not picked up,
     * whereas summaryUrl reads the host on every call.
     */
    public static final String saleCenterUrl = HostUrls.getWebHost() + "/depot/vallenix-qa-center/index.html?type=jamanalysis";

    /**
     * A single shared instance through which callers reach summaryUrl.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * For example, paperId 3 and sheetId 7 give
         * "<host>/depot/jam-analysis/summary.html?paperId=3&sheetId=7".
         */
        public String summaryUrl(int paperId, int sheetId) {
            return String.format("%s/depot/jam-analysis/summary.html?paperId=%s&sheetId=%s", HostUrls.getWebHost(), paperId, sheetId);
        }
    }
}
