/*
 * Binds the jpb_yard_answer_card_activity layout, a ConstraintLayout that holds a TitleBar, an
 * ImageView top_bg, a Space tab_anchor, a TabLayout and a ViewPager. inflate builds the tree and
 * hands it to bind. bind resolves these five children by id in a fixed order and stores them, with
 * the root, in final fields. If any id has no matching view, bind throws and names that id.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.ui.tablayout.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class JpbYardAnswerCardActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Space tabAnchor;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final ImageView topBg;
    @NonNull
    public final ViewPager viewPager;

    public JpbYardAnswerCardActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull Space tabAnchor, @NonNull TabLayout tabLayout, @NonNull TitleBar titleBar,
            @NonNull ImageView topBg, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.tabAnchor = tabAnchor;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.topBg = topBg;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbYardAnswerCardActivityBinding bind(@NonNull View rootView) {
        // Holds the id being looked up. bind checks tab_anchor, tab_layout, title_bar, top_bg and
        // view_pager in that order, so a layout missing both title_bar and view_pager reports
        // title_bar.
        int id;
        missingId: {
            id = R.id.tab_anchor;
            // findViewById is generic, so its result is assigned to Space without an explicit
            // cast. A view of another type under this id fails with ClassCastException at this
            // assignment, not with the missing-id message.
            Space tabAnchor = rootView.findViewById(id);
            if (tabAnchor == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.top_bg;
            ImageView topBg = rootView.findViewById(id);
            if (topBg == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            return new JpbYardAnswerCardActivityBinding((ConstraintLayout) rootView, tabAnchor,
                    tabLayout, titleBar, topBg, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static JpbYardAnswerCardActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the caller decides where getRoot() goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbYardAnswerCardActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.jpb_yard_answer_card_activity, parent, false);
        if (attachToParent) {
            // parent must be non-null here; with attachToParent true and a null parent, addView
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }
}
