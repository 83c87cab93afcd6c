/*
 * Gives typed, non-null access to the 22 child views of the video_team_rank_podium_page layout,
 * plus its root. Either inflate overload inflates the layout and hands the root to bind. bind
 * resolves each child by id in a fixed order and then either builds the binding or throws, naming
 * the first id it could not find. The object only holds references; nothing in it writes to the
 * views, which stay owned by the view hierarchy.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.vallenix.android.module.video.R;
import com.vallenix.android.ui.RoundCornerButton;

import androidx.viewbinding.ViewBinding;

/**
 * The class is final and every field is public final, so a binding never changes which views it
 * points to after construction. Implementing ViewBinding lets generic code reach the layout
 * through getRoot.
 */
public final class VideoTeamRankPodiumPageBinding implements ViewBinding {

    /**
     * bind casts the view it receives to ConstraintLayout, so the layout's top-level element must
     * be a ConstraintLayout. That cast runs only after every child lookup has passed; a different
     * root type then fails with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView awardContent;
    @NonNull
    public final ImageView awardIcon;
    @NonNull
    public final ConstraintLayout podium;
    /**
     * A ConstraintLayout Group is not a visible container. It lists other views by id, and setting
     * its visibility applies to all of them, so one call shows or hides that whole set.
     */
    @NonNull
    public final Group prizeGroup;
    /**
     * rank1, rank2 and rank3 are the ImageViews of three numbered slots. Each slot also has a
     * rankN_team_name TextView, a RoundCornerButton under right_N and a TextView under time_N, and
     * every one of those fields follows the same numbering.
     */
    @NonNull
    public final ImageView rank1;
    @NonNull
    public final TextView rank1TeamName;
    @NonNull
    public final ImageView rank2;
    @NonNull
    public final TextView rank2TeamName;
    @NonNull
    public final ImageView rank3;
    @NonNull
    public final TextView rank3TeamName;
    /**
     * Typed as the app's RoundCornerButton, so in the layout the right_N ids must sit on that
     * class or a subclass. Otherwise the typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final RoundCornerButton right1;
    @NonNull
    public final RoundCornerButton right2;
    @NonNull
    public final RoundCornerButton right3;
    @NonNull
    public final TextView time1;
    @NonNull
    public final TextView time2;
    @NonNull
    public final TextView time3;
    @NonNull
    public final TextView userSelf;
    /**
     * A second Group, separate from prizeGroup, so the two sets of views it references can be
     * shown or hidden independently.
     */
    @NonNull
    public final Group userSelfGroup;
    @NonNull
    public final TextView userTeamName;
    @NonNull
    public final TextView userTeamRank;
    @NonNull
    public final TextView userTeamRight;
    @NonNull
    public final TextView userTeamTime;

    public VideoTeamRankPodiumPageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView awardContent,
                                           @NonNull ImageView awardIcon, @NonNull ConstraintLayout podium,
                                           @NonNull Group prizeGroup, @NonNull ImageView rank1,
                                           @NonNull TextView rank1TeamName, @NonNull ImageView rank2,
                                           @NonNull TextView rank2TeamName, @NonNull ImageView rank3,
                                           @NonNull TextView rank3TeamName, @NonNull RoundCornerButton right1,
                                           @NonNull RoundCornerButton right2, @NonNull RoundCornerButton right3,
                                           @NonNull TextView time1, @NonNull TextView time2,
                                           @NonNull TextView time3, @NonNull TextView userSelf,
                                           @NonNull Group userSelfGroup, @NonNull TextView userTeamName,
                                           @NonNull TextView userTeamRank, @NonNull TextView userTeamRight,
                                           @NonNull TextView userTeamTime) {
        this.rootView = rootView;
        this.awardContent = awardContent;
        this.awardIcon = awardIcon;
        this.podium = podium;
        this.prizeGroup = prizeGroup;
        this.rank1 = rank1;
        this.rank1TeamName = rank1TeamName;
        this.rank2 = rank2;
        this.rank2TeamName = rank2TeamName;
        this.rank3 = rank3;
        this.rank3TeamName = rank3TeamName;
        this.right1 = right1;
        this.right2 = right2;
        this.right3 = right3;
        this.time1 = time1;
        this.time2 = time2;
        this.time3 = time3;
        this.userSelf = userSelf;
        this.userSelfGroup = userSelfGroup;
        this.userTeamName = userTeamName;
        this.userTeamRank = userTeamRank;
        this.userTeamRight = userTeamRight;
        this.userTeamTime = userTeamTime;
    }

    /**
     * Returns the view that bind received. When the binding comes from inflate, that is the
     * inflated layout's root, and each call returns the same instance.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has no container to build LayoutParams from. The root's
     * layout_ attributes from the XML are therefore not applied, and the caller gets a detached
     * view.
     */
    @NonNull
    public static VideoTeamRankPodiumPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed to the inflater only so it can create fitting LayoutParams for the root.
     * The inflater is always told not to attach, because with attaching on it returns parent
     * instead of the layout root, and bind needs the layout root. Attaching is done afterwards by
     * addView; attachToParent true with a null parent throws NullPointerException there.
     */
    @NonNull
    public static VideoTeamRankPodiumPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        View root = inflater.inflate(R.layout.video_team_rank_podium_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup sits inside the previous one's null check, so a view is searched for only once
     * all views before it were found. findViewById searches rootView itself and all its
     * descendants, and the generic result is assigned to the declared type.
     */
    @NonNull
    public static VideoTeamRankPodiumPageBinding bind(@NonNull View rootView) {
        // id is reassigned just before each lookup, so when a lookup yields null and control drops
        // out of the nesting, id names exactly the view that was missing.
        int id;
        // Example: if award_content exists but award_icon does not, id was set to R.id.award_icon
        // before that lookup. The null check fails, the exception names award_icon, and podium and
        // every later view are never looked up.
        id = R.id.award_content;
        TextView awardContent = rootView.findViewById(R.id.award_content);
        if (awardContent != null) {
            id = R.id.award_icon;
            ImageView awardIcon = rootView.findViewById(R.id.award_icon);
            if (awardIcon != null) {
                id = R.id.podium;
                ConstraintLayout podium = rootView.findViewById(R.id.podium);
                if (podium != null) {
                    id = R.id.prize_group;
                    Group prizeGroup = rootView.findViewById(R.id.prize_group);
                    if (prizeGroup != null) {
                        id = R.id.rank_1;
                        ImageView rank1 = rootView.findViewById(R.id.rank_1);
                        if (rank1 != null) {
                            id = R.id.rank_1_team_name;
                            TextView rank1TeamName = rootView.findViewById(R.id.rank_1_team_name);
                            if (rank1TeamName != null) {
                                id = R.id.rank_2;
                                ImageView rank2 = rootView.findViewById(R.id.rank_2);
                                if (rank2 != null) {
                                    id = R.id.rank_2_team_name;
                                    TextView rank2TeamName = rootView.findViewById(R.id.rank_2_team_name);
                                    if (rank2TeamName != null) {
                                        id = R.id.rank_3;
                                        ImageView rank3 = rootView.findViewById(R.id.rank_3);
                                        if (rank3 != null) {
                                            id = R.id.rank_3_team_name;
                                            TextView rank3TeamName = rootView.findViewById(R.id.rank_3_team_name);
                                            if (rank3TeamName != null) {
                                                id = R.id.right_1;
                                                RoundCornerButton right1 = rootView.findViewById(R.id.right_1);
                                                if (right1 != null) {
                                                    id = R.id.right_2;
                                                    RoundCornerButton right2 = rootView.findViewById(R.id.right_2);
                                                    if (right2 != null) {
                                                        id = R.id.right_3;
                                                        RoundCornerButton right3 = rootView.findViewById(R.id.right_3);
                                                        if (right3 != null) {
                                                            id = R.id.time_1;
                                                            TextView time1 = rootView.findViewById(R.id.time_1);
                                                            if (time1 != null) {
                                                                id = R.id.time_2;
                                                                TextView time2 = rootView.findViewById(R.id.time_2);
                                                                if (time2 != null) {
                                                                    id = R.id.time_3;
                                                                    TextView time3 = rootView.findViewById(R.id.time_3);
                                                                    if (time3 != null) {
                                                                        id = R.id.user_self;
                                                                        TextView userSelf = rootView.findViewById(R.id.user_self);
                                                                        if (userSelf != null) {
                                                                            id = R.id.user_self_group;
                                                                            Group userSelfGroup = rootView.findViewById(R.id.user_self_group);
                                                                            if (userSelfGroup != null) {
                                                                                id = R.id.user_team_name;
                                                                                TextView userTeamName = rootView.findViewById(R.id.user_team_name);
                                                                                if (userTeamName != null) {
                                                                                    id = R.id.user_team_rank;
                                                                                    TextView userTeamRank = rootView.findViewById(R.id.user_team_rank);
                                                                                    if (userTeamRank != null) {
                                                                                        id = R.id.user_team_right;
                                                                                        TextView userTeamRight = rootView.findViewById(R.id.user_team_right);
                                                                                        if (userTeamRight != null) {
                                                                                            id = R.id.user_team_time;
                                                                                            TextView userTeamTime = rootView.findViewById(R.id.user_team_time);
                                                                                            if (userTeamTime != null) {
                                                                                                // Reached only when all 22 lookups returned
                                                                                                // non-null. The cast here is the only check on the
                                                                                                // root's own class.
                                                                                                return new VideoTeamRankPodiumPageBinding((ConstraintLayout) rootView, awardContent, awardIcon,
                                                                                                        podium, prizeGroup, rank1, rank1TeamName, rank2,
                                                                                                        rank2TeamName, rank3, rank3TeamName, right1,
                                                                                                        right2, right3, time1, time2,
                                                                                                        time3, userSelf, userSelfGroup, userTeamName,
                                                                                                        userTeamRank, userTeamRight, userTeamTime);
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
        // Reached only after a failed lookup, since the success branch returns. getResourceName
        // turns the numeric id into its full resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a binding with an empty
        // field. The message is the fixed prefix followed by the resource name from the line
        // above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
