/*
 * A ubb node type that adds nothing to UbbNode.
 */
package unnamed;

public class EmptyElement extends UbbNode {
}
