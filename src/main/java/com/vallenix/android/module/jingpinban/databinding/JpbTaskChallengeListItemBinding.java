/*
 * Binds the challenge list item layout, a ConstraintLayout row with four text views named for
 * order, user name, finish ratio and time. Callers inflate through the overloads, which delegate
 * to bind, or call bind on an existing root. bind resolves the four texts by id in turn and fails
 * on the first one absent.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.jingpinban.R;
import androidx.viewbinding.ViewBinding;

public final class JpbTaskChallengeListItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView finishRatioText;

    @NonNull
    public final TextView orderText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView userNameText;

    public JpbTaskChallengeListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView finishRatioText,
            @NonNull TextView orderText, @NonNull TextView timeText, @NonNull TextView userNameText) {
        this.rootView = rootView;
        this.finishRatioText = finishRatioText;
        this.orderText = orderText;
        this.timeText = timeText;
        this.userNameText = userNameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbTaskChallengeListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbTaskChallengeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated without attaching, so the parent supplies layout params only. When
        // attachToParent is true, parent must be non-null since it is then used to add the view.
        View root = inflater.inflate(R.layout.jpb_task_challenge_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbTaskChallengeListItemBinding bind(@NonNull View rootView) {
        int id;
        // The ids looked up here carry the task_challenge_list_title prefix and are the same four
        // ids used by JpbTaskChallengeListTitleBinding. Both the item and title layouts must
        // therefore define all four.
        missingId: {
            id = R.id.task_challenge_list_title_finish_ratio;
            TextView finishRatioText = (TextView) rootView.findViewById(id);
            if (finishRatioText == null) {
                break missingId;
            }

            id = R.id.task_challenge_list_title_order;
            TextView orderText = (TextView) rootView.findViewById(id);
            if (orderText == null) {
                break missingId;
            }

            id = R.id.task_challenge_list_title_time;
            TextView timeText = (TextView) rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.task_challenge_list_title_user_name;
            TextView userNameText = (TextView) rootView.findViewById(id);
            if (userNameText == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the item layout's root is not a
            // ConstraintLayout.
            return new JpbTaskChallengeListItemBinding((ConstraintLayout) rootView, finishRatioText, orderText,
                    timeText, userNameText);
        }
        // id still holds the lookup that failed, so the message names that view's resource; for
        // example, it names the time text if only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
