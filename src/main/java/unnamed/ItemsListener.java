package unnamed;

import java.util.List;

public interface ItemsListener {
    /**
     * Called with the full new list of subtitle cues.
     */
    void onItemsChanged(List<SubtitleCue> list);
}
