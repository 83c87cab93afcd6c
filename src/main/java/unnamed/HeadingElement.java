/*
 * Adds nothing to UbbNode; only its type marks a heading node.
 */
package unnamed;

public class HeadingElement extends UbbNode {
}
