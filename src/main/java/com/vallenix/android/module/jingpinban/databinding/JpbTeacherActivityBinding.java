/*
 * Binds the teacher screen, a ConstraintLayout root with a select arrow image, an AvatarTabLayout,
 * a TitleBar and a ViewPager. inflate creates the tree from its layout resource and hands it to
 * bind. bind finds the four children by id and builds the instance only when all of them exist.
 * Otherwise it throws a NullPointerException naming the first missing one, so callers get either a
 * full set of non-null views or no binding.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.teacher.AvatarTabLayout;

import androidx.viewbinding.ViewBinding;

public final class JpbTeacherActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView selectArrow;

    @NonNull
    public final AvatarTabLayout tabLayout;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ViewPager viewPager;

    public JpbTeacherActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView selectArrow, @NonNull AvatarTabLayout tabLayout,
            @NonNull TitleBar titleBar, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.selectArrow = selectArrow;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbTeacherActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbTeacherActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout parameters. Attaching is done by addView, so that
        // bind gets the layout root, and that call needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.jpb_teacher_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbTeacherActivityBinding bind(@NonNull View rootView) {
        // The last looked-up id is kept so a missing view can be reported by name.
        int id;
        // Lookups run select_arrow, tab_layout, title_bar, view_pager. A failure at tab_layout
        // means title_bar and view_pager are never searched.
        missingId: {
            id = R.id.select_arrow;
            ImageView selectArrow = rootView.findViewById(id);
            if (selectArrow == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            AvatarTabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Fails with ClassCastException if the layout root is not a ConstraintLayout.
            return new JpbTeacherActivityBinding((ConstraintLayout) rootView, selectArrow, tabLayout,
                    titleBar, viewPager);
        }
        // Resolves the id held at the break, such as R.id.view_pager, into its
        // package:id/view_pager name so the message points at the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
