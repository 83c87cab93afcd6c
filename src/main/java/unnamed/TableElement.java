/*
 * UBB node that marks a table; it adds no fields.
 */
package unnamed;

public class TableElement extends UbbNode {
}
