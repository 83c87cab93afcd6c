package unnamed;

/**
 * A "g" element. It draws nothing itself; its attributes (blankId, editable) and transform apply to
 * the nodes inside it.
 */
public class SvgGroupNode extends SvgNode {
}
