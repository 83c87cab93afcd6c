/*
 * Binds the study calendar list fragment layout, a ConstraintLayout root with a hint text and a
 * RecyclerView. inflate builds the tree and passes it to bind, which finds both views by ID in
 * that order and throws if either is missing.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.R;
import androidx.viewbinding.ViewBinding;

public final class JpbStudyCalendarListFragmentBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final TextView hint;
    @NonNull public final RecyclerView recycler;

    public JpbStudyCalendarListFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView hint, @NonNull RecyclerView recycler) {
        this.rootView = rootView;
        this.hint = hint;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbStudyCalendarListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbStudyCalendarListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives LayoutParams while attach stays false; addView below attaches only on
        // request and needs a non-null parent.
        View root = inflater.inflate(R.layout.jpb_study_calendar_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbStudyCalendarListFragmentBinding bind(@NonNull View rootView) {
        int id;
        // If hint is missing, the block exits with id at R.id.hint and recycler is never looked
        // up; if only recycler is missing, id is R.id.recycler.
        missingId: {
            id = R.id.hint;
            TextView hint = rootView.findViewById(id);
            if (hint == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = rootView.findViewById(id);
            if (recycler == null) {
                break missingId;
            }

            return new JpbStudyCalendarListFragmentBinding((ConstraintLayout) rootView, hint,
                    recycler);
        }
        // getResourceName turns the int ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
