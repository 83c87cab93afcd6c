/*
 * Every filter name gets the same empty keyword.
 */
package unnamed;

public class FilterUtil {

    /**
     * The keyword a keypoint list starts with: none, so every keypoint of the filter is listed.
     */
    public static String getDefaultKeyword(String filterName) {
        return "";
    }
}
