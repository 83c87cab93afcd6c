/*
 * Wraps a layout that consists of a single TextView, exposing it both as the root and as text.
 * inflate builds the layout and passes it to bind, which checks for null, casts the root to
 * TextView and uses it for both fields.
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

public final class InterviewRemarkHomeEmptyTaskBinding implements ViewBinding {

    @NonNull
    public final TextView rootView;

    /**
     * The same object as rootView, because the layout's only view is the root; changes through
     * either field affect one view.
     */
    @NonNull
    public final TextView text;

    public InterviewRemarkHomeEmptyTaskBinding(@NonNull TextView rootView,
            @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static InterviewRemarkHomeEmptyTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InterviewRemarkHomeEmptyTaskBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.interview_remark_home_empty_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InterviewRemarkHomeEmptyTaskBinding bind(@NonNull View rootView) {
        // The explicit null check stands in for the usual missing-id error, since no child lookup
        // runs in this method.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast requires the root to be a TextView; any other type throws ClassCastException
        // here.
        TextView text = (TextView) rootView;

        // The same reference fills both constructor parameters, so getRoot() and text always
        // return one object.
        return new InterviewRemarkHomeEmptyTaskBinding(text, text);
    }
}
