/*
 * Sets the text and top icon of the state views after the base helper shows them. The empty view
 * shows "没有内容" (no content) with a list-empty icon by default. The error view shows "加载失败，请点击重试"
 * (load failed, tap to retry) with errorIconRes, which starts at 0, meaning no icon.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.vallenix.android.paging.R;

public class EmptyStateHelper extends LoadStateViewHelper {
    public int emptyIconRes = R.drawable.list_empty;
    public int errorIconRes;

    public EmptyStateHelper(View emptyView, View loadingView, View errorView) {
        // errorView is passed for both of the last two base-class views.
        super(emptyView, loadingView, errorView, errorView);
    }

    @Override
    public void showEmpty(View view) {
        super.showEmpty(view);
        // Runs after the superclass has handled the view, so the text and icon set here are
        // applied last.
        setStateView(view, "没有内容", this.emptyIconRes);
    }

    @Override
    public void showError(View view) {
        super.showError(view);
        setStateView(view, "加载失败，请点击重试", this.errorIconRes);
    }

    /**
     * self-define the state view
     *
     * @param view      the state view
     * @param desc      text description
     * @param iconResId icon resource res id
     */
    public void setStateView(View view, String desc, @DrawableRes int iconResId) {
        if (!(view instanceof TextView)) {
            return;
        }
        TextView stateTv = (TextView) view;
        stateTv.setText(desc);
        // An icon id of 0 clears the top drawable. Only index 1, the top slot, is replaced, and
        // the left, right and bottom compound drawables are passed back unchanged. Views that are
        // not TextViews keep whatever the base helper set.
        Drawable drawable = iconResId == 0 ? null : view.getResources().getDrawable(iconResId);
        Drawable[] drawables = stateTv.getCompoundDrawables();
        stateTv.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawable, drawables[2], drawables[3]);
    }
}
