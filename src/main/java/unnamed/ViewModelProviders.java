/*
 * Builds ViewModelProvider instances scoped to a fragment or to an activity. Each path first finds
 * the Application, going through the host activity when given a fragment, and throws
 * IllegalStateException when the fragment is detached or the activity has no Application yet. It
 * uses an AndroidViewModelFactory for that Application unless the caller passes a factory.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

public class ViewModelProviders {

    public static Activity getHostActivity(Fragment fragment) {
        // A fragment gives null here before it is attached and after it is detached.
        Activity activity = fragment.getActivity();
        if (activity == null) {
            throw new IllegalStateException("Can't create ViewModelProvider for detached fragment");
        }
        return activity;
    }

    public static Application getAppFromActivity(Activity activity) {
        Application app = activity.getApplication();
        if (app == null) {
            throw new IllegalStateException("Your activity/fragment is not yet attached to "
                    + "Application. You can't request ViewModel before onCreate call.");
        }
        return app;
    }

    @NonNull
    @MainThread
    public static ViewModelProvider ofFragment(@NonNull Fragment fragment) {
        return ofFragmentWithFactory(fragment, null);
    }

    @NonNull
    @MainThread
    public static ViewModelProvider ofFragmentWithFactory(@NonNull Fragment fragment, @Nullable ViewModelProvider.Factory factory) {
        Application application = getAppFromActivity(getHostActivity(fragment));
        if (factory == null) {
            factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application);
        }
        return new ViewModelProvider(fragment.getViewModelStore(), factory);
    }

    @NonNull
    @MainThread
    public static ViewModelProvider ofActivity(@NonNull FragmentActivity activity) {
        return ofActivityWithFactory(activity, null);
    }

    @NonNull
    @MainThread
    public static ViewModelProvider ofActivityWithFactory(@NonNull FragmentActivity activity, @Nullable ViewModelProvider.Factory factory) {
        // ViewModels from this provider live in the activity's store and are shared by every
        // caller passing the same activity.
        Application application = getAppFromActivity(activity);
        if (factory == null) {
            factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application);
        }
        return new ViewModelProvider(activity.getViewModelStore(), factory);
    }
}
