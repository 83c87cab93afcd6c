/*
 * Binds the im_forward_group_item_title layout into a holder with a check icon, a dividing line,
 * an expand arrow and a group name text under a ConstraintLayout root. It is either inflated
 * through its own inflate overloads or bound from an existing view by bind.
 * ImForwardGroupItemBinding.bind calls this bind on its included group_title view. Lookups run in
 * the fixed order check, divide_line, expand_arrow, group_name, and the first absent view stops
 * the search.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.im.R;
import androidx.viewbinding.ViewBinding;

public final class ImForwardGroupItemTitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView check;
    @NonNull
    public final View divideLine;

    @NonNull
    public final ImageView expandArrow;

    @NonNull
    public final TextView groupName;

    public ImForwardGroupItemTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView check,
            @NonNull View divideLine, @NonNull ImageView expandArrow, @NonNull TextView groupName) {
        this.rootView = rootView;
        this.check = check;
        this.divideLine = divideLine;
        this.expandArrow = expandArrow;
        this.groupName = groupName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImForwardGroupItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImForwardGroupItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.im_forward_group_item_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImForwardGroupItemTitleBinding bind(@NonNull View rootView) {
        int id;
        // Each nested if runs only when the previous view was found, so id holds the one failed
        // lookup when control breaks out. For example, with check and divide_line present but
        // expand_arrow missing, the message names expand_arrow and group_name is never looked up.
        missingId: {
            id = R.id.check;
            ImageView check = rootView.findViewById(id);
            if (check != null) {
                id = R.id.divide_line;
                View divideLine = rootView.findViewById(id);
                if (divideLine != null) {
                    id = R.id.expand_arrow;
                    ImageView expandArrow = rootView.findViewById(id);
                    if (expandArrow != null) {
                        id = R.id.group_name;
                        TextView groupName = rootView.findViewById(id);
                        if (groupName != null) {
                            // The root must itself be a ConstraintLayout. When bound from
                            // ImForwardGroupItemBinding, the type of the view found under
                            // group_title decides whether this cast holds.
                            return new ImForwardGroupItemTitleBinding((ConstraintLayout) rootView, check, divideLine,
                                    expandArrow, groupName);
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
