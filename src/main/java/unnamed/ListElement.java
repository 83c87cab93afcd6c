/*
 * A BlockContainer type that adds nothing of its own and so behaves exactly like its parent.
 */
package unnamed;

public class ListElement extends BlockContainer {
}
