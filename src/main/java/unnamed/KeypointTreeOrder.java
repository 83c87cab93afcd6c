/*
 * Stores a sort-order string per key in the ti preferences and returns desc when none is set.
 */
package unnamed;

public class KeypointTreeOrder {

    /**
     * For suffix abc the raw key is keypoint.tree.order.abc before StringKeys.encode.
     */
    public static String buildOrderKey(String suffix) {
        return StringKeys.encode(
                String.format("%s.%s", "keypoint.tree.order", suffix)
        );
    }

    static public String getOrder(String key) {
        return SharedPrefs.getString("ti", buildOrderKey(key), "desc");
    }

    static public void setOrder(String key, String order) {
        SharedPrefs.putString("ti", buildOrderKey(key), order);
    }
}
