/*
 * Binds the horizontal prize item layout, exposing its root plus a rounded shadow background, an
 * image filter view and a name text as final fields. The inflate overloads inflate the layout and
 * delegate to bind. bind is also the entry point when the view already exists.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.ui.RoundCornerShadowLayout;

import androidx.viewbinding.ViewBinding;

public final class CampChallengePrizeItemHBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RoundCornerShadowLayout bg;

    @NonNull
    public final ImageFilterView icon;

    @NonNull
    public final TextView name;

    public CampChallengePrizeItemHBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull RoundCornerShadowLayout bg, @NonNull ImageFilterView icon,
                                          @NonNull TextView name) {
        this.rootView = rootView;
        this.bg = bg;
        this.icon = icon;
        this.name = name;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CampChallengePrizeItemHBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampChallengePrizeItemHBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view afterwards gives the root the
        // parent's layout params. It also means the inflater returns this layout's root itself
        // rather than the parent.
        View root = inflater.inflate(R.layout.camp_challenge_prize_item_h, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CampChallengePrizeItemHBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order bg, icon, name. The labeled block lets any failed lookup jump
        // straight to the error path, with id still holding the missing view's id.
        missingId: {
            id = R.id.bg;
            RoundCornerShadowLayout bg = (RoundCornerShadowLayout) rootView.findViewById(id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageFilterView icon = (ImageFilterView) rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = (TextView) rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so binding a view whose root is another type
            // throws ClassCastException rather than the missing-view exception.
            return new CampChallengePrizeItemHBinding((ConstraintLayout) rootView, bg, icon, name);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
