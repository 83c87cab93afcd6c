/*
 * Callback invoked when a fragment is attached to a FragmentManager, annotated for main-thread
 * use.
 */
package unnamed;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public interface FragmentAttachListener {

    @MainThread
    void onFragmentAttached(@NonNull FragmentManager fm, @NonNull final Fragment f);
}
