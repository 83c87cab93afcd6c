/*
 * Wraps a root view and applies setters to descendants found by id, returning itself so calls
 * chain. Every setter looks up the id again on each call and does nothing when the view is missing
 * or of the wrong type. Many methods are aliases that forward to one implementation. Images load
 * through Glide: loadImage(id, url, placeholder, circle) is the single path for ImageViews, and
 * loadBackgroundUrl sets backgrounds on views of any type.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Sets up the views of one item or page by id: new ViewHelper2(root).setText(id, ..).setVisible(id, ..).
 * Ids that the layout lacks, or views of another kind, are skipped so chains keep working.
 */
public class ViewHelper2 {

    /**
     * Callback for apply(); T is the view type the caller expects at that id.
     */
    public interface ViewAction<T extends View> {
        void apply(T view);
    }

    private final View rootView;

    public ViewHelper2(View rootView) {
        this.rootView = rootView;
    }

    public static ViewHelper2 of(View rootView) {
        return new ViewHelper2(rootView);
    }

    public static ViewHelper2 create(View rootView) {
        return new ViewHelper2(rootView);
    }

    public View getRootView() {
        return rootView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        // The cast is unchecked, so a view of another type fails only where the caller uses the
        // result, as a ClassCastException; a missing id returns null.
        return (T) rootView.findViewById(id);
    }

    /**
     * Same as getView.
     */
    public <T extends View> T findView(int id) {
        return getView(id);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> ViewHelper2 apply(int id, ViewAction<T> action) {
        View view = rootView.findViewById(id);
        if (view != null) {
            action.apply((T) view);
        }
        return this;
    }

    /**
     * Buttons and EditTexts are TextViews and are covered; any other view type is ignored.
     */
    public ViewHelper2 setText(int id, CharSequence text) {
        View view = rootView.findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        return this;
    }

    /**
     * Alias of setText.
     */
    public ViewHelper2 setViewText(int id, CharSequence text) {
        return setText(id, text);
    }

    /**
     * Alias of setText.
     */
    public ViewHelper2 setLabel(int id, CharSequence text) {
        return setText(id, text);
    }

    public ViewHelper2 setTextColor(int id, int color) {
        View view = rootView.findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        }
        return this;
    }

