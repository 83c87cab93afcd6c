/*
 * Binds a header row whose LinearLayout root holds six text cells for answers, avatar, name,
 * order, praise and time. Both inflate overloads end in bind. bind looks up the text cells by id,
 * takes the layout field straight from the root instead of searching for it, and throws naming the
 * first id that yields null. Unlike the other bindings, the root cast happens between lookups
 * rather than last.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.jingpinban.R;
import androidx.viewbinding.ViewBinding;

/**
 * Binds R.layout.jpb_rank_exercise_list_title. Its root is a LinearLayout, and the same object is
 * exposed as both rootView and rankTitleLayout.
 */
public final class JpbRankExerciseListTitleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView rankTitleAnswerNum;

    @NonNull
    public final TextView rankTitleAvatar;

    /**
     * Never looked up by id; it is always the very same object as rootView.
     */
    @NonNull
    public final LinearLayout rankTitleLayout;

    @NonNull
    public final TextView rankTitleName;

    @NonNull
    public final TextView rankTitleOrder;

    @NonNull
    public final TextView rankTitlePraise;

    @NonNull
    public final TextView rankTitleTime;

    /**
     * Callers that build the binding directly can pass different views for rootView and
     * rankTitleLayout; bind always passes one object for both.
     */
    public JpbRankExerciseListTitleBinding(@NonNull LinearLayout rootView,
                                            @NonNull TextView rankTitleAnswerNum, @NonNull TextView rankTitleAvatar,
                                            @NonNull LinearLayout rankTitleLayout, @NonNull TextView rankTitleName,
                                            @NonNull TextView rankTitleOrder,
                                            @NonNull TextView rankTitlePraise, @NonNull TextView rankTitleTime) {
        this.rootView = rootView;
        this.rankTitleAnswerNum = rankTitleAnswerNum;
        this.rankTitleAvatar = rankTitleAvatar;
        this.rankTitleLayout = rankTitleLayout;
        this.rankTitleName = rankTitleName;
        this.rankTitleOrder = rankTitleOrder;
        this.rankTitlePraise = rankTitlePraise;
        this.rankTitleTime = rankTitleTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbRankExerciseListTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbRankExerciseListTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that root is the LinearLayout itself, which bind casts and reuses
        // as rankTitleLayout.
        View root = inflater.inflate(R.layout.jpb_rank_exercise_list_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbRankExerciseListTitleBinding bind(@NonNull View rootView) {
        int id;
        // A break exits to the throw with id on the failed lookup; success returns from inside.
        missingId: {
            // The first two lookups run before the root cast, so an absent answer_num or avatar is
            // reported before the root type is ever checked.
            id = R.id.rank_title_answer_num;
            TextView rankTitleAnswerNum = rootView.findViewById(id);
            if (rankTitleAnswerNum == null) {
                break missingId;
            }

            id = R.id.rank_title_avatar;
            TextView rankTitleAvatar = rootView.findViewById(id);
            if (rankTitleAvatar == null) {
                break missingId;
            }

            // The root layout is exposed a second time as its own field.
            LinearLayout rankTitleLayout = (LinearLayout) rootView;

            // The cast above runs between lookups, so a root that is not a LinearLayout throws
            // ClassCastException before rank_title_name is searched.
            id = R.id.rank_title_name;
            TextView rankTitleName = rootView.findViewById(id);
            if (rankTitleName == null) {
                break missingId;
            }

            id = R.id.rank_title_order;
            TextView rankTitleOrder = rootView.findViewById(id);
            if (rankTitleOrder == null) {
                break missingId;
            }

            id = R.id.rank_title_praise;
            TextView rankTitlePraise = rootView.findViewById(id);
            if (rankTitlePraise == null) {
                break missingId;
            }

            id = R.id.rank_title_time;
            TextView rankTitleTime = rootView.findViewById(id);
            if (rankTitleTime == null) {
                break missingId;
            }

            // One reference fills both slots, so a change made through rankTitleLayout, such as
            // visibility or padding, shows on getRoot() too.
            return new JpbRankExerciseListTitleBinding(rankTitleLayout, rankTitleAnswerNum,
                    rankTitleAvatar, rankTitleLayout, rankTitleName, rankTitleOrder, rankTitlePraise,
                    rankTitleTime);
        }
        // For example, if only rank_title_time is absent, the message ends in id/rank_title_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
