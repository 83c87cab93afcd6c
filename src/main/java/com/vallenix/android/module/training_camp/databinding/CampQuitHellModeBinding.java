/*
 * Holds direct references to the views of the camp_quit_hell_mode layout: a ConstraintLayout root
 * with a content LinearLayout and two text views, cancel and ok. Both inflate overloads create the
 * layout and hand it to bind, and bind can also be called on a root inflated some other way. bind
 * looks up each child by id and builds the binding only when all three are found, so callers reach
 * the views through fields instead of repeated findViewById calls.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.training_camp.R;

import androidx.viewbinding.ViewBinding;

public final class CampQuitHellModeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView cancel;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final TextView ok;

    /**
     * Stores the views exactly as given and checks none of them, so bind is the path that ties
     * each field to its own id.
     */
    public CampQuitHellModeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel, @NonNull LinearLayout content, @NonNull TextView ok) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.content = content;
        this.ok = ok;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CampQuitHellModeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CampQuitHellModeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is passed, so the parent only
        // supplies layout params. Attaching happens separately below, which keeps the returned
        // root the inflated view itself rather than the parent.
        View inflate = layoutInflater.inflate(R.layout.camp_quit_hell_mode, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static CampQuitHellModeBinding bind(@NonNull View view) {
        // i always holds the id being searched for, so when a lookup returns null the exception
        // below names that id. Lookups stop at the first missing view, and later ids are never
        // checked.
        int i = R.id.cancel;
        TextView cancel = (TextView) view.findViewById(i);
        if (cancel != null) {
            i = R.id.content;
            LinearLayout content = (LinearLayout) view.findViewById(i);
            if (content != null) {
                i = R.id.ok;
                TextView ok = (TextView) view.findViewById(i);
                if (ok != null) {
                    return new CampQuitHellModeBinding((ConstraintLayout) view, cancel, content, ok);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
