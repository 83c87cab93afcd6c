/*
 * Wraps the camp_check_in_body layout in a binding with one final field per view: a
 * ConstraintLayout whose children include two RoundCornerButtons, two Space views, three
 * ImageViews and two TextViews. inflate builds the layout detached and passes the root to bind.
 * bind resolves each child by id in order and throws NullPointerException naming the first one it
 * cannot find. container is not looked up like the others but is the root itself, so container and
 * rootLayout always refer to the same ConstraintLayout.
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
import com.vallenix.android.ui.RoundCornerButton;

import androidx.viewbinding.ViewBinding;

public final class CampCheckInBodyBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RoundCornerButton action;

    @NonNull
    public final Space anchor;

    @NonNull
    public final ImageView circle;

    @NonNull
    public final TextView content;

    @NonNull
    public final RoundCornerButton contentBg;

    @NonNull
    public final Space contentBgBottom;

    /**
     * Same object as rootLayout; bind fills it with the cast root view rather than with a child
     * lookup.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView dash;

    @NonNull
    public final TextView day;

    @NonNull
    public final ImageView icon;

    public CampCheckInBodyBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull RoundCornerButton action,
            @NonNull Space anchor,
            @NonNull ImageView circle,
            @NonNull TextView content,
            @NonNull RoundCornerButton contentBg,
            @NonNull Space contentBgBottom,
            @NonNull ConstraintLayout container,
            @NonNull ImageView dash,
            @NonNull TextView day,
            @NonNull ImageView icon) {
        this.rootLayout = rootLayout;
        this.action = action;
        this.anchor = anchor;
        this.circle = circle;
        this.content = content;
        this.contentBg = contentBg;
        this.contentBgBottom = contentBgBottom;
        this.container = container;
        this.dash = dash;
        this.day = day;
        this.icon = icon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CampCheckInBodyBinding bind(@NonNull View view) {
        int id;
        // A lookup that returns null jumps past the return to the throw at the end, with id still
        // set to the failing resource. If content_bg_bottom were missing, dash, day and icon would
        // not be searched.
        missingId: {
            id = R.id.action;
            RoundCornerButton action = view.findViewById(id);
            if (action == null) {
                break missingId;
            }

            id = R.id.anchor;
            Space anchor = view.findViewById(id);
            if (anchor == null) {
                break missingId;
            }

            id = R.id.circle;
            ImageView circle = view.findViewById(id);
            if (circle == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = view.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.content_bg;
            RoundCornerButton contentBg = view.findViewById(id);
            if (contentBg == null) {
                break missingId;
            }

            id = R.id.content_bg_bottom;
            Space contentBgBottom = view.findViewById(id);
            if (contentBgBottom == null) {
                break missingId;
            }

            // The root is cast here, between the content_bg_bottom and dash lookups, so a root
            // that is not a ConstraintLayout throws ClassCastException before dash, day and icon
            // are checked.
            ConstraintLayout container = (ConstraintLayout) view;

            id = R.id.dash;
            ImageView dash = view.findViewById(id);
            if (dash == null) {
                break missingId;
            }

            id = R.id.day;
            TextView day = view.findViewById(id);
            if (day == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = view.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            // The same cast root is passed twice, once as rootLayout and once as container.
            return new CampCheckInBodyBinding((ConstraintLayout) view, action, anchor, circle,
                    content, contentBg, contentBgBottom, container, dash, day, icon);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CampCheckInBodyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampCheckInBodyBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true calls addView on parent, so it requires a non-null parent; with
        // false the caller is responsible for attaching the returned root.
        View root = inflater.inflate(R.layout.camp_check_in_body, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
