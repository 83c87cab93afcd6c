/*
 * Binds the views of the camp_challenge_rule layout: a FrameLayout root holding a close image, a
 * content container, an icon, a title and a UbbView named rule. bind resolves them in a fixed
 * order inside a labeled block. Each missing view records its ID and breaks out to a shared throw,
 * while success returns from inside the block. Because challengeRule is the root itself, getRoot
 * and challengeRule return one object.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.ubb.UbbView;

import androidx.viewbinding.ViewBinding;

public final class CampChallengeRuleBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final FrameLayout challengeRule;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final UbbView rule;

    @NonNull
    public final TextView title;

    public CampChallengeRuleBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
            @NonNull FrameLayout challengeRule, @NonNull ConstraintLayout contentContainer,
            @NonNull ImageView icon, @NonNull UbbView rule, @NonNull TextView title) {
        this.rootView = rootView;
        this.close = close;
        this.challengeRule = challengeRule;
        this.contentContainer = contentContainer;
        this.icon = icon;
        this.rule = rule;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CampChallengeRuleBinding bind(@NonNull View rootView) {

        // Java's definite-assignment rule accepts the read of id after the block, because the
        // block ends normally only through a break and every break sets id first.
        int id;
        missingId: {
            // close is looked up before the root is cast, so a missing close is reported by ID
            // even when the root is not a FrameLayout.
            ImageView close = rootView.findViewById(R.id.close);
            if (close == null) {
                id = R.id.close;
                break missingId;
            }

            // The root view is exposed a second time as its own field.
            FrameLayout challengeRule = (FrameLayout) rootView;

            ConstraintLayout contentContainer = rootView.findViewById(R.id.content_container);
            if (contentContainer == null) {
                id = R.id.content_container;
                break missingId;
            }

            ImageView icon = rootView.findViewById(R.id.icon);
            if (icon == null) {
                id = R.id.icon;
                break missingId;
            }

            // The assignment casts the found view, so an element of another class under rule
            // throws ClassCastException instead of reaching the missing-ID throw.
            UbbView rule = rootView.findViewById(R.id.rule);
            if (rule == null) {
                id = R.id.rule;
                break missingId;
            }

            TextView title = rootView.findViewById(R.id.title);
            if (title == null) {
                id = R.id.title;
                break missingId;
            }

            // The same FrameLayout fills both the root and challengeRule parameters.
            return new CampChallengeRuleBinding(challengeRule, close, challengeRule,
                    contentContainer, icon, rule, title);
        }
        // Reports the first missing view in lookup order: with both icon and title absent, the
        // message names icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CampChallengeRuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampChallengeRuleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.camp_challenge_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
