/*
 * Declares six methods, one per lifecycle event from create to destroy, each receiving the
 * LifecycleOwner; the interface extends LifecycleObserver.
 */
package unnamed;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * The interface with lifecycle callbacks.
 */

public interface LifecycleCallbacks extends LifecycleObserver {

    void onCreate(LifecycleOwner lifecycleOwner);

    void onResume(LifecycleOwner lifecycleOwner);

    void onPause(LifecycleOwner lifecycleOwner);

    void onDestroy(LifecycleOwner lifecycleOwner);

    void onStart(LifecycleOwner lifecycleOwner);

    void onStop(LifecycleOwner lifecycleOwner);
}
