/*
 * Wraps a list item view and offers setters that look up a child by id and change it. Every setter
 * returns this, so calls can be chained, and an id that matches no view is skipped without error.
 * The image methods built on findView assume the id names an ImageView; the other setters check
 * the view's type and ignore mismatches.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import com.bumptech.glide.Glide;

public class ViewHolderHelper {

    public final View itemView;

    public ViewHolderHelper(View view) {
        itemView = view;
    }

    /**
     * The cast to T is unchecked, so a wrong type fails with ClassCastException where the caller
     * assigns the result, not here.
     */
    public <T extends View> T findView(@IdRes int viewId) {
        return itemView.findViewById(viewId);
    }

    public ViewHolderHelper setBackgroundRes(@IdRes int viewId, @DrawableRes int resId) {
        View view = itemView.findViewById(viewId);
        if (view != null) {
            view.setBackgroundResource(resId);
        }

        return this;
    }

    public ViewHolderHelper setOnClickListener(@IdRes int viewId, View.OnClickListener listener) {
        View view = itemView.findViewById(viewId);
        if (view != null) {
            view.setOnClickListener(listener);
        }
        return this;
    }

    public ViewHolderHelper setImageRes(@IdRes int viewId, @DrawableRes int resId) {
        ImageView imageView = findView(viewId);
        if (imageView != null) {
            imageView.setImageResource(resId);
        }
        return this;
    }

    public ViewHolderHelper setImageUrl(@IdRes int viewId, String url) {
        ImageView imageView = findView(viewId);
        if (imageView != null) {
            // TextUtils.isEmpty is true for both null and the empty string, and either one clears
            // the image instead of starting a load.
            if (TextUtils.isEmpty(url)) {
                imageView.setImageBitmap(null);
            } else {
                // Glide.with(imageView) ties the request to the view, and into replaces any
                // earlier request for the same view.
                Glide.with(imageView).load(url).into(imageView);
            }
        }
        return this;
    }

    public ViewHolderHelper setText(@IdRes int viewId, CharSequence text) {
        View view = itemView.findViewById(viewId);
        // instanceof is also false for null, so a missing id or a view that is not a TextView is
        // ignored.
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        return this;
    }

    public ViewHolderHelper setTextColor(@IdRes int viewId, int color) {
        View view = itemView.findViewById(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        }
        return this;
    }

    public ViewHolderHelper setChecked(@IdRes int viewId, boolean checked) {
        View view = itemView.findViewById(viewId);
        // Any Checkable view works here, such as a CheckBox or a Switch.
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(checked);
        }
        return this;
    }

    public ViewHolderHelper setVisibility(@IdRes int viewId, int visibility) {
        View view = itemView.findViewById(viewId);
        if (view != null) {
            view.setVisibility(visibility);
        }
        return this;
    }

    public ViewHolderHelper setEnabled(@IdRes int viewId, boolean enabled) {
        View view = itemView.findViewById(viewId);
        if (view != null) {
            view.setEnabled(enabled);
        }
        return this;
    }

    public ViewHolderHelper setImageTint(@IdRes int viewId, int tint) {
        ImageView imageView = findView(viewId);
        if (imageView != null) {
            // MULTIPLY multiplies the drawable's colours by the tint, so a white tint leaves them
            // unchanged.
            imageView.setColorFilter(tint, PorterDuff.Mode.MULTIPLY);
        }
        return this;
    }
}
