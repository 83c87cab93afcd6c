package unnamed;

import java.util.List;

public class ItemListUtils {
    /**
     * Passes the same list straight to PermissionNoticeRegistry.register.
     */
    public static void refreshList(List<PermissionNotice> presets) {
        PermissionNoticeRegistry.register(presets);
    }
}
