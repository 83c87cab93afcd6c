/*
 * Callback that receives the changed fragment and its new Configuration.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.fragment.app.Fragment;

/** Told when the fragment it is added to changes configuration. */
public interface FragmentListener {
    void onConfigurationChanged(Fragment fragment, Configuration newConfig);
}
