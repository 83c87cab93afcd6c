/*
 * Helpers for pages whose chrome changes as a list scrolls. tint recolours a view tree,
 * observeScrollDistance forwards the list's vertical scroll offset, and setScrollState and
 * initFloatingEntry fade and style a floating entry. None of them keeps state; callers combine
 * them.
 */
package unnamed;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.function.Predicate;

/**
 * Tints title bars and floating entries of sale pages as their list scrolls.
 */
public class ViewTintUtils {

    /**
     * Colours the icons and texts under view that filter accepts; a view it refuses is skipped with
     * its children.
     */
    public static void tint(View view, int color, Predicate<View> filter) {
        if (view == null || !filter.test(view)) {
            return;
        }
        // Only leaves are recoloured: an ImageView gets a tint list and a TextView a text colour,
        // while a group is not coloured itself, only recursed into.
        if (view instanceof ImageView) {
            ((ImageView) view).setImageTintList(ColorStateList.valueOf(color));
        } else if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                tint(group.getChildAt(i), color, filter);
            }
        }
    }

    /**
     * Reports the total distance the list has scrolled down after every scroll.
     */
    public static void observeScrollDistance(Activity activity, RecyclerView recyclerView, Consumer<Integer> onDistance) {
        // The offset is read from the list on every event instead of summing dy, so it is the
        // position from the top; scrolling down 30 and then up 10 reports 30 and then 20.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Scroll events that arrive once the activity is finishing are dropped.
                if (activity.isFinishing()) {
                    return;
                }
                onDistance.accept(recyclerView.computeVerticalScrollOffset());
            }
        });
    }

    /**
     * A floating entry fades while the list is dragged (state 1) and comes back when it rests
     * (state 0).
     */
    public static void setScrollState(View entry, int state) {
        if (entry == null) {
            return;
        }
        // Cancelling first stops a running fade, so rapid state changes do not stack, and the new
        // fade starts from the current alpha.
        entry.animate().cancel();
        // Any state other than 1, including 2, restores full opacity over 200 ms.
        entry.animate().alpha(state == 1 ? 0.4F : 1F).setDuration(200).start();
    }

    /**
     * A floating entry sits above the list with a small shadow.
     */
    public static void initFloatingEntry(View entry) {
        if (entry == null) {
            return;
        }
        entry.setElevation(DensityUtils.dp(4));
        // Alpha is reset to 1, so an entry dimmed earlier by setScrollState starts fully opaque.
        entry.setAlpha(1F);
    }
}
