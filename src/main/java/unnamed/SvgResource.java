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
}
