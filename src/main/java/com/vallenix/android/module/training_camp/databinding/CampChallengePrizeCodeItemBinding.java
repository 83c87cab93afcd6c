/*
 * Holds typed references to the prize code item layout's ConstraintLayout root and its three
 * children. Callers either inflate the layout through one of the two inflate methods or pass an
 * already inflated view to bind. Both routes end in bind, which looks up each child by id and
 * stops at the first one that is absent. The fields are final and set once in the constructor, so
 * a binding always points at the views it was built from.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.training_camp.R;
import androidx.viewbinding.ViewBinding;

public final class CampChallengePrizeCodeItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView desc;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    public CampChallengePrizeCodeItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desc,
                                             @NonNull ImageView icon, @NonNull TextView title) {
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
    public static CampChallengePrizeCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampChallengePrizeCodeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params for the root.
        // Attaching is done separately below, and when attachToParent is true the parent must be
        // non-null.
        View root = inflater.inflate(R.layout.camp_challenge_prize_code_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CampChallengePrizeCodeItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so when a break leaves the block, id
        // names the first view that was not found.
        missingId: {
            id = R.id.desc;
            TextView desc = (TextView) rootView.findViewById(id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = (ImageView) rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new CampChallengePrizeCodeItemBinding((ConstraintLayout) rootView, desc, icon, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
