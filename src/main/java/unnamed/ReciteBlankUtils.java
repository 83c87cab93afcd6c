/*
 * Drives fill-in blanks in a UbbView for recite modes: blocks whose owner is a BlankInputNode are
 * the answer blanks, shown or hidden by setting the node's owner to its saved owner or to null.
 * applyReciteMode may first fill answers into input nodes, then restyles every answer blank for
 * the mode; setBlankVisibility toggles the same blanks.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Pair;

import com.vallenix.android.module.recite.keypoints.data.ReciteMode;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ubb.render.inputrenders.BlankStyle;

import java.util.Iterator;
import java.util.List;

public class ReciteBlankUtils {

    /**
     * The counter counts only blanks whose owner is a BlankInputNode, so indexes stay dense over those
     * blanks. A layout request follows so changes made by the callback get measured.
     */
    public static void forEachVisibleBlank(UbbView ubbView, Consumer<Pair<Integer, BlankBlock>> function) {
        int count = 0;
        for (BlankBlock visibleBlank : ubbView.getElementsByType(BlankBlock.class)) {
            if (!hasAnswerBlank(visibleBlank))
                continue;
            function.accept(new Pair<>(count++, visibleBlank));
        }
        ubbView.requestLayout();
    }

    /**
     * Returns null for a null block or one with no rects; on equal widths the first rect wins
     * because the comparison is strict.
     */
    public static Rect findWidestRect(SelectableBlock block) {
        if (block == null) {
            return null;
        }
        Rect result = null;
        for (Rect rect : block.getRects()) {
            if (result == null || result.width() < rect.width()) {
                result = rect;
            }
        }
        return result;
    }

    /**
     * Answers are consumed in order by BlankInputNode entries only; other nodes take none. If
     * answers run out, a toast shows and the loop stops, leaving earlier blanks filled; surplus
     * answers stay unread.
     */
    public static void fillBlanks(List<UbbNode> blanks, Iterator<String> content) {
        for (UbbNode node : blanks) {
            if (node instanceof BlankInputNode) {
                if (!content.hasNext()) {
                    ToastUtils.show("问题数目和答案数目不匹配");
                    break;
                }
                ((BlankInputNode) node).setAnswer(content.next());
                node.setOwner(null);
            }
        }
    }

    public static boolean hasAnswerBlank(SelectableBlock blankBlock) {
        // The block must not be null.
        return asBlank(blankBlock.getOwner()) != null;
    }

    public static void applyReciteMode(UbbView ubbView, ReciteMode reciteMode, Iterator<String> contents) {
        // Only forgot mode fills answers before restyling.
        if (reciteMode == ReciteMode.forgot) {
            fillBlanks(ubbView.parseElements("input"), contents);
        }
        forEachVisibleBlank(ubbView, p -> {
            // This cast holds because forEachVisibleBlank passes only blocks whose owner is a
            // BlankInputNode.
            BlankInputNode blankNode = (BlankInputNode) p.second.getOwner();
            // Modes not listed keep their current owner and style.
            switch (reciteMode) {
                case noted:
                    blankNode.setOwner(blankNode.getSavedOwner());
                    blankNode.setStyle(BlankStyle.NOP);
                    break;
                case forgot:
                case memorize:
                    blankNode.setOwner(blankNode.getSavedOwner());
                    blankNode.setStyle(BlankStyle.IDLE);
                    break;
            }
        });
    }

    public static BlankInputNode asBlank(UbbNode node) {
        // Also null for a null node, since instanceof is false for null.
        return node instanceof BlankInputNode ? (BlankInputNode) node : null;
    }

    public static void setBlankVisibility(UbbView ubbView, boolean visible) {
        forEachVisibleBlank(ubbView, p -> {
            BlankInputNode blankNode = (BlankInputNode) p.second.getOwner();
            // Hiding clears the owner; showing restores the saved one.
            blankNode.setOwner(visible ? blankNode.getSavedOwner() : null);
        });
    }
}
