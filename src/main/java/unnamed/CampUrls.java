/*
 * Builds camp page addresses on the depot host: format templates for the rank and Q&A pages, and a
 * capacity page address for one product id.
 */
package unnamed;

public interface CampUrls {

    String campRankUrl = HostUrls.getDepotHost() + "/vallenix-camp-rank-new/index.html?productId=%d&classId=%d&prefix=%s&status=%d&type=%d";
    String qaCenterUrl = HostUrls.getDepotHost() + "/vallenix-qa-center/index.html?type=fbsty&prefix=%s";

    /**
     * The capacity (能力值) page of a camp product.
     */
    static String getCapacityUrl(int productId) {
        return String.format(java.util.Locale.CHINA, "%s/vallenix-camp-capacity/index.html?productId=%d", HostUrls.getDepotHost(), productId);
    }
}
