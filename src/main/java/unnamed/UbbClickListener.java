/*
 * Turns a parsed ubb document into a MarkLayout for a UbbView. createLayout makes one LineBlock
 * per top-level node and fills it from build, which asks the factory for a block and then
 * recursively adds blocks for a container's children when the factory left the block empty. The
 * fields are fixed at construction and shared by every layout this instance makes.
 */
package unnamed;

import com.vallenix.android.ubb.UbbView;

/**
 * Builds the layout of a UbbView from a document: one LineBlock per paragraph, with a block for each
 * node made by the render factory (the default renderers when none is given).
 */
public class UbbClickListener {
    public final UbbView ubbView;
    public final UbbInputRenderFactory factory;
    public final MarkRenderer markRenderer;

    public UbbClickListener(UbbView ubbView) {
        this(ubbView, null);
    }

    public UbbClickListener(UbbView ubbView, UbbInputRenderFactory factory) {
        this(ubbView, factory, null);
    }

    /** markRenderer draws the view's marks and selection in place of the default painting. */
    public UbbClickListener(UbbView ubbView, UbbInputRenderFactory factory, MarkRenderer markRenderer) {
        this.ubbView = ubbView;
        this.markRenderer = markRenderer;
        // With no factory given, an anonymous one forwards to UbbElementFactory and passes itself
        // as the factory argument.
        this.factory = factory != null ? factory : new UbbInputRenderFactory() {
            @Override
            public SelectableBlock createBlock(UbbView view, UbbNode node) {
                return UbbElementFactory.createElementView(this, view, node);
            }
        };
    }

    public MarkLayout createLayout(Document2 document) {
        MarkLayout layout = new MarkLayout(ubbView);
        // Set before the null check, so even an empty layout carries the given mark renderer.
        layout.markRenderer = markRenderer;
        if (document == null) {
            return layout;
        }
        for (UbbNode node : document.getNodes()) {
            LineBlock line = new LineBlock(ubbView, node);
            SelectableBlock block = build(node);
            // the paragraph's own blocks become the line's children
            if (block instanceof LayoutRenderer) {
                // A LayoutRenderer's own children are lifted into the line rather than the
                // renderer itself; a null block leaves the line empty, but the line is still
                // added.
                line.addChildren(((LayoutRenderer) block).getChildren());
            } else if (block != null) {
                line.addChild(block);
            }
            layout.getBlocks().add(line);
        }
        return layout;
    }

    public SelectableBlock build(UbbNode node) {
        SelectableBlock block = factory.createBlock(ubbView, node);
        // Children are built only when the factory returned an empty parent for a container node,
        // so blocks the factory already filled are not doubled; null child blocks are skipped.
        if (block instanceof UbbParentNode && node instanceof BlockContainer
                && ((UbbParentNode) block).getChildren().isEmpty()) {
            for (UbbNode child : ((BlockContainer) node).getChildren()) {
                SelectableBlock childBlock = build(child);
                if (childBlock != null) {
                    ((UbbParentNode) block).addChild(childBlock);
                }
            }
        }
        return block;
    }
}
