package unnamed;

import androidx.annotation.NonNull;

/**
 * One row of a flattened tree (see TreeNodeList): its data, its level (also read as type and
 * depth; 0 is the top) and its state: 1 collapsed, 2 expanded, 3 leaf.
 */
public class TreeNode<T> {
    public final int id;
    public final T value;
    /**
     * A new node starts with a count of 1.
     */
    public int count = 1;

    public final int level;
    public final int type;
    public final int depth;
    public final T data;
    public int state = 1;

    public TreeNode(int id, @NonNull T value) {
        this.id = id;
        this.value = value;
        this.level = id;
        this.type = id;
        this.depth = id;
        this.data = value;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getType() {
        return type;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
