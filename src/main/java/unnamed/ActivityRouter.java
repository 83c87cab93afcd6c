/*
 * Starts other pages and gets their results back through the activity result registry rather than
 * through request codes. The router works for either an activity or a fragment, and getActivity
 * resolves to the activity in both cases. Each startForResult call registers a fresh callback
 * under a unique key and unregisters it once the result is delivered. routeForResult feeds the
 * same path from the app's Router. show and dismiss hand dialogs to the host's presenter.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.common.activity.FbActivity;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Starts pages for a result through the activity result registry, so the result comes back to a
 * callback instead of onActivityResult, and shows or dismisses the host's loading dialogs.
 */
public class ActivityRouter {
    /**
     * Static and shared by every router in the process, so two launches never get the same
     * registry key, even from different pages.
     */
    public static final AtomicInteger nextKey = new AtomicInteger();

    public final FragmentActivity activity;
    /**
     * Exactly one of activity and fragment is non-null, depending on which constructor was used.
     */
    public final Fragment fragment;

    public ActivityRouter(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public ActivityRouter(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    public FragmentActivity getActivity() {
        // For a fragment, requireActivity throws IllegalStateException when the fragment is not
        // attached, so a fragment router must only be used while attached.
        return activity != null ? activity : fragment.requireActivity();
    }

    public void startForResult(Intent intent, ActivityResultCallback<ActivityResult> callback) {
        startForResult(intent, null, callback);
    }

    /** Each launch registers a one-shot entry that is removed once its result has arrived. */
    public void startForResult(Intent intent, Bundle options, ActivityResultCallback<ActivityResult> callback) {
        ActivityResultRegistry registry = getActivity().getActivityResultRegistry();
        // The first launch gets the key activity_router_0, the next gets activity_router_1, and so
        // on.
        String key = "activity_router_" + nextKey.getAndIncrement();
        // The one-element array lets the callback reach the launcher that register is still
        // returning; the callback runs only after launch, when holder[0] is already set.
        ActivityResultLauncher<Intent>[] holder = new ActivityResultLauncher[1];
        holder[0] = registry.register(key, new ActivityResultContracts.StartActivityForResult(), result -> {
            // A registration made without a LifecycleOwner is never removed automatically, so it
            // is unregistered as soon as its single result arrives.
            holder[0].unregister();
            if (callback != null) {
                callback.onActivityResult(result);
            }
        });
        holder[0].launch(intent);
    }

    public boolean routeForResult(Context context, RouteRequest request, ActivityResultCallback<ActivityResult> callback) {
        // Every intent the Router starts is turned into a registry launch; requestCode is ignored
        // because the callback already identifies the caller.
        return Router.getInstance().navigateWithLauncher(context, new IntentLauncher() {
            @Override
            public void startActivity(Intent intent, Bundle options) {
                startForResult(intent, options, callback);
            }

            @Override
            public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
                startForResult(intent, options, callback);
            }
        }, request);
    }

    public boolean startForResult(Context context, RouteRequest request, ActivityResultCallback<ActivityResult> callback) {
        return routeForResult(context, request, callback);
    }

    public boolean launch(Context context, RouteRequest request, ActivityResultCallback<ActivityResult> callback) {
        return routeForResult(context, request, callback);
    }

    public <T extends Fragment> T show(Class<T> dialogClass) {
        FragmentActivity host = getActivity();
        // Only an FbActivity has a presenter; any other host gets null from show and a no-op from
        // dismiss.
        if (host instanceof FbActivity) {
            return ((FbActivity) host).getPresenter().showDialog(dialogClass);
        }
        return null;
    }

    public void dismiss(Class<? extends Fragment> dialogClass) {
        FragmentActivity host = getActivity();
        if (host instanceof FbActivity) {
            ((FbActivity) host).getPresenter().dismissDialog(dialogClass);
        }
    }
}
