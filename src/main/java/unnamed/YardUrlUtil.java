/*
 * Builds the yard page url on the web host from the course prefix and the yard and lecture ids;
 * Locale.US keeps the numbers in ASCII digits.
 */
package unnamed;

import java.util.Locale;

/**
 * The web page of a 精品班 question yard.
 */
public class YardUrlUtil {

    public static String buildUrl(String tikuPrefix, long yardId, long lectureId) {
        return String.format(Locale.US, "%s/jingpinban/yard/index.html?tiCourse=%s&yardId=%d&lectureId=%d",
                HostUrls.getWebHost(), tikuPrefix, yardId, lectureId);
    }
}
