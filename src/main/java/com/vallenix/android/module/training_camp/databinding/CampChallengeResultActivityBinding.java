/*
 * Holds typed references to the views of the camp_challenge_result_activity layout, so callers can
 * reach them without repeated lookups. Both inflate overloads end in bind, and a caller holding an
 * already inflated root can call bind directly. bind looks up sixteen child views by ID in a fixed
 * order and builds the binding only when every one is found; otherwise it throws an exception
 * naming the missing ID. The root must be a ConstraintLayout, and getRoot returns that same root
 * object.
 */
package com.vallenix.android.module.training_camp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.training_camp.R;

import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and set only by the constructor, so a binding reflects the view tree as it
 * stood when bind ran and never looks views up again.
 */
public final class CampChallengeResultActivityBinding implements ViewBinding {

    /**
     * bind casts the view it is given to ConstraintLayout, so the layout's top element must be of
     * that type.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView allLuckyUsers;

    @NonNull
    public final TextView allPrizeList;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView bigCup;

    @NonNull
    public final ImageView challengeFlag;

    @NonNull
    public final ImageView challengeImage;

    @NonNull
    public final View challengeInfoBg;

    @NonNull
    public final TextView challengeName;

    @NonNull
    public final View challengePartBg;

    @NonNull
    public final TextView challengeTime;

    @NonNull
    public final NestedScrollView container;

    @NonNull
    public final RecyclerView luckyUsers;

    @NonNull
    public final RecyclerView prizeList;

    /**
     * A ConstraintLayout Group has no content of its own; setting its visibility applies to every
     * view it references in the layout.
     */
    @NonNull
    public final Group topGroup;

    @NonNull
    public final View userPartBg;

    @NonNull
    public final RecyclerView userPrizeInfo;

    /**
     * Stores the given views as they are, with no lookups or checks. bind calls this only after
     * checking that every view is non-null; a direct caller gets no such check.
     */
    public CampChallengeResultActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView allLuckyUsers, @NonNull TextView allPrizeList,
            @NonNull ImageView back, @NonNull ImageView bigCup, @NonNull ImageView challengeFlag,
            @NonNull ImageView challengeImage, @NonNull View challengeInfoBg,
            @NonNull TextView challengeName, @NonNull View challengePartBg,
            @NonNull TextView challengeTime, @NonNull NestedScrollView container,
            @NonNull RecyclerView luckyUsers, @NonNull RecyclerView prizeList,
            @NonNull Group topGroup, @NonNull View userPartBg, @NonNull RecyclerView userPrizeInfo) {
        this.rootView = rootView;
        this.allLuckyUsers = allLuckyUsers;
        this.allPrizeList = allPrizeList;
        this.back = back;
        this.bigCup = bigCup;
        this.challengeFlag = challengeFlag;
        this.challengeImage = challengeImage;
        this.challengeInfoBg = challengeInfoBg;
        this.challengeName = challengeName;
        this.challengePartBg = challengePartBg;
        this.challengeTime = challengeTime;
        this.container = container;
        this.luckyUsers = luckyUsers;
        this.prizeList = prizeList;
        this.topGroup = topGroup;
        this.userPartBg = userPartBg;
        this.userPrizeInfo = userPrizeInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CampChallengeResultActivityBinding bind(@NonNull View rootView) {
        // i always holds the ID of the most recent lookup, so when a lookup returns null and the
        // nested ifs fall through, i names exactly the view that was missing.
        int i = R.id.all_lucky_users;
        // findViewById searches rootView and its descendants and returns null when nothing has the
        // ID; assigning the result to a typed local casts it, so a view of the wrong class throws
        // ClassCastException instead of reaching the missing-ID path.
        ImageView allLuckyUsers = rootView.findViewById(i);
        if (allLuckyUsers != null) {
            i = R.id.all_prize_list;
            TextView allPrizeList = rootView.findViewById(i);
            if (allPrizeList != null) {
                i = R.id.back;
                ImageView back = rootView.findViewById(i);
                if (back != null) {
                    i = R.id.big_cup;
                    ImageView bigCup = rootView.findViewById(i);
                    if (bigCup != null) {
                        i = R.id.challenge_flag;
                        ImageView challengeFlag = rootView.findViewById(i);
                        if (challengeFlag != null) {
                            i = R.id.challenge_image;
                            ImageView challengeImage = rootView.findViewById(i);
                            if (challengeImage != null) {
                                i = R.id.challenge_info_bg;
                                View challengeInfoBg = rootView.findViewById(i);
                                if (challengeInfoBg != null) {
                                    i = R.id.challenge_name;
                                    TextView challengeName = rootView.findViewById(i);
                                    if (challengeName != null) {
                                        // The challengePartBg field is filled from the view with
                                        // ID challenge_part_bg_bg; the layout must keep that exact
                                        // ID.
                                        i = R.id.challenge_part_bg_bg;
                                        View challengePartBg = rootView.findViewById(i);
                                        if (challengePartBg != null) {
                                            i = R.id.challenge_time;
                                            TextView challengeTime = rootView.findViewById(i);
                                            if (challengeTime != null) {
                                                i = R.id.container;
                                                NestedScrollView container = rootView.findViewById(i);
                                                if (container != null) {
                                                    i = R.id.lucky_users;
                                                    RecyclerView luckyUsers = rootView.findViewById(i);
                                                    if (luckyUsers != null) {
                                                        i = R.id.prize_list;
                                                        RecyclerView prizeList = rootView.findViewById(i);
                                                        if (prizeList != null) {
                                                            i = R.id.top_group;
                                                            Group topGroup = rootView.findViewById(i);
                                                            if (topGroup != null) {
                                                                // Likewise, userPartBg comes from the ID
                                                                // user_part_bg_bg, not from a name matching the
                                                                // field.
                                                                i = R.id.user_part_bg_bg;
                                                                View userPartBg = rootView.findViewById(i);
                                                                if (userPartBg != null) {
                                                                    i = R.id.user_prize_info;
                                                                    RecyclerView userPrizeInfo = rootView.findViewById(i);
                                                                    if (userPrizeInfo != null) {
                                                                        // Reached only when all sixteen lookups succeed. The
                                                                        // cast requires the root passed to bind to be a
                                                                        // ConstraintLayout; any other root type throws
                                                                        // ClassCastException here, after every child was
                                                                        // found.
                                                                        return new CampChallengeResultActivityBinding((ConstraintLayout) rootView, allLuckyUsers, allPrizeList, back, bigCup, challengeFlag, challengeImage, challengeInfoBg, challengeName, challengePartBg, challengeTime, container, luckyUsers, prizeList, topGroup, userPartBg, userPrizeInfo);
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
        // Reached when any lookup returned null. For example, if challenge_time is absent, the
        // chain stops at that check with i set to R.id.challenge_time, and getResourceName returns
        // the full name in package:id/challenge_time form for the message.
        String missingId = rootView.getResources().getResourceName(i);
        // A missing view counts as a broken layout, not an optional part, so the error surfaces at
        // bind time instead of as a null field later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CampChallengeResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampChallengeResultActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false lets parent supply layout params for
        // the root, while this method decides separately whether to attach it.
        View root = inflater.inflate(R.layout.camp_challenge_result_activity, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because it is dereferenced
            // here.
            parent.addView(root);
        }
        // bind runs after the optional attach, so a missing view throws even though the root has
        // already been added to parent.
        return bind(root);
    }
}
