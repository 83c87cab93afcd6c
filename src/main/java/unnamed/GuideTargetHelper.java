package unnamed;

/** Prepares the ubb node that a recite guide points at. */
public class GuideTargetHelper {

    /**
     * Puts value into node before it is rendered: a recite blank shows it as its answer, any other
     * node as its text. A null node is ignored.
     */
    public static void setValue(UbbNode node, String value) {
        if (node == null) {
            return;
        }
        if (node instanceof BlankInputNode) {
            ((BlankInputNode) node).answer = value;
        } else {
            node.setText(value);
        }
    }
}
