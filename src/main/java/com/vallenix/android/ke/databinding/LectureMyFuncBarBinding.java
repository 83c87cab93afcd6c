/*
 * Binds the lecture_my_func_bar layout to typed fields; the layout's root is a ShadowLayout from
 * the com.lihang library. bind finds five child views by ID in order (two TextViews, a
 * ConstraintLayout, a plain View and a RelativeLayout) and builds the binding. inflate creates the
 * tree and hands it to bind.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ke.R;
import com.lihang.ShadowLayout;

import androidx.viewbinding.ViewBinding;

public final class LectureMyFuncBarBinding implements ViewBinding {
    @NonNull
    public final ShadowLayout root;

    /**
     * Looked up with R.id.calender, so the field name and the resource ID are spelled differently,
     * and a search for one name will not find the other.
     */
    @NonNull
    public final TextView calendar;

    @NonNull
    public final ConstraintLayout lectureMyCalendar;

    /**
     * Typed as a plain View, so bind accepts a view of any class under this ID.
     */
    @NonNull
    public final View lectureMyHideDivider;

    @NonNull
    public final RelativeLayout lectureMyMsfd;

    @NonNull
    public final TextView lectureNum;

    public LectureMyFuncBarBinding(@NonNull ShadowLayout root, @NonNull TextView calendar,
            @NonNull ConstraintLayout lectureMyCalendar, @NonNull View lectureMyHideDivider, @NonNull RelativeLayout lectureMyMsfd,
            @NonNull TextView lectureNum) {
        this.root = root;
        this.calendar = calendar;
        this.lectureMyCalendar = lectureMyCalendar;
        this.lectureMyHideDivider = lectureMyHideDivider;
        this.lectureMyMsfd = lectureMyMsfd;
        this.lectureNum = lectureNum;
    }

    @Override
    @NonNull
    public ShadowLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static LectureMyFuncBarBinding bind(@NonNull View view) {
        // id tracks the current lookup, so if a view is missing the exception names the first
        // missing one; if only lecture_num is absent, four lookups succeed first.
        int id = R.id.calender;
        TextView calendar = (TextView) view.findViewById(id);
        if (calendar != null) {
            id = R.id.lecture_my_calendar;
            ConstraintLayout lectureMyCalendar = (ConstraintLayout) view.findViewById(id);
            if (lectureMyCalendar != null) {
                id = R.id.lecture_my_hide_divider;
                View lectureMyHideDivider = view.findViewById(id);
                if (lectureMyHideDivider != null) {
                    id = R.id.lecture_my_msfd;
                    RelativeLayout lectureMyMsfd = (RelativeLayout) view.findViewById(id);
                    if (lectureMyMsfd != null) {
                        id = R.id.lecture_num;
                        TextView lectureNum = (TextView) view.findViewById(id);
                        if (lectureNum != null) {
                            // The cast requires the layout's top element to be a ShadowLayout;
                            // otherwise it throws ClassCastException after all five children were
                            // found.
                            return new LectureMyFuncBarBinding((ShadowLayout) view, calendar, lectureMyCalendar, lectureMyHideDivider, lectureMyMsfd, lectureNum);
                        }
                    }
                }
            }
        }
        // Reached from the first null lookup, with id still holding the ID of that view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LectureMyFuncBarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static LectureMyFuncBarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching; the root is added by hand only when attachToParent is true,
        // and that needs a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.lecture_my_func_bar, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
