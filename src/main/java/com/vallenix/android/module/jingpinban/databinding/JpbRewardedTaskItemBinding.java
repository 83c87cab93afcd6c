/*
 * Holds direct references to the ten child views of the rewarded-task item layout, whose root is a
 * FrameLayout. inflate builds the view tree and passes it to bind, and bind can also take a tree
 * built elsewhere. bind looks up every child by ID and throws before construction if one is
 * absent, so each field of a returned instance is non-null.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.rewardedtask.StepProgressView;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;

public final class JpbRewardedTaskItemBinding implements ViewBinding {
    @NonNull public final FrameLayout rootView;
    @NonNull public final TextView action;
    @NonNull public final TextView award;
    @NonNull public final ConstraintLayout cardBg;
    @NonNull public final TextView desc;
    @NonNull public final TextView hint;
    @NonNull public final TextView progress;
    @NonNull public final SVGAImageView receiveAward;
    @NonNull public final TextView rule;
    @NonNull public final StepProgressView step;
    @NonNull public final TextView title;

    /**
     * Stores the views as given, with no checks of its own; bind checks them before it calls here.
     */
    public JpbRewardedTaskItemBinding(@NonNull FrameLayout rootView, @NonNull TextView action,
            @NonNull TextView award, @NonNull ConstraintLayout cardBg, @NonNull TextView desc,
            @NonNull TextView hint, @NonNull TextView progress, @NonNull SVGAImageView receiveAward,
            @NonNull TextView rule, @NonNull StepProgressView step, @NonNull TextView title) {
        this.rootView = rootView;
        this.action = action;
        this.award = award;
        this.cardBg = cardBg;
        this.desc = desc;
        this.hint = hint;
        this.progress = progress;
        this.receiveAward = receiveAward;
        this.rule = rule;
        this.step = step;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbRewardedTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no ViewGroup to build LayoutParams from the root's
        // layout_ attributes, so those attributes are dropped; pass a parent when it is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbRewardedTaskItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams, but attaching stays false here and is done by addView
        // below, so root is always the layout's own top view and never the parent.
        View root = inflater.inflate(R.layout.jpb_rewarded_task_item, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbRewardedTaskItemBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup and breaks out of this labeled block on null, so the
        // code after the block sees the ID of the first view not found, and later IDs are never
        // tried.
        missingId: {
            id = R.id.action;
            TextView action = rootView.findViewById(id);
            if (action == null) {
                break missingId;
            }

            id = R.id.award;
            TextView award = rootView.findViewById(id);
            if (award == null) {
                break missingId;
            }

            id = R.id.card_bg;
            ConstraintLayout cardBg = rootView.findViewById(id);
            if (cardBg == null) {
                break missingId;
            }

            id = R.id.desc;
            TextView desc = rootView.findViewById(id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.hint;
            TextView hint = rootView.findViewById(id);
            if (hint == null) {
                break missingId;
            }

            id = R.id.progress;
            TextView progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.receive_award;
            SVGAImageView receiveAward = rootView.findViewById(id);
            if (receiveAward == null) {
                break missingId;
            }

            id = R.id.rule;
            TextView rule = rootView.findViewById(id);
            if (rule == null) {
                break missingId;
            }

            id = R.id.step;
            StepProgressView step = rootView.findViewById(id);
            if (step == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed; the cast throws ClassCastException if the
            // root is not a FrameLayout.
            return new JpbRewardedTaskItemBinding((FrameLayout) rootView, action, award, cardBg,
                    desc, hint, progress, receiveAward, rule, step, title);
        }
        // Example: if action, award and cardBg are found but desc is not, id still holds
        // R.id.desc, and the message ends with its full resource name, of the form
        // package:id/desc.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
