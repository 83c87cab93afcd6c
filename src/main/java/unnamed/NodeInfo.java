/*
 * All fields are final and set once in the constructor, so a change of expanded state needs a new
 * NodeInfo.
 */
package unnamed;

/**
 * One node of a tree as an adapter shows it: its id, its level (used as view type), whether it
 * has children and whether they are shown.
 */
public class NodeInfo<T> {
    public final T value;
    public final int viewType;
    public final boolean expandable;
    public final boolean expanded;

    public NodeInfo(T value, int viewType, boolean expandable, boolean expanded) {
        this.value = value;
        this.viewType = viewType;
        this.expandable = expandable;
        this.expanded = expanded;
    }

    public T getValue() {
        return value;
    }

    public int getViewType() {
        return viewType;
    }

    public boolean isExpandable() {
        return expandable;
    }

    public boolean isExpanded() {
        return expanded;
    }
}
