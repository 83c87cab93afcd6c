/*
 * UbbNode subclass that adds two LatexElement fields, latexElement and latexRest.
 */
package unnamed;

import com.vallenix.android.ubb.latex.element.LatexElement;

public class LatexNode extends UbbNode {
    public LatexElement latexElement;
    public LatexElement latexRest;
}
