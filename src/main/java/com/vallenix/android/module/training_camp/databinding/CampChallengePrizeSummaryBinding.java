/*
 * Binds the prize summary layout, whose ConstraintLayout root holds two images, three text views,
 * a RecyclerView and a rounded button, each exposed as a final field. Construction always goes
 * through bind, either directly or after one of the inflate overloads inflates the layout
 * resource. bind resolves all seven children before building the binding, so a returned instance
 * never holds a null view. The RecyclerView is only referenced here, and nothing in this class
 * sets its adapter or layout manager.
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
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.ui.RoundCornerButton;

import androidx.viewbinding.ViewBinding;

public final class CampChallengePrizeSummaryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView allPrize;

    @NonNull
    public final TextView lotteryTime;

    @NonNull
    public final RecyclerView prizeList;

    @NonNull
    public final TextView prizePool;

    @NonNull
    public final ImageView shareToGetTicket;

    @NonNull
    public final RoundCornerButton ticketSummary;

    @NonNull
    public final TextView title;

    public CampChallengePrizeSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView allPrize,
                                            @NonNull TextView lotteryTime, @NonNull RecyclerView prizeList,
                                            @NonNull TextView prizePool, @NonNull ImageView shareToGetTicket,
                                            @NonNull RoundCornerButton ticketSummary, @NonNull TextView title) {
        this.rootView = rootView;
        this.allPrize = allPrize;
        this.lotteryTime = lotteryTime;
        this.prizeList = prizeList;
        this.prizePool = prizePool;
        this.shareToGetTicket = shareToGetTicket;
        this.ticketSummary = ticketSummary;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CampChallengePrizeSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, which gives a detached root view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampChallengePrizeSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater give the root layout params
        // that suit the parent while still returning the root itself. The explicit addView then
        // attaches it, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.camp_challenge_prize_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CampChallengePrizeSummaryBinding bind(@NonNull View rootView) {
        int id;
        // The seven lookups follow the field order, from all_prize through title. Whichever lookup
        // fails first is the one reported, even if later views are also missing.
        missingId: {
            id = R.id.all_prize;
            ImageView allPrize = (ImageView) rootView.findViewById(id);
            if (allPrize == null) {
                break missingId;
            }

            id = R.id.lottery_time;
            TextView lotteryTime = (TextView) rootView.findViewById(id);
            if (lotteryTime == null) {
                break missingId;
            }

            id = R.id.prize_list;
            RecyclerView prizeList = (RecyclerView) rootView.findViewById(id);
            if (prizeList == null) {
                break missingId;
            }

            id = R.id.prize_pool;
            TextView prizePool = (TextView) rootView.findViewById(id);
            if (prizePool == null) {
                break missingId;
            }

            id = R.id.share_to_get_ticket;
            ImageView shareToGetTicket = (ImageView) rootView.findViewById(id);
            if (shareToGetTicket == null) {
                break missingId;
            }

            // The button is cast to the custom rounded button type, so a plain button with this id
            // would make bind throw ClassCastException.
            id = R.id.ticket_summary;
            RoundCornerButton ticketSummary = (RoundCornerButton) rootView.findViewById(id);
            if (ticketSummary == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new CampChallengePrizeSummaryBinding((ConstraintLayout) rootView, allPrize, lotteryTime, prizeList,
                    prizePool, shareToGetTicket, ticketSummary, title);
        }
        // This is reached only through a break, and id then holds the failing lookup's id. For
        // example, a layout without share_to_get_ticket gives a message ending in
        // id/share_to_get_ticket.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
