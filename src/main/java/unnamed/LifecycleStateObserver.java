/*
 * Lifecycle observer that receives a lifecycle event together with the owner that produced it.
 */
package unnamed;

import androidx.lifecycle.LifecycleObserver;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public interface LifecycleStateObserver extends LifecycleObserver {

  void onStateChanged(@NonNull LifecycleOwner source,
                      @NonNull Lifecycle.Event event);

}
