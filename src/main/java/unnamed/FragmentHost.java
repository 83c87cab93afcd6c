/*
 * Abstract host that subclasses implement to report whether they are active and to look up views
 * by id.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class FragmentHost {

    public abstract boolean isActive();

    @Nullable
    public abstract View findViewById(@IdRes int id);

    /**
     * Creates the fragment reflectively from its class name and arguments through the framework's
     * instantiate helper.
     */
    @Deprecated
    @NonNull
    public Fragment instantiateFragment(@NonNull Context context, @NonNull String className, @Nullable Bundle args) {
        return Fragment.instantiate(context, className, args);
    }
}
