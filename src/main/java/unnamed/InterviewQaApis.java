/*
 * Builds the base URL by adding a slash to the course's prefix from KeApiConfig.
 */
package unnamed;

/** Base address of the mock-interview (mnms) student API of a lecture course (kePrefix). */
public class InterviewQaApis {

    public static String getBaseUrl(String kePrefix) {
        return KeApiConfig.getPrefix(kePrefix) + "/";
    }
}
