package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

// Keeps the expanded state of a component
public final class ExpandableHelper {

    /**
     * The view must implement ReadyCheck, because the constructor casts its argument to View.
     */
    @NonNull
    public final View view;
    public boolean expanded = false;
    @IdRes
    public int expandedComponentIdHint = 0;

    public ExpandableHelper(@NonNull ReadyCheck view) {
        this.view = (View) view;
    }

    /**
     * Only a CoordinatorLayout parent gets the call. With any other parent, or no parent, this
     * does nothing.
     */
    public final void updateParentLayout() {
        ViewParent parent = view.getParent();
        if (parent instanceof CoordinatorLayout) {
            ((CoordinatorLayout) parent).dispatchDependentViewsChanged(view);
        }
    }

    /**
     * @return The id hint for what child of the implementing view to expand upon expansion.
     */
    @IdRes
    public int getExpandedComponentIdHint() {
        return expandedComponentIdHint;
    }

    /** @return Whether the component is currently expanded or not. */
    public boolean isExpanded() {
        return expanded;
    }

    /**
     * A helper method to restore the expanded state of the component (or not if it was collapsed).
     *
     * @param expandableSavedState expanded state to restore.
     */
    public void restoreState(@NonNull Bundle expandableSavedState) {
        // Missing keys fall back to collapsed and a hint of 0, so an empty Bundle restores the
        // initial state.
        expanded = expandableSavedState.getBoolean("expanded", false);
        expandedComponentIdHint = expandableSavedState.getInt("expandedComponentIdHint", 0);
        // The parent layout is updated only when the restored state is expanded.
        if (expanded) {
            updateParentLayout();
        }
    }

    /**
     * A helper method to save the expanded state of the component.
     *
     * @return a Bundle representing the expanded state.
     */
    @NonNull
    public Bundle saveState() {
        Bundle savedState = new Bundle();
        // These keys must match the ones read in restoreState.
        savedState.putBoolean("expanded", expanded);
        savedState.putInt("expandedComponentIdHint", expandedComponentIdHint);
        return savedState;
    }

    /**
     * @param expandedComponentIdHint The id of a child of the implementing view to expand upon
     *     expansion.
     */
    public void setExpandedComponentIdHint(@IdRes int expandedComponentIdHint) {
        this.expandedComponentIdHint = expandedComponentIdHint;
    }
}
