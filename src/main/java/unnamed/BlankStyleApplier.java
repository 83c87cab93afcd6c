/*
 * Walks the view's fput nodes. For each, it copies answers[index] into the node's input when the
 * index is in range, and sets the style the provider returns for that index. It then requests
 * layout and a redraw.
 */
package unnamed;

import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ubb.latex.element.FputElement;

import java.util.List;

/**
 * Fills the "fput" blanks of a formula with the user's answers (by blank index) and gives each
 * the style the provider picks for its index.
 */
public class BlankStyleApplier {

    public interface StyleProvider {
        FputElement.Style getStyle(Integer index);
    }

    public static void applyStyles(UbbView ubbView, String[] answers, StyleProvider provider) {
        if (ubbView == null) {
            return;
        }
        List<UbbNode> nodes = ubbView.parseElements("fput");
        if (nodes == null) {
            return;
        }
        for (UbbNode node : nodes) {
            if (!(node instanceof FputElement)) {
                continue;
            }
            FputElement elem = (FputElement) node;
            // Negative or out-of-range indexes keep their earlier input. Example: with 3 answers,
            // a node with index 3 is left unchanged.
            if (answers != null && elem.index >= 0 && elem.index < answers.length) {
                elem.input = answers[elem.index];
            }
            // The style is set even where no answer applied, so provider must be non-null and must
            // accept any index, including -1.
            elem.style = provider.getStyle(elem.index);
        }
        // requestLayout because the filled-in text can change sizes, and invalidate to redraw even
        // when sizes stay the same.
        ubbView.requestLayout();
        ubbView.invalidate();
    }
}
