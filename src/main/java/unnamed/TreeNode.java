package unnamed;

import androidx.annotation.NonNull;

public class TreeNode<T> {
    public final int id;
    public final T value;
    /**
     * A new node starts with a count of 1.
     */
    public int count = 1;

    public TreeNode(int id, @NonNull T value) {
        this.id = id;
        this.value = value;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
