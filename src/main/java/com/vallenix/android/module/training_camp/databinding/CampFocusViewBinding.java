/*
 * Inflates or wraps the camp_focus_view layout and keeps typed references to its views, so callers
 * use fields instead of repeated lookups. Both inflate overloads funnel into bind, which looks up
 * each required view in a fixed order and either builds the instance or throws, naming the first
 * view it could not find. The fields are final, so a binding always points at the views it was
 * built from.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.training_camp.R;
import com.joooonho.SelectableRoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;

public final class CampFocusViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout centerView;

    /**
     * Not looked up by ID: bind assigns the root view itself here, so this field and rootView hold
     * the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout httpCodeLayout;

    @NonNull
    public final SelectableRoundedImageView leftAvatar;

    @NonNull
    public final ConstraintLayout leftView;

    @NonNull
    public final SVGAImageView on;

    @NonNull
    public final SelectableRoundedImageView rightAvatar;

    @NonNull
    public final ConstraintLayout rightView;

    @NonNull
    public final SVGAImageView starsBling;

    public CampFocusViewBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout centerView,
                                 @NonNull ConstraintLayout httpCodeLayout,
                                 @NonNull SelectableRoundedImageView leftAvatar,
                                 @NonNull ConstraintLayout leftView, @NonNull SVGAImageView on,
                                 @NonNull SelectableRoundedImageView rightAvatar,
                                 @NonNull ConstraintLayout rightView,
                                 @NonNull SVGAImageView starsBling) {
        this.rootView = rootView;
        this.centerView = centerView;
        this.httpCodeLayout = httpCodeLayout;
        this.leftAvatar = leftAvatar;
        this.leftView = leftView;
        this.on = on;
        this.rightAvatar = rightAvatar;
        this.rightView = rightView;
        this.starsBling = starsBling;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object as the rootView field, the outermost view that callers add to a
        // window or parent.
        return rootView;
    }

    @NonNull
    public static CampFocusViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a parent and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampFocusViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from
        // parent but still return the layout's own root, which bind needs; attaching is then done
        // by hand. When attachToParent is true, parent must be non-null, since addView is called
        // on it.
        View root = inflater.inflate(R.layout.camp_focus_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CampFocusViewBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so after any break it names the view
        // that was missing.
        int id;
        // Lookups stop at the first null; if both left_avatar and on are absent, the exception
        // names left_avatar only.
        missingId: {
            id = R.id.center_view;
            FrameLayout centerView = rootView.findViewById(id);
            if (centerView == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails here with ClassCastException, before the
            // remaining IDs are checked.
            ConstraintLayout httpCodeLayout = (ConstraintLayout) rootView;

            id = R.id.left_avatar;
            SelectableRoundedImageView leftAvatar = rootView.findViewById(id);
            if (leftAvatar == null) {
                break missingId;
            }

            id = R.id.left_view;
            ConstraintLayout leftView = rootView.findViewById(id);
            if (leftView == null) {
                break missingId;
            }

            id = R.id.on;
            SVGAImageView on = rootView.findViewById(id);
            if (on == null) {
                break missingId;
            }

            id = R.id.right_avatar;
            SelectableRoundedImageView rightAvatar = rootView.findViewById(id);
            if (rightAvatar == null) {
                break missingId;
            }

            id = R.id.right_view;
            ConstraintLayout rightView = rootView.findViewById(id);
            if (rightView == null) {
                break missingId;
            }

            id = R.id.stars_bling;
            SVGAImageView starsBling = rootView.findViewById(id);
            if (starsBling == null) {
                break missingId;
            }

            return new CampFocusViewBinding((ConstraintLayout) rootView, centerView,
                    httpCodeLayout, leftAvatar, leftView, on, rightAvatar, rightView, starsBling);
        }
        // getResourceName turns the numeric ID into its full resource name, of the form
        // package:type/entry, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
