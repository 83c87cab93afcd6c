package unnamed;

/**
 * Web pages the jam analysis screens link to.
 */
public class ReportUrls {

    public static class ReportUrlsHelper {
        // Sale center of the jam analysis; callers append the course as "prefix".
        public static final String saleCenterUrl = HostUrls.getWebHost() + "/depot/vallenix-qa-center/index.html?type=jamanalysis";
    }
}
