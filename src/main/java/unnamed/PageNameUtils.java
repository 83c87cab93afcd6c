/*
 * Gives position 0 one banner-event page name and every other position, negative ones included,
 * the second name.
 */
package unnamed;

public class PageNameUtils {

    // Page name reported with feed banner events; the recommend feed sits first on the moment home,
    // the other positions belong to the rest of the moment home.
    public static String getPageName(int position) {
        return position == 0 ? "推荐" : "发现";
    }
}
