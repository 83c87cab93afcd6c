/*
 * Holds a parsed ubb text as a list of paragraph nodes and searches it. Both getFirstElement forms
 * walk the paragraphs in order. findFirst descends depth first into BlockContainer children,
 * testing each node before its children, so the first match in reading order wins.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A parsed ubb text: its paragraphs in order.
 */
public class Document2 {
    /**
     * Public and mutable; addParagraph appends, so the order is insertion order.
     */
    public List<UbbNode> nodes = new ArrayList<>();

    public List<UbbNode> getNodes() {
        return nodes;
    }

    public void addParagraph(UbbNode paragraph) {
        nodes.add(paragraph);
    }

    /**
     * The first node of the given type, searched depth first through the paragraphs.
     */
    public <T> T getFirstElement(Class<T> cls) {
        for (UbbNode node : nodes) {
            T found = findFirst(node, cls);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The first node with the given tag name, searched depth first through the paragraphs.
     */
    public UbbNode getFirstElement(String tagName) {
        for (UbbNode node : nodes) {
            UbbNode found = findFirst(node, tagName);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static UbbNode findFirst(UbbNode node, String tagName) {
        if (node == null) {
            return null;
        }
        // A null tagName never matches, so the whole tree is walked and null is returned.
        if (tagName != null && tagName.equals(node.getTagName())) {
            return node;
        }
        // Only BlockContainer nodes are descended into; all other nodes are leaves here.
        if (node instanceof BlockContainer) {
            for (UbbNode child : ((BlockContainer) node).getChildren()) {
                UbbNode found = findFirst(child, tagName);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static <T> T findFirst(UbbNode node, Class<T> cls) {
        // isInstance accepts subclasses and is false for null, so a null node returns null without
        // a separate check.
        if (cls.isInstance(node)) {
            return cls.cast(node);
        }
        if (node instanceof BlockContainer) {
            for (UbbNode child : ((BlockContainer) node).getChildren()) {
                T found = findFirst(child, cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
