/*
 * Builds notice endpoint urls on top of the IM service base url.
 */
package unnamed;

/**
 * Urls of the IM service's group notice endpoints.
 */
public class GroupNoticeApiUrls {

    public static String getNoticeUrl(long groupId) {
        // No separator is added, so the base url must end with "/", as in base +
        // "group/42/notices".
        return String.format("%sgroup/%s/notices", ImApiUrls.getBaseUrl(), groupId);
    }
}
