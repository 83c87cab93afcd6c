package unnamed;

/**
 * Urls of the IM service's user endpoints.
 */
public class ImUrls {

    /**
     * The latest notice addressed to a user.
     */
    public static String noticeUrl(long userId) {
        return String.format("%suser/%s/notice", ImApiUrls.getBaseUrl(), userId);
    }
}
