/*
 * A UBB tree node that holds a single LatexElement in a public field.
 */
package unnamed;

import com.vallenix.android.ubb.latex.element.LatexElement;

public class SubscriptElement extends UbbNode {
    public LatexElement element;
}
