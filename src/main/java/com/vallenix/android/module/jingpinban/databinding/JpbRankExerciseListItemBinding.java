/*
 * Gives a rank list row typed access to its nine child views: text cells for order, name, time,
 * answers and praise, plus the avatar, its background, a crown and an order image. Both inflate
 * overloads end in bind. bind resolves the nine ids in declaration order, throws on the first that
 * yields null, and otherwise builds the binding with the root cast to ConstraintLayout.
 */
package com.vallenix.android.module.jingpinban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.jingpinban.R;
import com.joooonho.SelectableRoundedImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds R.layout.jpb_rank_exercise_list_item. The avatar is a SelectableRoundedImageView, so the
 * layout must declare that exact view type for the id.
 */
public final class JpbRankExerciseListItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView rankItemAnswerQuestion;

    /**
     * Its type comes from the com.joooonho library, so a plain ImageView under rank_item_avatar is
     * rejected with ClassCastException at the lookup.
     */
    @NonNull
    public final SelectableRoundedImageView rankItemAvatar;

    /**
     * A separate ImageView from the avatar, looked up and null-checked on its own id.
     */
    @NonNull
    public final ImageView rankItemAvatarBg;

    /**
     * Required like every other field: if the layout lacks rank_item_crown, bind throws even
     * though rows may not show it.
     */
    @NonNull
    public final ImageView rankItemCrown;

    @NonNull
    public final TextView rankItemOrder;

    /**
     * Held next to the text field rankItemOrder; both ids must exist in the layout for bind to
     * pass.
     */
    @NonNull
    public final ImageView rankItemOrderImage;

    @NonNull
    public final TextView rankItemPraiseNum;

    @NonNull
    public final TextView rankItemTime;

    @NonNull
    public final TextView rankItemUserName;

    /**
     * Assigns the nine views and the root without checks; bind is what guarantees they are
     * non-null.
     */
    public JpbRankExerciseListItemBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull TextView rankItemAnswerQuestion, @NonNull SelectableRoundedImageView rankItemAvatar,
                                           @NonNull ImageView rankItemAvatarBg, @NonNull ImageView rankItemCrown,
                                           @NonNull TextView rankItemOrder, @NonNull ImageView rankItemOrderImage,
                                           @NonNull TextView rankItemPraiseNum, @NonNull TextView rankItemTime,
                                           @NonNull TextView rankItemUserName) {
        this.rootView = rootView;
        this.rankItemAnswerQuestion = rankItemAnswerQuestion;
        this.rankItemAvatar = rankItemAvatar;
        this.rankItemAvatarBg = rankItemAvatarBg;
        this.rankItemCrown = rankItemCrown;
        this.rankItemOrder = rankItemOrder;
        this.rankItemOrderImage = rankItemOrderImage;
        this.rankItemPraiseNum = rankItemPraiseNum;
        this.rankItemTime = rankItemTime;
        this.rankItemUserName = rankItemUserName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JpbRankExerciseListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpbRankExerciseListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the row's own root; passing a parent only
        // picks the LayoutParams type.
        View root = inflater.inflate(R.layout.jpb_rank_exercise_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpbRankExerciseListItemBinding bind(@NonNull View rootView) {
        // Keeps the last tried id so that the exception after the block can name the view that was
        // not found.
        int id;
        // Labeled block: a break exits to the throw, and a full pass returns from inside.
        missingId: {
            id = R.id.rank_item_answer_question;
            TextView rankItemAnswerQuestion = rootView.findViewById(id);
            if (rankItemAnswerQuestion == null) {
                break missingId;
            }

            id = R.id.rank_item_avatar;
            // Generic findViewById makes this line throw ClassCastException when the view under
            // the id is not a SelectableRoundedImageView, before the null check runs.
            SelectableRoundedImageView rankItemAvatar = rootView.findViewById(id);
            if (rankItemAvatar == null) {
                break missingId;
            }

            id = R.id.rank_item_avatar_bg;
            ImageView rankItemAvatarBg = rootView.findViewById(id);
            if (rankItemAvatarBg == null) {
                break missingId;
            }

            id = R.id.rank_item_crown;
            ImageView rankItemCrown = rootView.findViewById(id);
            if (rankItemCrown == null) {
                break missingId;
            }

            id = R.id.rank_item_order;
            TextView rankItemOrder = rootView.findViewById(id);
            if (rankItemOrder == null) {
                break missingId;
            }

            id = R.id.rank_item_order_image;
            ImageView rankItemOrderImage = rootView.findViewById(id);
            if (rankItemOrderImage == null) {
                break missingId;
            }

            id = R.id.rank_item_praise_num;
            TextView rankItemPraiseNum = rootView.findViewById(id);
            if (rankItemPraiseNum == null) {
                break missingId;
            }

            id = R.id.rank_item_time;
            TextView rankItemTime = rootView.findViewById(id);
            if (rankItemTime == null) {
                break missingId;
            }

            id = R.id.rank_item_user_name;
            TextView rankItemUserName = rootView.findViewById(id);
            if (rankItemUserName == null) {
                break missingId;
            }

            // Constructed only after all nine lookups pass; the root cast is the last thing that
            // can fail.
            return new JpbRankExerciseListItemBinding((ConstraintLayout) rootView,
                    rankItemAnswerQuestion, rankItemAvatar, rankItemAvatarBg, rankItemCrown,
                    rankItemOrder, rankItemOrderImage, rankItemPraiseNum, rankItemTime,
                    rankItemUserName);
        }
        // For example, a layout with every id but rank_item_praise_num yields a message ending in
        // id/rank_item_praise_num.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
