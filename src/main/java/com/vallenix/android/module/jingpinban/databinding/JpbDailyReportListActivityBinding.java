/*
 * Binds the daily report list screen: a ConstraintLayout with an app bar, header images and texts
 * for history, share, title and subtitles, a tab layout, a view pager and a title bar used as
 * toolbar. The root field here is named root rather than rootView. inflate creates the layout and
 * hands it to bind, which resolves all nine children in a fixed order and builds the binding only
 * once every one is present. The first missing id is reported by resource name in a
 * NullPointerException.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;

public final class JpbDailyReportListActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageView headerHistory;

    @NonNull
    public final TextView headerLittleTitle;

    @NonNull
    public final ImageView headerShare;

    @NonNull
    public final TextView headerSubtitle;

    /**
     * Typed ImageView, so the header title is an image rather than text.
     */
    @NonNull
    public final ImageView headerTitle;

    /**
     * Holds the view found under daily_report_list_container; in this layout that id must be a
     * ViewPager, while the history list binding takes the same id name as a plain View.
     */
    @NonNull
    public final ViewPager pager;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TitleBar toolbar;

    /**
     * Arguments after the root follow the order of the lookups in bind.
     */
    public JpbDailyReportListActivityBinding(
        @NonNull ConstraintLayout root,
        @NonNull AppBarLayout appBarLayout,
        @NonNull ImageView headerHistory,
        @NonNull TextView headerLittleTitle,
        @NonNull ImageView headerShare,
        @NonNull TextView headerSubtitle,
        @NonNull ImageView headerTitle,
        @NonNull ViewPager pager,
        @NonNull TabLayout tabLayout,
        @NonNull TitleBar toolbar ) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.headerHistory = headerHistory;
        this.headerLittleTitle = headerLittleTitle;
        this.headerShare = headerShare;
        this.headerSubtitle = headerSubtitle;
        this.headerTitle = headerTitle;
        this.pager = pager;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static JpbDailyReportListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbDailyReportListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The local root is the inflated view, not the field; it is created detached and added to
        // parent only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.jpb_daily_report_list_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbDailyReportListActivityBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // The lookups run in this order and id is reassigned before each one, so a missing
            // view stops the block at the first gap; e.g. if only daily_report_tab is absent, the
            // first seven lookups succeed and the error names daily_report_tab.
            id = R.id.appbar_layout;
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.daily_report_header_history;
            ImageView headerHistory = rootView.findViewById(id);
            if (headerHistory == null) {
                break missingId;
            }

            id = R.id.daily_report_header_little_title;
            TextView headerLittleTitle = rootView.findViewById(id);
            if (headerLittleTitle == null) {
                break missingId;
            }

            id = R.id.daily_report_header_share;
            ImageView headerShare = rootView.findViewById(id);
            if (headerShare == null) {
                break missingId;
            }

            id = R.id.daily_report_header_subtitle;
            TextView headerSubtitle = rootView.findViewById(id);
            if (headerSubtitle == null) {
                break missingId;
            }

            id = R.id.daily_report_header_title;
            ImageView headerTitle = rootView.findViewById(id);
            if (headerTitle == null) {
                break missingId;
            }

            id = R.id.daily_report_list_container;
            // A view with this id that is not a ViewPager throws ClassCastException at this
            // assignment instead of breaking out.
            ViewPager pager = rootView.findViewById(id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.daily_report_tab;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.daily_report_toolbar;
            TitleBar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout.
            return new JpbDailyReportListActivityBinding((ConstraintLayout) rootView, appBarLayout,
                headerHistory, headerLittleTitle, headerShare, headerSubtitle, headerTitle, pager,
                tabLayout, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
