/*
 * Holds the parsed document, the factory that draws its nodes and the node last selected.
 * SvgDocumentRender reads that node to highlight it.
 */
package unnamed;

/**
 * A parsed svg file together with the element factory its nodes are drawn with.
 */
public class SvgResource {
    public SvgDocument document;
    public SvgElementFactory elementFactory;

    public SvgDocument getDocument() {
        return document;
    }

    public void setDocument(SvgDocument document) {
        this.document = document;
    }

    public SvgElementFactory getElementFactory() {
        return elementFactory;
    }

    public void setElementFactory(SvgElementFactory elementFactory) {
        this.elementFactory = elementFactory;
    }

    /** The parsed document, which blank ids are looked up in. */
    public SvgDocument getRootNode() {
        // Returns the same object as getDocument.
        return document;
    }

    /** The node the user last selected in a view showing this svg; null for none. */
    public SvgNode selectedNode;

    public SvgNode getSelectedNode() {
        return selectedNode;
    }

    /**
     * Setting null removes the highlight that SvgDocumentRender draws.
     */
    public void setSelectedNode(SvgNode selectedNode) {
        this.selectedNode = selectedNode;
    }
}
