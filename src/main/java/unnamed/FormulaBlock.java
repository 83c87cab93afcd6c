/*
 * Image block whose source is the owning node's text, the formula itself, which the delegate
 * renders to a bitmap.
 */
package unnamed;

import com.vallenix.android.ubb.UbbView;

/**
 * A [tex] formula, drawn from the bitmap its delegate renders; laid out like an image.
 */
public class FormulaBlock extends ImageBlock {

    /**
     * Adds nothing to ImageBlock.Delegate; it only marks delegates meant for formulas.
     */
    public interface Delegate extends ImageBlock.Delegate {
    }

    public FormulaBlock(UbbView ubbView, UbbNode owner, Delegate delegate) {
        super(ubbView, owner, delegate);
    }

    @Override
    public String getSource() {
        return owner.getText();
    }
}
