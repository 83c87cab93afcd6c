/*
 * Binds an already inflated view that contains a Space with id sub_anchor and a SubLevelsView with
 * id sub_levels. Unlike the other bindings in this package it offers only bind, with no inflate
 * overloads. It keeps the root as a plain View without any cast, so any root that contains both
 * children is accepted.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;

import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.training_camp.home.path.sub.SubLevelsView;

import androidx.viewbinding.ViewBinding;

public final class CampSublevelLayoutBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final Space subAnchor;
    @NonNull
    public final SubLevelsView subLevels;

    public CampSublevelLayoutBinding(@NonNull View rootView, @NonNull Space subAnchor, @NonNull SubLevelsView subLevels) {
        this.rootView = rootView;
        this.subAnchor = subAnchor;
        this.subLevels = subLevels;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CampSublevelLayoutBinding bind(@NonNull View view) {
        // A missing sub_anchor is reported before sub_levels is even searched for, since i is only
        // moved to R.id.sub_levels after the first lookup succeeds.
        int i = R.id.sub_anchor;
        Space space = (Space) view.findViewById(i);
        if (space != null) {
            i = R.id.sub_levels;
            SubLevelsView subLevelsView = (SubLevelsView) view.findViewById(i);
            if (subLevelsView != null) {
                return new CampSublevelLayoutBinding(view, space, subLevelsView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
