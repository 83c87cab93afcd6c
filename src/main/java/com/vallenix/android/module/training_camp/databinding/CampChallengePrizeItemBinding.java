/*
 * Binds the prize item layout, whose ConstraintLayout root holds two text views and a rounded
 * image view, exposed as final public fields. Both inflate overloads inflate the same layout
 * resource and hand the result to bind. bind resolves the children by id in the order desc, icon,
 * title and throws on the first one missing.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.training_camp.R;
import com.joooonho.SelectableRoundedImageView;

import androidx.viewbinding.ViewBinding;

public final class CampChallengePrizeItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView desc;

    @NonNull
    public final SelectableRoundedImageView icon;

    @NonNull
    public final TextView title;

    public CampChallengePrizeItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desc,
                                         @NonNull SelectableRoundedImageView icon, @NonNull TextView title) {
        this.rootView = rootView;
        this.desc = desc;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CampChallengePrizeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the root gets no layout params from a container, and the caller
        // must add it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampChallengePrizeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.camp_challenge_prize_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CampChallengePrizeItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.desc;
            TextView desc = (TextView) rootView.findViewById(id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.icon;
            // The cast throws ClassCastException if the view with this id is of another class, so
            // the layout's icon must be this rounded image type or a subclass of it.
            SelectableRoundedImageView icon = (SelectableRoundedImageView) rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new CampChallengePrizeItemBinding((ConstraintLayout) rootView, desc, icon, title);
        }
        // getResourceName turns the numeric id into its full resource name. For example, a layout
        // lacking the icon view yields a message ending in id/icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
