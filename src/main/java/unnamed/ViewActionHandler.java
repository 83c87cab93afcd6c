/*
 * Performs an action on a view with optional arguments and returns a boolean result. Every
 * argument class extends ActionArgs, which holds only an extras Bundle. The seven final subclasses
 * add nothing, so they differ by type alone.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

public interface ViewActionHandler {
    abstract class ActionArgs {
        public Bundle extras;

        @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
        public void setExtras(Bundle bundle) {
            this.extras = bundle;
        }
    }

    public final class BasicArgs extends ActionArgs {
    }

    public final class PlainArgs extends ActionArgs {
    }

    public final class SimpleArgs extends ActionArgs {
    }

    public final class DefaultArgs extends ActionArgs {
    }

    public final class EmptyArgs extends ActionArgs {
    }

    public final class CommonArgs extends ActionArgs {
    }

    public final class GenericArgs extends ActionArgs {
    }

    boolean perform(@NonNull View view, @Nullable ActionArgs actionArgs);
}
