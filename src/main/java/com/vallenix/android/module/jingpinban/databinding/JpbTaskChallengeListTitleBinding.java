/*
 * Binds the challenge list title layout, a ConstraintLayout whose four text views are named for
 * order, user name, finish ratio and time. The inflate overloads inflate the layout and delegate
 * to bind. bind resolves each text by id and either builds the holder or throws, naming the first
 * missing id.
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

/**
 * Its fields and lookups mirror JpbTaskChallengeListItemBinding exactly; only the layout resource
 * it inflates differs.
 */
public final class JpbTaskChallengeListTitleBinding implements ViewBinding {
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

    public JpbTaskChallengeListTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView finishRatioText,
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
    public static JpbTaskChallengeListTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With parent null and attachToParent false, as in the one-argument overload, the root is
     * inflated with no parent layout params.
     */
    @NonNull
    public static JpbTaskChallengeListTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.jpb_task_challenge_list_title, parent, false);
        if (attachToParent) {
            // This runs only when attachToParent is true, so that case requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbTaskChallengeListTitleBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks out of this block to the throw below, and the return inside is
        // the only successful exit.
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

            // The cast throws ClassCastException if the title layout's root is not a
            // ConstraintLayout.
            return new JpbTaskChallengeListTitleBinding((ConstraintLayout) rootView, finishRatioText, orderText,
                    timeText, userNameText);
        }
        // Converts the failing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
