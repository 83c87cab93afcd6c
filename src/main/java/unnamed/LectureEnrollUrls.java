/*
 * Builds the web addresses of a lecture's enrollment, leave-advice, offline, ticket and barcode
 * pages from a course prefix and a lecture id. Each method is static and only formats a string,
 * with no state or side effects. enrollUrl picks the connect host by whether the app runs against
 * a dev server. adviceLeaveUrl uses the depot host. The offline, ticket and barcode builders start
 * from the host KeApiConfig resolves for the prefix. No argument is checked, so in enrollUrl and
 * adviceLeaveUrl a null prefix is written into the address as the text "null".
 */
package unnamed;

import com.vallenix.android.common.FbAppConfig;

public class LectureEnrollUrls extends LectureApiUrls {

    /**
     * 课程报名地址.
     *
     * @param prefix    ke/sjjy/gwy/...
     * @param lectureId 课程id
     * @return url
     */
    public static String enrollUrl(String prefix, long lectureId) {
        String connectHost;

        // Dev servers use the test connect host. Both hosts get the base URL prefixed and end in
        // /android.
        if (FbAppConfig.getInstance().isDevServer()) {
            connectHost = String.format(ApiEnvironment.getBaseUrl() + "connect.app-test.example/android");
        } else {
            connectHost = String.format(ApiEnvironment.getBaseUrl() + "connect.app.example/android");
        }
        // For example, prefix "gwy" and lecture 42 give
        // connectHost/gwy/appPath/enroll/lectures/42.
        return String.format(
                "%s/%s/%s/enroll/lectures/%s",
                connectHost,
                prefix,
                KeApiConfig.getAppPath(),
                lectureId
        );
    }

    /**
     * Unlike the other builders, this one uses the depot host and passes both values as query
     * parameters.
     */
    public static String adviceLeaveUrl(String kePrefix, long lectureId) {
        // Both values go into the query string as they are, without URL encoding; for example,
        // prefix "gwy" and lecture 42 give
        // depotHost/advice-leave/index.html?kePrefix=gwy&lectureId=42.
        return String.format(
                "%s/advice-leave/index.html?kePrefix=%s&lectureId=%s",//ke/gwy/math
                HostUrls.getDepotHost(),
                kePrefix,
                lectureId
        );
    }


    /**
     * 课程线下地址.
     *
     * @param prefix    ke/sjjy/gwy/...
     * @param lectureId 课程id
     * @return url
     */
    public static String offlineUrl(String prefix, long lectureId) {
        // The offline, ticket and barcode URLs all start from KeApiConfig.getHostUrl(prefix). Here
        // prefix selects the host instead of adding a path segment.
        return String.format(
                "%s/offline/lectures/%s/offline",
                KeApiConfig.getHostUrl(prefix),
                lectureId
        );
    }

    /**
     * 课程票券.
     *
     * @param prefix    ke/sjjy/gwy/...
     * @param lectureId 课程id
     * @return url
     */
    public static String ticketUrl(String prefix, long lectureId) {
        // Uses the same host as offlineUrl but a different path; for example, lecture 42 gives
        // host/offline/enroll/lectures/42/ticket.
        return String.format(
                "%s/offline/enroll/lectures/%s/ticket",
                KeApiConfig.getHostUrl(prefix),
                lectureId
        );
    }

    /**
     * 课程条码.
     *
     * @param prefix    ke/sjjy/gwy/...
     * @param lectureId 课程id
     * @return url
     */
    public static String barcodeUrl(String prefix, long lectureId) {
        // Here the id is the last path segment; for example, lecture 42 gives
        // host/offline/barcode/lectures/42.
        return String.format(
                "%s/offline/barcode/lectures/%s",
                KeApiConfig.getHostUrl(prefix),
                lectureId
        );
    }

}
