package unnamed;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

/**
 * Callback that applies window insets to a view and returns the resulting insets.
 */
public interface OnApplyInsetsListener {
    /**
     * Returns the insets left over for later handlers.
     */
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
