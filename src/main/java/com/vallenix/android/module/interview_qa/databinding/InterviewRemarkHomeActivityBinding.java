/*
 * Binds the home screen layout: two image buttons, a scroll view, a WrapContentViewPager, a title
 * bar, and two included headers that are exposed as their own bindings. The inflate overloads pass
 * the inflated root to bind. bind finds the children by id in a fixed order and delegates each
 * included header to that header's bind. It throws a NullPointerException naming the first missing
 * id, or returns a binding whose fields are all set.
 */
package com.vallenix.android.module.interview_qa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.vallenix.android.module.interview_qa.R;
import com.vallenix.android.module.interview_qa.util.WrapContentViewPager;

import androidx.viewbinding.ViewBinding;

public final class InterviewRemarkHomeActivityBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView history;

    /**
     * A nested binding, so the calendar header's inner views are reached as homeCalendar's fields
     * instead of through lookups on this root.
     */
    @NonNull
    public final InterviewRemarkHomeCalendarHeaderBinding homeCalendar;

    /**
     * Also a nested binding, built from the view with id home_header by that binding's own bind.
     */
    @NonNull
    public final InterviewRemarkHomeHeaderBinding homeHeader;

    @NonNull
    public final NestedScrollView homeScrollView;

    /**
     * Declared as the custom WrapContentViewPager, so the view found at task_pager must be of that
     * class or bind fails with ClassCastException.
     */
    @NonNull
    public final WrapContentViewPager taskPager;

    @NonNull
    public final FrameLayout titleBar;

    public InterviewRemarkHomeActivityBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView back, @NonNull ImageView history,
            @NonNull InterviewRemarkHomeCalendarHeaderBinding homeCalendar,
            @NonNull InterviewRemarkHomeHeaderBinding homeHeader,
            @NonNull NestedScrollView homeScrollView, @NonNull WrapContentViewPager taskPager,
            @NonNull FrameLayout titleBar) {
        this.rootView = rootView;
        this.back = back;
        this.history = history;
        this.homeCalendar = homeCalendar;
        this.homeHeader = homeHeader;
        this.homeScrollView = homeScrollView;
        this.taskPager = taskPager;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InterviewRemarkHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InterviewRemarkHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred to the next step, so inflate returns the activity layout's root
        // and not the parent passed in.
        View root = inflater.inflate(R.layout.interview_remark_home_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InterviewRemarkHomeActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.back;
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.history;
            ImageView history = rootView.findViewById(id);
            if (history == null) {
                break missingId;
            }

            id = R.id.home_calendar;
            // Fetched as a plain View because only the nested binding is stored; the calendar
            // header binding's bind then needs this view to be a ConstraintLayout holding
            // calendar_days, calendar_month and calendar_title.
            View homeCalendar = rootView.findViewById(id);
            if (homeCalendar == null) {
                break missingId;
            }
            // A failure inside this nested bind throws its own exception, naming an id within the
            // header rather than one of this layout's ids.
            InterviewRemarkHomeCalendarHeaderBinding binding_homeCalendar = InterviewRemarkHomeCalendarHeaderBinding.bind(homeCalendar);

            id = R.id.home_header;
            View homeHeader = rootView.findViewById(id);
            if (homeHeader == null) {
                break missingId;
            }
            // The header is bound before home_scroll_view is looked up, so a broken header stops
            // binding before the later ids are checked.
            InterviewRemarkHomeHeaderBinding binding_homeHeader = InterviewRemarkHomeHeaderBinding.bind(homeHeader);

            id = R.id.home_scroll_view;
            NestedScrollView homeScrollView = rootView.findViewById(id);
            if (homeScrollView == null) {
                break missingId;
            }

            id = R.id.task_pager;
            WrapContentViewPager taskPager = rootView.findViewById(id);
            if (taskPager == null) {
                break missingId;
            }

            id = R.id.title_bar;
            FrameLayout titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after every child and both nested bindings were
            // obtained.
            return new InterviewRemarkHomeActivityBinding((FrameLayout) rootView, back, history,
                    binding_homeCalendar, binding_homeHeader, homeScrollView, taskPager, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
