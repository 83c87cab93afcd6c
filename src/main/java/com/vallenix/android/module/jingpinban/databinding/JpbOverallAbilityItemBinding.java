/*
 * Wraps the jpb_overall_ability_item layout: a ConstraintLayout root, an ability-name TextView,
 * and two plain Views with ids total_score_bg and user_score_bg. inflate builds the tree from the
 * resource and passes it to bind. bind looks up all three children by id and throws on the first
 * one it cannot find, so every field of a returned binding is non-null.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.jingpinban.R;

import androidx.viewbinding.ViewBinding;

public final class JpbOverallAbilityItemBinding implements ViewBinding {
    @NonNull
    public final TextView abilityName;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast; the same
     * holds for userScoreBg.
     */
    @NonNull
    public final View totalScoreBg;

    @NonNull
    public final View userScoreBg;

    @NonNull
    public final ConstraintLayout rootView;

    public JpbOverallAbilityItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView abilityName,
            @NonNull View totalScoreBg, @NonNull View userScoreBg) {
        this.rootView = rootView;
        this.abilityName = abilityName;
        this.totalScoreBg = totalScoreBg;
        this.userScoreBg = userScoreBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbOverallAbilityItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbOverallAbilityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is added to parent only after inflation, and only when attachToParent is true.
        // That path requires a non-null parent.
        View root = inflater.inflate(R.layout.jpb_overall_ability_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbOverallAbilityItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            // Ids are resolved in the order ability_name, total_score_bg, user_score_bg. This
            // order decides which id the error message names when several are missing.
            id = R.id.ability_name;
            TextView abilityName = rootView.findViewById(id);
            if (abilityName == null) {
                break missingId;
            }

            id = R.id.total_score_bg;
            View totalScoreBg = rootView.findViewById(id);
            if (totalScoreBg == null) {
                break missingId;
            }

            id = R.id.user_score_bg;
            View userScoreBg = rootView.findViewById(id);
            if (userScoreBg == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; anything else throws
            // ClassCastException.
            return new JpbOverallAbilityItemBinding((ConstraintLayout) rootView, abilityName, totalScoreBg,
                    userScoreBg);
        }
        // For a tree missing only user_score_bg, the message ends in that id's
        // package:id/user_score_bg resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
