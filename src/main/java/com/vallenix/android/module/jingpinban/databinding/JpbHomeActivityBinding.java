/*
 * Binds the home screen layout, a ConstraintLayout holding a title bar and its shadow, a user
 * avatar, a study title, a floating calendar image, a content FrameLayout with a Space anchor, a
 * loading layout and an SVGA animation view. bind checks each child in turn and throws with the
 * first missing id. rootLayout is not looked up: it is the root itself, so rootView and rootLayout
 * refer to the same object.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.jingpinban.R;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;

public final class JpbHomeActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView calendarFloat;

    @NonNull
    public final FrameLayout content;

    /**
     * android.widget.Space draws nothing; it serves only as a positioning reference inside the
     * layout.
     */
    @NonNull
    public final Space contentAnchor;

    /**
     * The view declared under jpb_intro must be an SVGAImageView, or the assignment in bind fails
     * with a ClassCastException.
     */
    @NonNull
    public final SVGAImageView jpbIntro;

    @NonNull
    public final ConstraintLayout jpbLoading;

    /**
     * The same object as rootView, reached through the root's own id rather than a child lookup.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView studyTitle;

    @NonNull
    public final ConstraintLayout titleBar;

    @NonNull
    public final View titleBarShadow;

    @NonNull
    public final ImageView userAvatar;

    /**
     * The parameter order differs from the field order: rootLayout comes third, straight after
     * calendarFloat. Callers must follow this signature, not the field list.
     */
    public JpbHomeActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView calendarFloat, @NonNull ConstraintLayout rootLayout,
            @NonNull FrameLayout content, @NonNull Space contentAnchor,
            @NonNull SVGAImageView jpbIntro, @NonNull ConstraintLayout jpbLoading,
            @NonNull TextView studyTitle, @NonNull ConstraintLayout titleBar,
            @NonNull View titleBarShadow, @NonNull ImageView userAvatar) {
        this.rootView = rootView;
        this.calendarFloat = calendarFloat;
        this.content = content;
        this.contentAnchor = contentAnchor;
        this.jpbIntro = jpbIntro;
        this.jpbLoading = jpbLoading;
        this.rootLayout = rootLayout;
        this.studyTitle = studyTitle;
        this.titleBar = titleBar;
        this.titleBarShadow = titleBarShadow;
        this.userAvatar = userAvatar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.jpb_home_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbHomeActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.calendar_float;
            ImageView calendarFloat = rootView.findViewById(id);
            if (calendarFloat == null) {
                break missingId;
            }

            // The root is the view itself, so it needs no lookup and cannot be null. Placing it
            // before the content lookup does not change which id a failure reports.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.content;
            FrameLayout content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.content_anchor;
            Space contentAnchor = rootView.findViewById(id);
            if (contentAnchor == null) {
                break missingId;
            }

            id = R.id.jpb_intro;
            SVGAImageView jpbIntro = rootView.findViewById(id);
            if (jpbIntro == null) {
                break missingId;
            }

            id = R.id.jpb_loading;
            ConstraintLayout jpbLoading = rootView.findViewById(id);
            if (jpbLoading == null) {
                break missingId;
            }

            id = R.id.study_title;
            TextView studyTitle = rootView.findViewById(id);
            if (studyTitle == null) {
                break missingId;
            }

            id = R.id.title_bar;
            ConstraintLayout titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.title_bar_shadow;
            View titleBarShadow = rootView.findViewById(id);
            if (titleBarShadow == null) {
                break missingId;
            }

            id = R.id.user_avatar;
            ImageView userAvatar = rootView.findViewById(id);
            if (userAvatar == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once through rootLayout, so both
            // fields point at the same ConstraintLayout.
            return new JpbHomeActivityBinding((ConstraintLayout) rootView, calendarFloat, rootLayout,
                    content, contentAnchor, jpbIntro, jpbLoading, studyTitle, titleBar,
                    titleBarShadow, userAvatar);
        }
        // getResourceName gives the resource name of the id that failed, so the thrown message
        // names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
