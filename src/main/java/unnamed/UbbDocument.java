/*
 * Adds lookup by tag name to a document, walking each top-level node and every nested container's
 * children in pre-order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The document a UbbView shows; adds tag lookup to Document2.
 */
public class UbbDocument extends Document2 {

    public UbbDocument() {
    }

    /**
     * Copies the source's top-level node references, not the nodes, so both documents share the
     * same node objects; a null source gives an empty document.
     */
    public UbbDocument(Document2 source) {
        if (source != null) {
            nodes.addAll(source.getNodes());
        }
    }

    /**
     * All nodes with the given tag name, in document order.
     */
    public List<UbbNode> findElements(String name) {
        List<UbbNode> result = new ArrayList<>();
        for (UbbNode node : nodes) {
            collect(node, name, result);
        }
        return result;
    }

    public static void collect(UbbNode node, String name, List<UbbNode> result) {
        // A null name matches nothing, but the walk still visits every node; a match is added
        // before its children, so a parent precedes its matching descendants.
        if (name != null && name.equals(node.getTagName())) {
            result.add(node);
        }
        if (node instanceof BlockContainer) {
            for (UbbNode child : ((BlockContainer) node).getChildren()) {
                collect(child, name, result);
            }
        }
    }
}
