/*
 * UBB node type that adds no members to UbbNode.
 */
package unnamed;

public class FormulaElement extends UbbNode {
}
