/*
 * Binds the jpb_xuanke_yuyue_lecture_time_item layout, whose ConstraintLayout root contains an
 * ImageView, blue_dot, and two TextViews, change_theme_text and chosen_time. Both inflate
 * overloads end in bind. bind resolves the three children in the order they are declared and stops
 * at the first id that yields null. Otherwise it returns a holder with the root and the three
 * views.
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
import androidx.viewbinding.ViewBinding;

public final class JpbXuankeYuyueLectureTimeItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView blueDot;
    @NonNull
    public final TextView changeThemeText;
    @NonNull
    public final TextView chosenTime;

    public JpbXuankeYuyueLectureTimeItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView blueDot, @NonNull TextView changeThemeText,
            @NonNull TextView chosenTime) {
        this.rootView = rootView;
        this.blueDot = blueDot;
        this.changeThemeText = changeThemeText;
        this.chosenTime = chosenTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbXuankeYuyueLectureTimeItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is a single exit: any failed lookup breaks out to the shared throw
        // below, while full success returns from inside the block. The throw is therefore reached
        // only on failure.
        missingId: {
            id = R.id.blue_dot;
            ImageView blueDot = rootView.findViewById(id);
            if (blueDot == null) {
                break missingId;
            }

            id = R.id.change_theme_text;
            TextView changeThemeText = rootView.findViewById(id);
            if (changeThemeText == null) {
                break missingId;
            }

            id = R.id.chosen_time;
            TextView chosenTime = rootView.findViewById(id);
            if (chosenTime == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind is handed a view that is not a
            // ConstraintLayout, such as one of this layout's children.
            return new JpbXuankeYuyueLectureTimeItemBinding((ConstraintLayout) rootView, blueDot,
                    changeThemeText, chosenTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static JpbXuankeYuyueLectureTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the result is not attached anywhere, and the
        // caller must add getRoot() to a parent itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbXuankeYuyueLectureTimeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.jpb_xuanke_yuyue_lecture_time_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
