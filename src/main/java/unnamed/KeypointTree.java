/*
 * Keeps a flat, expandable list of a keypoint tree and remembers which nodes were expanded, stored
 * under this tree's key. Every expand or collapse that succeeds writes the full set of expanded
 * ids to storage. setData reads that set back and re-expands the tree one level at a time. By
 * default the ids are kept as JSON in the current session.
 */
package unnamed;

import com.vallenix.android.business.question.data.BaseKeypoint;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class KeypointTree<T extends BaseKeypoint<T>> extends TreeNodeList<T> {

    public final String key;
    public ExpandedStateStorage storage;

    public KeypointTree(String key) {
        super(new TreeCallback<T>() {
            @Override
            public List<T> getChildren(T data) {
                // Children come straight from the keypoint's own array; hasChildren treats an
                // empty array as a leaf.
                return Arrays.asList(data.getChildren());
            }

            @Override
            public boolean hasChildren(T data) {
                return CollectionUtils2.isNotEmpty(data.getChildren());
            }
        });
        storage = new JsonExpandedStateStorage();
        this.key = key;
    }

    @Override
    public void setData(List<T> keypoints) {
        super.setData(keypoints);
        // With storage set to null, setData neither restores nor saves expansion.
        if (storage == null) {
            return;
        }

        // 树形结构的状态保存以及恢复
        Set<Integer> savedExpandedIds = storage.loadExpandedIds(key);
        if (CollectionUtils2.isCollectionEmpty(savedExpandedIds)) {
            return;
        }

        // 树形结构的重新展开
        Map<Integer, TreeNode<T>> nodeMap = new HashMap<>();
        for (int i = 0; i < getCount(); i++) {
            TreeNode<T> node = getNode(i);
            nodeMap.put(node.data.getId(), node);
        }

        // Prevent to override storage
        ExpandedStateStorage tmpStorage = storage;
        storage = null;
        // Each pass returns the children it just revealed, and the next pass looks only at those.
        // Example: saved {1,5}, with 5 a child of top-level 1. Pass one expands 1 and returns {5},
        // pass two expands 5, and pass three finds no match and ends the loop.
        do {
            nodeMap = collectChildrenToExpand(savedExpandedIds, nodeMap);
        } while (CollectionUtils2.isMapNotEmpty(nodeMap));
        storage = tmpStorage;
    }

    @Override
    public ChangeResult collapseNode(TreeNode<T> t) {
        ChangeResult result = super.collapseNode(t);
        // 1: collapsed
        if (result.type == 1) {
            saveExpandedIds();
        }
        return result;
    }

    @Override
    public ChangeResult expandNode(TreeNode<T> t) {
        ChangeResult result = super.expandNode(t);
        // 2: expanded
        if (result.type == 2) {
            saveExpandedIds();
        }
        return result;
    }

    /**
     * Nodes are kept as references rather than row indexes, because each expansion shifts the
     * positions of later rows. The new children are read from the rows the expansion reports as
     * inserted.
     */
    public final Map<Integer, TreeNode<T>> collectChildrenToExpand(Collection<Integer> expandedIds,
                                                              Map<Integer, TreeNode<T>> nodeMap) {
        Map<Integer, TreeNode<T>> newNodes = new HashMap<>();
        for (int nodeId : nodeMap.keySet()) {
            if (!expandedIds.contains(nodeId)) {
                continue;
            }

            TreeNode<T> node = nodeMap.get(nodeId);
            if (node == null || CollectionUtils2.isEmpty(node.data.getChildren())) {
                continue;
            }

            ChangeResult result = expandNode(node);
            if (result.type != 2) {
                continue;
            }

            for (int i = result.position; i < result.position + result.count; i++) {
                TreeNode<T> child = getNode(i);
                newNodes.put(child.data.getId(), child);
            }
        }

        return newNodes;
    }

    /**
     * Replaces the stored set with every row that is currently in state 2.
     */
    public final void saveExpandedIds() {
        if (storage == null) {
            return;
        }

        Set<Integer> ids = new HashSet<>();
        for (int i = 0; i < getCount(); i++) {
            TreeNode<T> node = getNode(i);
            // 2: expanded
            if (node.getState() == 2) {
                ids.add(node.data.getId());
            }
        }
        storage.saveExpandedIds(key, ids);
    }


    public interface ExpandedStateStorage {
        Set<Integer> loadExpandedIds(String key);

        void saveExpandedIds(String key, Set<Integer> expandedKeys);
    }

    public static class JsonExpandedStateStorage implements ExpandedStateStorage {
        @Override
        public Set<Integer> loadExpandedIds(String key) {
            // The TypeToken tells Gson the generic element type, so the JSON written by
            // saveExpandedIds reads back as a Set<Integer>.
            Type type = new TypeToken<Set<Integer>>() {
            }.getType();
            return SessionManager.getInstance()
                    .getSession()
                    .getObject(key, type);
        }

        @Override
        public void saveExpandedIds(String key, Set<Integer> expandedKeys) {
            SessionManager.getInstance()
                    .getSession()
                    .putString(key, JsonUtils2.toJson(expandedKeys));
        }
    }
}
