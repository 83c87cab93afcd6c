/*
 * Compares dotted numeric version strings part by part and returns a signed difference.
 */
package unnamed;

public class VersionUtils {

    /**
     * 0 if equal, <0 or >0 if not equal. But if destVersion is empty, always < newVersion;
     * if newVersion is empty, always (> or =) destVersion.
     */
    public static int compareVersions(String destVersion, String newVersion) {
        // Empty strings sort first: ("", "1.0") gives -1, ("1.0", "") gives 1, and two empty
        // strings give 0.
        if (CollectionUtils2.isEmpty(destVersion) || CollectionUtils2.isEmpty(newVersion)) {
            if (CollectionUtils2.isEmpty(destVersion) && CollectionUtils2
                    .isEmpty(newVersion)) {
                return 0;
            } else if (CollectionUtils2.isEmpty(destVersion)) {
                return -1;
            } else {
                return 1;
            }
        }
        String[] destVersions = destVersion.split(versionSeparator);
        String[] newVersions = newVersion.split(versionSeparator);
        int dSize = destVersions.length;
        int nSize = newVersions.length;
        int compareSize = Math.min(dSize, nSize);
        for (int i = 0; i < compareSize; i++) {
            // Each part must be a decimal integer; a part such as "a" in "1.a" throws
            // NumberFormatException.
            int d = Integer.valueOf(destVersions[i]);
            int n = Integer.valueOf(newVersions[i]);
            if (d != n) {
                // Returns the difference, not just -1 or 1: "1.10" against "1.2" gives 10 - 2 = 8.
                return d - n;
            }
        }
        // When all shared parts match, the string with more parts is larger: "1.2.0" against "1.2"
        // gives 3 - 2 = 1.
        return dSize - nSize;
    }

    /**
     * Regex for a literal dot, because split takes a pattern.
     */
    public static String versionSeparator = "\\.";
}
