/*
 * Defaults describe a view with no entry animation and no magic effect, so an implementation only
 * overrides the steps it uses, plus getView.
 */
package unnamed;

import android.view.View;

/**
 * A view that plays an entry animation when a report page shows it (see PlayerEventsListener):
 * the page asks whether it needs one, waits getDelay ms and calls playAnimation / startMagic.
 */
public interface BaseEventsListener {
    View getView();

    default int getMagicType() {
        return 0;
    }

    default boolean hasPendingData() {
        return false;
    }

    default void startMagic() {
    }

    default boolean needAnimation() {
        return false;
    }

    default void playAnimation() {
    }

    default int getDelay() {
        return 0;
    }
}
