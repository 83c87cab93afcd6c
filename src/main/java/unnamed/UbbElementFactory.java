/*
 * Picks a renderer for a markup node by testing its runtime type in a fixed order and constructing
 * the matching renderer with the owning view. Image, formula and annotation renderers also receive
 * a delegate taken from the view, and latex nodes are handed to LatexRenderers.create.
 */
package unnamed;

import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ubb.latex.element.LatexElement;

public final class UbbElementFactory {

    public static SelectableBlock createElementView(UbbInputRenderFactory factory, UbbView ubbView, UbbNode node) {
        // The first matching instanceof wins, so a node class that extends several of these types
        // gets the renderer of the earliest check; reordering changes which renderer such nodes
        // get.
        if (node instanceof ParagraphElement) {
            return new ParagraphRenderer(ubbView, node);
        }
        if (node instanceof ListElement) {
            return new ListRenderer(ubbView, node);
        }
        if (node instanceof InlineElement) {
            return new InlineRenderer(ubbView, (InlineElement) node);
        }
        if (node instanceof BlockElement) {
            return new BlockRenderer(ubbView, node);
        }
        if (node instanceof TableElement) {
            return new TableRenderer(ubbView, node);
        }
        if (node instanceof ImageElement) {
            return new ImageRenderer(ubbView, node, ubbView.getImageDelegate());
        }
        if (node instanceof BreakElement) {
            return new BreakRenderer(ubbView, node);
        }
        if (node instanceof FloatEventLogger) {
            return new FloatEventRenderer(ubbView, (FloatEventLogger) node);
        }
        if (node instanceof FormulaElement) {
            return new FormulaRenderer(ubbView, node, ubbView.getFormulaDelegate());
        }
        if (node instanceof EmptyElement) {
            return new EmptyRenderer(ubbView, node);
        }
        if (node instanceof QuoteElement) {
            return new QuoteRenderer(ubbView, node);
        }
        if (node instanceof HeadingElement) {
            return new HeadingRenderer(ubbView, node);
        }
        if (node instanceof AnnotationNode) {
            return new AnnotationElement(ubbView, node, ubbView.getAnnDelegate());
        }
        if (node instanceof LatexElement) {
            return LatexRenderers.create(ubbView, (LatexElement) node);
        }
        if (node instanceof BlankQuestionElement) {
            return new BaseRenderer(ubbView, node);
        }
        if (node instanceof BlankInputNode) {
            return new BlankBlock(ubbView, (BlankInputNode) node);
        }

        // Node types outside this list produce null, which callers must handle.
        return null;
    }

}
