/*
 * Passes the view, node and formula delegate straight to FormulaBlock and adds no behaviour.
 */
package unnamed;

import com.vallenix.android.ubb.UbbView;

/**
 * [tex]: a formula rendered to a bitmap through the view's formula delegate.
 */
public class FormulaRenderer extends FormulaBlock {
    public FormulaRenderer(UbbView ubbView, UbbNode node, FormulaBlock.Delegate delegate) {
        super(ubbView, node, delegate);
    }
}
