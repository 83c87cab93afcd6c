/*
 * Each setter finds a view by id under the root, acts only when it exists and has the right type,
 * and returns the binder so that calls chain, e.g. setText(...).setImage(...).
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Fills the views of one inflated card, looked up by id under its root; missing views are skipped.
 */
public class ViewBinder {
    public final View root;

    public ViewBinder(View root) {
        this.root = root;
    }

    public ViewBinder setText(int id, CharSequence text) {
        View view = root.findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        return this;
    }

    /**
     * Loads url into the image; placeholder shows while loading and when url is empty.
     */
    public ViewBinder setImage(int id, String url, int placeholder) {
        View view = root.findViewById(id);
        if (!(view instanceof ImageView)) {
            return this;
        }
        ImageView imageView = (ImageView) view;
        // Covers null as well as empty, and no request is made.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(placeholder);
            return this;
        }
        // The placeholder also serves as the error image, so a failed load shows it too.
        Glide.with(imageView)
                .load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
        return this;
    }

    public ViewBinder setOnClickListener(int id, View.OnClickListener listener) {
        View view = root.findViewById(id);
        // Any view type takes a listener; only a missing id is skipped.
        if (view != null) {
            view.setOnClickListener(listener);
        }
        return this;
    }
}
