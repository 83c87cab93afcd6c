/*
 * Binds the jpb_xuanke_yuyue_tip_item layout, a ConstraintLayout that contains an ImageView,
 * blue_dot, a TextView, lecture_duration, and a WebView, select_tip_view. Callers either inflate
 * the layout or bind an existing tree, and get back a holder whose final fields point at those
 * three views. bind checks the views in that order and throws if any is absent.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.jingpinban.R;
import androidx.viewbinding.ViewBinding;

public final class JpbXuankeYuyueTipItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView blueDot;
    @NonNull
    public final TextView lectureDuration;
    @NonNull
    public final WebView selectTipView;

    public JpbXuankeYuyueTipItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView blueDot, @NonNull TextView lectureDuration,
            @NonNull WebView selectTipView) {
        this.rootView = rootView;
        this.blueDot = blueDot;
        this.lectureDuration = lectureDuration;
        this.selectTipView = selectTipView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbXuankeYuyueTipItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lecture time item layout also uses the id blue_dot. Each binding resolves the id
            // only under its own root, so the two never mix.
            id = R.id.blue_dot;
            ImageView blueDot = rootView.findViewById(id);
            if (blueDot == null) {
                break missingId;
            }

            id = R.id.lecture_duration;
            TextView lectureDuration = rootView.findViewById(id);
            if (lectureDuration == null) {
                break missingId;
            }

            id = R.id.select_tip_view;
            // findViewById searches the whole subtree of rootView, so select_tip_view need not be
            // a direct child of the root.
            WebView selectTipView = rootView.findViewById(id);
            if (selectTipView == null) {
                break missingId;
            }

            return new JpbXuankeYuyueTipItemBinding((ConstraintLayout) rootView, blueDot,
                    lectureDuration, selectTipView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static JpbXuankeYuyueTipItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbXuankeYuyueTipItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used here only for layout params. Attaching, if requested, is a separate
        // addView, so the returned binding always wraps the layout's own root.
        View root = inflater.inflate(R.layout.jpb_xuanke_yuyue_tip_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
