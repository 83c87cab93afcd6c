/*
 * Wraps the inflated work-status layout, holding its ConstraintLayout root, a SwitchView and two
 * TextViews. The inflate overloads inflate the layout and pass the root to bind, which looks up
 * the three children by id and builds the binding, or throws a NullPointerException naming the
 * first child that is missing.
 */
package com.vallenix.android.module.interview_qa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.SwitchView;
import com.vallenix.android.module.interview_qa.R;

import androidx.viewbinding.ViewBinding;

public final class MnmsDianpingWorkStatusViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public MnmsDianpingWorkStatusViewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull SwitchView statusSwitch,
            @NonNull TextView statusTip,
            @NonNull TextView statusTitle) {
        this.rootView = rootView;
        this.statusSwitch = statusSwitch;
        this.statusTip = statusTip;
        this.statusTitle = statusTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public final SwitchView statusSwitch;

    @NonNull
    public final TextView statusTip;

    @NonNull
    public final TextView statusTitle;

    @NonNull
    public static MnmsDianpingWorkStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MnmsDianpingWorkStatusViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params for the root; when attachToParent is true, the
        // root is added by addView below, so parent must not be null.
        View root = inflater.inflate(R.layout.mnms_dianping_work_status_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MnmsDianpingWorkStatusViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // id is set before each search, so a break leaves it pointing at the missing view. For
        // example, a missing status_tip leaves id at R.id.status_tip after status_switch was
        // found.
        missingId: {
            id = R.id.status_switch;
            SwitchView statusSwitch = rootView.findViewById(id);
            if (statusSwitch == null) {
                break missingId;
            }

            id = R.id.status_tip;
            TextView statusTip = rootView.findViewById(id);
            if (statusTip == null) {
                break missingId;
            }

            id = R.id.status_title;
            TextView statusTitle = rootView.findViewById(id);
            if (statusTitle == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a ConstraintLayout.
            return new MnmsDianpingWorkStatusViewBinding((ConstraintLayout) rootView, statusSwitch,
                    statusTip, statusTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
