/*
 * A block container with no members of its own; all its behaviour comes from BlockContainer.
 */
package unnamed;

public class ParagraphElement extends BlockContainer {
}
