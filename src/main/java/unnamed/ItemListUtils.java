package unnamed;

import java.util.List;

public class ItemListUtils {
    /**
     * Passes the same list straight to TopicList2.refresh.
     */
    public static void refreshList(List<TopicList2> presets) {
        TopicList2.refresh(presets);
    }
}
