/*
 * Wraps platform activity transition options behind an API-level check. Each factory returns a
 * subclass backed by ActivityOptions when the running SDK supports that transition, and otherwise
 * a plain instance. On those older levels the plain instance's toBundle() returns null, so callers
 * can pass the bundle straight to an activity start without checking the SDK themselves.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class AnimationOptions {
    @NonNull
    public static AnimationOptions makeCustomAnimation(@NonNull Context context, int enterResId, int exitResId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return new AnimationOptionsImpl(ActivityOptions.makeCustomAnimation(context, enterResId, exitResId));
        }
        return new AnimationOptions();
    }

    @NonNull
    public static AnimationOptions makeSceneTransition(@NonNull Activity activity, @NonNull View sharedElement, @NonNull String sharedElementName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return new AnimationOptionsImpl(ActivityOptions.makeSceneTransitionAnimation(activity, sharedElement, sharedElementName));
        }
        return new AnimationOptions();
    }

    @Nullable
    public Bundle toBundle() {
        // Null means no animation options, which is what the factories give on API levels where
        // ActivityOptions could not be built.
        return null;
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    public static class AnimationOptionsImpl extends AnimationOptions {
        /**
         * Only set by factories that have already passed the SDK check, so the annotation's API
         * level holds whenever this is used.
         */
        public final ActivityOptions options;

        public AnimationOptionsImpl(ActivityOptions options) {
            this.options = options;
        }

        @Override
        public Bundle toBundle() {
            return options.toBundle();
        }
    }
}
