/*
 * Wraps the jpb_overall_activity layout: a ConstraintLayout root with a title bar, image buttons,
 * a NestedScrollView, a RecyclerView, and two included layouts. The included layouts are held as
 * their own bindings, JpbOverallHeadBinding and JpbServiceTitleBinding, not as plain views.
 * inflate builds the tree and passes it to bind. bind resolves each id in turn and delegates each
 * include to that binding's own bind. A failure in either nested bind leaves this class's bind
 * directly, with the nested binding's own exception.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.jingpinban.R;

import androidx.viewbinding.ViewBinding;

public final class JpbOverallActivityBinding implements ViewBinding {
    @NonNull
    public final ImageView back;

    /**
     * Holds a binding, not a view: its root is the view found under R.id.header, and its fields
     * reach the views inside that included layout.
     */
    @NonNull
    public final JpbOverallHeadBinding header;

    @NonNull
    public final ImageView history;

    @NonNull
    public final ImageView home;

    @NonNull
    public final ImageView kefu;

    @NonNull
    public final RecyclerView primeServiceList;

    /**
     * Like header, this is the binding of the view found under R.id.prime_service_title.
     */
    @NonNull
    public final JpbServiceTitleBinding primeServiceTitle;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ConstraintLayout titleBar;

    @NonNull
    public final View titleBarBg;

    @NonNull
    public final View titleBarShadow;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Always the same object as rootView, because bind passes the root cast to ConstraintLayout
     * for both arguments.
     */
    @NonNull
    public final ConstraintLayout container;

    /**
     * The header and primeServiceTitle bindings are kept in fields, so callers reach the included
     * layouts' views through them.
     */
    public JpbOverallActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
            @NonNull JpbOverallHeadBinding header, @NonNull ImageView history, @NonNull ImageView home,
            @NonNull ImageView kefu, @NonNull RecyclerView primeServiceList,
            @NonNull JpbServiceTitleBinding primeServiceTitle, @NonNull ConstraintLayout container,
            @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout titleBar, @NonNull View titleBarBg,
            @NonNull View titleBarShadow) {
        this.rootView = rootView;
        this.back = back;
        this.header = header;
        this.history = history;
        this.home = home;
        this.kefu = kefu;
        this.primeServiceList = primeServiceList;
        this.primeServiceTitle = primeServiceTitle;
        this.container = container;
        this.scrollView = scrollView;
        this.titleBar = titleBar;
        this.titleBarBg = titleBarBg;
        this.titleBarShadow = titleBarShadow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbOverallActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbOverallActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is never attached during inflation; parent only supplies layout params. If
        // attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.jpb_overall_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbOverallActivityBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.back;
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            // The include's root is found by the id it carries in this layout, so it must be
            // present before its inner views can be bound.
            id = R.id.header;
            View header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }
            // JpbOverallHeadBinding.bind casts this view to ConstraintLayout and checks the
            // include's own children. A miss there throws from that method with the inner id,
            // never reaching this method's missing-id message.
            JpbOverallHeadBinding headerBinding = JpbOverallHeadBinding.bind(header);

            id = R.id.history;
            ImageView history = rootView.findViewById(id);
            if (history == null) {
                break missingId;
            }

            id = R.id.home;
            ImageView home = rootView.findViewById(id);
            if (home == null) {
                break missingId;
            }

            id = R.id.kefu;
            ImageView kefu = rootView.findViewById(id);
            if (kefu == null) {
                break missingId;
            }

            id = R.id.prime_service_list;
            RecyclerView primeServiceList = rootView.findViewById(id);
            if (primeServiceList == null) {
                break missingId;
            }

            id = R.id.prime_service_title;
            View primeServiceTitle = rootView.findViewById(id);
            if (primeServiceTitle == null) {
                break missingId;
            }
            // Any exception JpbServiceTitleBinding.bind throws leaves this method at once,
            // skipping the later lookups and the message below.
            JpbServiceTitleBinding primeServiceTitleBinding = JpbServiceTitleBinding.bind(primeServiceTitle);

            // No lookup is made for container, because it is the root itself and cannot be
            // missing. id still holds R.id.prime_service_title at this point, which does no harm
            // because nothing here can break out.
            ConstraintLayout container_ =(ConstraintLayout) rootView;

            id = R.id.scroll_view;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.title_bar;
            ConstraintLayout titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.title_bar_bg;
            View titleBarBg = rootView.findViewById(id);
            if (titleBarBg == null) {
                break missingId;
            }

            id = R.id.title_bar_shadow;
            View titleBarShadow = rootView.findViewById(id);
            if (titleBarShadow == null) {
                break missingId;
            }

            // Argument order follows the constructor, where container sits between
            // primeServiceTitle and scrollView rather than in field order. The root must be a
            // ConstraintLayout or the cast throws ClassCastException.
            return new JpbOverallActivityBinding((ConstraintLayout) rootView, back, headerBinding, history, home,
                    kefu, primeServiceList, primeServiceTitleBinding, container_, scrollView, titleBar, titleBarBg,
                    titleBarShadow);
        }
        // Only the first missing id in lookup order is reported, from back through
        // title_bar_shadow.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
