/*
 * Gives typed access to the video_team_user_rank_podium_page layout: 27 child views made of two
 * Space anchors, three numbered slots of six views each, and seven self_* views. inflate builds
 * the view tree and passes its root to bind. bind resolves each child by id in the order the
 * fields are declared, then either constructs the binding or throws, naming the first missing id.
 * The binding holds references only and adds no behaviour, so any change of content happens
 * through these fields in calling code.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.vallenix.android.module.video.R;
import com.vallenix.android.ui.RoundCornerButton;
import com.joooonho.SelectableRoundedImageView;

import androidx.viewbinding.ViewBinding;

public final class VideoTeamUserRankPodiumPageBinding implements ViewBinding {

    /**
     * The layout's top-level view. bind casts the view it is given to ConstraintLayout only after
     * all 27 children were found, so a different root element fails with ClassCastException at
     * that point.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Space draws nothing, yet it is looked up and required like any other child. Removing
     * left_anchor from the layout therefore makes bind throw even though the view is never
     * visible.
     */
    @NonNull
    public final Space leftAnchor;
    /**
     * Each numbered slot is held as six fields in the same order: a SelectableRoundedImageView
     * avatar, an ImageView Bg, and TextViews for Right, Time, UserName and UserTeamName. The ids
     * follow the pattern rank_N_*, and the types are identical across the three slots.
     */
    @NonNull
    public final SelectableRoundedImageView rank1Avatar;
    @NonNull
    public final ImageView rank1Bg;
    @NonNull
    public final TextView rank1Right;
    @NonNull
    public final TextView rank1Time;
    @NonNull
    public final TextView rank1UserName;
    @NonNull
    public final TextView rank1UserTeamName;
    /**
     * Second slot; its six lookups start only after all six rank_1_* views were found.
     */
    @NonNull
    public final SelectableRoundedImageView rank2Avatar;
    @NonNull
    public final ImageView rank2Bg;
    @NonNull
    public final TextView rank2Right;
    @NonNull
    public final TextView rank2Time;
    @NonNull
    public final TextView rank2UserName;
    @NonNull
    public final TextView rank2UserTeamName;
    /**
     * Third slot; same types and id pattern as the first two, checked after rank_2_user_team_name.
     */
    @NonNull
    public final SelectableRoundedImageView rank3Avatar;
    @NonNull
    public final ImageView rank3Bg;
    @NonNull
    public final TextView rank3Right;
    @NonNull
    public final TextView rank3Time;
    @NonNull
    public final TextView rank3UserName;
    @NonNull
    public final TextView rank3UserTeamName;
    /**
     * The second Space, looked up after the whole third slot and before any self_* view. A missing
     * right_anchor is reported even when every self_* view is present.
     */
    @NonNull
    public final Space rightAnchor;
    /**
     * The self_* views form a separate set of seven fields: an avatar, a Group, a
     * RoundCornerButton background and four TextViews for question count, rank, team name and
     * time.
     */
    @NonNull
    public final SelectableRoundedImageView selfAvatar;
    /**
     * A ConstraintLayout Group that refers to other views by id. Setting its visibility applies to
     * every view it references, so it toggles a set of views in one call.
     */
    @NonNull
    public final Group selfGroup;
    @NonNull
    public final TextView selfQuestionCount;
    @NonNull
    public final TextView selfRank;
    /**
     * Typed as RoundCornerButton, unlike the slots' Bg fields, which are ImageViews. The
     * self_rank_bg id must be on that class or a subclass, or the typed assignment in bind fails.
     */
    @NonNull
    public final RoundCornerButton selfRankBg;
    @NonNull
    public final TextView selfTeamName;
    @NonNull
    public final TextView selfTime;

    public VideoTeamUserRankPodiumPageBinding(@NonNull ConstraintLayout rootView, @NonNull Space leftAnchor,
                                               @NonNull SelectableRoundedImageView rank1Avatar,
                                               @NonNull ImageView rank1Bg, @NonNull TextView rank1Right,
                                               @NonNull TextView rank1Time, @NonNull TextView rank1UserName,
                                               @NonNull TextView rank1UserTeamName,
                                               @NonNull SelectableRoundedImageView rank2Avatar,
                                               @NonNull ImageView rank2Bg, @NonNull TextView rank2Right,
                                               @NonNull TextView rank2Time, @NonNull TextView rank2UserName,
                                               @NonNull TextView rank2UserTeamName,
                                               @NonNull SelectableRoundedImageView rank3Avatar,
                                               @NonNull ImageView rank3Bg, @NonNull TextView rank3Right,
                                               @NonNull TextView rank3Time, @NonNull TextView rank3UserName,
                                               @NonNull TextView rank3UserTeamName, @NonNull Space rightAnchor,
                                               @NonNull SelectableRoundedImageView selfAvatar,
                                               @NonNull Group selfGroup, @NonNull TextView selfQuestionCount,
                                               @NonNull TextView selfRank, @NonNull RoundCornerButton selfRankBg,
                                               @NonNull TextView selfTeamName, @NonNull TextView selfTime) {
        this.rootView = rootView;
        this.leftAnchor = leftAnchor;
        this.rank1Avatar = rank1Avatar;
        this.rank1Bg = rank1Bg;
        this.rank1Right = rank1Right;
        this.rank1Time = rank1Time;
        this.rank1UserName = rank1UserName;
        this.rank1UserTeamName = rank1UserTeamName;
        this.rank2Avatar = rank2Avatar;
        this.rank2Bg = rank2Bg;
        this.rank2Right = rank2Right;
        this.rank2Time = rank2Time;
        this.rank2UserName = rank2UserName;
        this.rank2UserTeamName = rank2UserTeamName;
        this.rank3Avatar = rank3Avatar;
        this.rank3Bg = rank3Bg;
        this.rank3Right = rank3Right;
        this.rank3Time = rank3Time;
        this.rank3UserName = rank3UserName;
        this.rank3UserTeamName = rank3UserTeamName;
        this.rightAnchor = rightAnchor;
        this.selfAvatar = selfAvatar;
        this.selfGroup = selfGroup;
        this.selfQuestionCount = selfQuestionCount;
        this.selfRank = selfRank;
        this.selfRankBg = selfRankBg;
        this.selfTeamName = selfTeamName;
        this.selfTime = selfTime;
    }

    /**
     * Returns the same view that bind received. After inflate, that is the inflated layout root,
     * and it is not yet attached unless attachToParent was true.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attaching. Without a parent the root gets no LayoutParams
     * from its XML layout_ attributes, so whoever adds it later supplies them.
     */
    @NonNull
    public static VideoTeamUserRankPodiumPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets parent only to generate LayoutParams and is always told not to attach,
     * because an attaching inflate returns parent rather than the layout root that bind must
     * receive. The explicit addView then attaches it. attachToParent true with a null parent
     * throws NullPointerException at that call.
     */
    @NonNull
    public static VideoTeamUserRankPodiumPageBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.video_team_user_rank_podium_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves 27 children in a fixed order, each lookup nested in the previous null check, so the
     * first missing view stops the search. findViewById looks at rootView itself and its whole
     * subtree, and the generic result is assigned straight to the declared type.
     */
    @NonNull
    public static VideoTeamUserRankPodiumPageBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; it must be updated before each findViewById so
        // the error path reports the correct view.
        int id;
        // Example: if left_anchor and all six rank_1_* views exist but rank_2_avatar is missing,
        // id is R.id.rank_2_avatar when the nesting is left. The exception names that id, and none
        // of the remaining 19 views are searched for.
        id = R.id.left_anchor;
        Space leftAnchor = rootView.findViewById(R.id.left_anchor);
        if (leftAnchor != null) {
            id = R.id.rank_1_avatar;
            SelectableRoundedImageView rank1Avatar = rootView.findViewById(R.id.rank_1_avatar);
            if (rank1Avatar != null) {
                id = R.id.rank_1_bg;
                ImageView rank1Bg = rootView.findViewById(R.id.rank_1_bg);
                if (rank1Bg != null) {
                    id = R.id.rank_1_right;
                    TextView rank1Right = rootView.findViewById(R.id.rank_1_right);
                    if (rank1Right != null) {
                        id = R.id.rank_1_time;
                        TextView rank1Time = rootView.findViewById(R.id.rank_1_time);
                        if (rank1Time != null) {
                            id = R.id.rank_1_user_name;
                            TextView rank1UserName = rootView.findViewById(R.id.rank_1_user_name);
                            if (rank1UserName != null) {
                                id = R.id.rank_1_user_team_name;
                                TextView rank1UserTeamName = rootView.findViewById(R.id.rank_1_user_team_name);
                                if (rank1UserTeamName != null) {
                                    // Slot 2 is reached only when both the anchor and every
                                    // rank_1_* view were found.
                                    id = R.id.rank_2_avatar;
                                    SelectableRoundedImageView rank2Avatar = rootView.findViewById(R.id.rank_2_avatar);
                                    if (rank2Avatar != null) {
                                        id = R.id.rank_2_bg;
                                        ImageView rank2Bg = rootView.findViewById(R.id.rank_2_bg);
                                        if (rank2Bg != null) {
                                            id = R.id.rank_2_right;
                                            TextView rank2Right = rootView.findViewById(R.id.rank_2_right);
                                            if (rank2Right != null) {
                                                id = R.id.rank_2_time;
                                                TextView rank2Time = rootView.findViewById(R.id.rank_2_time);
                                                if (rank2Time != null) {
                                                    id = R.id.rank_2_user_name;
                                                    TextView rank2UserName = rootView.findViewById(R.id.rank_2_user_name);
                                                    if (rank2UserName != null) {
                                                        id = R.id.rank_2_user_team_name;
                                                        TextView rank2UserTeamName = rootView.findViewById(R.id.rank_2_user_team_name);
                                                        if (rank2UserTeamName != null) {
                                                            id = R.id.rank_3_avatar;
                                                            SelectableRoundedImageView rank3Avatar = rootView.findViewById(R.id.rank_3_avatar);
                                                            if (rank3Avatar != null) {
                                                                id = R.id.rank_3_bg;
                                                                ImageView rank3Bg = rootView.findViewById(R.id.rank_3_bg);
                                                                if (rank3Bg != null) {
                                                                    id = R.id.rank_3_right;
                                                                    TextView rank3Right = rootView.findViewById(R.id.rank_3_right);
                                                                    if (rank3Right != null) {
                                                                        id = R.id.rank_3_time;
                                                                        TextView rank3Time = rootView.findViewById(R.id.rank_3_time);
                                                                        if (rank3Time != null) {
                                                                            id = R.id.rank_3_user_name;
                                                                            TextView rank3UserName = rootView.findViewById(R.id.rank_3_user_name);
                                                                            if (rank3UserName != null) {
                                                                                id = R.id.rank_3_user_team_name;
                                                                                TextView rank3UserTeamName = rootView.findViewById(R.id.rank_3_user_team_name);
                                                                                if (rank3UserTeamName != null) {
                                                                                    // right_anchor is checked here, between the numbered
                                                                                    // slots and the self_* set, matching the field
                                                                                    // order.
                                                                                    id = R.id.right_anchor;
                                                                                    Space rightAnchor = rootView.findViewById(R.id.right_anchor);
                                                                                    if (rightAnchor != null) {
                                                                                        id = R.id.self_avatar;
                                                                                        SelectableRoundedImageView selfAvatar = rootView.findViewById(R.id.self_avatar);
                                                                                        if (selfAvatar != null) {
                                                                                            id = R.id.self_group;
                                                                                            Group selfGroup = rootView.findViewById(R.id.self_group);
                                                                                            if (selfGroup != null) {
                                                                                                // The self_* checks end with self_time; all seven
                                                                                                // must exist for the binding to be built.
                                                                                                id = R.id.self_question_count;
                                                                                                TextView selfQuestionCount = rootView.findViewById(R.id.self_question_count);
                                                                                                if (selfQuestionCount != null) {
                                                                                                    id = R.id.self_rank;
                                                                                                    TextView selfRank = rootView.findViewById(R.id.self_rank);
                                                                                                    if (selfRank != null) {
                                                                                                        id = R.id.self_rank_bg;
                                                                                                        RoundCornerButton selfRankBg = rootView.findViewById(R.id.self_rank_bg);
                                                                                                        if (selfRankBg != null) {
                                                                                                            id = R.id.self_team_name;
                                                                                                            TextView selfTeamName = rootView.findViewById(R.id.self_team_name);
                                                                                                            if (selfTeamName != null) {
                                                                                                                id = R.id.self_time;
                                                                                                                TextView selfTime = rootView.findViewById(R.id.self_time);
                                                                                                                if (selfTime != null) {
                                                                                                                    // The only return path: every lookup succeeded. The
                                                                                                                    // arguments follow the constructor's parameter order
                                                                                                                    // one for one, and the cast checks the root's class.
                                                                                                                    return new VideoTeamUserRankPodiumPageBinding((ConstraintLayout) rootView, leftAnchor, rank1Avatar,
                                                                                                                            rank1Bg, rank1Right, rank1Time,
                                                                                                                            rank1UserName, rank1UserTeamName, rank2Avatar,
                                                                                                                            rank2Bg, rank2Right, rank2Time,
                                                                                                                            rank2UserName, rank2UserTeamName, rank3Avatar,
                                                                                                                            rank3Bg, rank3Right, rank3Time,
                                                                                                                            rank3UserName, rank3UserTeamName, rightAnchor,
                                                                                                                            selfAvatar, selfGroup, selfQuestionCount,
                                                                                                                            selfRank, selfRankBg, selfTeamName, selfTime);
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only by falling out of the nested checks. getResourceName converts the stored
        // numeric id into the full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning a partial binding, so every field of a returned binding is
        // non-null. The text is the fixed prefix joined to that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
