/*
 * Follows a fragment's lifecycle on its behalf. On create it registers the fragment's broadcast
 * receivers and on destroy it unregisters them. It forwards back-press handlers, dialogs and
 * overlay fragments to the hosting FbActivity or FragmentActivity. Every forwarder quietly does
 * nothing when the fragment is detached or its activity is not an FbActivity.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.common.activity.FbActivity;

/**
 * Follows a fragment's lifecycle for it: registers the fragment's broadcasts while it lives, and
 * passes back-press handlers and dialogs on to the FbActivity that hosts it.
 */
public class ExerciseHost {
    public final Fragment fragment;
    /**
     * Set only when the fragment is a Receiver that supplies a registry, and cleared in onDestroy.
     */
    public BroadcastRegistry broadcastRegistry;

    public ExerciseHost(Fragment fragment) {
        this.fragment = fragment;
    }

    public FragmentActivity getActivity() {
        return fragment.getActivity();
    }

    /**
     * Returns null when the fragment is detached or hosted by another activity type. The
     * forwarding methods below then do nothing.
     */
    public FbActivity getFbActivity() {
        return getActivity() instanceof FbActivity ? (FbActivity) getActivity() : null;
    }

    public void onCreate(Bundle savedInstanceState) {
        // requireContext throws IllegalStateException if onCreate is called before the fragment is
        // attached.
        if (fragment instanceof BroadcastRegistry.Receiver) {
            broadcastRegistry = ((BroadcastRegistry.Receiver) fragment).getBroadcastRegistry();
            if (broadcastRegistry != null) {
                broadcastRegistry.registerReceiver(fragment.requireContext());
            }
        }
    }

    /**
     * The start, resume, pause and stop hooks do nothing here.
     */
    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        // Skips unregistering if the fragment has already lost its context. The registry is
        // dropped either way, so a second onDestroy does nothing.
        if (broadcastRegistry != null && fragment.getContext() != null) {
            broadcastRegistry.unregisterReceiver(fragment.getContext());
        }
        broadcastRegistry = null;
    }

    public void addBackPressHandler(FbActivity.BackPressHandler handler) {
        if (getFbActivity() != null) {
            getFbActivity().addBackPressHandler(handler);
        }
    }

    public void removeBackPressHandler(FbActivity.BackPressHandler handler) {
        if (getFbActivity() != null) {
            getFbActivity().removeBackPressHandler(handler);
        }
    }

    /**
     * Same as addBackPressHandler.
     */
    public void addBackPressListener(FbActivity.BackPressHandler handler) {
        addBackPressHandler(handler);
    }

    public void removeBackPressListener(FbActivity.BackPressHandler handler) {
        removeBackPressHandler(handler);
    }

    public <D extends Fragment> D showDialog(Class<D> clazz) {
        // Returns null without an FbActivity, so callers must handle a dialog that was never
        // shown.
        return getFbActivity() == null ? null : getFbActivity().getPresenter().showDialog(clazz);
    }

    public void dismissDialog(Class<? extends Fragment> clazz) {
        if (getFbActivity() != null) {
            getFbActivity().getPresenter().dismissDialog(clazz);
        }
    }

    /**
     * Shows the fragment over the activity's content, tagged with its class name.
     */
    public <F extends Fragment> F addFragment(Class<F> clazz, F fragment) {
        FragmentActivity activity = getActivity();
        // Without an activity the fragment is returned without being added.
        if (activity == null || fragment == null) {
            return fragment;
        }
        // Tags the fragment with the class name, which is the tag removeFragment looks up.
        // commitAllowingStateLoss lets the add happen after state is saved, but the add can then
        // be lost if the activity is recreated.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, clazz.getName())
                .commitAllowingStateLoss();
        return fragment;
    }

    public void removeFragment(Class<? extends Fragment> clazz) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // findFragmentByTag returns a single match, so each call removes at most one fragment
        // added for that class.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(clazz.getName());
        if (fragment != null) {
            activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }
}
