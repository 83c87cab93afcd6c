/*
 * Binds the camp_challenge_ticket_item layout, a LinearLayout root with two TextViews, ticketDesc
 * and ticketNum. bind checks ticket_desc and then ticket_num, and throws with the first missing
 * ID. Both inflate overloads produce the tree and then pass it to bind.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.training_camp.R;

import androidx.viewbinding.ViewBinding;

public final class CampChallengeTicketItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView ticketDesc;

    @NonNull
    public final TextView ticketNum;

    public CampChallengeTicketItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView ticketDesc, @NonNull TextView ticketNum) {
        this.rootView = rootView;
        this.ticketDesc = ticketDesc;
        this.ticketNum = ticketNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CampChallengeTicketItemBinding bind(@NonNull View rootView) {

        int id;
        missingId: {
            // The lookup searches the whole subtree, so ticket_desc may sit at any depth under the
            // root.
            TextView ticketDesc = rootView.findViewById(R.id.ticket_desc);
            if (ticketDesc == null) {
                id = R.id.ticket_desc;
                break missingId;
            }

            TextView ticketNum = rootView.findViewById(R.id.ticket_num);
            if (ticketNum == null) {
                id = R.id.ticket_num;
                break missingId;
            }

            // Built only after both lookups succeed; the cast requires the root to be a
            // LinearLayout.
            return new CampChallengeTicketItemBinding((LinearLayout) rootView, ticketDesc,
                    ticketNum);
        }
        // If both views are missing, ticket_desc is the one named, because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CampChallengeTicketItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampChallengeTicketItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets the parent's layout params apply to the item root;
        // attaching is left to the flag.
        View root = inflater.inflate(R.layout.camp_challenge_ticket_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
