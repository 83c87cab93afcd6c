/*
 * Parsed form of a latex superscript, keeping the raised group as a LatexElement.
 */
package unnamed;

import com.vallenix.android.ubb.latex.element.LatexElement;

/**
 * "^" in a latex formula: the group raised above the text before it.
 */
public class SuperscriptElement extends UbbNode {
    public LatexElement superscript;
}
