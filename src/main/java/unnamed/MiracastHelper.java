/*
 * Wraps one cast button view and switches its visibility and its enabled look.
 */
package unnamed;

import android.view.View;

/**
 * The screen cast button of a top bar.
 */
public class MiracastHelper {

    public View castView;

    public MiracastHelper(View castView) {
        this.castView = castView;
    }

    public void setVisible(boolean visible) {
        // Uses GONE rather than INVISIBLE, so the hidden button takes no space in the bar.
        castView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * A disabled button stays in place, dimmed and not clickable.
     */
    public void setEnabled(boolean enabled) {
        castView.setEnabled(enabled);
        // Alpha 0.4 dims the disabled button, and 1 restores full opacity.
        castView.setAlpha(enabled ? 1f : 0.4f);
    }
}