    public ViewHelper2 setTypeface(int id, Typeface typeface) {
        View view = rootView.findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        }
        return this;
    }

    /**
     * Works on any view type; a null listener removes the current one.
     */
    public ViewHelper2 setOnClickListener(int id, View.OnClickListener listener) {
        View view = rootView.findViewById(id);
        if (view != null) {
            view.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * This and the next two methods are aliases of setOnClickListener.
     */
    public ViewHelper2 setClickListener(int id, View.OnClickListener listener) {
        return setOnClickListener(id, listener);
    }

    public ViewHelper2 setOnClick(int id, View.OnClickListener listener) {
        return setOnClickListener(id, listener);
    }

    public ViewHelper2 setViewClick(int id, View.OnClickListener listener) {
        return setOnClickListener(id, listener);
    }

    /**
     * Targets the root itself, such as a whole row, rather than a child found by id.
     */
    public ViewHelper2 setItemClick(View.OnClickListener listener) {
        rootView.setOnClickListener(listener);
        return this;
    }

    public ViewHelper2 setVisibility(int id, int visibility) {
        View view = rootView.findViewById(id);
        if (view != null) {
            view.setVisibility(visibility);
        }
        return this;
    }

    public ViewHelper2 setVisible(int id, boolean visible) {
        // false maps to GONE, which also removes the view from layout; call setVisibility with
        // INVISIBLE to keep its space.
        return setVisibility(id, visible ? View.VISIBLE : View.GONE);
    }

    public ViewHelper2 setVisibleById(int id, boolean visible) {
        return setVisible(id, visible);
    }

    public ViewHelper2 setEnabled(int id, boolean enabled) {
        View view = rootView.findViewById(id);
        if (view != null) {
            view.setEnabled(enabled);
        }
        return this;
    }

    public ViewHelper2 setSelected(int id, boolean selected) {
        View view = rootView.findViewById(id);
        if (view != null) {
            view.setSelected(selected);
        }
        return this;
    }

    public ViewHelper2 setBackground(int id, Drawable drawable) {
        View view = rootView.findViewById(id);
        if (view != null) {
            view.setBackground(drawable);
        }
        return this;
    }

    /**
     * The int argument in this overload is a resource id, not a colour.
     */
    public ViewHelper2 setBackground(int id, int resId) {
        return setBackgroundResource(id, resId);
    }

    public ViewHelper2 setBackgroundRes(int id, int resId) {
        return setBackgroundResource(id, resId);
    }

    public ViewHelper2 setBackgroundResource(int id, int resId) {
        View view = rootView.findViewById(id);
        if (view != null) {
            view.setBackgroundResource(resId);
        }
        return this;
    }

    public ViewHelper2 setImageResource(int id, int resId) {
        View view = rootView.findViewById(id);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(resId);
        }
        return this;
    }

    /**
     * placeholder 0 means no placeholder, and circle false means no crop.
     */
    public ViewHelper2 loadImage(int id, String url) {
        return loadImage(id, url, 0, false);
    }

    public ViewHelper2 loadImage(int id, String url, int placeholder) {
        return loadImage(id, url, placeholder, false);
    }

    /** circle: crop the image to a circle (avatars). */
    public ViewHelper2 loadImage(int id, String url, int placeholder, boolean circle) {
        View view = rootView.findViewById(id);
        if (!(view instanceof ImageView)) {
            return this;
        }
        // Glide.with(view) ties the request to the view's host lifecycle, and into() on the
        // ImageView cancels any earlier request for that view, so a recycled row does not show a
        // stale image.
        RequestBuilder<Drawable> request = Glide.with(view).load(url);
        // The same resource serves while loading and on failure, so a failed load also shows the
        // placeholder.
        if (placeholder != 0) {
            request = request.placeholder(placeholder).error(placeholder);
        }
        if (circle) {
            request = request.circleCrop();
        }
        request.into((ImageView) view);
        return this;
    }

    /**
     * The methods from here to setAvatar all forward to loadImage; setAvatar does not force a
     * circle crop, because the caller passes circle.
     */
    public ViewHelper2 loadImageWithPlaceholder(int id, String url, int placeholder) {
        return loadImage(id, url, placeholder, false);
    }

    public ViewHelper2 setImage(int id, String url) {
        return loadImage(id, url);
    }

    public ViewHelper2 setImage(int id, String url, int placeholder) {
        return loadImage(id, url, placeholder);
    }

    public ViewHelper2 setImage(int id, String url, int placeholder, boolean circle) {
        return loadImage(id, url, placeholder, circle);
    }

    public ViewHelper2 setImageUrl(int id, String url) {
        return loadImage(id, url);
    }

    public ViewHelper2 setImageUrl(int id, String url, int placeholder) {
        return loadImage(id, url, placeholder);
    }

    public ViewHelper2 setImageUrl(int id, String url, int placeholder, boolean circle) {
        return loadImage(id, url, placeholder, circle);
    }

    public ViewHelper2 setAvatar(int id, String url, int placeholder, boolean circle) {
        return loadImage(id, url, placeholder, circle);
    }

    /**
     * Loads into the view's background instead of an ImageView source, through a custom target
     * that accepts any view type.
     */
    public ViewHelper2 loadBackgroundUrl(int id, String url) {
        View view = rootView.findViewById(id);
        if (view == null) {
            return this;
        }
        // No placeholder is set, so the view keeps its current background while loading and on
        // failure.
        Glide.with(view).load(url).into(new CustomViewTarget<View, Drawable>(view) {
            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
                // When Glide clears the request, the background is replaced with Glide's
                // placeholder argument, which may be null.
                getView().setBackground(placeholder);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                getView().setBackground(resource);
            }
        });
        return this;
    }
}
