/*
 * A UBB node for a quote; it adds nothing to UbbNode.
 */
package unnamed;

public class QuoteElement extends UbbNode {
}
