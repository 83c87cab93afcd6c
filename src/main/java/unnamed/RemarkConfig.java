/*
 * Builds the remark service root from the ke prefix and the purchase page from the base URL.
 */
package unnamed;

/**
 * Addresses of the interview remark service: its API root and the page that sells remarks.
 */
public class RemarkConfig {

    public static String getServiceKey() {
        return KeApiConfig.getKePrefix() + "/";
    }

    public static String getRemarkUrl() {
        return KeApiConfig.getBaseUrl() + "/h5/interview/remark/buy";
    }
}
