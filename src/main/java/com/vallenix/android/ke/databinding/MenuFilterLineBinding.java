/*
 * Binds the menu_filter_line layout: a LinearLayout root and three TextViews. inflate loads the
 * resource and forwards it to bind. bind looks the text views up by id one after another and
 * returns the holder only when all three exist. Otherwise it throws and names the first one that
 * is absent.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ke.R;
import androidx.viewbinding.ViewBinding;

public final class MenuFilterLineBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * line1Text, line2Text and line3Text map to menu_filter_line_1, menu_filter_line_2 and
     * menu_filter_line_3, in that order.
     */
    @NonNull
    public final TextView line1Text;

    @NonNull
    public final TextView line2Text;

    @NonNull
    public final TextView line3Text;

    public MenuFilterLineBinding(@NonNull LinearLayout rootView, @NonNull TextView line1Text,
                                 @NonNull TextView line2Text, @NonNull TextView line3Text) {
        this.rootView = rootView;
        this.line1Text = line1Text;
        this.line2Text = line2Text;
        this.line3Text = line3Text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuFilterLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuFilterLineBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false, parent affects only layout parameters. The view is added to parent
        // below when attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.menu_filter_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuFilterLineBinding bind(@NonNull View rootView) {
        // Look up each child view; the first one missing is reported by its resource id.
        int id;
        missingId:
        {
            // Checked first. If menu_filter_line_1 and menu_filter_line_3 are both absent, the
            // message names menu_filter_line_1.
            TextView line1Text = rootView.findViewById(R.id.menu_filter_line_1);
            if (line1Text == null) {
                id = R.id.menu_filter_line_1;
                break missingId;
            }

            TextView line2Text = rootView.findViewById(R.id.menu_filter_line_2);
            if (line2Text == null) {
                id = R.id.menu_filter_line_2;
                break missingId;
            }

            TextView line3Text = rootView.findViewById(R.id.menu_filter_line_3);
            if (line3Text == null) {
                id = R.id.menu_filter_line_3;
                break missingId;
            }

            // Reached only after all three lookups succeeded. The cast requires a LinearLayout
            // root.
            return new MenuFilterLineBinding((LinearLayout) rootView, line1Text, line2Text, line3Text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
