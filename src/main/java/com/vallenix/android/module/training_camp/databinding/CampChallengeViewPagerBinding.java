/*
 * Binds the camp_challenge_view_pager layout to typed references: a ConstraintLayout root that
 * holds one ViewPager2. Callers can inflate the layout through either inflate method, which ends
 * in bind, or call bind on a view that is already inflated. bind looks the pager up by id and
 * throws NullPointerException naming that id when it is absent.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.vallenix.android.module.training_camp.R;

import androidx.viewbinding.ViewBinding;

public final class CampChallengeViewPagerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ViewPager2 viewPager;

    public CampChallengeViewPagerBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CampChallengeViewPagerBinding bind(@NonNull View view) {
        // id keeps the last resource id looked up, so the exception after the labeled block can
        // name the view that was missing.
        int id;
        missingId: {
            id = R.id.view_pager;
            ViewPager2 viewPager = view.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }
            // The root is cast only after the pager lookup succeeds, so a root that is not a
            // ConstraintLayout throws ClassCastException rather than the missing-view message.
            return new CampChallengeViewPagerBinding((ConstraintLayout) view,viewPager);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CampChallengeViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampChallengeViewPagerBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true calls addView on parent, so it needs a non-null parent; with false
        // the caller attaches the returned root.
        View root = inflater.inflate(R.layout.camp_challenge_view_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
