/*
 * Groups the top bar roles as nested interfaces. Display and Status only combine existing
 * interfaces, and Layout's default onOrientationChanged forwards to updateForOrientation.
 */
package unnamed;

/**
 * What the live and offline top bars offer to their presenters.
 */
public interface TopBarContract {

    interface Display extends BaseBarPresenter.BarCallback, FuncContainerHost, LifecycleObserver {
    }

    interface Visibility {
        boolean isBarVisible();
    }

    interface Layout extends LifecycleObserver {
        void setVisibility(int visibility);

        boolean isShown();

        void updateForOrientation(int orientation);

        /**
         * Implementers write only updateForOrientation; the observer callback is routed to it.
         */
        @Override
        default void onOrientationChanged(int orientation) {
            updateForOrientation(orientation);
        }
    }

    interface Status extends BaseBarPresenter.BarCallback {
    }
}
