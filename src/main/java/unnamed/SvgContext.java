/*
 * Mutable holder that groups an SvgElementFactory, an SvgDocument and an SvgNode so they can be
 * passed around together.
 */
package unnamed;

public class SvgContext {
    public SvgElementFactory registry;
    public SvgDocument parser;
    /**
     * No field is checked; each getter returns null until its setter has run.
     */
    public SvgNode element;

    public SvgNode getElement() {
        return this.element;
    }

    public SvgDocument getParser() {
        return this.parser;
    }

    public SvgElementFactory getRegistry() {
        return this.registry;
    }

    public void setElement(SvgNode element) {
        this.element = element;
    }

    public void setParser(SvgDocument parser) {
        this.parser = parser;
    }

    public void setRegistry(SvgElementFactory registry) {
        this.registry = registry;
    }
}
