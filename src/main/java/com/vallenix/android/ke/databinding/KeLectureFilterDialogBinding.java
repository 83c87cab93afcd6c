/*
 * Binds the ke_lecture_filter_dialog layout: a ConstraintLayout root with a filter RecyclerView,
 * reset and submit TextViews, several plain views, and a container bound by its own nested
 * KeCatFilterTypeBinding. inflate builds the tree and hands it to bind, which resolves each child
 * in a fixed order, binds the container as a nested binding, and passes everything to the
 * constructor. A child not found ends bind with a NullPointerException naming its id.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.ke.R;

import androidx.viewbinding.ViewBinding;

public final class KeLectureFilterDialogBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * bg, bottomCard, bottomShadow, topShadow and transition are typed as plain View, so any view
     * class with those ids is accepted.
     */
    @NonNull
    public final View bg;

    @NonNull
    public final View bottomCard;

    @NonNull
    public final View bottomShadow;

    @NonNull
    public final RecyclerView filterList;

    @NonNull
    public final TextView reset;

    @NonNull
    public final TextView submit;

    @NonNull
    public final View topShadow;

    @NonNull
    public final View transition;

    /**
     * Stores the view references without checking them; bind is the path that verifies each one
     * was found.
     */
    public KeLectureFilterDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
            @NonNull View bottomCard, @NonNull View bottomShadow,
            @NonNull RecyclerView filterList,
            @NonNull KeCatFilterTypeBinding filterTypeContainer, @NonNull TextView reset,
            @NonNull TextView submit, @NonNull View topShadow, @NonNull View transition) {
        this.rootView = rootView;
        this.bg = bg;
        this.bottomCard = bottomCard;
        this.bottomShadow = bottomShadow;
        this.filterList = filterList;
        this.reset = reset;
        this.submit = submit;
        this.topShadow = topShadow;
        this.transition = transition;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KeLectureFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent goes to the inflater only for layout params; attaching happens through addView when
     * attachToParent is true, which requires a non-null parent.
     */
    @NonNull
    public static KeLectureFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ke_lecture_filter_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order bg, bottom_card, bottom_shadow, filter_list, filter_type_container,
     * reset, submit, top_shadow, transition; the first one absent decides the id in the exception.
     */
    @NonNull
    public static KeLectureFilterDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bg;
            View bg = rootView.findViewById(id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.bottom_card;
            View bottomCard = rootView.findViewById(id);
            if (bottomCard == null) {
                break missingId;
            }

            id = R.id.bottom_shadow;
            View bottomShadow = rootView.findViewById(id);
            if (bottomShadow == null) {
                break missingId;
            }

            // The generic findViewById casts on assignment, so a view with this id that is not a
            // RecyclerView throws ClassCastException rather than taking the missing-view path.
            id = R.id.filter_list;
            RecyclerView filterList = rootView.findViewById(id);
            if (filterList == null) {
                break missingId;
            }

            // The container is first found as a plain View and checked here, so a layout without
            // it is reported by this method under filter_type_container.
            id = R.id.filter_type_container;
            View filterTypeContainer = rootView.findViewById(id);
            if (filterTypeContainer == null) {
                break missingId;
            }
            // The container's subtree is then handed to KeCatFilterTypeBinding.bind. If that call
            // throws, the lookups for reset, submit, top_shadow and transition never run, so their
            // absence would not be the error reported.
            KeCatFilterTypeBinding binding_filterTypeContainer = KeCatFilterTypeBinding.bind(filterTypeContainer);

            id = R.id.reset;
            TextView reset = rootView.findViewById(id);
            if (reset == null) {
                break missingId;
            }

            id = R.id.submit;
            TextView submit = rootView.findViewById(id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.top_shadow;
            View topShadow = rootView.findViewById(id);
            if (topShadow == null) {
                break missingId;
            }

            id = R.id.transition;
            View transition = rootView.findViewById(id);
            if (transition == null) {
                break missingId;
            }

            // Requires the dialog's root to be a ConstraintLayout; any other root class throws
            // ClassCastException here, after every child and the nested binding were resolved.
            return new KeLectureFilterDialogBinding((ConstraintLayout) rootView, bg, bottomCard,
                    bottomShadow, filterList, binding_filterTypeContainer, reset, submit,
                    topShadow, transition);
        }
        // Reached only through a break, with id still holding the failed lookup, so the message
        // names the first absent child of the outer layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
