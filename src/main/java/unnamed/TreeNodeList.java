/*
 * Keeps a tree flattened into one list in display order, where each node's descendants follow it
 * directly at deeper levels. setData loads the top level; expanding inserts a node's direct
 * children right after it, collapsing removes the run of deeper nodes after it, and each change
 * returns a ChangeResult with a type code, start position and count.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;

/**
 * 树结构化列表实现。
 * 它将多层树结构的数据对象集合，转换成列表结构的数据源。
 * 并且维护树结构列表上，节点展开和折叠时的数据变动。
 */

public class TreeNodeList<T> {
    public final TreeCallback<T> nodeCallback;

    public List<TreeNode<T>> nodes = new LinkedList<>();

    public TreeNodeList(TreeCallback<T> nodeCallback) {
        this.nodeCallback = nodeCallback;
    }

    public void setData(List<T> collection) {
        nodes.clear();
        for (T c : collection) {
            // Top-level nodes sit at level 0; any item without children is marked 3, the leaf
            // state.
            TreeNode node = new TreeNode(0, c);
            if (!nodeCallback.hasChildren(c)) {
                node.setState(3); // 叶子
            }
            nodes.add(node);
        }
    }

    public ChangeResult collapseNode(TreeNode<T> node) {
        int childCount = countDescendants(node);
        // A node not in the list (-1) or with no visible descendants (0) is left unchanged.
        if (childCount <= 0) {
            return new ChangeResult(1, -1, 0);
        }
        int pos = nodes.indexOf(node);
        if (pos < 0) {
            return new ChangeResult(1, -1, 0);
        }
        // pos is advanced first, so removal starts at the first descendant and the result reports
        // that position.
        removeRange(++pos, childCount);
        node.setState(1);

        return new ChangeResult(1, pos, childCount);
    }

    /**
     * Counts the run of nodes after this one up to the next node at the same or a shallower level;
     * with levels [0,1,2,1,0], the node at index 0 has 3.
     */
    public final int countDescendants(TreeNode<T> node) {
        int pos = nodes.indexOf(node);
        if (pos < 0) {
            return -1;
        }
        for (int i = pos + 1; i < nodes.size(); i++) {
            if (nodes.get(i).level <= node.level) {
                return i - pos - 1;
            }
        }
        return nodes.size() - pos - 1;
    }

    /**
     * 展开节点
     */
    public ChangeResult expandNode(TreeNode<T> item) {
        if (!nodeCallback.hasChildren(item.data)) {
            return new ChangeResult(3, -1, 0);
        }
        int pos = nodes.indexOf(item);
        if (pos < 0) {
            return new ChangeResult(0, -1, 0);
        }
        // Only direct children are added, one level deeper; grandchildren appear when those
        // children are expanded in turn.
        List<T> children = nodeCallback.getChildren(item.data);
        if (CollectionUtils2.isEmpty(children)) {
            return new ChangeResult(3, -1, 0);
        }
        List<TreeNode<T>> nodeChildren = new LinkedList<>();
        for (T c : children) {
            TreeNode node = new TreeNode(item.level + 1, c);
            if (!nodeCallback.hasChildren(c)) {
                node.setState(3); // 叶子
            }
            nodeChildren.add(node);
        }
        if (nodeChildren.isEmpty()) {
            return new ChangeResult(2, -1, 0);
        }

        nodes.addAll(pos + 1, nodeChildren);
        item.setState(2);

        return new ChangeResult(2, pos + 1, nodeChildren.size());
    }

    public TreeNode<T> getNode(int i) {
        return nodes.get(i);
    }

    public int getCount() {
        return nodes.size();
    }

    /**
     * State 1 expands and state 2 collapses; any other state, such as a leaf, returns type 3 at
     * position 0 with nothing changed.
     */
    public ChangeResult toggleNode(TreeNode<T> item) {
        switch (item.getState()) {
            case 1:
                return expandNode(item);
            case 2:
                return collapseNode(item);
        }
        return new ChangeResult(3, 0, 0);
    }

    public final void removeRange(int pos, int count) {
        for (int i = 0; i < count; i++) {
            // The same index is removed each time because the list shifts left after every
            // removal.
            nodes.remove(pos);
        }
    }

    public static class ChangeResult {
        public final int type;
        public final int position;
        public final int count;

        public ChangeResult(int type, int position, int count) {
            this.type = type;
            this.position = position;
            this.count = count;
        }
    }
}
