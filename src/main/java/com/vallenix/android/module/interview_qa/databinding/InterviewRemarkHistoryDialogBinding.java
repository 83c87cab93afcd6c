/*
 * Binds a dialog layout whose FrameLayout root holds a TextView and a HeightLimitRecyclerView,
 * giving callers typed fields for both. Both inflate overloads end in bind. bind looks up the two
 * children by id and throws a NullPointerException naming the first one that is missing.
 */
package com.vallenix.android.module.interview_qa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.interview_qa.R;
import com.vallenix.android.ui.recyclerview.HeightLimitRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class InterviewRemarkHistoryDialogBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView buyMore;

    /**
     * Declared as the custom HeightLimitRecyclerView, so the view found at history_list must be of
     * that class or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final HeightLimitRecyclerView historyList;

    public InterviewRemarkHistoryDialogBinding(@NonNull FrameLayout rootView,
            @NonNull TextView buyMore, @NonNull HeightLimitRecyclerView historyList) {
        this.rootView = rootView;
        this.buyMore = buyMore;
        this.historyList = historyList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InterviewRemarkHistoryDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InterviewRemarkHistoryDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so bind receives the dialog layout's own root even when a
        // parent is supplied.
        View root = inflater.inflate(R.layout.interview_remark_history_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InterviewRemarkHistoryDialogBinding bind(@NonNull View rootView) {
        int id;
        // buy_more is checked before history_list, so if both are missing the error names
        // buy_more.
        missingId: {
            id = R.id.buy_more;
            TextView buyMore = rootView.findViewById(id);
            if (buyMore == null) {
                break missingId;
            }

            id = R.id.history_list;
            HeightLimitRecyclerView historyList = rootView.findViewById(id);
            if (historyList == null) {
                break missingId;
            }

            // The root cast to FrameLayout happens only after both children were found.
            return new InterviewRemarkHistoryDialogBinding((FrameLayout) rootView, buyMore,
                    historyList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
