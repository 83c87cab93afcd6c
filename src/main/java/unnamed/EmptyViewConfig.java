/*
 * Extends the empty-state helper with an icon and text on the hint view. It finds the refresh
 * container, loading and hint views inside a content view. After the base class handles the empty
 * or error state, it draws the configured icon above a message.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.vallenix.android.ke.R;
public class EmptyViewConfig extends EmptyStateHelper{
    public final int errorIconRes2;
    public final String emptyText;

    public EmptyViewConfig(View contentView, @DrawableRes int iconRes, String emptyText) {
        super(contentView.findViewById(R.id.pull_refresh_container),
                contentView.findViewById(R.id.loading),
                contentView.findViewById(R.id.hint));
        this.errorIconRes2 = iconRes;
        this.emptyText = emptyText;
    }

    @Override
    public void showEmpty(View hintView) {
        super.showEmpty(hintView);
        showHint(hintView, emptyText);
    }

    @Override
    public void showError(View hintView) {
        super.showError(hintView);
        showHint(hintView, "加载失败，请点击重试");
    }

    /**
     * Does nothing unless the hint is a TextView. The icon is sized to 200 by 150 dp, and a
     * negative padding of 13 dp pulls the text up against it.
     */
    public final void showHint(View hintView, String text) {
        if(!(hintView instanceof TextView)){
            return;
        }
        TextView errHintView = (TextView) hintView;
        Drawable drawable = ContextCompat.getDrawable(hintView.getContext(), errorIconRes2);
        if (drawable != null) {
            drawable.setBounds(0, 0, DimenUtils.dpToPx(200), DimenUtils.dpToPx(150));
        }
        errHintView.setCompoundDrawables(null, drawable, null, null);
        errHintView.setText(text);
        errHintView.setCompoundDrawablePadding(-DimenUtils.dpToPx(13));
    }
}
