/*
 * A node that keeps child nodes in insertion order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class BlockContainer extends UbbNode{

    public List<UbbNode> children = new ArrayList<>();

    /**
     * Sets this node as the child's parent before appending it.
     */
    public void addChild(UbbNode child) {
        child.setParent(this);
        children.add(child);
    }

    public List<UbbNode> getChildren() {
        return children;
    }

    public UbbNode getLastChild() {
        // An empty container gives null instead of throwing.
        if (children.size() == 0) {
            return null;
        }
        return children.get(children.size() - 1);
    }
}
