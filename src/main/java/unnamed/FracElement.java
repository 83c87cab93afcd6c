/*
 * Holds two LatexElement parts, first and second, and registers each of them among the container's
 * children as well.
 */
package unnamed;

import com.vallenix.android.ubb.latex.element.LatexElement;

public class FracElement extends BlockContainer {
    public LatexElement first;
    public LatexElement second;

    public LatexElement getSecond() {
        return second;
    }

    public LatexElement getFirst() {
        return first;
    }

    public void setSecond(LatexElement second) {
        this.second = second;
        // The contains check keeps an element from being added twice when the same one is set
        // again.
        if (!children.contains(second)) {
        	this.addChild(second);
        }
    }

    public void setFirst(LatexElement first) {
    	this.first = first;
        if (!children.contains(first)) {
        	this.addChild(first);
        }
    }
}
