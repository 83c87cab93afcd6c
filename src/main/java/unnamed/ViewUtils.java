/*
 * Static helpers for views and windows: orientation locking and checks, adding children with set
 * layout sizes, inflating layouts, resizing, and margins through layout params. Others handle
 * visibility, fullscreen window flags and system window insets. Each helper works directly on the
 * view, window or activity passed in.
 */
package unnamed;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewUtils {
    @SuppressLint("SourceLockedOrientationActivity")
    public static void lockPortrait(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public static void setViewWidth(View view, int width) {
        // Needs existing layout params; a view with none makes this throw a NullPointerException,
        // whereas setViewSize returns early.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        // Setting the params back requests a new layout; changing the field alone would not.
        view.setLayoutParams(params);
    }

    public static void addMatchParentView(@NonNull ViewGroup parent, @NonNull View view) {
        // The parent builds layout params of its own type from the two MATCH_PARENT sizes.
        parent.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public static void addMatchWidthWrapHeightView(@NonNull ViewGroup parent, @NonNull View view) {
        parent.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * width and height are pixels or the MATCH_PARENT or WRAP_CONTENT constants.
     */
    public static void addViewWithSize(@NonNull ViewGroup parent, @NonNull View view, int width, int height) {
        parent.addView(view, width, height);
    }

    public static void addWrapWidthMatchHeightView(@NonNull ViewGroup parent, @NonNull View view) {
        parent.addView(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public static void addWrapContentView(@NonNull ViewGroup parent, @NonNull View view) {
        parent.addView(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static void setupSystemWindowInsets(View view) {
        if (view == null) return;
        view.setFitsSystemWindows(true);
        // On API 20 and up, the insets are copied before ViewCompat.onApplyWindowInsets applies
        // them to the view. The copy is returned, so the original insets go on to later views
        // whatever the view consumed. Below API 20, the insets pass through unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(view, (view1, windowInsets) -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                WindowInsets windowInsets1 = windowInsets.toWindowInsets();
                WindowInsets newWindowInsets = new WindowInsets(windowInsets1);
                ViewCompat.onApplyWindowInsets(view1, windowInsets);
                return WindowInsetsCompat.toWindowInsetsCompat(newWindowInsets);
            } else {
                return windowInsets;
            }
        });
        // Posted to the view's queue, so the insets pass is requested after the current call
        // returns.
        view.post(() -> ViewCompat.requestApplyInsets(view));
    }

    public static void clearFullScreen(@NonNull Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void setFullScreen(@NonNull Window window) {
        // Passing FULLSCREEN as both value and mask sets only that flag and leaves the other
        // window flags unchanged.
        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
    }

    public static void setViewHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    public static View inflateView(@NonNull Context context, @LayoutRes int layout) {
        // With no parent, the layout root's own layout params aren't applied, since there is no
        // parent to generate them.
        return inflateView(context, layout, null, false);
    }

    public static View inflateView(@NonNull Context context, @LayoutRes int layout, @Nullable ViewGroup parent) {
        // Attaches by default; with a non-null parent, LayoutInflater returns the parent, not the
        // inflated root.
        return inflateView(context, layout, parent, true);
    }

    public static View inflateView(@NonNull Context context, @LayoutRes int layout, @Nullable ViewGroup parent, boolean attachToRoot) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return inflater.inflate(layout, parent, attachToRoot);
    }

    public static View inflateView(@NonNull ViewGroup parent, @LayoutRes int layout) {
        // Also attaches, so the returned view is the parent.
        return inflateView(parent, layout, true);
    }

    public static View inflateView(@NonNull ViewGroup parent, @LayoutRes int layout, boolean attachToRoot) {
        return inflateView(parent.getContext(), layout, parent, attachToRoot);
    }

    public static boolean isLandscape(@NonNull Resources resources) {
        return isLandscapeOrientation(resources.getConfiguration().orientation);
    }

    public static boolean isLandscapeOrientation(int orientation) {
        // ORIENTATION_PORTRAIT, UNDEFINED and SQUARE all count as not landscape.
        return Configuration.ORIENTATION_LANDSCAPE == orientation;
    }

    public static boolean isVisible(final View view) {
        if (view == null) {
            return false;
        }
        // Both INVISIBLE and GONE give false, and ancestors' visibility isn't checked.
        return view.getVisibility() == View.VISIBLE;
    }

    static public void setMargins(final View view, final int left, final int top, final int right, final int bottom) {
        final ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only MarginLayoutParams can hold margins; for any other params, nothing changes. The
        // params are edited in place without calling setLayoutParams.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) lp;
            marginLayoutParams.leftMargin = left;
            marginLayoutParams.topMargin = top;
            marginLayoutParams.rightMargin = right;
            marginLayoutParams.bottomMargin = bottom;
        }
    }

    public static void setBottomMargin(final View view, final int bottom) {
        final ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only the bottom margin changes; the same rules as setMargins apply.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).bottomMargin = bottom;
        }
    }

    public static void setLeftMargin(final View view, final int left) {
        final ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).leftMargin = left;
        }
    }

    public static void setTopMargin(final View view, final int top) {
        final ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).topMargin = top;
        }
    }

    public static void setVisible(@NonNull View view, boolean visible) {
        // false gives GONE rather than INVISIBLE, so the view also gives up its layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setViewSize(View view, int w, int h) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // A view without layout params is left unchanged.
        if (layoutParams == null) return;
        layoutParams.width = w;
        layoutParams.height = h;
        view.setLayoutParams(layoutParams);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    public static void lockLandscape(@NonNull Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
}
