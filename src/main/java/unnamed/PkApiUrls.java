/*
 * Builds every PK URL from one base, made of the Android base URL, the course prefix and "/pk".
 * Changing base changes all of them. The socket URL alone is built without a prefix, through a
 * separate helper. Query values are inserted as they are, with no URL encoding.
 */
package unnamed;

/** Addresses of the PK (question battle) API under a course prefix. */
public class PkApiUrls {

    public static String base(String prefix) {
        // With base URL B and prefix p, this gives B/p/pk.
        return String.format("%s/%s/pk", ApiConfig.getAndroidBaseUrl(), prefix);
    }

    public static String buildUrl(String prefix, int exerciseId) {
        return String.format("%s/exercises/%s", base(prefix), exerciseId);
    }

    public static String getPkResultUrl(String prefix) {
        return base(prefix) + "/result";
    }

    public static String getPositionUrl(String prefix) {
        return base(prefix) + "/positions";
    }

    public static String getSocketUrl() {
        return ApiConfig.buildAndroidPath("pk/socket");
    }

    public static String getUserInfoUrl(String prefix, String userIds) {
        // userIds is inserted exactly as given, so it must already be a comma-separated list.
        return String.format("%s/users?userIds=%s", base(prefix), userIds);
    }

    public static String getUserInfoUrl(String prefix, int[] userIds) {
        // For example, {3, 7, 12} gives "3,7,12". A null or empty array gives an empty userIds=
        // value.
        StringBuilder ids = new StringBuilder();
        if (userIds != null) {
            for (int i = 0; i < userIds.length; i++) {
                if (i > 0) {
                    ids.append(",");
                }
                ids.append(userIds[i]);
            }
        }
        return getUserInfoUrl(prefix, ids.toString());
    }

    public static String historyList(String prefix, int nextCursor, int nextUseTime) {
        return String.format("%s/histories?cursor=%s&useTime=%s", base(prefix), nextCursor, nextUseTime);
    }

    public static String matchInfoList(String prefix) {
        return base(prefix) + "/match/infos";
    }

    public static String rankList(String prefix, int pkType, int start, int size) {
        // size is sent as the len parameter.
        return String.format("%s/rank?pkType=%s&start=%s&len=%s", base(prefix), pkType, start, size);
    }
}
