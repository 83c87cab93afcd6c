/*
 * Gives typed access to the camp_remark layout: a FrameLayout root containing an EditText comment,
 * a RatingBar rate and text views for count, ok and title. The inflate overloads build the layout
 * and then call bind. bind finds the five children by id in a fixed order and builds the binding
 * only when all are present, otherwise it throws with the name of the first missing id.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.ui.RatingBar;

import androidx.viewbinding.ViewBinding;

public final class CampRemarkBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final EditText comment;
    @NonNull
    public final TextView count;
    @NonNull
    public final TextView ok;
    @NonNull
    public final RatingBar rate;
    @NonNull
    public final TextView title;

    /**
     * Takes the views in field order without any checks; a wrong view passed here skips the id
     * matching that bind performs.
     */
    public CampRemarkBinding(@NonNull FrameLayout rootView, @NonNull EditText comment, @NonNull TextView count, @NonNull TextView ok, @NonNull RatingBar rate, @NonNull TextView title) {
        this.rootView = rootView;
        this.comment = comment;
        this.count = count;
        this.ok = ok;
        this.rate = rate;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CampRemarkBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CampRemarkBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.camp_remark, viewGroup, false);
        // viewGroup must be non-null whenever attachToParent is true.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static CampRemarkBinding bind(@NonNull View view) {
        // Checks run in the order comment, count, ok, rate, title. If both ok and title are
        // missing, only ok is reported, because i still holds R.id.ok when the chain stops.
        int i = R.id.comment;
        EditText comment = (EditText) view.findViewById(i);
        if (comment != null) {
            i = R.id.count;
            TextView count = (TextView) view.findViewById(i);
            if (count != null) {
                i = R.id.ok;
                TextView ok = (TextView) view.findViewById(i);
                if (ok != null) {
                    i = R.id.rate;
                    RatingBar rate = (RatingBar) view.findViewById(i);
                    if (rate != null) {
                        i = R.id.title;
                        TextView title = (TextView) view.findViewById(i);
                        if (title != null) {
                            return new CampRemarkBinding((FrameLayout) view, comment, count, ok, rate, title);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id in i into its resource name, so the message shows
        // the id as written in the layout rather than as a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
