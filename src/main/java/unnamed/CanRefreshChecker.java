/*
 * Lets a pull-to-refresh frame start refreshing only when its content view cannot scroll further
 * up, i.e. it already sits at its top; the remaining PtrHandler callbacks are left to subclasses.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.widget.AbsListView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public abstract class CanRefreshChecker implements PtrHandler {
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return canRefresh(frame, content, header);
    }

    public static boolean canRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
        //不能上滑了才认为是下拉的情况，这时可以去更新
        return !canChildScrollUp(content);
    }

    /**
     * API 14 and later ask canScrollVertically(-1), where the negative direction means upward;
     * older releases test an AbsListView by hand and any other view by scrollY > 0.
     */
    public static boolean canChildScrollUp(View mTarget) {
        if (Build.VERSION.SDK_INT < 14) {
            if (mTarget instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) mTarget;
                return absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0 || absListView.getChildAt(0)
                        .getTop() < absListView.getPaddingTop());
            } else {
                return mTarget.getScrollY() > 0;
            }
        } else {
            return mTarget.canScrollVertically(-1);
        }
    }
}
