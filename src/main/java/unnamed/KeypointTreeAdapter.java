/*
 * Tree-view adapter over keypoints whose tree nodes are Integer ids in an in-memory state manager.
 * rebuildTree clears the id-to-keypoint map, then has KeypointTreeBuilder fill both the map and
 * the tree state from the list. setKeypoints rebuilds and then calls collapseChildren(null) on the
 * state manager.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.business.question.data.BaseKeypoint;
import com.vallenix.android.treeview.InMemoryTreeStateManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class KeypointTreeAdapter<K extends BaseKeypoint<K>> extends AbstractTreeViewAdapter<Integer> {
    /**
     * Filled only by KeypointTreeBuilder inside rebuildTree; clearing it first drops keypoints
     * absent from the new list.
     */
    public final Map<Integer, K> keypointsById = new HashMap<>();

    public KeypointTreeAdapter(Context context, int maxCollapseLevel) {
        super(context, new InMemoryTreeStateManager<>(), maxCollapseLevel);
    }

    public final void rebuildTree(List<K> keypoints) {
        keypointsById.clear();
        new KeypointTreeBuilder<K>().build(keypoints, keypointsById, getTreeStateManager());
    }

    public void setKeypoints(List<K> keypoints) {
        rebuildTree(keypoints);
        getTreeStateManager().collapseChildren(null);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the item id.
        return i;
    }
}
