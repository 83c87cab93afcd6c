/*
 * Wraps a layout whose root is itself a single TextView, so binding needs no child lookups and
 * exposes only that root. inflate builds the layout and hands the root to bind, which checks it
 * for null and casts it.
 */
package com.vallenix.android.module.interview_qa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.interview_qa.R;
import androidx.viewbinding.ViewBinding;

public final class InterviewRemarkHistoryLectureItemBinding implements ViewBinding {

    @NonNull
    public final TextView rootView;

    public InterviewRemarkHistoryLectureItemBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static InterviewRemarkHistoryLectureItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InterviewRemarkHistoryLectureItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the other bindings, the parent only shapes the root's layout parameters; attaching
        // is done in the next step when requested.
        View root = inflater.inflate(R.layout.interview_remark_history_lecture_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InterviewRemarkHistoryLectureItemBinding bind(@NonNull View rootView) {
        // The explicit null check gives a clear error here, because no findViewById call exists to
        // fail first; the cast below then requires the root to be a TextView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new InterviewRemarkHistoryLectureItemBinding((TextView) rootView);
    }
}
