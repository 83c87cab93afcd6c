/*
 * Builds lecture URLs from the host-specific prefix that KeApiConfig returns.
 */
package unnamed;

public class LectureUrls {

    public static String getApiHost(String host) {
        return KeApiConfig.getPrefix(host);
    }

    public static String getSaleDetailUrl(String host, long lectureId) {
        // The id is formatted with %s, so lectureId 42 yields prefix/lectures/42/detail_for_sale.
        return String.format("%s/lectures/%s/detail_for_sale", getApiHost(host), lectureId);
    }

}
