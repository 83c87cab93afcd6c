/*
 * Binds the camp_challenge_tickets layout: a FrameLayout root with a close ImageView, a content
 * container, a count TextView, a RecyclerView and a title. Both inflate overloads create the tree
 * and pass it to bind, which checks each child in a fixed order and throws with the first missing
 * ID. As in CampChallengeRuleBinding, the root is also stored as challengeTickets, so that field
 * and getRoot return the same view.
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
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.training_camp.R;

import androidx.viewbinding.ViewBinding;

public final class CampChallengeTicketsBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final FrameLayout challengeTickets;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final TextView count;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView title;

    public CampChallengeTicketsBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
            @NonNull FrameLayout challengeTickets, @NonNull ConstraintLayout contentContainer,
            @NonNull TextView count, @NonNull RecyclerView recyclerView, @NonNull TextView title) {
        this.rootView = rootView;
        this.close = close;
        this.challengeTickets = challengeTickets;
        this.contentContainer = contentContainer;
        this.count = count;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CampChallengeTicketsBinding bind(@NonNull View rootView) {

        // id receives a value only on a break, and a break is the block's only normal exit, so the
        // throw below always has the ID of the view that was absent.
        int id;
        missingId: {
            // close is checked before the root cast, so with close missing the error names close
            // whatever the root's type.
            ImageView close = rootView.findViewById(R.id.close);
            if (close == null) {
                id = R.id.close;
                break missingId;
            }

            // The root view is exposed a second time as its own field.
            FrameLayout challengeTickets = (FrameLayout) rootView;

            ConstraintLayout contentContainer = rootView.findViewById(R.id.content_container);
            if (contentContainer == null) {
                id = R.id.content_container;
                break missingId;
            }

            TextView count = rootView.findViewById(R.id.count);
            if (count == null) {
                id = R.id.count;
                break missingId;
            }

            // findViewById is scoped to this root, so recycler_view resolves only to a view inside
            // this layout, even though the switch layout uses the same ID.
            RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
            if (recyclerView == null) {
                id = R.id.recycler_view;
                break missingId;
            }

            TextView title = rootView.findViewById(R.id.title);
            if (title == null) {
                id = R.id.title;
                break missingId;
            }

            // The single FrameLayout fills both the root and challengeTickets parameters.
            return new CampChallengeTicketsBinding(challengeTickets, close, challengeTickets,
                    contentContainer, count, recyclerView, title);
        }
        // If count and title are both missing, count is reported, because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CampChallengeTicketsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampChallengeTicketsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root gets layout params from parent, but it is attached only when attachToParent is
        // true, and that happens before bind checks the children.
        View root = inflater.inflate(R.layout.camp_challenge_tickets, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
