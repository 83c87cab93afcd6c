/*
 * Binds the camp_task_page layout. inflate builds the view tree and hands it to bind, which looks
 * up twenty required child views by id. It stores them, with the ConstraintLayout root, in public
 * final fields. Every field is set once in the constructor, so a binding stays tied to the one
 * view tree it was built from. A missing id stops binding with a NullPointerException that names
 * that id, so either every field is filled or no binding is returned at all.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.training_camp.R;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;

public final class CampTaskPageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout content;

    /**
     * Typed as a plain View, so a view of any class under content_bg satisfies the lookup.
     */
    @NonNull
    public final View contentBg;

    @NonNull
    public final TextView faq;

    /**
     * A Space takes up layout room but draws nothing; it is still required, and bind fails if it
     * is absent.
     */
    @NonNull
    public final Space headAnchor;

    @NonNull
    public final ImageView headIcon;

    /**
     * icon1 to icon3, progress1 to progress3 and text1 to text3 form three parallel sets, each
     * looked up under its own numbered id; nothing in this class ties one set to another.
     */
    @NonNull
    public final ImageView icon1;

    @NonNull
    public final ImageView icon2;

    @NonNull
    public final ImageView icon3;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView ok;

    @NonNull
    public final TextView progress1;

    @NonNull
    public final TextView progress2;

    @NonNull
    public final TextView progress3;

    @NonNull
    public final SVGAImageView shareBling;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView titleLeft;

    @NonNull
    public final ImageView titleRight;

    /**
     * Takes the views in the same order bind finds them; a caller who builds the binding directly
     * skips every id check that bind performs.
     */
    public CampTaskPageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout content, @NonNull View contentBg, @NonNull TextView faq,
            @NonNull Space headAnchor, @NonNull ImageView headIcon, @NonNull ImageView icon1,
            @NonNull ImageView icon2, @NonNull ImageView icon3, @NonNull TextView message,
            @NonNull TextView ok, @NonNull TextView progress1, @NonNull TextView progress2,
            @NonNull TextView progress3, @NonNull SVGAImageView shareBling, @NonNull TextView text1,
            @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView title,
            @NonNull ImageView titleLeft, @NonNull ImageView titleRight) {
        this.rootView = rootView;
        this.content = content;
        this.contentBg = contentBg;
        this.faq = faq;
        this.headAnchor = headAnchor;
        this.headIcon = headIcon;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.message = message;
        this.ok = ok;
        this.progress1 = progress1;
        this.progress2 = progress2;
        this.progress3 = progress3;
        this.shareBling = shareBling;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.title = title;
        this.titleLeft = titleLeft;
        this.titleRight = titleRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and stays
     * detached until the caller adds it somewhere.
     */
    @NonNull
    public static CampTaskPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampTaskPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False here keeps attaching under the explicit addView below; attachToParent true with a
        // null parent fails in addView with a NullPointerException.
        View root = inflater.inflate(R.layout.camp_task_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CampTaskPageBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup below records its id first, then leaves the labeled block on null. The
        // checks run in a fixed order, so when several views are absent, only the first of them in
        // this order is reported.
        missingId: {
            id = R.id.content;
            // findViewById's generic result is cast to the declared type on assignment, so a view
            // of another class carrying this id fails with ClassCastException rather than with the
            // missing-view exception.
            ConstraintLayout content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.content_bg;
            View contentBg = rootView.findViewById(id);
            if (contentBg == null) {
                break missingId;
            }

            id = R.id.faq;
            TextView faq = rootView.findViewById(id);
            if (faq == null) {
                break missingId;
            }

            id = R.id.head_anchor;
            Space headAnchor = rootView.findViewById(id);
            if (headAnchor == null) {
                break missingId;
            }

            id = R.id.head_icon;
            ImageView headIcon = rootView.findViewById(id);
            if (headIcon == null) {
                break missingId;
            }

            id = R.id.icon_1;
            ImageView icon1 = rootView.findViewById(id);
            if (icon1 == null) {
                break missingId;
            }

            id = R.id.icon_2;
            ImageView icon2 = rootView.findViewById(id);
            if (icon2 == null) {
                break missingId;
            }

            id = R.id.icon_3;
            ImageView icon3 = rootView.findViewById(id);
            if (icon3 == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = rootView.findViewById(id);
            if (message == null) {
                break missingId;
            }

            id = R.id.ok;
            TextView ok = rootView.findViewById(id);
            if (ok == null) {
                break missingId;
            }

            id = R.id.progress_1;
            TextView progress1 = rootView.findViewById(id);
            if (progress1 == null) {
                break missingId;
            }

            id = R.id.progress_2;
            TextView progress2 = rootView.findViewById(id);
            if (progress2 == null) {
                break missingId;
            }

            id = R.id.progress_3;
            TextView progress3 = rootView.findViewById(id);
            if (progress3 == null) {
                break missingId;
            }

            id = R.id.share_bling;
            // The same typed assignment applies: the view under share_bling must be an
            // SVGAImageView or a subclass of it.
            SVGAImageView shareBling = rootView.findViewById(id);
            if (shareBling == null) {
                break missingId;
            }

            id = R.id.text_1;
            TextView text1 = rootView.findViewById(id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text_2;
            TextView text2 = rootView.findViewById(id);
            if (text2 == null) {
                break missingId;
            }

            id = R.id.text_3;
            TextView text3 = rootView.findViewById(id);
            if (text3 == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_left;
            ImageView titleLeft = rootView.findViewById(id);
            if (titleLeft == null) {
                break missingId;
            }

            id = R.id.title_right;
            ImageView titleRight = rootView.findViewById(id);
            if (titleRight == null) {
                break missingId;
            }

            // The root itself is cast to ConstraintLayout, so the view handed to bind must be one;
            // any other root throws ClassCastException here, after all twenty lookups have
            // succeeded.
            return new CampTaskPageBinding((ConstraintLayout) rootView, content, contentBg, faq,
                    headAnchor, headIcon, icon1, icon2, icon3, message, ok, progress1, progress2,
                    progress3, shareBling, text1, text2, text3, title, titleLeft, titleRight);
        }
        // Resolves the last id assigned before the break to its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
