/*
 * Only getChildren must be implemented; a null or empty list means no children, and a node is
 * expandable exactly when it has children unless isExpandable is overridden.
 */
package unnamed;

import java.util.List;

/** Tells TreeNodeList the children of a data item. */
public interface TreeCallback<T> {
    List<T> getChildren(T data);

    default boolean hasChildren(T data) {
        List<T> children = getChildren(data);
        return children != null && !children.isEmpty();
    }

    default boolean isExpandable(T data) {
        return hasChildren(data);
    }
}
