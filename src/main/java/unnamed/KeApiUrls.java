/*
 * Builds full URLs of a course's ke API. The register URLs hang off KeApiConfig.getPrefix, and
 * their v3 segment is written in as a literal.
 */
package unnamed;

/**
 * Addresses of the lecture (ke) service of a course prefix.
 */
public class KeApiUrls {

    /** The course's ke API root, the one its episode requests go to. */
    public static String getBaseUrl(String kePrefix) {
        // This delegates entirely, so it is whatever EpisodeApiUrls returns for the prefix.
        return EpisodeApiUrls.getBaseUrl(kePrefix);
    }

    /** The registration QR code of an offline-service lecture. */
    public static String registerQrCodeUrl(String kePrefix, long lectureId) {
        // For lecture 12 this is the prefix root followed by /v3/lectures/12/register/qrcode.
        return KeApiConfig.getPrefix(kePrefix) + "/v3/lectures/" + lectureId + "/register/qrcode";
    }

    /** Whether the user's registration for an offline-service lecture went through. */
    public static String registerResultUrl(String kePrefix, long lectureId) {
        return KeApiConfig.getPrefix(kePrefix) + "/v3/lectures/" + lectureId + "/register/result";
    }
}
