/*
 * Passes the switch to setSupportsChangeAnimations; with false, notifyItemChanged rebinds a row in
 * place without the cross-fade.
 */
package unnamed;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Item animator whose change animation can be switched off, so rebinding a row does not flash it.
 */
public class NoChangeItemAnimator extends DefaultItemAnimator {

    public void setSupportsChange(boolean supportsChange) {
        setSupportsChangeAnimations(supportsChange);
    }
}
