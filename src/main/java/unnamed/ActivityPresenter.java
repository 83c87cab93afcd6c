/*
 * Shows a page's dialogs and overlay fragments and tracks its lifecycle. The owning activity
 * forwards its lifecycle calls, up-button taps and back presses here. showDialog tags each
 * fragment with its class name, and dismissDialog and handleBackPressed find it again by that tag,
 * so each class has at most one fragment shown at a time. The many show, open and dismiss variants
 * near the end all delegate to showDialog or dismissDialog.
 */
package unnamed;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.HashSet;
import java.util.Set;

/**
 * A page's presenter: follows the page's lifecycle, handles the up button and back press, and shows
 * and dismisses the page's dialog fragments, one per class (tagged by class name).
 */
public class ActivityPresenter<T extends FragmentActivity> {
    public final T host;
    /**
     * Filled by bind and emptied by unbind and onDestroy; the class itself never reads it, and a
     * class bound twice is kept once.
     */
    public final Set<Class> boundClasses = new HashSet<>();
    /**
     * True from onResume until the next onPause, so it tells whether the page is currently in the
     * foreground.
     */
    public boolean resumed;

    public ActivityPresenter(T host) {
        this.host = host;
    }

    public T getHostActivity() {
        return host;
    }

    public void bind(Class clazz) {
        boundClasses.add(clazz);
    }

    public void unbind(Class clazz) {
        boundClasses.remove(clazz);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onStop() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        boundClasses.clear();
    }

    /** The up button in the title bar acts as back. */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The tap goes through the activity's own back handling, so it takes the same path as
            // the hardware back key, including handleBackPressed.
            host.onBackPressed();
            return true;
        }
        return false;
    }

    /** A shown dialog that can be cancelled takes the back press and closes. */
    public boolean handleBackPressed() {
        // Only the first matching dialog is dismissed per press, so pressing back twice closes two
        // stacked dialogs one by one. A dialog whose tag differs from its class name was not added
        // by showDialog and is left alone.
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && fragment.isAdded() && ((DialogFragment) fragment).isCancelable()
                    && fragment.getTag() != null && fragment.getTag().equals(fragment.getClass().getName())) {
                ((DialogFragment) fragment).dismissAllowingStateLoss();
                // Returning true tells the caller the press was used up and the page itself must
                // not go back.
                return true;
            }
        }
        return false;
    }

    public <D extends Fragment> D showDialog(Class<D> clazz) {
        return showDialog(clazz, null);
    }

    /**
     * Creates the fragment with the given arguments (plus "component_hash", the host's identity,
     * which FbDialogFragment reads) and shows it, replacing one of the same class already shown.
     * A plain fragment is added over the page's content.
     */
    public <D extends Fragment> D showDialog(Class<D> clazz, Bundle args) {
        FragmentManager fm = host.getSupportFragmentManager();
        // Adding a fragment to a finishing page or a destroyed manager would fail, so null is
        // returned and nothing is created.
        if (host.isFinishing() || fm.isDestroyed()) {
            return null;
        }
        // Removing an existing fragment with the same tag first keeps the one-per-class rule;
        // showing class A twice leaves only the second instance.
        dismissDialog(clazz);
        D fragment;
        try {
            // This needs a public no-argument constructor; any failure, such as an abstract class,
            // is logged and answered with null.
            fragment = clazz.newInstance();
        } catch (Exception e) {
            LogFacade.logError(this, "cannot create " + clazz.getName(), e);
            return null;
        }
        // The caller's bundle is copied so that the added key never leaks into it.
        Bundle arguments = args == null ? new Bundle() : new Bundle(args);
        arguments.putInt("component_hash", System.identityHashCode(host));
        fragment.setArguments(arguments);
        if (fragment instanceof DialogFragment) {
            // A DialogFragment is added without a container because it draws in its own window.
            fm.beginTransaction().add(fragment, clazz.getName()).commitAllowingStateLoss();
        } else {
            // A plain fragment is placed in android.R.id.content, the root of the page's views, so
            // it covers the page's content.
            fm.beginTransaction().add(android.R.id.content, fragment, clazz.getName()).commitAllowingStateLoss();
        }
        // The commit only schedules the transaction, so the returned fragment is not yet attached
        // when this returns.
        return fragment;
    }

    public void dismissDialog(Class<? extends Fragment> clazz) {
        FragmentManager fm = host.getSupportFragmentManager();
        // After the manager is destroyed, no transaction may be started, so the call does nothing.
        if (fm.isDestroyed()) {
            return;
        }
        Fragment fragment = fm.findFragmentByTag(clazz.getName());
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        } else if (fragment != null) {
            fm.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    /** Called by a dialog that has closed itself. */
    public void onDialogDismissed(Class<? extends Fragment> clazz) {
        dismissDialog(clazz);
    }

    public <D extends Fragment> D show(Class<D> clazz) {
        return showDialog(clazz, null);
    }

    public <D extends Fragment> D show(Class<D> clazz, Bundle args) {
        return showDialog(clazz, args);
    }

    public <D extends Fragment> D showDialogWithArgs(Class<D> clazz, Bundle args) {
        return showDialog(clazz, args);
    }

    public <D extends Fragment> D showDialogFragment(Class<D> clazz, Bundle args) {
        return showDialog(clazz, args);
    }

    public <D extends Fragment> D showFragment(Class<D> clazz) {
        return showDialog(clazz, null);
    }

    public <D extends Fragment> D showFragment(Class<D> clazz, Bundle args) {
        return showDialog(clazz, args);
    }

    public <D extends Fragment> D startFragment(Class<D> clazz, Bundle args) {
        return showDialog(clazz, args);
    }

    public <D extends Fragment> D openFragment(Class<D> clazz, Bundle args) {
        return showDialog(clazz, args);
    }

    public <D extends Fragment> D open(Class<D> clazz) {
        return showDialog(clazz, null);
    }

    public void dismiss(Class<? extends Fragment> clazz) {
        dismissDialog(clazz);
    }

    public void hideDialogFragment(Class<? extends Fragment> clazz) {
        dismissDialog(clazz);
    }
}
