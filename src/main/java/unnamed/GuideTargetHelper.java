/*
 * Three static helpers for a recite guide: setValue fills a node before rendering, locateBlock
 * walks the rendered recite blanks of a UbbView, and getBlockRect copies one block's bounds.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Pair;

import androidx.core.util.Consumer;

import com.vallenix.android.ubb.UbbView;

import java.util.List;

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
        // A recite blank takes the value through its answer field directly, not through setText.
        if (node instanceof BlankInputNode) {
            ((BlankInputNode) node).answer = value;
        } else {
            node.setText(value);
        }
    }

    /**
     * Hands each recite blank of ubbView to consumer with its index among the blanks, in layout
     * order. Nothing happens before the view has laid out its document.
     */
    public static void locateBlock(UbbView ubbView, Consumer<Pair<Integer, SelectableBlock>> consumer) {
        if (ubbView == null || ubbView.getDocumentRender() == null) {
            return;
        }
        List<BlankBlock> blocks = ubbView.getElementsByType(BlankBlock.class);
        // The index is the block's position in the list that getElementsByType returns. An empty
        // list means consumer is never called, and a null consumer fails at the first blank.
        for (int i = 0; i < blocks.size(); i++) {
            consumer.accept(new Pair<>(i, blocks.get(i)));
        }
    }

    /** The block's bounds relative to its view, as a new rect the caller may change. */
    public static Rect getBlockRect(SelectableBlock block) {
        return new Rect(block.getBounds());
    }
}
