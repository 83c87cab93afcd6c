/*
 * Exposes the views of the camp_check_in_head layout through final fields: two ImageViews, three
 * TextViews and a divider typed as a plain View, under a ConstraintLayout root that getRoot
 * returns. Both inflate overloads lead into bind. bind checks each required id in turn and either
 * returns a complete binding or throws NullPointerException carrying the resource name of the
 * first missing view.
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

public final class CampCheckInHeadBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView checkInFin;

    @NonNull
    public final TextView checkInFinDays;

    /**
     * Typed only as View, so bind accepts any view class found under the divider id.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView regretCard;

    @NonNull
    public final TextView regretCardCount;

    @NonNull
    public final ImageView regretCardIcon;

    public CampCheckInHeadBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView checkInFin,
            @NonNull TextView checkInFinDays,
            @NonNull View divider,
            @NonNull TextView regretCard,
            @NonNull TextView regretCardCount,
            @NonNull ImageView regretCardIcon) {
        this.rootLayout = rootLayout;
        this.checkInFin = checkInFin;
        this.checkInFinDays = checkInFinDays;
        this.divider = divider;
        this.regretCard = regretCard;
        this.regretCardCount = regretCardCount;
        this.regretCardIcon = regretCardIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CampCheckInHeadBinding bind(@NonNull View view) {
        int id;
        // id is reassigned before every lookup, so when a null result breaks out of this block the
        // throw reports that exact view. With regret_card_count missing, for instance, the message
        // ends in the resource name of regret_card_count.
        missingId: {
            id = R.id.check_in_fin;
            ImageView checkInFin = view.findViewById(id);
            if (checkInFin == null) {
                break missingId;
            }

            id = R.id.check_in_fin_days;
            TextView checkInFinDays = view.findViewById(id);
            if (checkInFinDays == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = view.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.regret_card;
            TextView regretCard = view.findViewById(id);
            if (regretCard == null) {
                break missingId;
            }

            id = R.id.regret_card_count;
            TextView regretCardCount = view.findViewById(id);
            if (regretCardCount == null) {
                break missingId;
            }

            id = R.id.regret_card_icon;
            ImageView regretCardIcon = view.findViewById(id);
            if (regretCardIcon == null) {
                break missingId;
            }

            // Reached only when all six lookups found a view; the root is cast to ConstraintLayout
            // here, so a root of another type throws ClassCastException.
            return new CampCheckInHeadBinding((ConstraintLayout) view, checkInFin, checkInFinDays,
                    divider, regretCard, regretCardCount, regretCardIcon);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CampCheckInHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates with no parent, so the root gets no parent-derived layout
        // parameters and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampCheckInHeadBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // With a non-null parent the inflater derives layout parameters from it, while
        // attachToRoot false keeps the view detached until the addView below. That addView needs
        // parent to be non-null.
        View root = inflater.inflate(R.layout.camp_check_in_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
