/*
 * A node type with no fields or behaviour beyond those of UbbNode.
 */
package unnamed;

public class BreakElement extends UbbNode {
}
