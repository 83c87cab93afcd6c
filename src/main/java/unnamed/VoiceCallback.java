/*
 * Keeps the focused blank of a UbbView above the voice panel inside a NestedScrollView. When the
 * panel background appears, the container's original bottom padding is saved once, padding equal
 * to the panel's height is added, and the view scrolls just enough if the blank sits below the
 * uncovered part. When input stops, the saved padding is restored. basePaddingBottom links the two
 * calls, and findFocusedBlank and topInScrollView supply the blank and the UbbView's offset.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;

import androidx.core.widget.NestedScrollView;

import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ubb.render.inputrenders.BlankStyle;

/**
 * Keeps the key point readable above the voice panel: while the panel is up the scroll container
 * gets extra bottom padding of the panel's height and scrolls the focused blank above the panel.
 */
public class VoiceCallback implements VoiceInputCallback {
    public final UbbView ubbView;
    public final NestedScrollView scrollView;
    /**
     * -1 while nothing is saved; any value of 0 or more is the container's original bottom
     * padding.
     */
    public int basePaddingBottom = -1;

    public VoiceCallback(UbbView ubbView, NestedScrollView scrollView) {
        this.ubbView = ubbView;
        this.scrollView = scrollView;
    }

    @Override
    public void onVoiceBackgroundShown(View background) {
        // Saving only when nothing is saved stops a second show from treating the already enlarged
        // padding as the base, so the padding never grows twice.
        if (basePaddingBottom < 0) {
            basePaddingBottom = scrollView.getPaddingBottom();
        }
        int panelHeight = background.getHeight();
        // Lets content be drawn inside the padding area, so the added padding scrolls as content
        // space instead of clipping.
        scrollView.setClipToPadding(false);
        scrollView.setPadding(scrollView.getPaddingLeft(), scrollView.getPaddingTop(),
                scrollView.getPaddingRight(), basePaddingBottom + panelHeight);

        Rect rect = ReciteBlankUtils.findWidestRect(findFocusedBlank());
        if (rect == null) {
            return;
        }
        // Both values are in the container's content coordinates. Example: offset 400 and
        // rect.bottom 900 give 1300; scrollY 0, height 1500 and panel 600 give 900; the view then
        // scrolls by 400.
        int blankBottom = topInScrollView(ubbView) + rect.bottom;
        int visibleBottom = scrollView.getScrollY() + scrollView.getHeight() - panelHeight;
        if (blankBottom > visibleBottom) {
            scrollView.smoothScrollBy(0, blankBottom - visibleBottom);
        }
    }

    @Override
    public void onVoiceInputStarted() {
    }

    @Override
    public void onVoiceInputStopped() {
        // Restores only if show saved a value, then resets to -1 so the next show reads the
        // padding afresh.
        if (basePaddingBottom >= 0) {
            scrollView.setPadding(scrollView.getPaddingLeft(), scrollView.getPaddingTop(),
                    scrollView.getPaddingRight(), basePaddingBottom);
            basePaddingBottom = -1;
        }
    }

    public BlankBlock findFocusedBlank() {
        // Returns the first BlankBlock whose node has the FOCUS style; blocks without a node are
        // skipped, and null means no blank has focus.
        for (BlankBlock block : ubbView.getElementsByType(BlankBlock.class)) {
            if (block.getNode() != null && block.getNode().getBlankStyle() == BlankStyle.FOCUS) {
                return block;
            }
        }
        return null;
    }

    public int topInScrollView(View view) {
        int top = 0;
        View current = view;
        // Adds each view's top offset within its parent up the tree until the container is
        // reached; if the container is not an ancestor, the sum runs to the root.
        while (current != null && current != scrollView) {
            top += current.getTop();
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return top;
    }
}
