/*
 * A static, non-instantiable helper that passes a section's content view to the section's
 * listener; a null item, content view or listener makes it do nothing.
 */
package unnamed;

/** Called when a section scrolls into sight: a section whose content is shown tells its listener. */
public final class VisibilityHelper {

    private VisibilityHelper() {
    }

    public static void onVisible(SectionItem item) {
        if (item == null || item.getContentView() == null) {
            return;
        }
        if (item.listener != null) {
            item.listener.onShow(item.getContentView());
        }
    }
}
