/*
 * Gives typed access to camp_summary_review: a ConstraintLayout root with nine required children,
 * including an expand Group, a Space and a plain View named mask. inflate builds the tree,
 * attaches it only on request, and passes it to bind. bind looks up each child by ID in a fixed
 * order and builds the binding only when every one is found. Otherwise it throws, naming the first
 * missing ID.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.vallenix.android.module.training_camp.R;
import com.joooonho.SelectableRoundedImageView;

import androidx.viewbinding.ViewBinding;

public final class CampSummaryReviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final SelectableRoundedImageView avatar;

    @NonNull
    public final TextView desc;

    @NonNull
    public final TextView expand;

    @NonNull
    public final Group expandGroup;

    /**
     * A Space widget, which takes up layout space but draws nothing.
     */
    @NonNull
    public final Space lockerTop;

    /**
     * Typed as plain View, so bind needs no cast and accepts any view type that carries this ID.
     */
    @NonNull
    public final View mask;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView review;

    /**
     * Takes ten views in the order bind passes them. desc, expand, name and review are all
     * TextView, so swapping any of those arguments compiles but fills the wrong fields.
     */
    public CampSummaryReviewBinding(@NonNull ConstraintLayout root, @NonNull ImageView arrow,
            @NonNull SelectableRoundedImageView avatar, @NonNull TextView desc,
            @NonNull TextView expand, @NonNull Group expandGroup, @NonNull Space lockerTop,
            @NonNull View mask, @NonNull TextView name, @NonNull TextView review) {
        this.root = root;
        this.arrow = arrow;
        this.avatar = avatar;
        this.desc = desc;
        this.expand = expand;
        this.expandGroup = expandGroup;
        this.lockerTop = lockerTop;
        this.mask = mask;
        this.name = name;
        this.review = review;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CampSummaryReviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that bind casts. A true
        // attachToParent with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.camp_summary_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CampSummaryReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampSummaryReviewBinding bind(@NonNull View rootView) {
        // Checks arrow, avatar, desc, expand, expand_group, locker_top, mask, name, review in
        // order. i holds the ID of the lookup in progress. For example, if locker_top is absent, i
        // is R.id.locker_top, the later lookups never run, and that name appears in the exception.
        String missingId;
        int i;
        i = R.id.arrow;
        ImageView arrow = (ImageView) rootView.findViewById(i);
        if (arrow != null) {
            i = R.id.avatar;
            SelectableRoundedImageView avatar = (SelectableRoundedImageView) rootView.findViewById(i);
            if (avatar != null) {
                i = R.id.desc;
                TextView desc = (TextView) rootView.findViewById(i);
                if (desc != null) {
                    i = R.id.expand;
                    TextView expand = (TextView) rootView.findViewById(i);
                    if (expand != null) {
                        i = R.id.expand_group;
                        Group expandGroup = (Group) rootView.findViewById(i);
                        if (expandGroup != null) {
                            i = R.id.locker_top;
                            Space lockerTop = (Space) rootView.findViewById(i);
                            if (lockerTop != null) {
                                i = R.id.mask;
                                // No cast here, so any view type with this ID passes; only a
                                // missing ID stops bind at this step.
                                View mask = rootView.findViewById(i);
                                if (mask != null) {
                                    i = R.id.name;
                                    TextView name = (TextView) rootView.findViewById(i);
                                    if (name != null) {
                                        i = R.id.review;
                                        TextView review = (TextView) rootView.findViewById(i);
                                        if (review != null) {
                                            // The root is cast to ConstraintLayout only after all
                                            // nine lookups succeed.
                                            return new CampSummaryReviewBinding(
                                                    (ConstraintLayout) rootView, arrow, avatar, desc,
                                                    expand, expandGroup, lockerTop, mask, name,
                                                    review);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the ID left in i into a readable name for the message.
        missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
