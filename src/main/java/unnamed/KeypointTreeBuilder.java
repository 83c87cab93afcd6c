/*
 * Walks keypoint trees depth-first, adding each id under its parent's id in the tree state and
 * recording it in the map passed in. build empties the manager first and adds roots with a null
 * parent; add does the recursion, adding each keypoint before its children.
 */
package unnamed;

import com.vallenix.android.business.question.data.BaseKeypoint;
import com.vallenix.android.treeview.TreeStateManager;

import java.util.List;
import java.util.Map;

/**
 * Fills a tree state with keypoint ids, children under their parents, and indexes the keypoints by
 * id.
 */
public class KeypointTreeBuilder<K extends BaseKeypoint<K>> {

    public void build(List<K> keypoints, Map<Integer, K> keypointsById, TreeStateManager<Integer> manager) {
        manager.clear();
        if (keypoints == null) {
            return;
        }
        for (K keypoint : keypoints) {
            add(null, keypoint, keypointsById, manager);
        }
    }

    public void add(Integer parentId, K keypoint, Map<Integer, K> keypointsById, TreeStateManager<Integer> manager) {
        // Null nodes and ids already in the map are skipped with their subtrees, so an id appears
        // once, under the first parent met; ids left in the map from earlier calls are skipped
        // too.
        if (keypoint == null || keypointsById.containsKey(keypoint.getId())) {
            return;
        }
        keypointsById.put(keypoint.getId(), keypoint);
        manager.addChild(parentId, keypoint.getId());
        K[] children = keypoint.getChildren();
        if (children != null) {
            for (K child : children) {
                add(keypoint.getId(), child, keypointsById, manager);
            }
        }
    }
}
