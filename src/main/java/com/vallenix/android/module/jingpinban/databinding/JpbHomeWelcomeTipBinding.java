/*
 * Wraps the jpb_home_welcome_tip layout: a FrameLayout root holding an ImageView for content and
 * an SVGAImageView icon. inflate builds the tree and passes it to bind. bind finds both children
 * by id and throws if either is absent, so a returned binding always has both fields set.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.jingpinban.R;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;

public final class JpbHomeWelcomeTipBinding implements ViewBinding {
    @NonNull
    public final ImageView content;

    @NonNull
    public final SVGAImageView tipIcon;

    @NonNull
    public final FrameLayout rootView;

    public JpbHomeWelcomeTipBinding(@NonNull FrameLayout rootView, @NonNull ImageView content,
            @NonNull SVGAImageView tipIcon) {
        this.rootView = rootView;
        this.content = content;
        this.tipIcon = tipIcon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbHomeWelcomeTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbHomeWelcomeTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here. When attachToParent is true, the root is added to
        // parent in a separate step, so parent must then be non-null.
        View root = inflater.inflate(R.layout.jpb_home_welcome_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbHomeWelcomeTipBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.content;
            ImageView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            // The resource id is tip_icon while the field is named tipIcon. A layout that renames
            // the id fails here, not at compile time of callers.
            id = R.id.tip_icon;
            SVGAImageView tipIcon = rootView.findViewById(id);
            if (tipIcon == null) {
                break missingId;
            }

            // The root element must be a FrameLayout, or this cast throws ClassCastException.
            return new JpbHomeWelcomeTipBinding((FrameLayout) rootView, content, tipIcon);
        }
        // Only the first missing id in the order content, tip_icon is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
