/*
 * Binds the jpb_xuanke_yuyue_theme_item layout, a ConstraintLayout with four TextViews
 * (action_text, selected_time, theme_desc, theme_title), an ImageView (recommend_icon) and a
 * RoundCornerButton (theme_type). inflate builds the tree and always routes it through bind, so
 * both entry points apply the same checks. bind looks up the six ids one after another. It returns
 * a holder of final references, or throws a NullPointerException naming the first id with no
 * matching view.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.ui.RoundCornerButton;

import androidx.viewbinding.ViewBinding;

public final class JpbXuankeYuyueThemeItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final ImageView recommendIcon;
    @NonNull
    public final TextView selectedTime;
    @NonNull
    public final TextView themeDesc;
    @NonNull
    public final TextView themeTitle;
    @NonNull
    public final RoundCornerButton themeType;

    public JpbXuankeYuyueThemeItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView actionText, @NonNull ImageView recommendIcon,
            @NonNull TextView selectedTime, @NonNull TextView themeDesc,
            @NonNull TextView themeTitle, @NonNull RoundCornerButton themeType) {
        this.rootView = rootView;
        this.actionText = actionText;
        this.recommendIcon = recommendIcon;
        this.selectedTime = selectedTime;
        this.themeDesc = themeDesc;
        this.themeTitle = themeTitle;
        this.themeType = themeType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbXuankeYuyueThemeItemBinding bind(@NonNull View rootView) {
        // Tracks the current id. For example, a layout that lacks only theme_desc fails on the
        // fourth lookup and the message names theme_desc; the first three succeeded, and the last
        // two are never tried.
        int id;
        missingId: {
            id = R.id.action_text;
            TextView actionText = rootView.findViewById(id);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.recommend_icon;
            ImageView recommendIcon = rootView.findViewById(id);
            if (recommendIcon == null) {
                break missingId;
            }

            id = R.id.selected_time;
            TextView selectedTime = rootView.findViewById(id);
            if (selectedTime == null) {
                break missingId;
            }

            id = R.id.theme_desc;
            TextView themeDesc = rootView.findViewById(id);
            if (themeDesc == null) {
                break missingId;
            }

            id = R.id.theme_title;
            TextView themeTitle = rootView.findViewById(id);
            if (themeTitle == null) {
                break missingId;
            }

            id = R.id.theme_type;
            RoundCornerButton themeType = rootView.findViewById(id);
            if (themeType == null) {
                break missingId;
            }

            // Reached only once all six lookups have returned views. The argument order must match
            // the constructor's parameters: four of them share the TextView type, so a swap would
            // still compile.
            return new JpbXuankeYuyueThemeItemBinding((ConstraintLayout) rootView, actionText,
                    recommendIcon, selectedTime, themeDesc, themeTitle, themeType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so a mismatch between the layout and this holder shows up
        // only at run time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static JpbXuankeYuyueThemeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbXuankeYuyueThemeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached so that its own root, not parent, is what gets
        // passed to bind.
        View root = inflater.inflate(R.layout.jpb_xuanke_yuyue_theme_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
