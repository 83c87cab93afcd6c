package unnamed;

import java.util.List;

/** Tells TreeNodeList the children of a data item. */
public interface TreeCallback<T> {
    List<T> getChildren(T data);

    boolean hasChildren(T data);

    default boolean isExpandable(T data) {
        return hasChildren(data);
    }
}
