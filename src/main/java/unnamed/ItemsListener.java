/*
 * Callback that receives a new list of ExoPlayer text cues.
 */
package unnamed;
import com.google.android.exoplayer2.text.Cue;

import java.util.List;

public interface ItemsListener {
    void onItemsChanged(List<Cue> list);
}
