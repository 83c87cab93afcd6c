package unnamed;

import android.graphics.Rect;

import androidx.annotation.RestrictTo;

/**
 * Lets a listener be notified of fitted system window insets.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface OnFitSystemWindowsProvider {

    /**
     * @param listener the fit system windows listener
     */
    void setOnFitSystemWindowsListener(
        OnFitSystemWindowsListener listener);

    /**
     * Receives the insets rectangle when system windows are fitted.
     */
    interface OnFitSystemWindowsListener {

        /**
         * @param insets the insets
         */
        void onFitSystemWindows(Rect insets);
    }

}
