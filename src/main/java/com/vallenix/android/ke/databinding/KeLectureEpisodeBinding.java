/*
 * Binds the ke_lecture_episode layout, whose ConstraintLayout root holds three TextViews: time,
 * title and trial. inflate builds the tree and hands it to bind, bind finds the three children and
 * passes them to the constructor, and the instance then only exposes those references.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ke.R;

import androidx.viewbinding.ViewBinding;

public final class KeLectureEpisodeBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView trial;

    public KeLectureEpisodeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView time,
            @NonNull TextView title, @NonNull TextView trial) {
        this.rootView = rootView;
        this.time = time;
        this.title = title;
        this.trial = trial;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KeLectureEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is given to the inflater only so it can build layout params; attaching happens
     * separately through addView, so a true attachToParent with a null parent fails there.
     */
    @NonNull
    public static KeLectureEpisodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ke_lecture_episode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Children are looked up in the order time, title, trial, so when several are absent the
     * exception names the earliest of them.
     */
    @NonNull
    public static KeLectureEpisodeBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, which lets the code after the block report the right
        // name after a break.
        missingId: {
            id = R.id.time;
            TextView time = rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.trial;
            TextView trial = rootView.findViewById(id);
            if (trial == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new KeLectureEpisodeBinding((ConstraintLayout) rootView, time, title, trial);
        }
        // Only reached when a lookup returned null; the resource name of that id becomes part of
        // the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
