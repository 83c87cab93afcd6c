/*
 * Binds the camp_challenge_ticket_summary layout, whose ConstraintLayout root holds twelve
 * required views: two images, four text views, two RoundCornerButton views, a Space, a
 * RecyclerView named tickets and two ConstraintLayout Groups. bind looks each one up in a fixed
 * order inside a labeled block and returns a binding only when all are present. The first null
 * records its ID and breaks to a shared throw. The Groups gotPrizeGroup and noPrizeGroup let a
 * caller show or hide several referenced views at once by setting the Group's visibility.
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
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.ui.RoundCornerButton;

import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and non-null, so once bind has returned, code using the binding can reach
 * any view without checks.
 */
public final class CampChallengeTicketSummaryBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView allPrize;

    @NonNull
    public final ImageView cry;

    @NonNull
    public final TextView gotPrize;

    /**
     * A Group draws nothing itself; its visibility is applied to the views it references in the
     * layout.
     */
    @NonNull
    public final Group gotPrizeGroup;

    @NonNull
    public final TextView gotPrizeState;

    @NonNull
    public final TextView lotteryResult;

    @NonNull
    public final RoundCornerButton noPrize;

    /**
     * A Space draws nothing; it affects the layout only through its size and constraints.
     */
    @NonNull
    public final Space noPrizeBottom;

    @NonNull
    public final Group noPrizeGroup;

    @NonNull
    public final RoundCornerButton noTickets;

    @NonNull
    public final TextView shareToGetPrize;

    @NonNull
    public final RecyclerView tickets;

    public CampChallengeTicketSummaryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView allPrize, @NonNull ImageView cry, @NonNull TextView gotPrize,
            @NonNull Group gotPrizeGroup, @NonNull TextView gotPrizeState,
            @NonNull TextView lotteryResult, @NonNull RoundCornerButton noPrize,
            @NonNull Space noPrizeBottom, @NonNull Group noPrizeGroup,
            @NonNull RoundCornerButton noTickets, @NonNull TextView shareToGetPrize,
            @NonNull RecyclerView tickets) {
        this.rootView = rootView;
        this.allPrize = allPrize;
        this.cry = cry;
        this.gotPrize = gotPrize;
        this.gotPrizeGroup = gotPrizeGroup;
        this.gotPrizeState = gotPrizeState;
        this.lotteryResult = lotteryResult;
        this.noPrize = noPrize;
        this.noPrizeBottom = noPrizeBottom;
        this.noPrizeGroup = noPrizeGroup;
        this.noTickets = noTickets;
        this.shareToGetPrize = shareToGetPrize;
        this.tickets = tickets;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CampChallengeTicketSummaryBinding bind(@NonNull View rootView) {

        // id is set just before each break, and the block ends only through a break or the return,
        // so id is always assigned when the throw below reads it.
        int id;
        missingId: {
            ImageView allPrize = rootView.findViewById(R.id.all_prize);
            if (allPrize == null) {
                id = R.id.all_prize;
                break missingId;
            }

            ImageView cry = rootView.findViewById(R.id.cry);
            if (cry == null) {
                id = R.id.cry;
                break missingId;
            }

            TextView gotPrize = rootView.findViewById(R.id.got_prize);
            if (gotPrize == null) {
                id = R.id.got_prize;
                break missingId;
            }

            // The Group is fetched like any other view, so a layout without this Group element
            // fails here even if the views it referenced are present.
            Group gotPrizeGroup = rootView.findViewById(R.id.got_prize_group);
            if (gotPrizeGroup == null) {
                id = R.id.got_prize_group;
                break missingId;
            }

            TextView gotPrizeState = rootView.findViewById(R.id.got_prize_state);
            if (gotPrizeState == null) {
                id = R.id.got_prize_state;
                break missingId;
            }

            TextView lotteryResult = rootView.findViewById(R.id.lottery_result);
            if (lotteryResult == null) {
                id = R.id.lottery_result;
                break missingId;
            }

            // The assignment casts the found view, so an element of another class under no_prize
            // throws ClassCastException instead of reaching the missing-ID throw.
            RoundCornerButton noPrize = rootView.findViewById(R.id.no_prize);
            if (noPrize == null) {
                id = R.id.no_prize;
                break missingId;
            }

            Space noPrizeBottom = rootView.findViewById(R.id.no_prize_bottom);
            if (noPrizeBottom == null) {
                id = R.id.no_prize_bottom;
                break missingId;
            }

            Group noPrizeGroup = rootView.findViewById(R.id.no_prize_group);
            if (noPrizeGroup == null) {
                id = R.id.no_prize_group;
                break missingId;
            }

            RoundCornerButton noTickets = rootView.findViewById(R.id.no_tickets);
            if (noTickets == null) {
                id = R.id.no_tickets;
                break missingId;
            }

            TextView shareToGetPrize = rootView.findViewById(R.id.share_to_get_prize);
            if (shareToGetPrize == null) {
                id = R.id.share_to_get_prize;
                break missingId;
            }

            RecyclerView tickets = rootView.findViewById(R.id.tickets);
            if (tickets == null) {
                id = R.id.tickets;
                break missingId;
            }

            // Reached only when all twelve lookups returned non-null; the root cast means a root
            // that is not a ConstraintLayout fails here, after every child was found.
            return new CampChallengeTicketSummaryBinding((ConstraintLayout) rootView, allPrize, cry,
                    gotPrize, gotPrizeGroup, gotPrizeState, lotteryResult, noPrize, noPrizeBottom,
                    noPrizeGroup, noTickets, shareToGetPrize, tickets);
        }
        // For example, if only no_tickets is absent, the first nine lookups pass, id becomes
        // R.id.no_tickets, and the message ends with that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CampChallengeTicketSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampChallengeTicketSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against parent for its layout params but not attached, so
        // attaching happens only through the flag below, before bind verifies the children.
        View root = inflater.inflate(R.layout.camp_challenge_ticket_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
