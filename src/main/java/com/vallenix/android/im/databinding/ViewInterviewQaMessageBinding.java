/*
 * Binds the interview Q&A message layout and keeps its actionBtn, homeworkInfo and title text
 * views as fields under a LinearLayout root. Inflation funnels into bind, which returns a fully
 * populated binding or throws, naming the first missing child.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.im.R;
import androidx.viewbinding.ViewBinding;

public final class ViewInterviewQaMessageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView actionBtn;

    @NonNull
    public final TextView homeworkInfo;

    @NonNull
    public final TextView title;

    public ViewInterviewQaMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView actionBtn,
                                         @NonNull TextView homeworkInfo, @NonNull TextView title) {
        this.rootView = rootView;
        this.actionBtn = actionBtn;
        this.homeworkInfo = homeworkInfo;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewInterviewQaMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewInterviewQaMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so the method returns it rather than the parent. A given
        // parent still supplies layout parameters, and it must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.view_interview_qa_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewInterviewQaMessageBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup searches the whole subtree under rootView, and the first null stops the
        // search with id still set to that view's ID. A layout lacking both homework_info and
        // title therefore reports only homework_info.
        missingId:
        {
            id = R.id.action_btn;
            TextView actionBtn = rootView.findViewById(id);
            if (actionBtn == null) {
                break missingId;
            }

            id = R.id.homework_info;
            TextView homeworkInfo = rootView.findViewById(id);
            if (homeworkInfo == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new ViewInterviewQaMessageBinding((LinearLayout) rootView, actionBtn, homeworkInfo, title);
        }
        // The exception carries the resource name rather than the raw integer ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
