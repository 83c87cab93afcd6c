/*
 * Sets the remove and move animations to 250 ms each; add and change keep DefaultItemAnimator's
 * durations.
 */
package unnamed;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Item animator of the downloaded pdf list: removed rows fade out a little slower than the default.
 */
public class PdfItemAnimator extends DefaultItemAnimator {

    public PdfItemAnimator() {
        setRemoveDuration(250);
        setMoveDuration(250);
    }
}
