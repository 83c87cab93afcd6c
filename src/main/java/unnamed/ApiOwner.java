/*
 * Gives an API call what it needs from its screen: a liveness check, its loading dialog and the
 * registry of live calls.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;

/**
 * The screen an api call belongs to: it shows the call's loading dialog and keeps track of live
 * calls so they can be cancelled with it.
 */
public interface ApiOwner {

    boolean isDestroyed();

    void showLoadingDialog(Class<? extends DialogFragment> dialogClass);

    void dismissLoadingDialog(Class<? extends DialogFragment> dialogClass);

    ApiRegistry getApiRegistry();

    interface ApiRegistry {

        /**
         * Calls are registered while they run and unregistered afterwards, so the owner can cancel
         * the ones that remain.
         */
        void register(ApiCall<?> call);

        void unregister(ApiCall<?> call);
    }
}
